package unnamed;

import android.util.Pair;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Kind 8 is the session terminator (CloseSession, for a session the camera already had open:
 * CallbackRouter kind 1). The other kinds wait in CallbackHolder.2.java (pending): 0 and 5 (caution and focal marker info,
 * created only by CameraEventHandler's kinds 0 and 5, which nothing creates), 1, 2 and 4
 * (downloads waited on with a latch, created only by RemoteControlSession's getCompressedContents,
 * getContentsInfoList and getDeviceLog, which no file calls), 3, 6 (camera init, created only by
 * CameraInitCallback, outside the launcher's closure) and 7.
 */
public final class CallbackHolder extends BaseMonitorHandler implements DeviceCallback {
    public final int mType;

    public Object buffer;
    public Object target;

    public CallbackHolder(int type) {
        super();
        mType = type;
    }

    // mType == 8
    public CallbackHolder(Connection target) {
        mType = 8;
        DebugLog.logMethodEntry();
        this.target = target;
    }

    /**
     * Kind 8, the session terminator: sends CloseSession once; the listener hears that the session
     * closed (onClose) or the camera's refusal (onMessage).
     */
    public void setTerminatorCallback(CommandListener listener) {
        if (!Check.checkNull("mTerminatorCallback", ((CommandListener) this.buffer))) {
            return;
        }
        DebugLog.logMethodEntry();
        this.buffer = listener;
        Connection sender = (Connection) this.target;
        DebugLog.logMethodEntry();
        sender.submit(new SdioTransaction(PtpOperationCode.CloseSession, this));
    }

    private void appendChunk(long size, byte[] data) {
        ByteBuffer current = (ByteBuffer) this.buffer;
        if (current == null) {
            if (size < 0 || size > Integer.MAX_VALUE) {
                return;
            }
            current = ByteBuffer.allocate((int) size);
            current.order(ByteOrder.LITTLE_ENDIAN);
            this.buffer = current;
        }
        if (data == null || data.length > current.remaining()) {
            return;
        }
        current.put(data);
    }

    // Collects the received chunks into a little-endian buffer sized to the total length.
    @Override
    public final void onPacket(PtpOperationCode command, long number, long size, byte[] data) {
        switch (mType) {
            default:
                return;
        }
    }

    @Override
    public final void onItems(PtpOperationCode command, List list) {
        int i = 0;
        switch (mType) {
            case 8:
                DebugLog.logMethodEntry();
                ((CommandListener) this.buffer).onClose();
                return;
            default:
                // Kinds 0, 5 (caution and focal marker info), 1, 2, 4 (downloads), 3 (device
                // description fetched over USB), 6 (camera init) and 7 (stream setting list) wait
                // in CallbackHolder.2.java (pending).
                return;
        }
    }

    @Override
    public final void onEvent(PtpOperationCode cmd, PtpResponseCode rsp, List items) {
        switch (this.mType) {
            case 8:
                DebugLog.logDebugCall(rsp);
                ((CommandListener) this.buffer).onMessage(rsp);
                return;
            default:
                // Kinds 0, 5 (caution and focal marker info), 1, 2, 4 (downloads), 3 (device
                // description fetched over USB), 6 (camera init) and 7 (stream setting list) wait
                // in CallbackHolder.2.java (pending).
                return;
        }
    }
}
