package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;

// The rest of CallbackHolder: kinds 3 (device description fetched over USB: nothing creates it),
// 7 (stream setting list: nothing creates it) and 8 (the session terminator, created with a
// Connection only by CallbackForwarder.2.java and CallbackRouter.2.java), with the constructor and
// setTerminatorCallback of kind 8. The other kinds stand in CallbackHolder.java.
public final class CallbackHolder extends BaseMonitorHandler implements DeviceCallback {
    // mType == 8
    public CallbackHolder(Connection target) {
        mType = 8;
        DebugLog.logMethodEntry();
        this.target = target;
    }

    private final void discardChunk(PtpOperationCode command, long number, long size, byte[] data) {}

    public void setTerminatorCallback(ListenerAdapter listener) {
        if (!Check.checkNull("mTerminatorCallback", ((CommandListener) this.buffer))) {
            return;
        }
        DebugLog.logMethodEntry();
        this.buffer = listener;
        Connection sender = (Connection) this.target;
        DebugLog.logMethodEntry();
        sender.submit(new SdioTransaction(PtpOperationCode.CloseSession, this));
    }
    @Override
    public final void onPacket(PtpOperationCode command, long number, long size, byte[] data) {
        switch (mType) {
            case 3:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
            case 7:
                DebugLog.logDebugCall(number, size);
                appendChunk(size, data);
                return;
        }
    }

    @Override
    public final void onItems(PtpOperationCode command, List list) {
        int i = 0;
        switch (mType) {
            case 3:
                DebugLog.logMethodEntry();
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mDeviceDescriptionFileDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mDeviceDescriptionFileDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                Object[] objArr = new Object[1];
                byte[] bArr3 = new byte[((ByteBuffer) this.buffer).remaining()];
                ((ByteBuffer) this.buffer).get(bArr3);
                ContextMenu contextMenu = (ContextMenu) this.target;
                contextMenu.getClass();
                boolean isContentsTransferSupported = XmlParser.isContentsTransferSupported(StringUtil2.convert(new String(bArr3, StandardCharsets.UTF_8)));
                objArr[0] = "DID.xml fetched via USB. contentsTransferSupported=" + isContentsTransferSupported;
                DebugLog.logDebugCall(objArr);
                DescriptorHolder descriptorHolder = (DescriptorHolder) contextMenu.primary;
                ConnectionMode connectionMode = isContentsTransferSupported ? ConnectionMode.REMOTE_CONTROL_WITH_TRANSFER_MODE : (ConnectionMode) contextMenu.secondary;
                ConnectionBase connectionHost = (ConnectionHost) descriptorHolder.target;
                connectionHost.connectionMode = connectionMode;
                connectionHost.applyConnectionMode();
                return;
            case 7:
                DebugLog.logMethodEntry();
                Check.assertTrue(((ByteBuffer) this.buffer).position() == ((ByteBuffer) this.buffer).capacity(), "mGetStreamSettingListDataset.position()[" + ((ByteBuffer) this.buffer).position() + "] == mGetStreamSettingListDataset.capacity()[" + ((ByteBuffer) this.buffer).capacity() + "]");
                ((Buffer) (ByteBuffer) this.buffer).flip();
                ErrorListener errorListener = (ErrorListener) this.target;
                ByteBuffer byteBuffer5 = (ByteBuffer) this.buffer;
                FocusPosition focusPosition = null;

                int position = byteBuffer5.position();
                long j3 = byteBuffer5.getInt() & 0xffffffffL;
                if (j3 <= 2147483647L) {
                    int i10 = (int) j3;
                    long safeUnsignedInt18 = byteBuffer5.getInt() & 0xffffffffL;
                    if (safeUnsignedInt18 <= 2147483647L) {
                        ((Buffer) byteBuffer5).position(position + i10);
                        byteBuffer5.position();
                        int unsignedShort4 = byteBuffer5.getShort() & 65535;
                        byteBuffer5.get(FocusPosition.RESERVED);
                        Object[] objArr3 = new Object[1];
                        long j4 = byteBuffer5.getInt() & 0xffffffffL;
                        objArr3[0] = StringUtil.concatWithLong(j4, "videoStreamSettingNum=");
                        DebugLog.logDebugCall(objArr3);

                        LinkedList linkedList3 = new LinkedList();
                        long j5 = 0;
                        while (j5 < j4) {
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
                            int permissionBits = byteBuffer5.get() & 255;
                            LinkedList linkedList4 = new LinkedList();
                            for (StreamProtocol streamProtocol3 : StreamProtocol.values()) {
                                if ((streamProtocol3.value & permissionBits) != 0) {
                                    linkedList4.add(streamProtocol3);
                                }
                            }
                            String streamUrl = MediaUtils.readString(byteBuffer5.getShort() & 65535, byteBuffer5);
                            ClipIdentity streamPort;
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
                                objArr5[0] = "streamKey=".concat("***");
                                DebugLog.logDebugCall(objArr5);
                                streamKey = new Labels(key, 4);
                            } else {
                                streamKey = null;
                            }
                            StreamConfig streamLatency;
                            if ((byteBuffer5.get() & 255) != 0) {
                                Object[] objArr6 = new Object[1];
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
                                CipherType cipherType = CipherType.fromValue(byteBuffer5.get() & 255);
                                String cipherKey = MediaUtils.readString(byteBuffer5.get() & 255, byteBuffer5);
                                objArr8[0] = "streamCipherType=" + cipherType + ", streamCipherKey=***";
                                DebugLog.logDebugCall(objArr8);
                                streamCipher = new DownloadResult(cipherType, 13, cipherKey);
                            } else {
                                streamCipher = null;
                            }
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
                        focusPosition = new FocusPosition(0, false);
                        focusPosition.number = unsignedShort4;
                        focusPosition.settings = linkedList3;
                        VarHandle.storeStoreFence();
                    }
                }
                synchronized (errorListener) {
                    if (!errorListener.closed) {
                        errorListener.streamSettingList = focusPosition;
                        LinkedList listeners = errorListener.listeners;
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
            default:
                DebugLog.logMethodEntry();
                ((CommandListener) this.buffer).onClose();
                return;
        }
    }

    @Override
    public final void onEvent(PtpOperationCode cmd, ErrorCode3 rsp, List items) {
        switch (this.mType) {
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
            default:
                DebugLog.logDebugCall(rsp);
                ((CommandListener) this.buffer).onMessage(rsp);
                return;
        }
    }
}
