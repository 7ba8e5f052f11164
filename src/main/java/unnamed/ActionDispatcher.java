/*
 * One small object serves several unrelated callback interfaces, so each caller can be handed a
 * dispatcher instead of its own class. The kind given to the constructor fixes which branch runs,
 * and delegate supplies the object that branch acts on. The one-argument constructor leaves
 * delegate null, so it must be set before any callback fires. The slider callbacks branch on kind
 * 0, kind 4 or any other value, while the bar, subscription, refresh and download callbacks ignore
 * kind and cast delegate directly.
 */
package unnamed;

import java.util.ArrayList;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingPtzPanelLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

/**
 * Kind selects which callback behaviour applies, and each method casts delegate to the type that
 * behaviour expects. Calling a method meant for another kind ends in a ClassCastException. The
 * roles kept here are the ones the program creates: the sliders of the framing panel (0) and of the
 * zebra popup (22, AssistSettingsPanel), the left picker bar of the portrait layout (1), the
 * device discovery's multicast socket (3), the stream setting result holder (9), a connection's
 * dispatcher (10), the access-token request of a subscription (17) and ClipTransferFragment's
 * download result (20). The other roles wait in
 * ActionDispatcher.2.java (pending).
 */
public final class ActionDispatcher implements SliderCallback, Cache, MessageListener, Acceptor {
    /**
     * Fixed at construction and read only by the three slider methods.
     */
    public final int kind;
    /**
     * Untyped target whose runtime class has to match what the kind's branch casts to.
     */
    public Object delegate;

    public ActionDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStepDown(double d) {
        // Kind 0 switches the framing controller's active flag, kind 4 nudges a ValueMapper2 down
        // by one, and any other kind lowers the zebra threshold.
        int i = this.kind;
        if (i != 0) {
            if (i != 4) {
                // Only a positive reading is stepped down, and the threshold sent is the reading
                // after MediaUtils.roundToInt, minus one.
                if (d > 0.0d) {
                    int value = MediaUtils.roundToInt(d) - 1;
                    ZebraPanel zebraPanel = (ZebraPanel) this.delegate;
                    Owner monitorAssistSettings = zebraPanel.owner;
                    // Without an owner the step is dropped silently.
                    if (monitorAssistSettings != null) {
                        monitorAssistSettings.setZebraThreshold(value, zebraPanel.zebraType);
                    }
                }
            } else if (d > 0.0d) {
                ((ValueMapper2) this.delegate).map(MediaUtils.roundToInt(d) - 1);
            }
        } else {
            // On the framing panel, stepping down switches the controller off rather than changing
            // a level, and a missing callback skips the call.
            FramingPtzCallback callback = ((MonitorFramingPtzPanelLayout) this.delegate).callback;
            if (callback != null) {
                ((MonitorFramingLayout) callback).controller.setActive(false);
            }
        }
    }

    @Override
    public final void onStepUp(double d) {
        int i = this.kind;
        if (i != 0) {
            if (i != 4) {
                // Zebra steps stop below 109, while kind 4 stops below 100, so the two sliders
                // have different upper bounds.
                if (d < 109.0d) {
                    int value = MediaUtils.roundToInt(d) + 1;
                    ZebraPanel zebraPanel = (ZebraPanel) this.delegate;
                    Owner monitorAssistSettings = zebraPanel.owner;
                    if (monitorAssistSettings != null) {
                        monitorAssistSettings.setZebraThreshold(value, zebraPanel.zebraType);
                    }
                }
            } else if (d < 100.0d) {
                ((ValueMapper2) this.delegate).map(MediaUtils.roundToInt(d) + 1);
            }
        } else {
            // Stepping up on the framing panel switches the controller back on.
            FramingPtzCallback callback = ((MonitorFramingPtzPanelLayout) this.delegate).callback;
            if (callback != null) {
                ((MonitorFramingLayout) callback).controller.setActive(true);
            }
        }
    }

