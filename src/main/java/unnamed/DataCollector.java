/*
 * Collects the data phase of one camera request into a little-endian buffer, decodes it when the
 * request ends, and hands the result or the failing response code to the waiting listeners. The
 * int type chosen at construction selects the request kind in every callback: 0 device info, 1 all
 * device properties, 2 display string lists, 4 FTP job list, 5 lens information, and any other
 * value, such as 3 or 9, shutter information. A request method stores its listener in the callback
 * field and sends a transaction naming this object as its DeviceCallback. After that, onPacket
 * receives data chunks, onItems decodes a completed request, and onEvent reports a failing
 * response. Apart from device info, which is delivered directly, results are posted to the pool
 * through DispatchRunnable4 or SwitchTask. Success and failure kinds come in pairs: 5/6, 7/8,
 * 10/11 and 13/14, with 8/9 for shutter information.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-request state lives in untyped fields whose real types depend on type, so every cast in the
 * callbacks assumes the field was filled by the matching constructor or request method.
 */
public final class DataCollector extends BaseMonitorHandler implements DeviceCallback {
    /**
     * Fixed at construction. Each callback switches on it, and a value without its own case takes
     * the shutter-information path.
     */
    public final int type;

    /**
     * The listener of the pending request, cast by type: DeviceInfoCallback for 0, Config for 1, 2
     * and the shutter path, and JobListMonitor for 4. For 5 it holds the FocusPositionTableType
     * that the lens data is stored under. Request methods set it only when
     * Check.checkCallbackUnset accepts its current value.
     */
    public Object callback;
    /**
     * The operations sent and waiting for their result event (RemoteControlSession.setClipFlag
     * queues them; CameraEventHandler removes each once its result arrives), and the
     * OperationStateListeners waiting for a job-list event (each removes itself once it has one).
     * Both are guarded by this collector's monitor.
     */
    public final LinkedList queue = new LinkedList();
    public final LinkedList listeners = new LinkedList();
    /**
     * A ByteBuffer sized from the first packet's totalSize and filled by onPacket; onItems flips
     * it and reads from byte zero. Nothing in this class resets it to null.
     */
    public Object dataBuffer;
    /**
     * The Connection that request methods send through. Type 5 instead reads it as the
     * LensInformationController that receives the lens data, so it must hold one when a type-5
     * callback runs.
     */
    public Object owner;

    /**
     * Leaves owner and callback null, so code using this constructor must set owner before a
     * request method or a type-5 callback casts it.
     */
    public DataCollector(int type) {
        this.type = type;
    }

    /**
     * Every case stores sender as owner. Type 9 rejects a null sender with NullPointerException,
     * while the other types only log entry and accept null.
     */
    public DataCollector(Connection sender, int type) {
        this.type = type;
        switch (type) {
            case 1:
                Assertions.logMethodEntry();
                this.owner = sender;
                break;
            case 2:
                Assertions.logMethodEntry();
                this.owner = sender;
                break;
            case 4:
                Assertions.logMethodEntry();
                this.owner = sender;
                break;
            case 9:
                if (sender == null) {
                    throw new NullPointerException("sender");
                }

                this.owner = sender;
                break;
            default:
                Assertions.logMethodEntry();
                this.owner = sender;
                break;
        }
    }

