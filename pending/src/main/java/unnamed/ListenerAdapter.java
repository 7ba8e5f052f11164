package unnamed;

import android.util.Log;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;

import com.draratro.promobile.external.avsink.NativePlayerListener;
import com.draratro.promobile.external.avsink.PacketMeta;

import androidx.core.view.ViewCompat;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

// Shared callback adapter: kind selects the behaviour, target holds the object it works on.
// Here: the dismissal of BaseDeviceFragment's error dialog (kind 19) and of MainActivity's menu
// (kind 24), the live view player's events for LiveViewPresenter (kind 26), ConnectorViewModel's
// holder (kind 11), and PageFlipper's page inflation and page change (kind 20). The other roles
// wait in ListenerAdapter.2.java (pending).
public final class ListenerAdapter implements OverlayPresenter, NativePlayerListener, Cache {
    public final int kind;
    /**
     * The type of target depends on kind. Each method casts it to the type it expects. Calling a
     * method meant for another kind throws ClassCastException, or NullPointerException while
     * target is still unset.
     */
    public Object target;

    public ListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleDismiss(boolean z) {
        switch (kind) {
            case 19:
                ((BaseDeviceFragment) this.target).onReady();
                break;
            default:
                ((MainActivity) this.target).globalMenu = null;
        }
    }

    @Override
    public void onDecOverflow() {
    }

    @Override
    public void onNetworkStatus(int i, int i2, int i3, int i4) {
        LiveViewPresenter liveViewPresenter = (LiveViewPresenter) this.target;
        ((LiveViewPresenter) this.target).degree = (float) (i * 100) / (i + i2);
        liveViewPresenter.listener.onNetworkStatus((int) liveViewPresenter.degree, true);
        liveViewPresenter = (LiveViewPresenter) this.target;
        // The after-FEC figure uses the same formula on i3 and i4.
        liveViewPresenter.log.debug(String.format("Network loss: %6.3f%%  After FEC: %6.3f%%", new Object[]{Float.valueOf(liveViewPresenter.degree), Float.valueOf((float) (i3 * 100) / (i3 + i4))}));
    }

    @Override
    public void onPlayerStarted() {
        ((LiveViewPresenter) this.target).log.debug("onPlayerStarted");
        ((LiveViewPresenter) this.target).playing = true;
        ((LiveViewPresenter) this.target).releaseRenderer();
    }

    @Override
    public void onPlayerStopped(int i) {
        ((LiveViewPresenter) this.target).log.debug("onPlayerStopped err=".concat(String.valueOf(i)));
    }

    @Override
    public void onRenOverflow() {
    }

    @Override
    public void onTimeCodesReceived(int[] iArr, int[] iArr2, int i) {
        ((LiveViewPresenter) this.target).log.warn("Not Implemented.");
    }

