/*
 * Turns a device operation's incoming data into a result, with mType choosing both the parsing and
 * where the result goes. onPacket hands each chunk to appendChunk to fill the shared buffer.
 * onItems then checks that buffer, flips it and decodes it for the current kind. onEvent takes the
 * response code and passes it on, or in the Pair kinds stores null. The target field's type
 * depends on mType: a SessionController, a ContextMenu, an ErrorListener, a Config, or a Pair of a
 * result holder and a CountDownLatch. Several kinds hand results to ThreadUtil.executeOnPool
 * instead of calling listeners on the callback thread.
 */
package unnamed;

import android.util.Pair;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

// The rest of CallbackHolder: kinds 0 and 5 (caution and focal marker info, created only by
// CameraEventHandler's kinds 0 and 5, which nothing creates), 3 (device description fetched over USB: nothing creates it),
// 7 (stream setting list: nothing creates it), kind 6 (the camera init's storage ids, created only by
// CameraInitCallback, outside the launcher's closure) and kinds 1, 2 and 4 (the compressed
// contents, contents info list and device log downloads, created only by RemoteControlSession's
// getCompressedContents, getContentsInfoList and getDeviceLog, which no file calls). Kind 8 (the
// session terminator) stands in CallbackHolder.java.
public final class CallbackHolder extends BaseMonitorHandler implements DeviceCallback {
    /**
     * Has the onPacket signature but does nothing with its input, so a chunk given to it never
     * reaches the buffer.
     */
    private final void discardChunk(PtpOperationCode command, long number, long size, byte[] data) {}