    /**
     * Decodes the lens information dataset and stores it in the controller under the table type
     * held in callback. The dataset opens with two unsigned 32-bit fields: an offset from the
     * buffer start and a size. A short buffer, or either field above Integer.MAX_VALUE, yields a
     * null profile, which is still stored and announced. command and items are not read.
     */
    private void parseLensInformation(PtpOperationCode command, List items) {
        Assertions.logMethodEntry();
        // The whole dataset must have arrived: each chunk advanced position by its length, so
        // position equals capacity only once totalSize bytes were put.
        Check.checkState(((ByteBuffer) this.dataBuffer).position() == ((ByteBuffer) this.dataBuffer).capacity(), "mLensInformationDataset.position()[" + ((ByteBuffer) this.dataBuffer).position() + "] == mLensInformationDataset.capacity()[" + ((ByteBuffer) this.dataBuffer).capacity() + "]");
        ((Buffer) this.dataBuffer).flip();
        LensInformationController controller = (LensInformationController) this.owner;
        FocusPositionTableType tableType = (FocusPositionTableType) this.callback;
        ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
        int profileType;
        // FocusLensProfile tables keep their bytes raw (profile type 2); any other table type is
        // parsed into position tables (profile type 1).
        if (tableType == FocusPositionTableType.FocusLensProfile) {
            profileType = 2;
        } else {
            profileType = 1;
        }

        int start = buffer.position();
        FocusLensProfileValue profile;
        // Fewer than four bytes cannot hold the offset field, so the profile stays null.
        if (buffer.remaining() < 4) {
            Assertions.logDebugCall("invalid data");
            profile = null;
        } else {
            // Masking with 4294967295L reads the int as unsigned, so bytes FF FF FF FF give
            // 4294967295, which fails the check below instead of becoming -1. An offset above
            // Integer.MAX_VALUE cannot be a buffer position.
            long dataOffset = (long) buffer.getInt() & 4294967295L;
            if (dataOffset <= 2147483647L) {
                int offset = (int) dataOffset;
                long dataSize = (long) buffer.getInt() & 4294967295L;
                if (dataSize <= 2147483647L) {
                    int size = (int) dataSize;
                    ((Buffer) buffer).position(start + offset);
                    buffer.position();
                    byte[] rawData;
                    LinkedList tables;
                    // Parsed form: a u16 version and a u16 table count. Each table has a u16 entry
                    // count, then as many reserved bytes as ListHolder.scratch holds, then that
                    // many pairs of unsigned 32-bit values stored as start and end.
                    if (profileType == 1) {
                        int version = buffer.getShort() & 0xffff;
                        int tableNum = buffer.getShort() & 0xffff;
                        Assertions.logDebugCall(new Object[]{LogUtils.concatWithNumbers(version, tableNum, "version=", ", tableNum=")});
                        tables = new LinkedList();

                        for (long tableIndex = 0L; tableIndex < tableNum; ++tableIndex) {
                            int listNum = buffer.getShort() & 0xffff;
                            buffer.get(ListHolder.scratch);
                            Assertions.logDebugCall(new Object[]{"listNum=" + listNum});
                            LinkedList positions = new LinkedList();

                            for (long positionIndex = 0L; positionIndex < listNum; ++positionIndex) {
                                long normalizedValue = (long) buffer.getInt() & 4294967295L;
                                long focusPosition = (long) buffer.getInt() & 4294967295L;
                                Assertions.logDebugCall(new Object[]{StringUtils2.startBuilder(normalizedValue, "normalizedValue=", ", focusPosition=").append(focusPosition).toString()});
                                PositionPair pair = new PositionPair();
                                pair.start = normalizedValue;
                                pair.end = focusPosition;
                                positions.add(pair);
                            }

                            ListHolder table = new ListHolder();
                            table.items = positions;
                            // The fence orders the items store before the table is added, so a
                            // reader on another thread that sees the table also sees its list.
                            VarHandle.storeStoreFence();
                            tables.add(table);
                        }

                        rawData = null;
                    } else {
                        // Raw form copies exactly size bytes from the offset, so size 16 with
                        // offset 8 takes bytes 8 through 23.
                        rawData = new byte[size];
                        buffer.get(rawData, 0, size);
                        tables = null;
                    }

                    // Exactly one of positionTables and rawData is set, according to profileType.
                    profile = new FocusLensProfileValue();
                    profile.profileType = profileType;
                    profile.positionTables = tables;
                    profile.rawData = rawData;
                    // Publishes the profile's fields before its reference reaches the controller
                    // map and the pool thread.
                    VarHandle.storeStoreFence();
                } else {
                    profile = null;
                }
            } else {
                profile = null;
            }
        }

        // Under the controller's lock, the profile replaces any earlier one for the same table
        // type. A snapshot of the listeners is then posted as kind 13 together with the whole
        // mCallbacks map. A disposed controller receives nothing. Copying the listener list keeps
        // the posted task unaffected by later changes to mListeners.
        synchronized (controller) {
            if (!controller.disposed) {
                controller.mCallbacks.put(tableType, profile);
                LinkedHashMap callbacks = controller.mCallbacks;
                LinkedList listeners = new LinkedList(controller.mListeners);
                DispatchRunnable4 event = new DispatchRunnable4(13);
                event.owner = controller;
                event.payload = listeners;
                event.extra = callbacks;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(event);
            }

        }
    }

    /**
     * Proceeds only when Check.checkCallbackUnset returns true for the current callback. The
     * callback is stored before the transaction goes out because the replies read it. Sends
     * GetDeviceInfo with no parameters.
     */
    public void getDeviceInfo(DeviceInfoCallback deviceInfoCallback) {
        if (Check.checkCallbackUnset("mDeviceInfoCallback", (DeviceInfoCallback) this.callback)) {
            this.callback = deviceInfoCallback;
            ((Connection) this.owner).submit(new SdioTransaction(PtpOperationCode.GetDeviceInfo, this));
        }
    }

