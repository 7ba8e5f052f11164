/*
 * Drives a camera session over a connection and routes its events, with the int type deciding what
 * the four Object fields hold. For type 2, startSession opens a session and each onItems callback
 * moves state one step: open, device info, extended info, parsed info, event delivery. The
 * parsed-info step decodes the supported property and control codes into listeners, and the last
 * step hands them to the callback. For type 3, the constructor starts an event thread whose
 * Handler is kept in state, and listeners maps event codes to registered listeners. Incoming event
 * packets are parsed and handed to a thread pool, and follow-up work is posted to that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class SessionController extends BaseOperation implements DeviceCallback, PermissionObserver, ModeEvent {
    /**
     * Set once by the constructor used; release checks it to decide whether there is an event
     * thread to stop.
     */
    public final int type;

    /**
     * A Connection for type 2 and a UsbConnection for type 3; the int constructor leaves it null.
     */
    public Object device;

    /**
     * The HandlerThread for type 3; after startSession, the initializer callback that receives the
     * final result.
     */
    public Object callback;

    /**
     * For type 3, an EnumMap from event code to listener list that is guarded by synchronizing on
     * itself; during type 2 setup, the decoded SupportedCodes.
     */
    public Object listeners;

    /**
     * The event Handler for type 3, or the current SessionSetupStep during type 2 setup.
     */
    public Object state;


    public SessionController(int type){
        super();
        this.type=type;
    }

    public SessionController(Connection connection){
        this.type=2;
        MediaUtils2.logMethodEntry();
        this.device=connection;
    }

    public SessionController(UsbConnection device){
        super();
        this.type=3;
        device.getClass();
        this.device=device;
        HandlerThread t=new HandlerThread("EventReceiver",10);
        this.callback=t;
        this.listeners=new EnumMap<PtpEventCode,List<PtpEventListener>>(PtpEventCode.class);
        // The thread has to be started before getLooper so the Handler has a looper to bind to.
        t.start();
        this.state=new Handler(t.getLooper());
    }

    /**
     * An UNDEFINED mode is logged and ignored, and setup continues only when Checks.checkNull
     * passes for the current callback. Remote control with transfer sends SDIO_OpenSession with
     * the mode's code as the second argument; every other mode sends a plain OpenSession with the
     * single argument 1.
     */
    public void startSession(ConnectionMode functionMode,CallbackRouter initializerCallback){
        MediaUtils2.logMethodEntry();
        if (functionMode == ConnectionMode.UNDEFINED) {
            Checks.logError("Invalid functionMode: " + functionMode);
            return;
        }
        if(!Checks.checkNull("mInitializerCallback",(ModelCallback) this.callback)){
            return;
        }
        this.callback=initializerCallback;
        SessionSetupStep session;
        if(functionMode==ConnectionMode.REMOTE_CONTROL_WITH_TRANSFER_MODE){
            functionMode.getClass();
            session=new RemoteTransferState(Objects.requireNonNull((Connection)this.device));
            MediaUtils2.logDebugCall(functionMode);
            int[] args=new int[]{1,functionMode.code};
            SdioTransaction command=new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_OpenSession,args,null,this);
            this.state=session;
            session.channel.submit(command);
        }else{
            session=new OpenSessionState((Connection)this.device);
            MediaUtils2.logMethodEntry();
            MediaUtils2.logMethodEntry();
            int[] args=new int[]{1};
            SdioTransaction command=new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.OpenSession,args,null,this);
            this.state=session;
            session.channel.submit(command);
        }
    }


    @Override
    public void onPacket(PtpOperationCode code, long offset, long totalSize, byte[] data) {
        ((SessionSetupStep)this.state).onPacket(code,offset,totalSize,data);
    }

    @Override
    public void onItems(PtpOperationCode ptpOperationCode, List list) {
        ((SessionSetupStep)this.state).onItems(ptpOperationCode,list);
        // Advances the session setup by one step per completed command.
        SessionSetupStep session=(SessionSetupStep)this.state;
        if(session instanceof OpenSessionState || session instanceof RemoteTransferState){
            SessionSetupStep next=new DeviceInfoState((Connection)this.device);
            MediaUtils2.logMethodEntry();
            next.channel.submit(SdioTransaction.connect(1,this));
            // Here the next step is stored only after its command has been submitted.
            this.state=next;
        }else if(session instanceof DeviceInfoState){
            SessionSetupStep next=new ExtInfoState((Connection)this.device);
            MediaUtils2.logMethodEntry();
            SdioTransaction command=SdioTransaction.connect(2,this);
            next.channel.submit(command);
            this.state=next;
        }else if(session instanceof ExtInfoState){
            SessionSetupStep next=new ParsedInfoState((Connection)this.device);
            MediaUtils2.logMethodEntry();
            MediaUtils2.logMethodEntry();
            int[] args=new int[]{300,1};
            SdioTransaction command=new SdioTransaction(DataPhase.NoDataOrDataInPhase,PtpOperationCode.SDIO_GetExtDeviceInfo,args,null,this);
            next.channel.submit(command);
            this.state=next;
        }else if(session instanceof ParsedInfoState) {
            // The layout is an unsigned 16-bit version, an int count, that many unsigned 16-bit
            // camera property codes, a second int count, and that many 16-bit control codes. For
            // example, a count of 2 consumes 4 bytes of codes.
            ByteBuffer buffer = ((ParsedInfoState) session).data;
            int version = buffer.getShort() & 0xFFFF;
            int count = buffer.getInt();
            LinkedList<CameraPropertyCode> cameraPropCodes = new LinkedList<>();
            for (int i = 0; i < count; i++) {
                cameraPropCodes.add(CameraPropertyCode.fromCode(buffer.getShort() & 0xFFFF));
            }
            int count2 = buffer.getInt();
            LinkedList<SdiControlCode> sdiCodes = new LinkedList<>();
            for (int i = 0; i < count2; i++) {
                sdiCodes.add(SdiControlCode.fromCode(buffer.getShort() & 0xFFFF));
            }
            MediaUtils2.logDebugCall(version,count,cameraPropCodes,count2,sdiCodes);
            // EnumSet.copyOf throws on an empty collection without a class to go by, so empty
            // lists use noneOf; duplicate codes collapse into one entry.
            EnumSet<CameraPropertyCode> enumSet = cameraPropCodes.isEmpty() ? EnumSet.noneOf(CameraPropertyCode.class) : EnumSet.copyOf(cameraPropCodes);
            EnumSet<SdiControlCode> enumSet2 = sdiCodes.isEmpty() ? EnumSet.noneOf(SdiControlCode.class) : EnumSet.copyOf(sdiCodes);
            SupportedCodes otherInputBuffer = new SupportedCodes();
            otherInputBuffer.first=enumSet;
            otherInputBuffer.second=enumSet2;
            VarHandle.storeStoreFence();
            this.listeners = otherInputBuffer;
            SessionSetupStep next = new EventDeliveryState((Connection) this.device);
            MediaUtils2.logMethodEntry();
            SdioTransaction command = SdioTransaction.connect(3, this);
            next.channel.submit(command);
            this.state = next;
        }else if(session instanceof EventDeliveryState){
            ((ModelCallback)this.callback).onModelError((SupportedCodes)this.listeners);
        }
    }

    @Override
    public void onPacketReceived(int i, ResponseFlag l, ByteBuffer byteBuffer) {
        l.getClass();
        if(super.released){
            return;
        }
        if(i>=12 && byteBuffer!=null){//event packet받으면
            BinaryPacket binaryPacket = KeyframeParser2.parse(byteBuffer);
            if((binaryPacket instanceof ParameterPacket)){
                // Masking with 0xFFFF reads the code as unsigned, so 0xC001 becomes 49153 rather
                // than a negative value.
                PtpEventCode eventCode=PtpEventCode.fromCode(((ParameterPacket)binaryPacket).code & 0xFFFF);
                MediaUtils2.logDebugCall("start",eventCode,eventCode);
                SwitchTask task = new SwitchTask(11);
                task.secondArg = eventCode;
                task.firstArg = this;
                task.thirdArg = binaryPacket;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(task);
                MediaUtils2.logDebugCall("end",eventCode,eventCode);
            }
        }

        // Posted for every packet that arrives before release, including short, null or
        // non-parameter ones.
        PostedRunnable runnable=new PostedRunnable(0);
        runnable.target=this;
        VarHandle.storeStoreFence();
        ((Handler)this.state).post(runnable);
    }


    @Override
    public void onResult(EnumSet eventCodes,PtpEventListener listener){
        eventCodes.getClass();
        listener.getClass();
        MediaUtils2.logDebugCall("start",eventCodes);
        synchronized (this.listeners) {
            Iterator<PtpEventCode> it = eventCodes.iterator();
            it.getClass();
            while (it.hasNext()) {
                PtpEventCode eventCode = it.next();
                if (!((EnumMap)this.listeners).containsKey(eventCode)) {
                    ((EnumMap)this.listeners).put(eventCode, new ArrayList<PtpEventListener>());
                }
                List list=(List)((EnumMap)this.listeners).get(eventCode);
                if(list!=null){
                    list.add(listener);
                }
                List<PtpEventListener> listeners = (List)((EnumMap)this.listeners).get(eventCode);
                MediaUtils2.logDebugCall(eventCode, listeners != null ? listeners.size() : null);
            }
        }
        MediaUtils2.logDebugCall("end",eventCodes);
    }

    @Override
    public void onEvent(PtpOperationCode ptpOperationCode, PtpResponseCode responseCode, List list) {
        ((SessionSetupStep)this.state).getClass();
        Runnable runnable=new DispatchRunnable3(13);
        ((DispatchRunnable3)runnable).target=this;
        ((DispatchRunnable3)runnable).payload=responseCode;
        VarHandle.storeStoreFence();
        ThreadUtil.executeOnPool(runnable);
    }

    @Override
    public void onCancel() {
        MediaUtils2.logMethodEntry();
        PostedRunnable runnable=new PostedRunnable(1);
        runnable.target=this;
        VarHandle.storeStoreFence();
        ((Handler)this.state).post(runnable);
    }

    @Override
    public void onRequest(EnumSet eventCodes, PtpEventListener listener) {
        listener.getClass();
        MediaUtils2.logDebugCall("start",eventCodes);
        synchronized (this.listeners) {
            Iterator<PtpEventCode> it = eventCodes.iterator();
            it.getClass();
            while (it.hasNext()) {
                PtpEventCode eventCode= it.next();
                if(!((EnumMap)this.listeners).containsKey(eventCode)){
                    continue;
                }
                List list=(List)((EnumMap)this.listeners).get(eventCode);
                if(list!=null){
                    list.remove(listener);
                }
                List<PtpEventListener> listeners = (List)((EnumMap)this.listeners).get(eventCode);
                MediaUtils2.logDebugCall(eventCode, listeners != null ?listeners.size(): null);
            }
        }
        MediaUtils2.logDebugCall("end",eventCodes);
    }

    @Override
    public void release() {
        switch (this.type){
            default:
                super.release();
                break;
            case 0x03:
                super.release();
                ((HandlerThread)this.callback).quit();

        }
    }
}