    /**
     * Gets one chunk of the device's data; every kind passes it to appendChunk, so the buffer that
     * onItems later checks and flips is built here, in arrival order. Only kind 6 logs the
     * operation code and the raw data.
     */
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
            case 3:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 7:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 6:
                DebugLog.logDebugCall(command, number, size, data);
                // Kind 6 skips null chunks, so a packet without data neither reaches appendChunk
                // nor grows the buffer; the other kinds pass data on without this check.
                if (data == null) {
                    return;
                }
                appendChunk(size, data);
                return;
            // Kinds 1 and 2 append without logging each chunk.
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
        }
    }

    /**
     * Decodes the buffer that onPacket filled, switching on mType. Multi-byte fields are read in
     * the buffer's byte order, and each getShort or getInt is masked so it reads as unsigned.
     * Reading past the limit throws BufferUnderflowException, which only kind 5 catches and turns
     * into a result.
     */
    @Override
    public final void onItems(PtpOperationCode command, List list) {
        // The counter i is shared: kind 0 uses it for the data-type search and kind 6 for the
        // storage-id loop, and each relies on it starting at zero.
        int i = 0;
        switch (mType) {
            case 0:
                DebugLog.logMethodEntry();
                // The buffer must be exactly full before parsing, so a transfer that stopped short
                // fails this check; the flip that follows sets the limit to the bytes written and
                // the position back to zero.
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mCautionInfoDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mCautionInfoDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                SessionController cautionGetter = (SessionController) this.target;
                ByteBuffer byteBuffer = (ByteBuffer) this.buffer;
                // The first 16-bit field is the caution code; masking with 65535 maps the signed
                // short to 0..65535, so 0xFFFF, read as -1, becomes 65535.
                CautionValue fromValue = CautionValue.fromValue(byteBuffer.getShort() & 65535);
                int unsignedShort = byteBuffer.getShort() & 65535;
                DataType dataType = DataType.UNDEFINED;
                DataType[] values = DataType.values();
                int length = values.length;
                // A linear search for the DataType whose value equals the second field; if none
                // matches, it logs the code and keeps UNDEFINED.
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
                // The third field goes through the same search over Language codes, falling back
                // to UNDEFINED.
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
                // The first null-terminated string is read only to move past it; the next four are
                // read inside the logging call, in argument order, so they are consumed even
                // though they are only logged.
                MediaUtils.readNullTerminatedString(byteBuffer);
                DebugLog.logDebugCall(fromValue, dataType, language, MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer), MediaUtils.readNullTerminatedString(byteBuffer));
                // The controller gets a new Info(13), wrapped in an Sdi(6) task that runs on the
                // pool.
                Info info = new Info(13);
                cautionGetter.getClass();
                Sdi inner = new Sdi(6);
                inner.target = cautionGetter;
                inner.payload = info;
                // The store-store fence keeps the writes to the task's fields ahead of its
                // hand-off to another thread through executeOnPool.
                VarHandle.storeStoreFence();

                ThreadUtil.executeOnPool(inner);
                return;
            case 5:
                DebugLog.logMethodEntry();
                // Kind 5 starts with the same fullness check and flip as kind 0.
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mSDIFocalMarkerInfoDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mSDIFocalMarkerInfoDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                try {
                    SessionController cautionGetter2 = (SessionController) this.target;
                    // ConstantHolder.parse reads the focal marker data from the flipped buffer; if
                    // parsing runs past the limit, the catch below reports InvalidParameter.
                    ConstantHolder constantHolder = ConstantHolder.parse((ByteBuffer) this.buffer);

                    cautionGetter2.getClass();
                    Sdi sdi = new Sdi(10);
                    sdi.target = cautionGetter2;
                    sdi.payload = constantHolder;
                    VarHandle.storeStoreFence();

                    ThreadUtil.executeOnPool(sdi);
                    return;
                } catch (BufferUnderflowException e) {
                    // A truncated dataset reaches the controller as InvalidParameter through
                    // Sdi(11), the same task kind that onEvent uses for kind 5's response codes.
                    DebugLog.logVerbose(e.toString());
                    SessionController cautionGetter3 = (SessionController) this.target;
                    PtpResponseCode responseCode = PtpResponseCode.InvalidParameter;
                    cautionGetter3.getClass();
                    Sdi sdi2 = new Sdi(11);
                    sdi2.target = cautionGetter3;
                    sdi2.payload = responseCode;
                    VarHandle.storeStoreFence();

                    ThreadUtil.executeOnPool(sdi2);
                    return;
                }
            case 3:
                DebugLog.logMethodEntry();
                // Kind 3 applies the same fullness check to the description file before reading
                // it.
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mDeviceDescriptionFileDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mDeviceDescriptionFileDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Object[] objArr = new Object[1];
                // Copies every remaining byte into an array so the XML text can be decoded as
                // UTF-8 in one step.
                byte[] bArr3 = new byte[((ByteBuffer) this.buffer).remaining()];
                ((ByteBuffer) this.buffer).get(bArr3);
                ContextMenu contextMenu = (ContextMenu) this.target;
                contextMenu.getClass();
                // The text is turned into nodes and checked for contents transfer support, and
                // that flag alone picks the connection mode.
                boolean isContentsTransferSupported = XmlParser.isContentsTransferSupported(XmlNode.convert(new String(bArr3, StandardCharsets.UTF_8)));
                objArr[0] = "DID.xml fetched via USB. contentsTransferSupported=" + isContentsTransferSupported;
                DebugLog.logDebugCall(objArr);
                DescriptorHolder descriptorHolder = (DescriptorHolder) contextMenu.primary;
                // Support selects REMOTE_CONTROL_WITH_TRANSFER_MODE; otherwise it uses the mode
                // held in contextMenu.secondary, the same mode onEvent falls back to on failure.
                ConnectionMode connectionMode = isContentsTransferSupported ? ConnectionMode.REMOTE_CONTROL_WITH_TRANSFER_MODE : (ConnectionMode) contextMenu.secondary;
                ConnectionBase connectionHost = (ConnectionHost) descriptorHolder.target;
                // The mode is stored before applyConnectionMode so that the call acts on the mode
                // chosen here.
                connectionHost.connectionMode = connectionMode;
                connectionHost.applyConnectionMode();
                return;
            case 7:
                DebugLog.logMethodEntry();
                // Kind 7 needs a full buffer of the stream setting list.
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mGetStreamSettingListDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mGetStreamSettingListDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                ErrorListener errorListener = (ErrorListener) this.target;
                ByteBuffer byteBuffer5 = (ByteBuffer) this.buffer;
                // Stays null if either header length check fails, and the listener then gets null
                // as the stream setting list.
                FocusPosition focusPosition = null;

                // Remembers where the dataset starts, because the first field is an offset
                // measured from here.
                int position = byteBuffer5.position();
                long j3 = byteBuffer5.getInt() & 0xffffffffL;
                // Values above Integer.MAX_VALUE are rejected so the cast to int cannot turn
                // negative; for example 0x80000000 reads as 2147483648 and skips all parsing.
                if (j3 <= 2147483647L) {
                    int i10 = (int) j3;
                    // The second header field is only range-checked; its value is not used.
                    long safeUnsignedInt18 = byteBuffer5.getInt() & 0xffffffffL;
                    if (safeUnsignedInt18 <= 2147483647L) {
                        ((Buffer) byteBuffer5).position(position + i10);
                        byteBuffer5.position();
                        // This 16-bit value ends up in focusPosition.number.
                        int unsignedShort4 = byteBuffer5.getShort() & 65535;
                        // Skips reserved bytes, as many as FocusPosition.RESERVED is long, by
                        // reading into that array.
                        byteBuffer5.get(FocusPosition.RESERVED);
                        Object[] objArr3 = new Object[1];
                        // Count of stream setting entries; each pass of the loop below reads one
                        // entry.
                        long j4 = byteBuffer5.getInt() & 0xffffffffL;
                        objArr3[0] = StringUtil.concatWithLong(j4, "videoStreamSettingNum=");
                        DebugLog.logDebugCall(objArr3);

                        LinkedList linkedList3 = new LinkedList();
                        long j5 = 0;
                        // The count is an unsigned 32-bit value held in a long, so the loop
                        // counter is a long as well.
                        while (j5 < j4) {
                            // The protocol code is one byte, matched against StreamProtocol
                            // values, with Undefined when nothing matches.
                            int protocolCode = byteBuffer5.get() & 255;
                            StreamProtocol[] values3 = StreamProtocol.values();
                            StreamProtocol streamProtocol = StreamProtocol.Undefined;
                            int length4 = values3.length;
                            int i15 = 0;
                            while (true) {
                                if (i15 >= length4) {
                                    LogUtils.logWithPrefix(protocolCode, "]", new StringBuilder("unknown code ["));
                                    break;
                                }
                                StreamProtocol streamProtocol2 = values3[i15];
                                if (streamProtocol2.value == protocolCode) {
                                    streamProtocol = streamProtocol2;
                                    break;
                                }
                                i15++;
                            }
                            // The permission byte is a bit mask: every protocol whose value shares
                            // a bit with it is listed, so a mask of 0x03 lists protocols with
                            // value 1 and 2.
                            int permissionBits = byteBuffer5.get() & 255;
                            LinkedList linkedList4 = new LinkedList();
                            for (StreamProtocol streamProtocol3 : StreamProtocol.values()) {
                                if ((streamProtocol3.value & permissionBits) != 0) {
                                    linkedList4.add(streamProtocol3);
                                }
                            }
                            // A 16-bit length comes first and is evaluated before readString runs,
                            // which then takes that many bytes as the URL.
                            String streamUrl = MediaUtils.readString(byteBuffer5.getShort() & 65535, byteBuffer5);
                            ClipIdentity streamPort;
                            // Each optional field below has a presence byte in front: nonzero
                            // means the value follows, zero means the field is absent and stays
                            // null.
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr4 = new Object[1];
                                long port = byteBuffer5.getInt() & 0xffffffffL;
                                objArr4[0] = StringUtil.concatWithLong(port, "streamPort=");
                                DebugLog.logDebugCall(objArr4);
                                streamPort = new ClipIdentity(port);
                            } else {
                                streamPort = null;
                            }
                            Labels streamKey;
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr5 = new Object[1];
                                String key = MediaUtils.readString(byteBuffer5.getShort() & 65535, byteBuffer5);
                                // Only asterisks are logged, and the Labels object holds the key
                                // itself.
                                objArr5[0] = "streamKey=".concat("***");
                                DebugLog.logDebugCall(objArr5);
                                streamKey = new Labels(key, 4);
                            } else {
                                streamKey = null;
                            }
                            StreamConfig streamLatency;
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr6 = new Object[1];
                                // The latency is an unsigned 16-bit value, stored as a
                                // StreamConfig.
                                int latency = byteBuffer5.getShort() & 65535;
                                objArr6[0] = IntFormat.concatWithInt(latency, "streamLatency=");
                                DebugLog.logDebugCall(objArr6);
                                streamLatency = new StreamConfig(latency, 7);
                            } else {
                                streamLatency = null;
                            }
                            StreamConfig streamTtl;
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr7 = new Object[1];
                                // The TTL is a single unsigned byte, so it lies in 0..255.
                                int ttl = byteBuffer5.get() & 255;
                                objArr7[0] = IntFormat.concatWithInt(ttl, "streamTTL=");
                                DebugLog.logDebugCall(objArr7);
                                streamTtl = new StreamConfig(ttl, 8);
                            } else {
                                streamTtl = null;
                            }
                            DownloadResult streamCipher;
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr8 = new Object[1];
                                // The cipher type is one byte, and the key's length is another
                                // byte, so a key is at most 255 bytes.
                                CipherType cipherType = CipherType.fromValue(byteBuffer5.get() & 255);
                                String cipherKey = MediaUtils.readString(byteBuffer5.get() & 255, byteBuffer5);
                                objArr8[0] = "streamCipherType=" + cipherType + ", streamCipherKey=***";
                                DebugLog.logDebugCall(objArr8);
                                streamCipher = new DownloadResult(cipherType, 13, cipherKey);
                            } else {
                                streamCipher = null;
                            }
                            // The mode setting is decoded and logged, but StreamInfo has no field
                            // for it.
                            if ((byteBuffer5.get() & 255) != 0) {
                                int modeCode = byteBuffer5.get() & 255;
                                StreamMode streamMode = StreamMode.Undefined;
                                StreamMode[] values4 = StreamMode.values();
                                int length5 = values4.length;
                                int i16 = 0;
                                while (true) {
                                    if (i16 >= length5) {
                                        LogUtils.logWithPrefix(modeCode, "]", new StringBuilder("unknown value ["));
                                        break;
                                    }
                                    StreamMode streamMode3 = values4[i16];
                                    if (streamMode3.value != modeCode) {
                                        i16++;
                                    } else {
                                        streamMode = streamMode3;
                                        break;
                                    }
                                }
                                DebugLog.logDebugCall("streamModeSetting=" + streamMode);
                            }
                            // The permission list is also only logged, while protocol, URL and the
                            // optional fields go into StreamInfo.
                            DebugLog.logDebugCall("streamProtocol=" + streamProtocol + ", streamProtocolPermissions=" + linkedList4 + ", streamURL=" + streamUrl);
                            StreamInfo streamInfo = new StreamInfo();
                            streamInfo.protocol = streamProtocol;
                            streamInfo.url = streamUrl;
                            streamInfo.port = streamPort;
                            streamInfo.key = streamKey;
                            streamInfo.latency = streamLatency;
                            streamInfo.ttl = streamTtl;
                            streamInfo.cipher = streamCipher;
                            linkedList3.add(streamInfo);
                            j5++;
                        }
                        // Built only after every entry has been read, with the number read after
                        // the header and the entries in read order.
                        focusPosition = new FocusPosition(0, false);
                        focusPosition.number = unsignedShort4;
                        focusPosition.settings = linkedList3;
                        VarHandle.storeStoreFence();
                    }
                }
                // The listener's lock guards closed and streamSettingList; once closed is set, the
                // result is neither stored nor delivered.
                synchronized (errorListener) {
                    if (!errorListener.closed) {
                        errorListener.streamSettingList = focusPosition;
                        LinkedList listeners = errorListener.listeners;
                        // Listeners are copied under the lock, so the pool task goes through a
                        // snapshot that later changes to the list do not affect.
                        LinkedList listenersCopy = new LinkedList(listeners);
                        Inner inner2 = new Inner(20);
                        inner2.owner = errorListener;
                        inner2.payload = listenersCopy;
                        inner2.extra = focusPosition;
                        VarHandle.storeStoreFence();
                        ThreadUtil.executeOnPool(inner2);
                    }
                }
                return;
            // Kind 6 reads the storage ids of the camera init.
            case 6:
                DebugLog.logDebugCall(command);
                // With no buffer, nothing is parsed or logged beyond the operation code.
                if (((ByteBuffer) this.buffer) != null) {
                    ((Buffer) (ByteBuffer) this.buffer).flip();
                    // array() returns the whole backing array, so the hex dump covers the full
                    // capacity; bytes 01 and 00 become "01, 00, ".
                    byte[] array = ((ByteBuffer) this.buffer).array();
                    StringBuffer stringBuffer = new StringBuffer();
                    int length3 = array.length;
                    for (int i7 = 0; i7 < length3; i7++) {
                        stringBuffer.append(String.format("%02X", array[i7]));
                        stringBuffer.append(", ");
                    }
                    DebugLog.logDebugCall(stringBuffer.toString());
                    // Storage ids are parsed only when a Config target is set.
                    if (((Config) this.target) != null) {
                        LinkedList linkedList = new LinkedList();
                        Object[] objArr2 = new Object[1];
                        // A 32-bit count of ids comes first; a count of zero or less skips the
                        // loop and leads to the empty case.
                        int i8 = ((ByteBuffer) this.buffer).getInt();
                        objArr2[0] = Integer.valueOf(i8);
                        DebugLog.logDebugCall(objArr2);
                        while (i < i8) {
                            FrameRateKey storageIdCompanion = StorageId.Companion;
                            int i9 = ((ByteBuffer) this.buffer).getInt();
                            storageIdCompanion.getClass();

                            // Each raw id goes through FrameRateKey.fromValue and is added in read
                            // order.
                            Object storageId = FrameRateKey.fromValue(i9);
                            linkedList.add(storageId);
                            i++;
                        }
                        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so
                        // the empty case builds noneOf instead.
                        if (linkedList.isEmpty()) {
                            Check.logWarning("Empty StorageIDs.");
                            EnumSet noneOf = EnumSet.noneOf(StorageId.class);
                            noneOf.getClass();

                            Dispatcher dispatcher = new Dispatcher(10);
                            dispatcher.target = noneOf;
                            VarHandle.storeStoreFence();
                            // The set, wrapped in a Dispatcher(10), is passed to the log call.
                            DebugLog.logDebugCall(dispatcher);
                            return;
                        }
                        // Duplicate ids collapse into one member of the set.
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
            // Kind 1 copies the whole compressed payload out as bytes and puts it in the Pair's
            // first element; the latch is counted down last, so a thread that gets past await
            // reads a holder that is already set.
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
            // Kind 2 parses the contents info list and hands it to the Pair's holder, again
            // counting the latch down only after the holder is set.
            case 2:
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Pair downloadResult2 = (Pair) this.target;
                ByteBuffer byteBuffer3 = (ByteBuffer) this.buffer;
                // Skips the header: a short, SMALL_BUFFER bytes, a long and two LARGE_BUFFER
                // reads, after which come the dataset number and the group count.
                byteBuffer3.getShort();
                byteBuffer3.get(ContentsInfoListDataset.SMALL_BUFFER);
                byteBuffer3.getLong();
                byteBuffer3.get(ContentsInfoListDataset.LARGE_BUFFER);
                byteBuffer3.get(ContentsInfoListDataset.LARGE_BUFFER);
                long safeUnsignedInt = byteBuffer3.getInt() & 0xffffffffL;
                long safeUnsignedInt2 = byteBuffer3.getInt() & 0xffffffffL;
                ArrayList arrayList = new ArrayList();
                // In each group the second int is the id and the third long is the value; the
                // other fixed fields are read only to move past them.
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
                    // A counted run of single bytes is skipped one at a time.
                    long safeUnsignedInt4 = byteBuffer3.getInt() & 0xffffffffL;
                    for (int i4 = 0; i4 < safeUnsignedInt4; i4++) {
                        byteBuffer3.get();
                    }
                    // File count for this group; each pass reads one file entry.
                    long safeUnsignedInt5 = byteBuffer3.getInt() & 0xffffffffL;
                    ArrayList arrayList2 = new ArrayList();
                    for (int i5 = 0; i5 < safeUnsignedInt5; i5++) {
                        // The file id is an unsigned 16-bit value widened to long.
                        long unsignedShort3 = byteBuffer3.getShort() & 65535;
                        byteBuffer3.get(ContentsInfoListDataset.SMALL_BUFFER);
                        // The name length is cast to int, so a length above Integer.MAX_VALUE
                        // turns negative and leaves the name empty, as a length of zero does.
                        int safeUnsignedInt6 = (int) (byteBuffer3.getInt() & 0xffffffffL);
                        String str = "";
                        if (safeUnsignedInt6 > 0) {
                            byte[] bArr2 = new byte[safeUnsignedInt6];
                            for (int i6 = 0; i6 < safeUnsignedInt6; i6++) {
                                bArr2[i6] = byteBuffer3.get();
                            }
                            str = new String(bArr2, 0, safeUnsignedInt6, StandardCharsets.UTF_8);
                        }
                        // The format code is kept here and resolved after the optional blocks
                        // below.
                        long safeUnsignedInt7 = byteBuffer3.getInt() & 0xffffffffL;
                        byteBuffer3.getLong();
                        byteBuffer3.get(ContentsInfoListDataset.MEDIUM_BUFFER);
                        // MEDIUM_BUFFER is a static array that is filled and turned into text at
                        // once, so its contents are only valid until the next read into it.
                        String text = ByteStrings.toText(ContentsInfoListDataset.MEDIUM_BUFFER);
                        // A nonzero flag means two more ints follow, which are skipped.
                        if ((byteBuffer3.getInt() & 0xffffffffL) != 0) {
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                        }
                        // A nonzero flag brings in the video block; zero leaves videoConfig null
                        // on the entry.
                        long safeUnsignedInt8 = byteBuffer3.getInt() & 0xffffffffL;
                        VideoConfig videoConfig = null;
                        if (safeUnsignedInt8 != 0) {
                            long width = byteBuffer3.getInt() & 0xffffffffL;
                            long height = byteBuffer3.getInt() & 0xffffffffL;
                            // Wire order: width, height, codec, flag, an unused int, bit rate,
                            // frame rate numerator, three skipped ints, denominator, scan type,
                            // then seven skipped ints.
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
                                    // An unknown codec code is logged in hex and left as
                                    // Unspecified, so one unknown entry does not stop the parse.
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
                                    // An unknown scan type is handled the same way, keeping
                                    // Unspecified.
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
                            // Any nonzero flag value counts as enabled.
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
                        // A nonzero flag is followed by four ints that are skipped.
                        if ((byteBuffer3.getInt() & 0xffffffffL) != 0) {
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                            byteBuffer3.getInt();
                        }
                        // The format code is compared as a sign-extended int.
                        long formatValue = (int) safeUnsignedInt7;
                        // With the sign-extended code, 0xFFFFFFFF is compared as -1, so an enum
                        // value must be stored as -1 to match it.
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
                        // An entry is added even when its format, codec or scan type stayed
                        // Unspecified.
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
                // The dataset number is the first unsigned int after the header, and the groups
                // keep read order.
                ContentsInfoListDataset contentsInfoListDataset = new ContentsInfoListDataset();
                contentsInfoListDataset.number = safeUnsignedInt;
                contentsInfoListDataset.groups = arrayList;
                VarHandle.storeStoreFence();
                ((Dispatcher) downloadResult2.first).target = contentsInfoListDataset;
                ((CountDownLatch) downloadResult2.second).countDown();
                return;
            // Kind 4 does not parse the device log: the flipped buffer itself is handed over, at
            // position zero with its limit at the bytes received.
            case 4:
                DebugLog.logMethodEntry();
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Pair downloadResult3 = (Pair) this.target;
                ByteBuffer byteBuffer4 = (ByteBuffer) this.buffer;
                ((ActivityHolder) downloadResult3.first).target = byteBuffer4;
                ((CountDownLatch) downloadResult3.second).countDown();
                return;
        }
    }

    /**
     * Gets the operation's response code: most kinds forward rsp to their target, while the Pair
     * kinds store null and count the latch down, so a waiting thread wakes up with no result. The
     * items list is not read.
     */
    @Override
    public final void onEvent(PtpOperationCode cmd, PtpResponseCode rsp, List items) {
        switch (this.mType) {
            // Kind 0 forwards the code to the controller in an Sdi(7) task on the pool.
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
            // Kind 5 uses Sdi(11), the same task kind as the underflow path in onItems, so both
            // outcomes reach the controller in the same way.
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
            // On failure the mode from contextMenu.secondary is kept, and a new SessionController
            // starts a session with the host's device and callback instead of calling
            // applyConnectionMode.
            case 3:
                DebugLog.logDebugCall(rsp);
                ContextMenu contextMenu = (ContextMenu) this.target;
                contextMenu.getClass();
                DebugLog.logDebugCall("DID.xml fetch failed via USB. responseCode=" + rsp);
                DescriptorHolder descriptorHolder = (DescriptorHolder) contextMenu.primary;
                ConnectionMode connectionMode = (ConnectionMode) contextMenu.secondary;
                ConnectionBase connectionHost = (ConnectionHost) descriptorHolder.target;
                connectionHost.connectionMode = connectionMode;
                new SessionController(connectionHost.device).startSession(connectionHost.connectionMode, connectionHost.callback);
                return;
            // The listeners are copied into a snapshot and get rsp through an Inner(21) task on
            // the pool.
            case 7:
                DebugLog.logDebugCall(rsp);
                ErrorListener errorListener = (ErrorListener) this.target;
                errorListener.getClass();

                LinkedList listenersCopy = new LinkedList(errorListener.listeners);
                Inner inner = new Inner(21);
                inner.owner = errorListener;
                inner.payload = listenersCopy;
                inner.extra = rsp;
                VarHandle.storeStoreFence();

                ThreadUtil.executeOnPool(inner);
                return;
            // Kind 6 only logs the code; no storage ids come from this path.
            case 6:
                DebugLog.logDebugCall(cmd, rsp);
                if (((Config) this.target) != null) {
                    DebugLog.logDebugCall(rsp);
                    return;
                }
                return;
            // A null holder tells the thread waiting on the latch that no payload arrived.
            case 1:
                Pair downloadResult = (Pair) this.target;
                ((ViewCallbackAdapter) downloadResult.first).target = null;
                ((CountDownLatch) downloadResult.second).countDown();
                return;
            // The contents info list holder is cleared the same way before the latch is released.
            case 2:
                Pair downloadResult2 = (Pair) this.target;
                ((Dispatcher) downloadResult2.first).target = null;
                ((CountDownLatch) downloadResult2.second).countDown();
                return;
            // The device log holder is set to null before the countdown, so the waiter never sees
            // a stale buffer.
            case 4:
                DebugLog.logDebugCall(rsp);
                Pair downloadResult3 = (Pair) this.target;
                ((ActivityHolder) downloadResult3.first).target = null;
                ((CountDownLatch) downloadResult3.second).countDown();
                return;
        }
    }
}
