/*
 * Builds and sends one Bluetooth connection event log entry made of five columns: model name,
 * serial number, firmware version, connection result and Wi-Fi frequency. sendConnectionLog checks
 * LogPolicy first, fills the columns through setObject, and passes itself to LogPolicy.send.
 */
package unnamed;

public final class BtConnectEventLog extends ActionElement{

    /**
     * WIFI_FREQUENCY is the only column built with false, and it is also the only value
     * sendConnectionLog may leave unset.
     */
    public static final ColumnSpec[] attributeDescriptors={new ColumnImpl(LogKey.MODEL_NAME,true,null,0,200),new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER,true,null,0,200),new ColumnImpl(LogKey.FIRMWARE_VERSION,true,null,0,200),new ColumnImpl(LogKey.CONNECTION_RESULT,true,null,0,200),new ColumnImpl(LogKey.WIFI_FREQUENCY,false,null,0,200)};

    public BtConnectEventLog(){
        super(attributeDescriptors);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final int getType(){
        return 38000;
    }

    @Override
    public final String getName(){
        return "BTConnect";
    }

    /**
     * Null strings are stored as empty strings. connectResult must not be null because its
     * toString is called, and wifiBand is written only when it is present.
     */
    public final void sendConnectionLog(String modelName,String serialNumber,String firmwareVersion,BluetoothConnectResult connectResult,WifiBand wifiBand){
        String value;
        boolean allowed;
        LogPolicy policy=LogPolicy.INSTANCE;


        allowed=LogPolicy.isSendAllowed();
        if(!allowed){
            // Stack frame 2 is the method that called sendConnectionLog (0 is getStackTrace and 1
            // is this method), so the log names the blocked caller.
            value="not allowed to send log. methodName: "+Thread.currentThread().getStackTrace()[2].getMethodName().toString();
            Assertions.logDebugCall(value);
            return;
        }
        if(modelName==null){
            value="";
        }else{
            value=modelName;
        }
        LogKey field=LogKey.MODEL_NAME;
        super.setObject("modelName",value);
        if(serialNumber==null){
            value="";
        }else{
            value=serialNumber;
        }
        super.setObject("modelSerialNumber",value);
        if(firmwareVersion==null){
            value="";
        }else{
            value=firmwareVersion;
        }
        super.setObject("firmwareVersion",value);

        super.setObject("connectionResult",connectResult.toString());

        if(wifiBand!=null){
            super.setObject("WifiFrequency",wifiBand.toString());
        }
        LogPolicy.send(this);

    }
}
