/*
 * Routes the parameter list of a camera event to the work chosen by the kind fixed at
 * construction. The untyped target field is cast to the object that kind expects: a
 * SessionController for kinds 0 and 5, a DataCollector for 6, 8 and 10, and a Config for every
 * other kind. Kinds 0 and 5 submit an SDIO request whose reply goes to a new CallbackHolder. Kinds
 * 6, 8 and 10 turn integer codes into enum values and bit lists and pass them to each listener the
 * DataCollector holds, and the default branch asks a new DataCollector for shutter information.
 * target must be set before onEvent runs, because every branch dereferences it.
 */
package unnamed;

import android.util.Log;
import java.lang.invoke.VarHandle;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

// The rest of CameraEventHandler: kinds 0 and 5, the caution and focal marker info requests
// (CallbackHolder 0 and 5), 6, 8, 10, 11 and the default branch (the event dispatch of kind 10 with
// dispatchEvent, the shutter information request of DataCollector kind 9): nothing creates them;
// kinds 1 to 4, 7 and 9 stand in CameraEventHandler.java (CameraInitCallback casts a
// CameraEventSubscription's handler, a class no file holds). The cases below go back unchanged
// into onEvent's switch.
public final class CameraEventHandler {
    /**
     * Set by the creator; its runtime type must match the cast the branch for this kind uses, or
     * that cast throws ClassCastException.
     */
    public Object target;
    /**
     * Selects the switch branch in onEvent and stays fixed for the life of the handler.
     */
    public final int kind;

    public CameraEventHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Handles kind 10: index 0 of the list is a bit mask and index 1 an event code, and both are
     * decoded and passed to every PlaybackDeliveryListener in the collector's callback list; the
     * list must hold at least two entries.
     */
    private final void dispatchEvent(final List<Integer> list) {
        Log.d("test", "onEventReceived");
        int intValue = list.get(0).intValue();
        Log.d("test", "deliveryId:" + intValue);
        LinkedList linkedList = new LinkedList();
        // Splits the mask into its set single-bit values, lowest first, over bits 0 to 23 only;
        // for example 5 gives [1, 4], and any bit from 24 up is dropped.
        for (int i = 0; i < 24; i++) {
            int i2 = 1 << i;
            if ((i2 & intValue) > 0) {
                linkedList.add(Integer.valueOf(i2));
            }
        }
        int intValue2 = list.get(1).intValue();
        // Map the raw event code back to its event id; falls back to the first id.
        int eventId = 1;
        // Walks the candidate ids and stops at the first whose code equals the received value; for
        // example a received 0 matches candidate 2, so eventId becomes 2, while a value no
        // candidate yields leaves eventId at 1.
        for (int candidate : StringUtils2.ordinals(10)) {
            int code;
            switch (candidate) {
                case 1:
                    code = -1;
                    break;
                case 2:
                    code = 0;
                    break;
                case 3:
                    code = 1;
                    break;
                case 4:
                    code = 2;
                    break;
                case 5:
                    code = 65537;
                    break;
                case 6:
                    code = 65538;
                    break;
                case 7:
                    code = 65539;
                    break;
                case 8:
                    code = 65540;
                    break;
                case 9:
                    code = 65541;
                    break;
                case 10:
                    code = 131073;
                    break;
                default:
                    throw null;
            }
            if (code == intValue2) {
                eventId = candidate;
                break;
            }
        }
        Log.d("test", "eventId:".concat(EventIds.nameOf(eventId)));
        DataCollector dataCollector = (DataCollector) this.target;
        // Iteration runs under the collector's monitor, so code that also locks the collector
        // cannot change the list while listeners are called; each listener runs while that lock is
        // held.
        synchronized (dataCollector) {
            Log.d("[test]", "mEventListeners.size():" + ((LinkedList) dataCollector.callback).size());
            Iterator it = ((LinkedList) dataCollector.callback).iterator();
            while (it.hasNext()) {
                ((PlaybackDeliveryListener) it.next()).onEventReceived(linkedList, eventId);
            }
        }
    }

