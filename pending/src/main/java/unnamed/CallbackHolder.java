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
 * Kinds 0 and 5 (caution info), 1, 2 and 4 (downloads waited on with a latch) and 6 (camera
 * init) stand here, as RemoteControlSession, CameraEventHandler and CameraInitCallback create them.
 * Kinds 3, 7 and 8 wait in CallbackHolder.2.java (pending).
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
            case 1:
                appendChunk(size, data);
                return;
            case 2:
                appendChunk(size, data);
                return;
            case 4:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 5:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 6:
                DebugLog.logDebugCall(command, number, size, data);
                if (data == null) {
                    return;
                }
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
                    if (language2.value == unsignedShort2) {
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
            case 1:
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Pair downloadResult = (Pair) this.target;
                ByteBuffer byteBuffer2 = (ByteBuffer) this.buffer;
                byte[] bArr = new byte[byteBuffer2.remaining()];
                byteBuffer2.get(bArr);
                ListenerAdapter listenerAdapter = new ListenerAdapter(11);
                listenerAdapter.target = bArr;
                VarHandle.storeStoreFence();
                ((ViewCallbackAdapter) downloadResult.first).target = listenerAdapter;
                ((CountDownLatch) downloadResult.second).countDown();
                return;
            case 2:
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Pair downloadResult2 = (Pair) this.target;
                ByteBuffer byteBuffer3 = (ByteBuffer) this.buffer;
                byteBuffer3.getShort();
                byteBuffer3.get(ContentsInfoListDataset.SMALL_BUFFER);
                byteBuffer3.getLong();
                byteBuffer3.get(ContentsInfoListDataset.LARGE_BUFFER);
                byteBuffer3.get(ContentsInfoListDataset.LARGE_BUFFER);
                long safeUnsignedInt = byteBuffer3.getInt() & 0xffffffffL;
                long safeUnsignedInt2 = byteBuffer3.getInt() & 0xffffffffL;
                ArrayList arrayList = new ArrayList();
                for (int i3 = 0; i3 < safeUnsignedInt2; i3++) {
                    byteBuffer3.getInt();
                    long safeUnsignedInt3 = byteBuffer3.getInt() & 0xffffffffL;
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    byteBuffer3.getLong();
                    byteBuffer3.getLong();
                    long j2 = byteBuffer3.getLong();
                    byteBuffer3.getLong();
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    byteBuffer3.getInt();
                    long safeUnsignedInt4 = byteBuffer3.getInt() & 0xffffffffL;
                    for (int i4 = 0; i4 < safeUnsignedInt4; i4++) {
                        byteBuffer3.get();
                    }
                    long safeUnsignedInt5 = byteBuffer3.getInt() & 0xffffffffL;
                    ArrayList arrayList2 = new ArrayList();
                    for (int i5 = 0; i5 < safeUnsignedInt5; i5++) {
                        long unsignedShort3 = byteBuffer3.getShort() & 65535;
                        byteBuffer3.get(ContentsInfoListDataset.SMALL_BUFFER);
                        int safeUnsignedInt6 = (int) (byteBuffer3.getInt() & 0xffffffffL);
                        String str = "";
                        if (safeUnsignedInt6 > 0) {
                            byte[] bArr2 = new byte[safeUnsignedInt6];
                            for (int i6 = 0; i6 < safeUnsignedInt6; i6++) {
                                bArr2[i6] = byteBuffer3.get();
                            }
                            str = new String(bArr2, 0, safeUnsignedInt6, StandardCharsets.UTF_8);
                        }
                        long safeUnsignedInt7 = byteBuffer3.getInt() & 0xffffffffL;
                        byteBuffer3.getLong();
                        byteBuffer3.get(ContentsInfoListDataset.MEDIUM_BUFFER);
                        String text = ByteStrings.toText(ContentsInfoListDataset.MEDIUM_BUFFER);
                        if ((byteBuffer3.getInt() & 0xffffffffL) != 0) {
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                        }
                        long safeUnsignedInt8 = byteBuffer3.getInt() & 0xffffffffL;
                        VideoConfig videoConfig = null;
                        if (safeUnsignedInt8 != 0) {
                            long width = byteBuffer3.getInt() & 0xffffffffL;
                            long height = byteBuffer3.getInt() & 0xffffffffL;
                            int codecRaw = byteBuffer3.getInt();
                            int flagRaw = byteBuffer3.getInt();
                            long codecValue = codecRaw & 0xffffffffL;
                            byteBuffer3.getInt();
                            int bitRateRaw = byteBuffer3.getInt();
                            long flagValue = flagRaw & 0xffffffffL;
                            long bitRate = bitRateRaw & 0xffffffffL;
                            long frameRateNumerator = byteBuffer3.getInt() & 0xffffffffL;
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            long frameRateDenominator = byteBuffer3.getInt() & 0xffffffffL;
                            int scanTypeRaw = byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            VideoCodec.Companion.getClass();
                            long scanTypeValue = scanTypeRaw & 0xffffffffL;
                            VideoCodec videoCodec = VideoCodec.Unspecified;
                            VideoCodec[] codecs = VideoCodec.values();
                            int codecCount = codecs.length;
                            int i7 = 0;
                            while (true) {
                                if (i7 >= codecCount) {
                                    Check.logWarning("Unknown VideoCodec: ".concat(String.format("0x%08X", codecValue)));
                                    break;
                                }
                                VideoCodec videoCodec2 = codecs[i7];
                                if (videoCodec2.value == codecValue) {
                                    videoCodec = videoCodec2;
                                    break;
                                }
                                i7++;
                            }
                            ScanType.Companion.getClass();
                            ScanType scanType = ScanType.Unspecified;
                            ScanType[] scanTypes = ScanType.values();
                            int scanTypeCount = scanTypes.length;
                            int i8 = 0;
                            while (true) {
                                if (i8 >= scanTypeCount) {
                                    Check.logWarning("Unknown EnumScanType: ".concat(String.format("0x%08X", scanTypeValue)));
                                    break;
                                }
                                ScanType scanType2 = scanTypes[i8];
                                if (scanType2.value == scanTypeValue) {
                                    scanType = scanType2;
                                    break;
                                }
                                i8++;
                            }
                            boolean enabled = flagValue != 0L;
                            videoConfig = new VideoConfig();
                            videoConfig.width = width;
                            videoConfig.height = height;
                            videoConfig.videoCodec = videoCodec;
                            videoConfig.bitRate = bitRate;
                            videoConfig.frameRateNumerator = frameRateNumerator;
                            videoConfig.frameRateDenominator = frameRateDenominator;
                            videoConfig.scanType = scanType;
                            videoConfig.enabled = enabled;
                            VarHandle.storeStoreFence();
                        }
                        if ((byteBuffer3.getInt() & 0xffffffffL) != 0) {
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                        }
                        // The format code is compared as a sign-extended int.
                        long formatValue = (int) safeUnsignedInt7;
                        FileFormat.Companion.getClass();
                        FileFormat fileFormat = FileFormat.Unspecified;
                        FileFormat[] formats = FileFormat.values();
                        int formatCount = formats.length;
                        int i9 = 0;
                        while (true) {
                            if (i9 >= formatCount) {
                                Check.logWarning("Unknown FileFormat: ".concat(String.format("0x%08X", formatValue)));
                                break;
                            }
                            FileFormat fileFormat2 = formats[i9];
                            if (fileFormat2.value == formatValue) {
                                fileFormat = fileFormat2;
                                break;
                            }
                            i9++;
                        }
                        FileEntry fileEntry = new FileEntry();
                        fileEntry.id = unsignedShort3;
                        fileEntry.name = str;
                        fileEntry.fileFormat = fileFormat;
                        fileEntry.text = text;
                        fileEntry.videoConfig = videoConfig;
                        VarHandle.storeStoreFence();
                        arrayList2.add(fileEntry);
                    }
                    FileGroup fileGroup = new FileGroup();
                    fileGroup.id = safeUnsignedInt3;
                    fileGroup.value = j2;
                    fileGroup.files = arrayList2;
                    VarHandle.storeStoreFence();
                    arrayList.add(fileGroup);
                }
                ContentsInfoListDataset contentsInfoListDataset = new ContentsInfoListDataset();
                contentsInfoListDataset.number = safeUnsignedInt;
                contentsInfoListDataset.groups = arrayList;
                VarHandle.storeStoreFence();
                ((Dispatcher) downloadResult2.first).target = contentsInfoListDataset;
                ((CountDownLatch) downloadResult2.second).countDown();
                return;
            case 4:
                DebugLog.logMethodEntry();
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Pair downloadResult3 = (Pair) this.target;
                ByteBuffer byteBuffer4 = (ByteBuffer) this.buffer;
                ((ActivityHolder) downloadResult3.first).target = byteBuffer4;
                ((CountDownLatch) downloadResult3.second).countDown();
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
            case 6:
                DebugLog.logDebugCall(command);
                if (((ByteBuffer) this.buffer) != null) {
                    ((Buffer) (ByteBuffer) this.buffer).flip();
                    byte[] array = ((ByteBuffer) this.buffer).array();
                    StringBuffer stringBuffer = new StringBuffer();
                    int length3 = array.length;
                    for (int i7 = 0; i7 < length3; i7++) {
                        stringBuffer.append(String.format("%02X", array[i7]));
                        stringBuffer.append(", ");
                    }
                    DebugLog.logDebugCall(stringBuffer.toString());
                    if (((Config) this.target) != null) {
                        LinkedList linkedList = new LinkedList();
                        Object[] objArr2 = new Object[1];
                        int i8 = ((ByteBuffer) this.buffer).getInt();
                        objArr2[0] = Integer.valueOf(i8);
                        DebugLog.logDebugCall(objArr2);
                        while (i < i8) {
                            FrameRateKey storageIdCompanion = StorageId.Companion;
                            int i9 = ((ByteBuffer) this.buffer).getInt();
                            storageIdCompanion.getClass();

                            Object storageId = FrameRateKey.fromValue(i9);
                            linkedList.add(storageId);
                            i++;
                        }
                        if (linkedList.isEmpty()) {
                            Check.logWarning("Empty StorageIDs.");
                            EnumSet noneOf = EnumSet.noneOf(StorageId.class);
                            noneOf.getClass();

                            Dispatcher dispatcher = new Dispatcher(10);
                            dispatcher.target = noneOf;
                            VarHandle.storeStoreFence();
                            DebugLog.logDebugCall(dispatcher);
                            return;
                        }
                        EnumSet copyOf = EnumSet.copyOf(linkedList);
                        copyOf.getClass();

                        Dispatcher dispatcher = new Dispatcher(10);
                        dispatcher.target = copyOf;
                        VarHandle.storeStoreFence();
                        DebugLog.logDebugCall(dispatcher);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds 3 (device description fetched over USB), 7 (stream setting list) and 8 (the
                // session terminator) wait in CallbackHolder.2.java (pending): only pieces that wait
                // there themselves create them.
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
            case 1:
                Pair downloadResult = (Pair) this.target;
                ((ViewCallbackAdapter) downloadResult.first).target = null;
                ((CountDownLatch) downloadResult.second).countDown();
                return;
            case 2:
                Pair downloadResult2 = (Pair) this.target;
                ((Dispatcher) downloadResult2.first).target = null;
                ((CountDownLatch) downloadResult2.second).countDown();
                return;
            case 4:
                DebugLog.logDebugCall(rsp);
                Pair downloadResult3 = (Pair) this.target;
                ((ActivityHolder) downloadResult3.first).target = null;
                ((CountDownLatch) downloadResult3.second).countDown();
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
            case 6:
                DebugLog.logDebugCall(cmd, rsp);
                if (((Config) this.target) != null) {
                    DebugLog.logDebugCall(rsp);
                    return;
                }
                return;
            default:
                // Kinds 3 (device description fetched over USB), 7 (stream setting list) and 8 (the
                // session terminator) wait in CallbackHolder.2.java (pending): only pieces that wait
                // there themselves create them.
                return;
        }
    }
}
