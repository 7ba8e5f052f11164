/*
 * Writes one stream setting slot on the connected camera and reports a SettingResult. It proceeds
 * only when the camera supports SDIO_SetStreamSettingList and the decoded enable status has
 * ordinal 2. The SRT or RTMP setting becomes optional fields, serialized as a little-endian
 * payload where each field follows a presence byte, then wrapped in a padded header carrying the
 * session id and sent through the store's session. The thread waits up to 10 seconds for the
 * callback, maps the response and refreshes the stream settings.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class StreamSettingCommand extends BackgroundTask {
    public Integer slotNumber;
    public StreamBinarySetting streamSettings;

    public StreamSettingCommand(MainActivity activity, BaseDeviceFragment d) {
        super(activity, d);
    }

    @Override // unnamed.BackgroundTask
    public final Object doInBackground() {
        // The reader's cameraSettings store supplies the feature check, current property values,
        // the session info and the remote session used below.
        CameraDevice2 device = state.findConnectedSettings();
        CameraFocusStateReader d = state.getWirelessPtpManager(device);
        Integer slotNo = this.slotNumber;
        // slotNumber is unboxed without a null check, so it must be set before the task runs.
        int no = slotNo.intValue();
        StreamBinarySetting streamSettings = this.streamSettings;
        // Returned when the feature is unsupported, the enable status is unknown, or the status
        // ordinal is anything but 2.
        SettingResult fail = SettingResult.UNKNOWN_ERROR;
        if (d.cameraSettings.isFeatureEnabled(PtpOperationCode.SDIO_SetStreamSettingList)) {
            Long enableStatus = d.cameraSettings.getCurrentValue(CameraPropertyCode.StreamSettingListOperationEnableStatus);
            if (enableStatus != null) {
                switch (StringUtils2.ordinal(EnableStatusCodec.decodeStatus(enableStatus.intValue()))) {
                    // Ordinal 1 breaks out to the same failure as any ordinal other than 2.
                    case 1:
                        break;
                    case 2:
                        CameraPropertyStore client = d.cameraSettings;
                        int sessionId;
                        // The session id is read under the store's lock; without session info it
                        // is sent as 0.
                        synchronized (client) {
                            SessionInfo info = client.sessionInfo;
                            if (info != null) {
                                sessionId = info.sessionId;
                            } else {
                                sessionId = 0;
                            }
                        }
                        // Every optional field starts as null, so a protocol ordinal other than 0
                        // or 1 sends only the Undefined protocol code and the URL.
                        StreamProtocol protocolType = StreamProtocol.Undefined;
                        Long streamPortNumber = null;
                        String streamKey = null;
                        Integer streamLatency = null;
                        Integer streamTtl = null;
                        EncryptionType streamCipherType = null;
                        String streamCipherKey = null;
                        StreamMode streamModeSetting = null;
                        String url = streamSettings.url;
                        // Ordinal 1 is read as an SRT setting carrying port, latency, TTL and
                        // cipher; ordinal 0 as RTMP carrying only a stream key.
                        switch (StringUtils2.ordinal(streamSettings.protocol)) {
                            case 1:
                                CameraSrtBinarySetting setting = (CameraSrtBinarySetting) streamSettings;
                                protocolType = StreamProtocol.SRT;
                                streamPortNumber = setting.port;
                                // Latency and TTL are narrowed from their long values to int here
                                // and narrowed further when written.
                                streamLatency = Integer.valueOf((int) setting.latency.value);
                                streamTtl = Integer.valueOf((int) setting.ttl.value);
                                EncryptionSettings cipherSetting = setting.cipher;
                                // Cipher ordinals 1 to 4 map to None and the three AES sizes; any
                                // other ordinal leaves the type null, which drops the whole cipher
                                // block.
                                switch (cipherSetting.cipherType.ordinal()) {
                                    case 1:
                                        streamCipherType = EncryptionType.None;
                                        break;
                                    case 2:
                                        streamCipherType = EncryptionType.AES_128;
                                        break;
                                    case 3:
                                        streamCipherType = EncryptionType.AES_192;
                                        break;
                                    case 4:
                                        streamCipherType = EncryptionType.AES_256;
                                        break;
                                    default:
                                        streamCipherType = null;
                                        break;
                                }
                                streamCipherKey = cipherSetting.cipherKey;
                                // SRT settings are always sent in Caller mode.
                                streamModeSetting = StreamMode.Caller;
                                break;
                            case 0:
                                RtmpBinarySettingStatus setting2 = (RtmpBinarySettingStatus) streamSettings;
                                protocolType = StreamProtocol.RTMP;
                                streamKey = setting2.streamKey;
                                break;
                        }
                        MediaUtils2.logDebugCall("streamProtocol=" + protocolType + ", streamURL=" + url);
                        StreamPort streamPort = null;
                        if (streamPortNumber != null) {
                            // Each present field is wrapped in a small typed object and logged
                            // before encoding.
                            long portValue = streamPortNumber.longValue();
                            MediaUtils2.logDebugCall(new Object[]{"streamPort=" + portValue});
                            streamPort = new StreamPort(portValue);
                        }
                        ClipIdentity keyIdentity = null;
                        if (streamKey != null) {
                            // Stream and cipher keys are masked in every log line; only whether
                            // they are present shows.
                            MediaUtils2.logDebugCall("streamKey=***");
                            keyIdentity = new ClipIdentity(streamKey, 4);
                        }
                        StyledValue styledValue = null;
                        if (streamLatency != null) {
                            int latencyValue = streamLatency.intValue();
                            MediaUtils2.logDebugCall(new Object[]{"streamLatency=" + latencyValue});
                            styledValue = new StyledValue(latencyValue, 7);
                        }
                        StyledValue ttlValue = null;
                        if (streamTtl != null) {
                            int ttl = streamTtl.intValue();
                            MediaUtils2.logDebugCall(new Object[]{"streamTTL=" + ttl});
                            ttlValue = new StyledValue(ttl, 8);
                        }
                        ChannelBuffers cipher = null;
                        // The cipher block needs both a type and a key; with either one missing it
                        // is sent as absent.
                        if (streamCipherType != null && streamCipherKey != null) {
                            MediaUtils2.logDebugCall("streamCipherType=" + streamCipherType + ", streamCipherKey=***");
                            cipher = new ChannelBuffers(streamCipherType, 13, streamCipherKey);
                        }
                        MonitorHostAdapter modeAdapter = null;
                        if (streamModeSetting != null) {
                            MediaUtils2.logDebugCall("streamModeSetting=" + streamModeSetting);
                            modeAdapter = new MonitorHostAdapter();
                            modeAdapter.host = streamModeSetting;
                        }
                        // A null URL is encoded as an empty string.
                        String urlOrEmpty = url == null ? "" : url;
                        CameraPropertyStore.LOG.info("<setStreamSettingList> No[{}] protocol[{}] url[{}] port[{}] key[{}] latency[{}] ttl[{}] cipherType[{}] cipherKey[{}] mode[{}]", slotNo, protocolType, url, streamPortNumber, streamKey == null ? null : "***", streamLatency, streamTtl, streamCipherType, streamCipherKey == null ? null : "***", streamModeSetting);
                        // The size mirrors the writes below, assuming toNullTerminatedBytes gives
                        // the string's bytes plus one terminator: 1 protocol byte, then 4 for the
                        // 2-byte URL length, the terminator and the port presence byte, and each
                        // later +1 is the next presence byte. For RTMP with a 10-byte URL and a
                        // 5-byte key the steps give 15, 16, 24, 25, 26, 27 and 28.
                        int payloadSize = 1 + 4 + urlOrEmpty.getBytes().length;
                        if (streamPort != null) {
                            payloadSize += 4;
                        }
                        int payloadSize2 = payloadSize + 1;
                        if (keyIdentity != null) {
                            // A key costs its 2-byte length, its bytes and a terminator.
                            payloadSize2 += 3 + keyIdentity.value.getBytes().length;
                        }
                        int payloadSize3 = payloadSize2 + 1;
                        if (styledValue != null) {
                            payloadSize3 += 2;
                        }
                        int payloadSize4 = payloadSize3 + 1;
                        if (ttlValue != null) {
                            payloadSize4++;
                        }
                        int payloadSize5 = payloadSize4 + 1;
                        if (cipher != null) {
                            // A cipher costs a type byte, a 1-byte length, the key bytes and a
                            // terminator.
                            payloadSize5 += 3 + ((String) cipher.second).getBytes().length;
                        }
                        int payloadSize6 = payloadSize5 + 1;
                        if (modeAdapter != null) {
                            payloadSize6++;
                        }
                        // The buffer has exactly the computed size, so any mismatch with the
                        // writes below makes a put throw BufferOverflowException.
                        ByteBuffer payloadBuffer = ByteBuffer.allocate(payloadSize6);
                        payloadBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        payloadBuffer.put((byte) (protocolType.code & 255));
                        byte[] rtmpBytes = MediaUtils.toNullTerminatedBytes(urlOrEmpty);
                        // The length prefix counts the terminator-inclusive byte array.
                        payloadBuffer.putShort((short) (65535 & ((short) rtmpBytes.length)));
                        payloadBuffer.put(rtmpBytes);
                        // Each optional field is preceded by a presence byte of 1 or 0, and its
                        // bytes follow only when it is 1.
                        payloadBuffer.put((byte) ((streamPort != null ? 1 : 0) & 255));
                        if (streamPort != null) {
                            // The port goes out as its low 32 bits, little-endian.
                            payloadBuffer.putInt((int) (streamPort.value & 4294967295L));
                        }
                        payloadBuffer.put((byte) ((keyIdentity != null ? 1 : 0) & 255));
                        if (keyIdentity != null) {
                            byte[] bytes = MediaUtils.toNullTerminatedBytes(keyIdentity.value);
                            payloadBuffer.putShort((short) (65535 & ((short) bytes.length)));
                            payloadBuffer.put(bytes);
                        }
                        payloadBuffer.put((byte) ((styledValue != null ? 1 : 0) & 255));
                        if (styledValue != null) {
                            // Latency keeps only its low 16 bits, and TTL below keeps only its low
                            // 8 bits.
                            payloadBuffer.putShort((short) (styledValue.value & 65535));
                        }
                        payloadBuffer.put((byte) ((ttlValue != null ? 1 : 0) & 255));
                        if (ttlValue != null) {
                            payloadBuffer.put((byte) (ttlValue.value & 255));
                        }
                        payloadBuffer.put((byte) ((cipher != null ? 1 : 0) & 255));
                        if (cipher != null) {
                            payloadBuffer.put((byte) (((EncryptionType) cipher.first).value & 255));
                            byte[] bytes2 = MediaUtils.toNullTerminatedBytes((String) cipher.second);
                            // Unlike the URL and stream key, the cipher key's length is a single
                            // byte.
                            payloadBuffer.put((byte) (((short) bytes2.length) & 255));
                            payloadBuffer.put(bytes2);
                        }
                        payloadBuffer.put((byte) ((modeAdapter != null ? 1 : 0) & 255));
                        if (modeAdapter != null) {
                            payloadBuffer.put((byte) (((StreamMode) modeAdapter.host).value & 255));
                        }
                        ((Buffer) payloadBuffer).flip();
                        // array() returns the whole backing array regardless of the flip, so the
                        // payload is exactly payloadSize6 bytes.
                        byte[] payload = payloadBuffer.array();
                        // header: offset to payload, payload length, padding to 8 bytes, session id, 2 reserved bytes
                        int length = 4 + payload.length;
                        // The header is 8 bytes of ints plus 4 bytes of session id and reserved
                        // space, and the total is rounded up to a multiple of 8. A 28-byte payload
                        // gives 40 with no padding; a 30-byte payload gives 42, rounded to 48, so
                        // padSz is 6.
                        int capacity = 8 + 4 + payload.length;
                        if (capacity % 8 != 0) {
                            capacity = ((capacity / 8) + 1) * 8;
                        }
                        int padSz = capacity - (8 + 4 + payload.length);
                        ByteBuffer sendBuffer = ByteBuffer.allocate(capacity);
                        sendBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        // The first int is 8 plus the padding, which is where the session id
                        // starts; length counts the session id, the reserved bytes and the
                        // payload, so a 30-byte payload writes 14 and 34.
                        sendBuffer.putInt(padSz + 8);
                        sendBuffer.putInt(length);
                        ((Buffer) sendBuffer).position(padSz + sendBuffer.position());
                        sendBuffer.putShort((short) sessionId);
                        ((Buffer) sendBuffer).position(2 + sendBuffer.position());
                        sendBuffer.put(payload);
                        ((Buffer) sendBuffer).flip();
                        byte[] bytesToSend = sendBuffer.array();
                        PtpResponseCode responseCode = PtpResponseCode.Undefined;
                        ResponseResult responseResult = ResponseResult.Undefined;
                        // These holders go to the callback and are read after the latch opens;
                        // success starts true and the code holder starts at OK, which is what is
                        // read unless the callback changes them.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        OneShotLatch success = new OneShotLatch(0);
                        success.acquired = true;
                        Holder latch = new Holder();
                        latch.item = PtpResponseCode.OK;
                        ActionDispatcher delegate = new ActionDispatcher(9);
                        delegate.delegate = responseResult;
                        boolean sent;
                        // The session is read and the request issued under the store's lock; with
                        // no session nothing is sent and the result is a failure with Undefined
                        // codes.
                        synchronized (client) {
                            RemoteControlSession streamSettingList = client.session;
                            if (streamSettingList == null) {
                                sent = false;
                            } else {
                                ResourceHolder callback = new ResourceHolder(28);
                                callback.first = delegate;
                                callback.fourth = countDownLatch;
                                callback.second = success;
                                callback.third = latch;
                                streamSettingList.setStreamSettingList(no, bytesToSend, callback);
                                sent = true;
                            }
                        }
                        CommandResult result;
                        // Only success and responseResult drive the mapping below; responseCode is
                        // just logged.
                        if (!sent) {
                            result = new CommandResult(false, responseCode, responseResult);
                        } else {
                            boolean result2 = false;
                            try {
                                // Blocks up to 10 seconds; on timeout the result is a failure with
                                // Undefined code and result.
                                if (countDownLatch.await(10000L, TimeUnit.MILLISECONDS)) {
                                    result2 = success.acquired;
                                    responseCode = latch.item;
                                    responseResult = (ResponseResult) delegate.delegate;
                                    CameraPropertyStore.LOG.info("<setStreamSettingList><{}><success[{}], responseCode[{}], responseResult[{}]>", slotNo, Boolean.valueOf(result2), responseCode, responseResult);
                                } else {
                                    CameraPropertyStore.LOG.error("<setStreamSettingList><{}> TIMEOUT..", slotNo);
                                    result2 = false;
                                }
                            } catch (InterruptedException e) {
                                CameraPropertyStore.LOG.warn("<setStreamSettingList><{}><Interrupted[{}]>", slotNo, e.getMessage());
                            }
                            result = new CommandResult(result2, responseCode, responseResult);
                        }
                        // Success maps to OK. On failure, response ordinals 2 to 10 map to
                        // specific errors, ordinal 1 leaves OK in place, and null or any other
                        // ordinal gives UNKNOWN_ERROR.
                        SettingResult status = SettingResult.OK;
                        if (!result.success) {
                            ResponseResult receiveResult = result.responseResult;
                            if (receiveResult != null) {
                                switch (receiveResult.ordinal()) {
                                    case 1:
                                        break;
                                    case 2:
                                        status = SettingResult.NG;
                                        break;
                                    case 3:
                                        status = SettingResult.INVALID_URL;
                                        break;
                                    case 4:
                                        status = SettingResult.INVALID_PORT;
                                        break;
                                    case 5:
                                        status = SettingResult.INVALID_STREAM_KEY;
                                        break;
                                    case 6:
                                        status = SettingResult.INVALID_STREAM_LATENCY;
                                        break;
                                    case 7:
                                        status = SettingResult.INVALID_STREAM_TTL;
                                        break;
                                    case 8:
                                        status = SettingResult.INVALID_STREAM_CIPHERTYPE;
                                        break;
                                    case 9:
                                        status = SettingResult.INVALID_STREAM_CIPHERKEY;
                                        break;
                                    case 10:
                                        status = SettingResult.INVALID_STREAM_MODESETTING;
                                        break;
                                    default:
                                        status = SettingResult.UNKNOWN_ERROR;
                                        break;
                                }
                            } else {
                                status = SettingResult.UNKNOWN_ERROR;
                            }
                            CameraFocusStateReader.LOG.warn("<setStreamBinarySetting> FAILED[{}] Detail[{}]", result.responseCode, status);
                        }
                        // The stream settings are refreshed after every send attempt, whether it
                        // succeeded, failed, timed out or found no session.
                        d.refreshStreamSettings();
                        return status;
                }
            }
        }
        return fail;
    }
}