    public final void onEvent(List list) {
        List<Integer> list2 = list;
        switch (this.kind) {
            case 0:
                // Stops when the session is closed or fewer than two parameters came; the first
                // parameter is read as an object type, and the second is the only operation
                // parameter of the request.
                if (((SessionController) this.target).closed || !Checks.checkTrue(list2.size() >= 2, "parameters.size() >= 2")) {
                    return;
                }
                ObjectType fromValue = ObjectType.fromValue(list2.get(0));
                Integer num = list2.get(1);
                int intValue = num.intValue();
                Connection sdioDeviceCommander = (Connection) ((SessionController) this.target).device;
                // A fresh holder for each event, so each request gets its own reply handler.
                CallbackHolder deviceResponseHandler = new CallbackHolder(0);
                MediaUtils2.logMethodEntry();
                // Orders the holder's construction writes before the writes that hand it to the
                // device, so another thread does not see it half built.
                VarHandle.storeStoreFence();
                SessionController sessionController = (SessionController) this.target;
                // Only when this check passes does the holder take the session as its target and
                // the caution request go out; otherwise the event is dropped silently.
                if (Check.checkCallbackUnset("mCautionGetterCallback", (SessionController) deviceResponseHandler.target)) {
                    MediaUtils2.logDebugCall(fromValue, num);
                    deviceResponseHandler.target = sessionController;
                    MediaUtils2.logDebugCall(num);
                    // The int array carries the integer from the second parameter as the
                    // transaction's single operation parameter.
                    sdioDeviceCommander.submit(new SdioTransaction(DataPhase.NoDataOrDataInPhase, PtpOperationCode.SDIO_GetCautionInfo, new int[]{intValue}, null, deviceResponseHandler));
                    return;
                }
                return;
            case 5:
                // Needs no parameters: this branch never reads the list.
                if (((SessionController) this.target).closed) {
                    return;
                }
                Connection sdioDeviceCommander2 = (Connection) ((SessionController) this.target).device;
                CallbackHolder deviceResponseHandler2 = new CallbackHolder(5);
                MediaUtils2.logMethodEntry();
                VarHandle.storeStoreFence();
                SessionController sessionController2 = (SessionController) this.target;
                // Same gate as kind 0: a failed check drops the event without submitting the focal
                // marker request.
                if (Check.checkCallbackUnset("mFocalMarkerGetterCallback", (SessionController) deviceResponseHandler2.target)) {
                    MediaUtils2.logMethodEntry();
                    deviceResponseHandler2.target = sessionController2;
                    MediaUtils2.logMethodEntry();
                    sdioDeviceCommander2.submit(new SdioTransaction(PtpOperationCode.SDIO_GetFocalMarkerInfo, deviceResponseHandler2));
                    return;
                }
                return;
            case 6:
                // Both codes are looked up by linear scans over the enum values; the first
                // constant whose code matches wins, and a code matching none is logged and becomes
                // Undefined rather than failing.
                if (((DataCollector) this.target).disposed || !Checks.checkTrue(list2.size() >= 2, "parameters.size() >= 2")) {
                    return;
                }
                int intValue4 = list2.get(0).intValue();
                EventType[] eventTypes = EventType.values();
                int length2 = eventTypes.length;
                int i2 = 0;
                EventType type;
                while (true) {
                    if (i2 >= length2) {
                        LogUtils.logWithPrefix(intValue4, "]", new StringBuilder("unknown code ["));
                        type = EventType.Undefined;
                        break;
                    }
                    type = eventTypes[i2];
                    if (type.code == intValue4) {
                        break;
                    }
                    i2++;
                }
                int intValue5 = list2.get(1).intValue();
                EventParam[] eventParams = EventParam.values();
                int length3 = eventParams.length;
                int i3 = 0;
                EventParam param;
                while (true) {
                    if (i3 >= length3) {
                        LogUtils.logWithPrefix(intValue5, "]", new StringBuilder("unknown code ["));
                        param = EventParam.Undefined;
                        break;
                    }
                    param = eventParams[i3];
                    if (param.code == intValue5) {
                        break;
                    }
                    i3++;
                }
                DataCollector dataCollector = (DataCollector) this.target;
                synchronized (dataCollector) {
                    // Notifies the listeners list, not the callback list that kinds 8 and 10 use,
                    // under the collector's lock.
                    Iterator it = ((LinkedList) dataCollector.listeners).iterator();
                    while (it.hasNext()) {
                        ((OperationStateListener) it.next()).onControlJobListEventReceived2(type, param);
                    }
                }
                return;
            case 8:
                if (((DataCollector) this.target).disposed) {
                    return;
                }
                // Reads index 0 and index 1 with no size check, so the list must hold at least two
                // entries or get throws IndexOutOfBoundsException.
                int intValue6 = list2.get(0).intValue();
                LinkedList linkedList = new LinkedList();
                // Same 24-bit split as dispatchEvent: a mask of 6 yields [2, 4].
                for (int i4 = 0; i4 < 24; i4++) {
                    int i5 = 1 << i4;
                    if ((i5 & intValue6) > 0) {
                        linkedList.add(Integer.valueOf(i5));
                    }
                }
                int intValue7 = list2.get(1).intValue();
                OperationType[] values2 = OperationType.values();
                OperationType type2;
                int length4 = values2.length;
                int i6 = 0;
                while (true) {
                    if (i6 >= length4) {
                        LogUtils.logWithPrefix(intValue7, "]", new StringBuilder("unknown code ["));
                        type2 = OperationType.Undefined;
                        break;
                    }
                    type2 = values2[i6];
                    if (type2.code == intValue7) {
                        break;
                    }
                    i6++;
                }
                DataCollector dataCollector2 = (DataCollector) this.target;
                synchronized (dataCollector2) {
                    // In this branch the callback list's elements are cast to
                    // CameraFocusStateReader, while kind 10 casts the same field's elements to
                    // PlaybackDeliveryListener.
                    Iterator it2 = ((LinkedList) dataCollector2.callback).iterator();
                    while (it2.hasNext()) {
                        ((CameraFocusStateReader) it2.next()).handleEvent(linkedList, type2);
                    }
                }
                return;
            case 10:
                dispatchEvent(list2);
                return;
            default:
                // Covers every kind without its own case; target must be a Config.
                if (((Config) this.target).disposed) {
                    return;
                }
                // Only the first parameter is used: it is cast to Number and narrowed to int
                // before widening to long, so a value outside the int range is truncated.
                long code = ((Number) list2.get(0)).intValue();
                ShutterInfoType lookup = ShutterInfoType.fromCode(code);
                // Builds a new DataCollector of kind 9 on the config's sender for each event and
                // passes it the looked-up type together with the config.
                new DataCollector(((Config) this.target).sender, 9).getShutterInformation(lookup, (Config) this.target);
                return;
        }
    }
}