    /**
     * Sends SDIO_GetDisplayStringList with the list type's code as its only parameter, through
     * enqueue rather than submit.
     */
    public void getDisplayStringList(DisplayListKey listType, Config config) {
        if (Check.checkCallbackUnset("mDisplayStringListCallback", (Config) this.callback)) {
            Assertions.logDebugCall(listType);
            this.callback = config;
            Connection sender = (Connection) this.owner;
            Assertions.logDebugCall(listType);
            int[] params = new int[]{listType.code};
            sender.enqueue(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetDisplayStringList, params, null, this));
        }
    }

    /**
     * Unlike the other request methods, this rejects a null config up front. The shutter type's
     * code is narrowed to int for the single parameter.
     */
    public void getShutterInformation(ShutterInfoType shutterType, Config config) {
        if (config == null) {
            throw new NullPointerException("callback");
        } else {
            if (Check.checkCallbackUnset("this.callback", (Config) this.callback)) {
                Assertions.logDebugCall(shutterType);
                this.callback = config;
                Connection sender = (Connection) this.owner;
                int[] params = new int[]{(int) shutterType.code};
                sender.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetShutterInformation, params, null, this));
            }

        }
    }

    /**
     * The single parameter is always 0. The monitor later receives the parsed job list as kind 10,
     * or the failure as kind 11.
     */
    public void getFtpJobList(JobListMonitor monitor) {
        if (Check.checkCallbackUnset("mFtpJobListCallback", (JobListMonitor) this.callback)) {
            Object[] firstLog = new Object[]{Boolean.valueOf(false)};
            Assertions.logDebugCall(firstLog);
            this.callback = monitor;
            Connection sender = (Connection) this.owner;
            Object[] secondLog = new Object[]{Boolean.valueOf(false)};
            Assertions.logDebugCall(secondLog);
            int[] params = new int[]{0};
            sender.enqueue(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetFtpJobList, params, null, this));
        }
    }

    /**
     * Parameters are flag as 1 or 0, followed by a constant 1.
     */
    public void getAllDevicePropInfo(boolean flag, Config config) {
        if (Check.checkCallbackUnset("mDevicePropertyCallback", (Config) this.callback)) {
            Assertions.logDebugCall(flag);
            this.callback = config;
            Connection sender = (Connection) this.owner;
            Assertions.logDebugCall(flag);
            int[] params = new int[]{flag ? 1 : 0, 1};
            sender.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetAllExtDevicePropInfo, params, null, this));
        }
    }

    /**
     * Appends each chunk to the buffer in arrival order. The buffer is allocated once, from the
     * first chunk's totalSize, in little-endian order, so every later getShort or getInt decodes
     * low byte first. offset is only logged, so chunks must arrive in sequence and their lengths
     * must sum to totalSize, which onItems checks.
     */
    @Override
    public void onPacket(PtpOperationCode command, long offset, long totalSize, byte[] data) {
        switch (this.type) {
            case 0:
                Assertions.logDebugCall(new Object[]{offset, totalSize});
                // Only the first chunk allocates; later chunks reuse the buffer, so its capacity
                // is the first totalSize. totalSize is narrowed to int and must fit in one.
                if (this.dataBuffer == null) {
                    ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                    this.dataBuffer = buffer;
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }

                ((ByteBuffer) this.dataBuffer).put(data);
                return;
            case 1:
                Assertions.logDebugCall(new Object[]{offset, totalSize});
                if (this.dataBuffer == null) {
                    ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                    this.dataBuffer = buffer;
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }

                ((ByteBuffer) this.dataBuffer).put(data);
                return;
            case 2:
                Assertions.logDebugCall(new Object[]{offset, totalSize});
                if (this.dataBuffer == null) {
                    ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                    this.dataBuffer = buffer;
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }

                ((ByteBuffer) this.dataBuffer).put(data);
                return;
            // The shutter path, also taken by types 3, 9 and any other value, skips a null chunk
            // and writes only when a buffer exists, unlike the numbered cases.
            case 3:
            default:
                Assertions.logDebugCall(new Object[]{command, offset, totalSize, data});
                if (data != null) {
                    if (this.dataBuffer == null) {
                        ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                        this.dataBuffer = buffer;
                        if (buffer != null) {
                            buffer.order(ByteOrder.LITTLE_ENDIAN);
                        }
                    }

                    if (this.dataBuffer != null) {
                        ((ByteBuffer) this.dataBuffer).put(data);
                    }
                }

                return;
            case 4:
                Assertions.logDebugCall(new Object[]{offset, totalSize});
                if (this.dataBuffer == null) {
                    ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                    this.dataBuffer = buffer;
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }

                ((ByteBuffer) this.dataBuffer).put(data);
                return;
            case 5:
                Assertions.logDebugCall(new Object[]{offset, totalSize});
                if (this.dataBuffer == null) {
                    ByteBuffer buffer = ByteBuffer.allocate((int) totalSize);
                    this.dataBuffer = buffer;
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                }

                ((ByteBuffer) this.dataBuffer).put(data);
        }

    }

    /**
     * Runs after the last chunk: checks that the buffer is complete, flips it to read from byte
     * zero, decodes the dataset for this type and publishes it. items is not read by any case, and
     * command is used only for logging.
     */
    @Override
    public void onItems(PtpOperationCode command, List items) {
        switch (this.type) {
            case 0: {
                Assertions.logMethodEntry();
                Check.checkState(((ByteBuffer) this.dataBuffer).position() == ((ByteBuffer) this.dataBuffer).capacity(), "mDeviceInfoDataset.position()[" + ((ByteBuffer) this.dataBuffer).position() + "] == mDeviceInfoDataset.capacity()[" + ((ByteBuffer) this.dataBuffer).capacity() + "]");
                ((Buffer) this.dataBuffer).flip();
                DeviceInfoCallback deviceInfoCallback = (DeviceInfoCallback) this.callback;
                ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
                // Device info layout as read here: a skipped u16, a u32 sequence, a skipped u16, a
                // skipped string, a skipped u16, then a 32-bit operation count and that many u16
                // opcodes.
                buffer.getShort();
                long sequence = (long) buffer.getInt() & 4294967295L;
                buffer.getShort();
                DeviceInfoDataset.readString(buffer);
                buffer.getShort();
                // The count is read signed, so a value with the top bit set is negative and the
                // loop runs zero times.
                int operationCount = buffer.getInt();
                LinkedList operations = new LinkedList();

                for (int operationIndex = 0; operationIndex < operationCount; ++operationIndex) {
                    int opCode = buffer.getShort() & 0xffff;
                    PtpOperationCode operation = null;
                    // A linear search over all enum values for each opcode. An opcode with no
                    // constant is logged and kept as Undefined, so the list length still matches
                    // the count.
                    for (PtpOperationCode candidate : PtpOperationCode.values()) {
                        if (candidate.code == opCode) {
                            operation = candidate;
                            break;
                        }
                    }

                    if (operation == null) {
                        LogUtils.logWithPrefix(opCode, "]", new StringBuilder("unknown code ["));
                        operation = PtpOperationCode.Undefined;
                    }

                    Assertions.logInfo("DeviceInfoDataset#operationsSupported opCode=" + operation);
                    operations.add(operation);
                }

                // Four short lists and one string are read only to advance past them to the three
                // strings that are kept.
                DeviceInfoDataset.readShortList(buffer);
                DeviceInfoDataset.readShortList(buffer);
                DeviceInfoDataset.readShortList(buffer);
                DeviceInfoDataset.readShortList(buffer);
                DeviceInfoDataset.readString(buffer);
                String model = DeviceInfoDataset.readString(buffer);
                String name = DeviceInfoDataset.readString(buffer);
                String serial = DeviceInfoDataset.readString(buffer);
                DeviceInfoDataset dataset = new DeviceInfoDataset();
                dataset.sequence = sequence;
                dataset.values = operations;
                dataset.model = model;
                dataset.name = name;
                dataset.serial = serial;
                VarHandle.storeStoreFence();
                // Delivered directly on the calling thread, unlike the other types, which post to
                // the pool.
                deviceInfoCallback.onDeviceInfo(dataset);
                return;
            }
            case 1: {
                Assertions.logMethodEntry();
                Check.checkState(((ByteBuffer) this.dataBuffer).position() == ((ByteBuffer) this.dataBuffer).capacity(), "mDevicePropInfoDataset.position()[" + ((ByteBuffer) this.dataBuffer).position() + "] == mDevicePropInfoDataset.capacity()[" + ((ByteBuffer) this.dataBuffer).capacity() + "]");
                ((Buffer) this.dataBuffer).flip();
                Config config = (Config) this.callback;
                ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
                long count = buffer.getLong();
                Assertions.logDebugCall(new Object[]{count});
                LinkedHashMap props = new LinkedHashMap();

                // Properties follow one another with no per-entry size, so every field of an entry
                // must be consumed to reach the next. The count is a signed 64-bit value compared
                // against an int index.
                for (int index = 0; index < count; ++index) {
                    // The signed short keeps its sign for the group mask, while code is its
                    // unsigned value. For bytes C1 D2, code is 53953, and rawCode & 0xf000
                    // sign-extends to 0xD000 (53248).
                    short rawCode = buffer.getShort();
                    int code = rawCode & 0xffff;
                    boolean parseProperty = false;
                    for (CameraPropertyCode candidate : CameraPropertyCode.values()) {
                        if (candidate.code == code) {
                            parseProperty = true;
                            break;
                        }
                    }

                    DevicePropInfo info = null;
                    if (!parseProperty) {
                        // Worked cases: a code that matches no CameraPropertyCode is reported as
                        // an unknown DevicePropCode and still parsed as a property if it is in
                        // group 0x5000 (20480), in group 0xE000 (57344), or in group 0xD000 below
                        // 53953. Every other unmatched code is tried as an SdiControlCode.
                        int codeGroup = rawCode & 0xf000;
                        // Codes outside the device property groups may be SDI control codes.
                        if (codeGroup != 20480 && (codeGroup != 53248 || code >= 53953) && codeGroup != 57344) {
                            boolean parseControl = false;
                            for (SdiControlCode candidate : SdiControlCode.values()) {
                                if (candidate.code == code) {
                                    parseControl = true;
                                    break;
                                }
                            }

                            // An unmatched code in group 0xD000 at or above 53953 is reported but
                            // still read as a control. Any other unmatched code is reported, and
                            // nothing further is read for it.
                            if (!parseControl) {
                                if (codeGroup != 53248 || code < 53953) {
                                    Check.failCheck(HexUtil.intToHexString(code).concat(" is neither DevicePropCode nor SDIControlCode."));
                                } else {
                                    Check.failCheck(HexUtil.intToHexString(code).concat(" is unknown SDIControlCode."));
                                    parseControl = true;
                                }
                            }

                            // A control entry is read as a u16 value type, a u8 control type, a u8
                            // get/set flag, reserved bytes the size of
                            // Assertions.EMPTY_WORD_BUFFER and a u8 form type. It is only logged,
                            // so info stays null and the code is not added to the result map.
                            if (parseControl) {
                                SdiControlCode controlCode = SdiControlCode.fromCode(code);
                                ValueType controlValueType = ValueType.fromCode(buffer.getShort() & 0xffff);
                                int controlTypeCode = buffer.get() & 0xff;
                                ControlType controlType = null;
                                for (ControlType candidate : ControlType.values()) {
                                    if (candidate.code == controlTypeCode) {
                                        controlType = candidate;
                                        break;
                                    }
                                }

                                if (controlType == null) {
                                    LogUtils.logWithPrefix(controlTypeCode, "]", new StringBuilder("unknown type ["));
                                    controlType = ControlType.Undefined;
                                }

                                Object[] details = new Object[5];
                                details[0] = controlCode;
                                details[1] = controlValueType;
                                details[2] = controlType;
                                details[3] = GetSetFlag.fromCode(buffer.get() & 0xff);
                                buffer.get(Assertions.EMPTY_WORD_BUFFER);
                                details[4] = FormType.fromCode(buffer.get() & 0xff);
                                Assertions.logDebugCall(details);
                            }
                        } else {
                            Check.failCheck(HexUtil.intToHexString(code).concat(" is unknown DevicePropCode."));
                            parseProperty = true;
                        }
                    }

                    if (parseProperty) {
                        FormType noForm = FormType.None;
                        // Property header: a u16 value type, a u8 form flag and a u8 get/set flag,
                        // then the default and current values. For STR these are two UTF-16
                        // strings and the numeric fields become -1; otherwise they are two values
                        // from DevicePropInfo.readValue and the string fields are null.
                        CameraPropertyCode propertyCode = CameraPropertyCode.fromCode(code);
                        ValueType valueType = ValueType.fromCode(buffer.getShort() & 0xffff);
                        FormFlag formFlag = FormFlag.fromCode(buffer.get() & 0xff);
                        GetSetFlag getSetFlag = GetSetFlag.fromCode(buffer.get() & 0xff);
                        String defaultString;
                        String currentString;
                        long defaultValue;
                        long currentValue;
                        if (valueType == ValueType.STR) {
                            defaultString = ClampUtil.readUtf16String(ValueType.STR, buffer);
                            currentString = ClampUtil.readUtf16String(ValueType.STR, buffer);
                            defaultValue = -1L;
                            currentValue = -1L;
                        } else {
                            defaultValue = DevicePropInfo.readValue(valueType, buffer);
                            currentValue = DevicePropInfo.readValue(valueType, buffer);
                            defaultString = null;
                            currentString = null;
                        }

                        FormType formType = FormType.fromCode(buffer.get() & 0xff);
                        // The branch is chosen by FormType ordinal: 0 means no form, 1 a range and
                        // 2 an enumeration. Reordering FormType's constants would change how these
                        // bytes are read.
                        int ordinal = formType.ordinal();
                        if (ordinal == 0) {
                            if (valueType == ValueType.STR) {
                                info = new DevicePropInfo(propertyCode, valueType, formFlag, getSetFlag, -1L, -1L, defaultString, currentString, noForm, -1L, -1L, -1L, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                                Assertions.logWithCaller(propertyCode, valueType, formFlag, getSetFlag, defaultString, currentString, noForm);
                            } else {
                                info = new DevicePropInfo(propertyCode, valueType, formFlag, getSetFlag, defaultValue, currentValue, null, null, noForm, -1L, -1L, -1L, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                                Object[] details = new Object[7];
                                details[0] = propertyCode;
                                details[1] = valueType;
                                details[2] = formFlag;
                                details[3] = getSetFlag;
                                details[4] = HexUtil.longToHexString(defaultValue);
                                details[5] = HexUtil.longToHexString(currentValue);
                                details[6] = noForm;
                                Assertions.logWithCaller(details);
                            }
                        } else if (ordinal == 1) {
                            // Range form adds min, max and step, each read with the property's
                            // value type.
                            long minValue = DevicePropInfo.readValue(valueType, buffer);
                            long maxValue = DevicePropInfo.readValue(valueType, buffer);
                            long stepSize = DevicePropInfo.readValue(valueType, buffer);
                            info = new DevicePropInfo(propertyCode, valueType, formFlag, getSetFlag, defaultValue, currentValue, null, null, FormType.Range, minValue, maxValue, stepSize, Collections.EMPTY_SET, Collections.EMPTY_LIST);
                            Object[] details = new Object[10];
                            details[0] = propertyCode;
                            details[1] = valueType;
                            details[2] = formFlag;
                            details[3] = getSetFlag;
                            details[4] = HexUtil.longToHexString(defaultValue);
                            details[5] = HexUtil.longToHexString(currentValue);
                            details[6] = FormType.Range;
                            details[7] = HexUtil.longToHexString(minValue);
                            details[8] = HexUtil.longToHexString(maxValue);
                            details[9] = HexUtil.longToHexString(stepSize);
                            Assertions.logWithCaller(details);
                        } else if (ordinal == 2) {
                            // Enumeration form: a u16 count and that many supported values go into
                            // a set, which drops duplicates. Then a u16 count and that many
                            // settable values go into a list, which keeps order and duplicates.
                            // Counts of 2 and 3 read five values after the two counts.
                            int supportedCount = buffer.getShort() & 0xffff;
                            HashSet supportedValues = new HashSet();

                            for (int valueIndex = 0; valueIndex < supportedCount; ++valueIndex) {
                                supportedValues.add(DevicePropInfo.readValue(valueType, buffer));
                            }

                            int settableCount = buffer.getShort() & 0xffff;
                            LinkedList settableValues = new LinkedList();

                            for (int valueIndex = 0; valueIndex < settableCount; ++valueIndex) {
                                settableValues.add(Long.valueOf(DevicePropInfo.readValue(valueType, buffer)));
                            }

                            info = new DevicePropInfo(propertyCode, valueType, formFlag, getSetFlag, defaultValue, currentValue, null, null, FormType.Enumeration, -1L, -1L, -1L, supportedValues, settableValues);
                            Assertions.logWithCaller(propertyCode, valueType, formFlag, getSetFlag, HexUtil.longToHexString(defaultValue), HexUtil.longToHexString(currentValue), FormType.Enumeration, supportedValues, settableValues);
                        } else {
                            // An unknown form leaves info null, so the property is left out of the
                            // map.
                            Check.failCheck(formType + " is unknown.");
                        }
                    }

                    if (info != null) {
                        // Keyed by property code, so a repeated code overwrites the earlier entry
                        // but keeps its first position in the LinkedHashMap.
                        props.put(info.propertyCode, info);
                    }
                }

                // Under the config's lock, an empty deviceMap is replaced by this parse's map
                // itself. A non-empty one only has its existing keys refreshed, so codes the
                // config did not already hold are not added. Kind 5 carries this parse's map, not
                // the merged one. A disposed config receives nothing.
                synchronized (config) {
                    if (!config.disposed) {
                        if (((LinkedHashMap) config.deviceMap).isEmpty()) {
                            config.deviceMap = props;
                        } else {
                            for (CameraPropertyCode key : (Set<CameraPropertyCode>) ((LinkedHashMap) config.deviceMap).keySet()) {
                                if (props.containsKey(key)) {
                                    ((LinkedHashMap) config.deviceMap).put(key, (DevicePropInfo) props.get(key));
                                }
                            }
                        }

                        LinkedList listeners = new LinkedList(config.listeners);
                        DispatchRunnable4 event = new DispatchRunnable4(5);
                        event.owner = config;
                        event.payload = listeners;
                        event.extra = props;
                        VarHandle.storeStoreFence();
                        ThreadUtil.executeOnPool(event);
                    }
                }

                return;
            }
            case 2: {
                Assertions.logMethodEntry();
                Check.checkState(((ByteBuffer) this.dataBuffer).position() == ((ByteBuffer) this.dataBuffer).capacity(), "mDisplayStringListDataset.position()[" + ((ByteBuffer) this.dataBuffer).position() + "] == mDisplayStringListDataset.capacity()[" + ((ByteBuffer) this.dataBuffer).capacity() + "]");
                ((Buffer) this.dataBuffer).flip();
                Config config = (Config) this.callback;
                ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
                LinkedHashMap lists = null;
                // Same header as the lens data: an unsigned offset from start and an unsigned
                // size, each of which must fit in an int. The size is only logged.
                int start = buffer.position();
                long listOffset = (long) buffer.getInt() & 4294967295L;
                if (listOffset <= 2147483647L) {
                    int offset = (int) listOffset;
                    long listSize = (long) buffer.getInt() & 4294967295L;
                    if (listSize <= 2147483647L) {
                        Assertions.logDebugCall(offset);
                        Assertions.logDebugCall(new Object[]{(int) listSize});
                        ((Buffer) buffer).position(start + offset);
                        buffer.position();
                        int listCount = buffer.getShort() & 0xffff;
                        buffer.get(DisplayStringList.scratch);
                        lists = new LinkedHashMap();

                        // Stops at a list boundary once no bytes remain, so a count larger than
                        // the data yields fewer lists.
                        for (int listIndex = 0; listIndex < listCount && buffer.hasRemaining(); ++listIndex) {
                            int typeCode = buffer.getInt();
                            DisplayListKey listType = DisplayListKey.fromCode(typeCode);
                            // An unrecognised type code is reported, but its list is still read,
                            // keeping the buffer aligned, and stored under Undefined. Several
                            // unknown types share that one key, so the last one read wins.
                            if (listType == DisplayListKey.Undefined) {
                                Check.failCheck(HexUtil.intToHexString(typeCode).concat(" is not DisplayStringListType."));
                            }

                            ValueType valueType = ValueType.fromCode(buffer.getShort() & 0xffff);
                            int entryCount = buffer.getShort() & 0xffff;
                            LinkedList entries = new LinkedList();

                            for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                                long value;
                                if (valueType != ValueType.STR) {
                                    // Numeric entries are read by value-type ordinal. Ordinals 1
                                    // and 3 sign-extend (byte FF gives -1); 2 and 4 mask to
                                    // unsigned (FF gives 255, FF FF gives 65535). Ordinal 6 is an
                                    // unsigned 32-bit value and 8 a full 64-bit one.
                                    int ordinal = valueType.ordinal();
                                    if (ordinal == 1) {
                                        value = buffer.get();
                                    } else if (ordinal == 2) {
                                        value = (long) buffer.get() & 255L;
                                    } else if (ordinal == 3) {
                                        value = buffer.getShort();
                                    } else if (ordinal == 4) {
                                        value = (long) buffer.getShort() & 65535L;
                                    } else if (ordinal == 6) {
                                        value = (long) buffer.getInt() & 4294967295L;
                                    } else if (ordinal == 8) {
                                        value = buffer.getLong();
                                    } else {
                                        // Ordinal 21 holds a u8 character count and that many u16
                                        // characters, which are only logged. Both it and any
                                        // unknown ordinal leave the value at -1.
                                        if (ordinal != 21) {
                                            Check.failCheck(valueType + " is unknown.");
                                        } else {
                                            ArrayList chars = new ArrayList();
                                            int numChars = buffer.get() & 0xff;

                                            for (int charIndex = 0; charIndex < numChars; ++charIndex) {
                                                chars.add(Integer.valueOf(buffer.getShort() & 0xffff));
                                            }

                                            Assertions.logInfo("DisplayString#getValue dataType=" + valueType + ", numChars=" + numChars + ", value=" + chars);
                                        }

                                        value = -1L;
                                    }
                                } else {
                                    // For STR, a u8-length string comes before the label and is
                                    // read, then discarded; a zero length reads nothing.
                                    int length = buffer.get() & 0xff;
                                    if (length > 0) {
                                        DisplayString.readDisplayString(length, buffer);
                                    }

                                    value = -1L;
                                }

                                // Every entry ends with its label: a u16 length, then the text.
                                // The value read before it is stored in the entry's timestamp
                                // field.
                                String text = DisplayString.readDisplayString(buffer.getShort() & 0xffff, buffer);
                                DisplayString entry = new DisplayString();
                                entry.timestamp = value;
                                entry.text = text;
                                VarHandle.storeStoreFence();
                                entries.add(entry);
                            }

                            DisplayStringList list = new DisplayStringList();
                            list.items = entries;
                            VarHandle.storeStoreFence();
                            lists.put(listType, list);
                        }
                    }
                }

                // Merged into the config the same way as property info, but kind 7 carries the
                // merged deviceMap rather than this parse's map.
                synchronized (config) {
                    if (!config.disposed) {
                        if (((LinkedHashMap) config.deviceMap).isEmpty()) {
                            config.deviceMap = lists;
                        } else {
                            for (DisplayListKey key : (Set<DisplayListKey>) ((LinkedHashMap) config.deviceMap).keySet()) {
                                if (lists.containsKey(key)) {
                                    ((LinkedHashMap) config.deviceMap).put(key, (DisplayStringList) lists.get(key));
                                }
                            }
                        }

                        LinkedHashMap values = (LinkedHashMap) config.deviceMap;
                        LinkedList listeners = new LinkedList(config.listeners);
                        DispatchRunnable4 event = new DispatchRunnable4(7);
                        event.owner = config;
                        event.payload = listeners;
                        event.extra = values;
                        VarHandle.storeStoreFence();
                        ThreadUtil.executeOnPool(event);
                    }
                }

                return;
            }
            case 4: {
                Assertions.logMethodEntry();
                Check.checkState(((ByteBuffer) this.dataBuffer).position() == ((ByteBuffer) this.dataBuffer).capacity(), "mFtpJobListDataset.position()[" + ((ByteBuffer) this.dataBuffer).position() + "] == mFtpJobListDataset.capacity()[" + ((ByteBuffer) this.dataBuffer).capacity() + "]");
                ((Buffer) this.dataBuffer).flip();
                JobListMonitor monitor = (JobListMonitor) this.callback;
                ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
                EventArgs jobList = null;
                // Same offset and size header; the size only has to fit in an int and is otherwise
                // ignored.
                int start = buffer.position();
                long listOffset = (long) buffer.getInt() & 4294967295L;
                if (listOffset <= 2147483647L) {
                    int offset = (int) listOffset;
                    if (((long) buffer.getInt() & 4294967295L) <= 2147483647L) {
                        ((Buffer) buffer).position(start + offset);
                        buffer.position();
                        // Job list header at the offset: a u16 version, reserved bytes the size of
                        // EventArgs.padding, a u32 sync id and a u32 entry count.
                        int version = buffer.getShort() & 0xffff;
                        buffer.get(EventArgs.padding);
                        long syncId = (long) buffer.getInt() & 4294967295L;
                        long listNum = (long) buffer.getInt() & 4294967295L;
                        Assertions.logDebugCall(new Object[]{StringUtils2.startBuilder(syncId, "syncID=", ", listNum=").append(listNum).toString()});
                        LinkedList jobs = new LinkedList();

                        for (long jobIndex = 0L; jobIndex < listNum; ++jobIndex) {
                            // Remembers where the entry starts so that version 101 and later
                            // entries can be skipped by their declared size.
                            int entryStart = buffer.position();
                            // From version 101 on, each entry starts with its own size.
                            long entrySize = version >= 101 ? (long) buffer.getInt() & 4294967295L : 0L;
                            // Fixed fields: a u32 job id, a u32 server id, three signed 32-bit
                            // ints, and two 64-bit sizes kept as signed longs but logged unsigned.
                            // A u8-length clip name follows.
                            long jobId = (long) buffer.getInt() & 4294967295L;
                            long serverId = (long) buffer.getInt() & 4294967295L;
                            int slotId = buffer.getInt();
                            int jobStatus = buffer.getInt();
                            int chunkNum = buffer.getInt();
                            long fileSize = buffer.getLong();
                            long transferSize = buffer.getLong();
                            String clipName = DisplayString.readDisplayString(buffer.get() & 0xff, buffer);
                            String mainName;
                            String metaName;
                            // Main and meta names exist only from version 101 on; they are logged
                            // but not stored in the entry.
                            if (version >= 101) {
                                mainName = DisplayString.readDisplayString(buffer.get() & 0xff, buffer);
                                metaName = DisplayString.readDisplayString(buffer.get() & 0xff, buffer);
                            } else {
                                metaName = "";
                                mainName = "";
                            }

                            Assertions.logDebugCall(StringUtils2.startBuilder(jobId, "jobID=", ", serverId=").append(serverId).append(", slotId=").append(slotId).append(", jobStatus=").append(jobStatus).append(", chunkNum=").append(chunkNum).append(", fileSize=").append(Long.toUnsignedString(fileSize)).append(", transferSize=").append(Long.toUnsignedString(transferSize)).append(", clipName=").append(clipName).append(", mainName=").append(mainName).append(", metaName=").append(metaName).toString());
                            // The size counts from the entry's first byte, its own size field
                            // included, so an entry starting at 40 with size 72 puts the next one
                            // at 112 whatever the name lengths. Fields past those read here are
                            // skipped. Older versions carry no size, so their entries must be
                            // consumed exactly.
                            if (version >= 101) {
                                ((Buffer) buffer).position(entryStart + (int) entrySize);
                            }

                            // Only the fixed fields and the clip name are kept in the entry.
                            FtpJobEntry entry = new FtpJobEntry();
                            entry.jobId = jobId;
                            entry.serverId = serverId;
                            entry.slotId = slotId;
                            entry.jobStatus = jobStatus;
                            entry.chunkNum = chunkNum;
                            entry.fileSize = fileSize;
                            entry.transferSize = transferSize;
                            entry.clipName = clipName;
                            jobs.add(entry);
                        }

                        jobList = new EventArgs();
                        jobList.version = version;
                        jobList.syncId = syncId;
                        jobList.jobs = jobs;
                        VarHandle.storeStoreFence();
                    }
                }

                // Stores the result as the monitor's syncInfo, which is null if the header was
                // rejected. Kind 10 is posted to a snapshot of pendingJobs. A closed monitor
                // receives nothing.
                synchronized (monitor) {
                    if (!monitor.closed) {
                        monitor.syncInfo = jobList;
                        LinkedList pendingJobs = new LinkedList(monitor.pendingJobs);
                        DispatchRunnable4 event = new DispatchRunnable4(10);
                        event.owner = monitor;
                        event.payload = pendingJobs;
                        event.extra = jobList;
                        VarHandle.storeStoreFence();
                        ThreadUtil.executeOnPool(event);
                    }
                }

                return;
            }
            case 5:
                this.parseLensInformation(command, items);
                return;
            // The shutter path does not check completeness. It returns without publishing when no
            // data arrived or no callback is set, and the buffer is flipped before the callback is
            // checked.
            default: {
                Assertions.logDebugCall(command);
                ByteBuffer buffer = (ByteBuffer) this.dataBuffer;
                if (buffer != null) {
                    ((Buffer) buffer).flip();
                    Config config = (Config) this.callback;
                    if (config != null) {
                        // Layout: a skipped u16, a u16 type count and headerReserved bytes. Each
                        // type has a u32 type code, a u16 entry count and entryReserved bytes.
                        // Each entry has a u16 size, a u16 code and a u32 value.
                        buffer.getShort();
                        int count = buffer.getShort() & 0xffff;
                        buffer.get(ShutterInfoList.headerReserved);
                        LinkedHashMap infos = new LinkedHashMap();

                        for (int index = 0; index < count; ++index) {
                            long typeCode = (long) buffer.getInt() & 4294967295L;
                            ShutterInfoType shutterType = ShutterInfoType.fromCode(typeCode);
                            int entryCount = buffer.getShort() & 0xffff;
                            buffer.get(ShutterInfoList.entryReserved);
                            ArrayList entries = new ArrayList();

                            for (int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
                                // The size includes the 8 header bytes, so a size of 12 skips 4
                                // more bytes and a size of 8 skips none.
                                int entrySize = buffer.getShort() & 0xffff;
                                int entryCode = buffer.getShort() & 0xffff;
                                long entryValue = (long) buffer.getInt() & 4294967295L;
                                // Skip the rest of the entry beyond its 8-byte header.
                                buffer.get(new byte[entrySize - 8]);
                                ShutterInfoEntry entry = new ShutterInfoEntry();
                                entry.code = entryCode;
                                entry.value = entryValue;
                                VarHandle.storeStoreFence();
                                entries.add(entry);
                            }

                            ShutterInfoList list = new ShutterInfoList();
                            list.entries = entries;
                            VarHandle.storeStoreFence();
                            // Keyed by ShutterInfoType, so when two lists' codes map to the same
                            // type, only the last one is kept.
                            infos.put(shutterType, list);
                        }

                        // Merged into deviceMap like the other Config results. A SwitchTask of
                        // kind 8 then carries the listener snapshot, the config and the merged
                        // map.
                        synchronized (config) {
                            if (!config.disposed) {
                                if (((LinkedHashMap) config.deviceMap).isEmpty()) {
                                    config.deviceMap = infos;
                                } else {
                                    for (Object key : ((LinkedHashMap) config.deviceMap).keySet()) {
                                        ShutterInfoType shutterType = (ShutterInfoType) key;
                                        if (infos.containsKey(shutterType)) {
                                            Map values = (LinkedHashMap) config.deviceMap;
                                            values.put(shutterType, infos.get(shutterType));
                                        }
                                    }
                                }

                                LinkedHashMap values = (LinkedHashMap) config.deviceMap;
                                LinkedList listeners = new LinkedList(config.listeners);
                                SwitchTask task = new SwitchTask(8);
                                task.firstArg = listeners;
                                task.secondArg = config;
                                task.thirdArg = values;
                                VarHandle.storeStoreFence();
                                ThreadUtil.executeOnPool(task);
                            }
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Reports a failed request with its response code. Type 0 calls onError directly; every other
     * case posts a task to the pool with a snapshot of the listeners. These paths do not consult
     * disposed or closed, and items is not read.
     */
    @Override
    public void onEvent(PtpOperationCode command, PtpResponseCode response, List items) {
        switch (this.type) {
            case 0:
                Assertions.logDebugCall(new Object[]{response});
                ((DeviceInfoCallback) this.callback).onError(response);
                return;
            case 1: {
                Assertions.logDebugCall(new Object[]{response});
                // A missing config throws NullPointerException naming the listener, as in cases 2
                // and 4. Kind 6 is the failure counterpart of kind 5.
                Config config = (Config) this.callback;
                if (config == null) {
                    throw new NullPointerException("listener");
                }

                LinkedList listeners = new LinkedList(config.listeners);
                DispatchRunnable4 event = new DispatchRunnable4(6);
                event.owner = config;
                event.payload = listeners;
                event.extra = response;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(event);
                return;
            }
            case 2: {
                Assertions.logDebugCall(new Object[]{response});
                // Kind 8 pairs with kind 7 from onItems.
                Config config = (Config) this.callback;
                if (config == null) {
                    throw new NullPointerException("listener");
                }

                LinkedList listeners = new LinkedList(config.listeners);
                DispatchRunnable4 event = new DispatchRunnable4(8);
                event.owner = config;
                event.payload = listeners;
                event.extra = response;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(event);
                return;
            }
            case 4: {
                Assertions.logDebugCall(new Object[]{response});
                // Kind 11 pairs with kind 10 and goes to a snapshot of pendingJobs.
                JobListMonitor monitor = (JobListMonitor) this.callback;
                if (monitor == null) {
                    throw new NullPointerException("listener");
                }

                LinkedList pendingJobs = new LinkedList(monitor.pendingJobs);
                DispatchRunnable4 event = new DispatchRunnable4(11);
                event.owner = monitor;
                event.payload = pendingJobs;
                event.extra = response;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(event);
                return;
            }
            case 5: {
                Assertions.logDebugCall(new Object[]{response});
                // Reads the controller from owner, not callback, because for type 5 callback holds
                // only the table type. Kind 14 pairs with kind 13.
                LensInformationController controller = (LensInformationController) this.owner;
                LinkedList listeners = new LinkedList(controller.mListeners);
                DispatchRunnable4 event = new DispatchRunnable4(14);
                event.owner = controller;
                event.payload = listeners;
                event.extra = response;
                VarHandle.storeStoreFence();
                ThreadUtil.executeOnPool(event);
                return;
            }
            default: {
                Assertions.logDebugCall(new Object[]{command, response});
                // A null config is ignored rather than throwing, and a null response becomes
                // Undefined so the task always carries a code. SwitchTask kind 9 pairs with kind
                // 8.
                Config config = (Config) this.callback;
                if (config != null) {
                    PtpResponseCode code = response == null ? PtpResponseCode.Undefined : response;
                    LinkedList listeners = new LinkedList(config.listeners);
                    SwitchTask task = new SwitchTask(9);
                    task.firstArg = listeners;
                    task.secondArg = config;
                    task.thirdArg = code;
                    VarHandle.storeStoreFence();
                    ThreadUtil.executeOnPool(task);
                }

                return;
            }
        }
    }
}
