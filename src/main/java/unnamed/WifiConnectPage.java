/*
 * Action element of type 38001 named "WiFiConnect", whose shared COLUMNS describe six logged
 * fields: model name, serial number, connection method, Wi-Fi type, frequency and connection
 * result.
 */
package unnamed;

public final class WifiConnectPage extends ActionElement {
   public static final ColumnSpec[] COLUMNS;

   static {
      ColumnSpec[] columns = new ColumnSpec[6];
      // Every column passes the same ColumnImpl arguments except the boolean, which is false only
      // for the Wi-Fi type and frequency.
      columns[0] = new ColumnImpl(LogKey.MODEL_NAME, true, null, 0, 200);
      columns[1] = new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER, true, null, 0, 200);
      columns[2] = new ColumnImpl(LogKey.CONNECTION_METHOD, true, null, 0, 200);
      columns[3] = new ColumnImpl(LogKey.WIFI_TYPE, false, null, 0, 200);
      columns[4] = new ColumnImpl(LogKey.WIFI_FREQUENCY, false, null, 0, 200);
      columns[5] = new ColumnImpl(LogKey.CONNECTION_RESULT, true, null, 0, 200);
      COLUMNS = columns;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public final int getType() {
      return 38001;
   }

   @Override
   public final String getName() {
      return "WiFiConnect";
   }

   public WifiConnectPage(ColumnSpec[] columns) {
      super(columns);
   }
}