    @Override
    public final void onValueChanged(double d) {
        // Direct value changes skip the step bounds and send the reading truncated toward zero, so
        // 12.9 becomes 12. Kind 0 instead passes the raw double as the controller's level.
        int i = this.kind;
        if (i != 0) {
            if (i != 4) {
                ZebraPanel zebraPanel = (ZebraPanel) this.delegate;
                Owner monitorAssistSettings = zebraPanel.owner;
                if (monitorAssistSettings != null) {
                    monitorAssistSettings.setZebraThreshold((int) d, zebraPanel.zebraType);
                    return;
                }
                return;
            }
            ((ValueMapper2) this.delegate).map((int) d);
            return;
        }
        FramingPtzCallback callback = ((MonitorFramingPtzPanelLayout) this.delegate).callback;
        if (callback != null) {
            ((MonitorFramingLayout) callback).controller.setLevel(d);
        }
    }

    @Override
    public final void onBarLeftToggled(boolean z) {
        // The toggle reports the left bar's current picker value when z is true and -1 otherwise,
        // then tells the presenter the bar collapsed.
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) this.delegate;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        long time;
        if (z) {
            time = monitorPortraitLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition);
        } else {
            time = -1L;
        }
        int i = MonitorPortraitLayout.LAYOUT_TYPE;
        monitorPortraitLayout.presenter.onBarCollapsed(monitorBarPosition, time);
    }

    @Override
    public final void onBarLeftChanged(boolean z) {
        // Uses the same value rule as the toggle, -1 unless z is true, but the presenter hears
        // that the left bar expanded.
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) this.delegate;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        long time = -1;
        if (z) {
            time = monitorPortraitLayout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition);
        }
        int i = MonitorPortraitLayout.LAYOUT_TYPE;
        monitorPortraitLayout.presenter.onBarExpanded(monitorBarPosition, time);
    }

    @Override
    public final void onBarLeftShown() {
        // Shown and hidden only name the left position, and no value is read.
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.delegate;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorPortraitLayout.LAYOUT_TYPE;
        monitorLayout.presenter.onBarShown(monitorBarPosition);
    }

    @Override
    public final void onBarLeftHidden() {
        MonitorLayout monitorLayout = (MonitorPortraitLayout) this.delegate;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorPortraitLayout.LAYOUT_TYPE;
        monitorLayout.presenter.onBarHidden(monitorBarPosition);
    }

    @Override
    public final void onResult(ErrorType2 error) {
        ErrorCode4 subscriptionError;
        SubscriptionManager.LOG.warn("onGetAccessTokenError error[{}]", error);
        // Ordinal 3 of the error maps to TOKEN_EXPIRED and every other ordinal to OTHER_ERROR, so
        // reordering ErrorType2's constants changes this mapping.
        int ordinal = error.ordinal();
        if (ordinal != 3) {
            subscriptionError = ErrorCode4.OTHER_ERROR;
        } else {
            subscriptionError = ErrorCode4.TOKEN_EXPIRED;
        }
        ((SubscriptionManager) this.delegate).onEvent(subscriptionError);
    }

    @Override
    public final void onStatus(String str) {
        SubscriptionManager.LOG.debug("onGetAccessTokenSuccess");
        // The token string itself is unused. Success moves on to the subscription request, with a
        // separate path when RegionUtils reports China.
        if (RegionUtils.isChina()) {
            ((SubscriptionManager) this.delegate).requestSubscriptionForCn();
        } else {
            ((SubscriptionManager) this.delegate).requestSubscriptionLicense();
        }
    }

    /**
     * Kind 10: OperationQueue's timeout (its timeoutHandler) goes to the connection's session, as
     * the connection's other helpers hand their events on (ViewCallbackAdapter 9, MultiRoleHandler
     * 10): the camera's answer did not come in time.
     */
    public final void onRefresh() {
        ((RetryingConnection) this.delegate).errorHandler.onTransactionTimeout();
    }

    @Override
    public final void accept(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        ClipTransferFragment.LOG.info("onActivityResult: download. result: " + result);
        // The activity result is only logged, and the download always starts, with a list holding
        // the current clip or an empty list when there is none.
        ArrayList arrayList = new ArrayList();
        ClipTransferFragment clipTransferFragment = (ClipTransferFragment) this.delegate;
        MediaClip currentClip = clipTransferFragment.getCurrentClip();
        if (currentClip != null) {
            arrayList.add(currentClip);
        }
        ClipTransferFragment.startDownload(clipTransferFragment, arrayList);
    }
}