    @Override
    public void onVideoReceived(int i, int i2, int i3, int i4, PacketMeta PacketMeta) {
        // Logged once, on the first frame.
        if (!((LiveViewPresenter) this.target).focusEnabled) {
            ((LiveViewPresenter) this.target).log.info("[Network Performance Log]:LiveView displayed");
            ((LiveViewPresenter) this.target).focusEnabled = true;
        }
        LiveViewPresenter liveViewPresenter = (LiveViewPresenter) this.target;
        // The first frame also resets the network status and reports the frame size i3 by i4 as
        // the surface ratio.
        if (!liveViewPresenter.flipped) {
            liveViewPresenter.flipped = true;
            liveViewPresenter.listener.onNetworkStatus(0, true);
            ((LiveViewPresenter) this.target).listener.onSurfaceRatioChanged(new SizeF(i3, i4), true);
        }
        liveViewPresenter = (LiveViewPresenter) this.target;
        // Reset on every received frame.
        liveViewPresenter.frameCount = 0;
        if (PacketMeta != null) {
            String format;
            MonitorEvent monitorEvent = liveViewPresenter.listener;
            monitorEvent.getClass();
            IntArrayHolder IntArrayHolder = PacketMeta.getTimecode();
            // timecode digits arrive as BCD
            int[] copyOf = new int[IntArrayHolder.values.length];
            for (int i5 = 0; i5 < IntArrayHolder.values.length; i5++) {
                // Each value is one BCD byte, so 0x59 becomes 5 * 10 + 9 = 59. The format below
                // reads four values, so a holder with fewer than four throws
                // ArrayIndexOutOfBoundsException.
                copyOf[i5] = ((IntArrayHolder.values[i5] >> 4) * 10) + (IntArrayHolder.values[i5] & 15);
            }
            // count selects the separator before the last field: ':' when it is 0, '.' otherwise.
            if (IntArrayHolder.count == 0) {
                format = String.format("%1$02d:%2$02d:%3$02d%4$s%5$02d", new Object[]{Integer.valueOf(copyOf[0]), Integer.valueOf(copyOf[1]), Integer.valueOf(copyOf[2]), ":", Integer.valueOf(copyOf[3])});
            } else {
                format = String.format("%1$02d:%2$02d:%3$02d%4$s%5$02d", new Object[]{Integer.valueOf(copyOf[0]), Integer.valueOf(copyOf[1]), Integer.valueOf(copyOf[2]), ".", Integer.valueOf(copyOf[3])});
            }
            List<FaceRect> list = PacketMeta.getFocusFrames();
            View screenLayout = (MonitorScreenLayout) monitorEvent.getScreenLayout();
            SwitchTask updateTask = new SwitchTask(6);
            updateTask.firstArg = monitorEvent;
            updateTask.secondArg = format;
            updateTask.thirdArg = list;
            VarHandle.storeStoreFence();
            // Timecode text and focus frames are applied on the screen layout's UI thread.
            screenLayout.post(updateTask);
        }
        liveViewPresenter = (LiveViewPresenter) this.target;
        // The renderer counts every frame under lock, with or without metadata.
        synchronized (liveViewPresenter.lock) {
            liveViewPresenter.renderer.increment();
        }
    }

    public View inflateView(int i) {
        // Inflated with no parent, so the root layout params from the XML are not applied.
        View inflate = ((PageFlipper) this.target).inflater.inflate(i, (ViewGroup) null);
        inflate.getClass();
        return inflate;
    }

    public void showPage(View view, PageLifecycle pageState) {
        PageFlipper flipper = (PageFlipper) this.target;
        // The tag is set before the view joins the flipper, so the page state travels with it.
        view.setTag(pageState);
        flipper.getViewFlipper().addView(view);
        // Animations are set before showNext so they apply to this transition.
        flipper.getViewFlipper().setInAnimation(flipper.enterAnimation);
        flipper.getViewFlipper().setOutAnimation(flipper.exitAnimation);
        flipper.getViewFlipper().showNext();
        ViewGroup viewGroup = flipper.baseLayout;
        // A missing base layout fails after the page has already been shown.
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseLayout");
            throw null;
        }
        ViewCompat.requestApplyInsets(viewGroup);
    }

    @Override
    public void onBarLeftShown() {
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.showBar(monitorBarPosition);
    }

    @Override
    public void onBarLeftChanged(boolean z) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        // Collapsing passes -1 instead of a measured size.
        long barSize = z ? layout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.setBarExpandedAt(monitorBarPosition, barSize);
    }

    @Override
    public void onBarLeftToggled(boolean z) {
        MonitorLandscapeLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        long barSize = z ? layout.pickerBarAttachLayout.getCurrentValue(monitorBarPosition) : -1L;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.setBarVisibleAt(monitorBarPosition, barSize);
    }

    @Override
    public void onBarLeftHidden() {
        MonitorLayout layout = (MonitorLandscapeLayout) this.target;
        MonitorBarPosition monitorBarPosition = MonitorBarPosition.LEFT;
        int i = MonitorLandscapeLayout.INITIAL_STATE;
        layout.presenter.hideBar(monitorBarPosition);
    }
}
