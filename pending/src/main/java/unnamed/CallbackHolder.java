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
 * Kinds 0 and 5 (caution info) stand here, as CameraEventHandler creates them. Kinds 1, 2 and 4
 * (downloads waited on with a latch, created only by RemoteControlSession's getCompressedContents,
 * getContentsInfoList and getDeviceLog, which no file calls), 3, 6 (camera init, created only by
 * CameraInitCallback, outside the launcher's closure), 7 and 8 wait in CallbackHolder.2.java
 * (pending).
 */
public final class CallbackHolder extends BaseMonitorHandler implements DeviceCallback {
    public final int mType;

    public Object buffer;
    public Object target;

    public CallbackHolder(int type) {
        super();
        mType = type;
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
            case 0:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 5:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItems(PtpOperationCode command, List list) {
        int i = 0;
        switch (mType) {
            case 0:
                DebugLog.logMethodEntry();
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mCautionInfoDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mCautionInfoDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                SessionController cautionGetter = (SessionController) this.target;
                ByteBuffer byteBuffer = (ByteBuffer) this.buffer;
                CautionValue fromValue = CautionValue.fromValue(byteBuffer.getShort() & 65535);
                int unsignedShort = byteBuffer.getShort() & 65535;
                DataType dataType = DataType.UNDEFINED;
                DataType[] values = DataType.values();
                int length = values.length;
                while (true) {
                    if (i >= length) {
                        LogUtils.logWithPrefix(unsignedShort, "]", new StringBuilder("unknown type ["));
                        break;
                    }
                    DataType dataType2 = values[i];
                    if (dataType2.value == unsignedShort) {
                        dataType = dataType2;
                        break;
                    }
                    i++;
                }
                int unsignedShort2 = byteBuffer.getShort() & 65535;
                Language language = Language.UNDEFINED;
                Language[] values2 = Language.values();
                int length2 = values2.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        LogUtils.logWithPrefix(unsignedShort2, "]", new StringBuilder("unknown language ["));
                        break;
                    }
                    Language language2 = values2[i2];
                    if (language2.code == unsignedShort2) {
                        language = language2;
                        break;
                    }
                    i2++;
                }
                MediaUtils.readNullTerminatedString(byteBuffer);
                DebugLog.logDebugCall(fromValue, dataType, language, MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer));
                Info info = new Info(13);
                cautionGetter.getClass();
                Sdi inner = new Sdi(6);
                inner.target = cautionGetter;
                inner.payload = info;
                VarHandle.storeStoreFence();

                ThreadUtil.executeOnPool(inner);
                return;
            case 5:
                DebugLog.logMethodEntry();
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mSDIFocalMarkerInfoDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mSDIFocalMarkerInfoDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                try {
                    SessionController cautionGetter2 = (SessionController) this.target;
                    ConstantHolder constantHolder = ConstantHolder.parse((ByteBuffer) this.buffer);

                    cautionGetter2.getClass();
                    Sdi sdi = new Sdi(10);
                    sdi.target = cautionGetter2;
                    sdi.payload = constantHolder;
                    VarHandle.storeStoreFence();

                    ThreadUtil.executeOnPool(sdi);
                    return;
                } catch (BufferUnderflowException e) {
                    DebugLog.logVerbose(e.toString());
                    SessionController cautionGetter3 = (SessionController) this.target;
                    ErrorCode3 responseCode = ErrorCode3.InvalidParameter;
                    cautionGetter3.getClass();
                    Sdi sdi2 = new Sdi(11);
                    sdi2.target = cautionGetter3;
                    sdi2.payload = responseCode;
                    VarHandle.storeStoreFence();

                    ThreadUtil.executeOnPool(sdi2);
                    return;
                }
            default:
                // Kinds 1, 2, 4 (downloads), 3 (device description fetched over USB), 6 (camera
                // init), 7 (stream setting list) and 8 (the session terminator) wait in
                // CallbackHolder.2.java (pending).
                return;
        }
    }

    @Override
    public final void onEvent(PtpOperationCode cmd, ErrorCode3 rsp, List items) {
        switch (this.mType) {
            case 0:
                DebugLog.logDebugCall(rsp);
                SessionController cautionGetter = (SessionController) this.target;
                cautionGetter.getClass();
                Sdi sdi = new Sdi(7);
                sdi.target = cautionGetter;
                sdi.payload = rsp;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(sdi);
                return;
            case 5:
                DebugLog.logDebugCall(rsp);
                SessionController cautionGetter2 = (SessionController) this.target;
                cautionGetter2.getClass();

                Sdi sdi2 = new Sdi(11);
                sdi2.target = cautionGetter2;
                sdi2.payload = rsp;
                VarHandle.storeStoreFence();

                ThreadUtil.executeOnPool(sdi2);
                return;
            default:
                // Kinds 1, 2, 4 (downloads), 3 (device description fetched over USB), 6 (camera
                // init), 7 (stream setting list) and 8 (the session terminator) wait in
                // CallbackHolder.2.java (pending).
                return;
        }
    }
}
