/*
 * Implements many callback interfaces in one class. The kind chosen at construction tells what
 * target holds and which methods apply to it. The target is set after construction and read with
 * casts, so it must match the kind of the method being called. Roles include opening Bluetooth
 * settings, releasing a latch after a stored log operation, and refreshing device state on event
 * codes. Others toggle player controls and answer a layout manager's child and bounds queries. The
 * item animation methods queue or start change and move animations on a RecyclerView.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.invoke.VarHandle;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

// The rest of ViewCallbackAdapter: the roles that nothing in the program creates (settings
// shortcut, stored-log-operation result of the action-log library (15), device event code,
// kind 5 of the player controls), the player controls' calls (toggleVisibility,
// postDeferredAction, unsupportedOperation: no file calls them; their caller, the player
// presenter base class, exists in no file), and the RecyclerView copy's child bounds and item
// animation callbacks. The kept roles stand in ViewCallbackAdapter.java.
public final class ViewCallbackAdapter implements SettingsShortcut, ConnectionListener, CompletionCallback, ChildBoundsCallback, PressReleaseListener, EventCodeListener, ResultObserver, ControlsCallback, ItemAnimationCallback {

    /**
     * Fixed at construction; toggleVisibility, postDeferredAction and unsupportedOperation branch
     * on it.
     */
    public final int kind;
    /**
     * Its class depends on the role, for example FileListFragment, CountDownLatch, DeviceState,
     * LayoutManager or RecyclerView, and a mismatch throws ClassCastException.
     */
    public Object target;

    public ViewCallbackAdapter(int kind) {
        this.kind = kind;
    }

    private void doNothing() {
        // Nothing to do
    }

    @Override
    public boolean openBluetoothSettings() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        FileListFragment target = (FileListFragment) this.target;
        // The intent starts only when some activity resolves it. The method returns true even when
        // none does.
        if (intent.resolveActivity(target.getActivity().getPackageManager()) != null) {
            target.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onEvent(LogOperationException error) {
        // Only the cause of a failure is logged. The latch is counted down on both success and
        // failure, so a thread waiting on it is always released.
        if (error != null) {
            AppLogger.INSTANCE.error("qp2", "Stored log operation failed.", error.getCause());
        }

        ((CountDownLatch) target).countDown();
    }

    @Override
    public int getChildCount() {
        LayoutManager target1 = (LayoutManager) target;
        return target1.o - target1.A();
    }

    @Override
    public int getPositionOf(View view) {
        ExtendedLayoutParams2 layoutParams = (ExtendedLayoutParams2) view.getLayoutParams();
        // Adds the inset and the margin below the view to its bottom edge. For example, bottom
        // 100, inset 4 and margin 8 give 112.
        return view.getBottom() + ((ExtendedLayoutParams2) view.getLayoutParams()).insetsRect.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getChildIndex(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (ExtendedLayoutParams2) child.getLayoutParams();
        // Subtracts the inset and the margin above the view from its top edge. For example, top
        // 50, inset 4 and margin 8 give 38.
        return child.getTop() - ((ExtendedLayoutParams2) child.getLayoutParams()).insetsRect.top - layoutParams.topMargin;
    }

    @Override
    public void onUpdate(PtpOperationCode eventCode) {
        MediaUtils2.logDebugCall(eventCode);
        int ordinal = eventCode.ordinal();
        // These event codes leave the device state untouched
        if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 13 && ordinal != 57) {
            ((DeviceState) target).refreshState();
        }
    }

    /**
     * Kind 5 casts to PlaybackFragment, kind 18 to PlayerSeekBarFragment, every other kind to
     * PlayerFragment.
     */
    public void toggleVisibility() {
        switch (kind) {
            case 5:
                PlaybackFragment target1 = (PlaybackFragment) target;
                // Kind 5 flips the session flag and shows or removes the control panel to match.
                // It then shows the controller in portrait mode and hides it otherwise, whatever
                // the flag's new value.
                target1.session.enabled = !target1.session.enabled;
                target1.controlPanel.view.setVisibility(target1.session.enabled ? View.VISIBLE : View.GONE);
                if (target1.isPortraitMode()) {
                    target1.controller.show();
                } else {
                    target1.controller.hide();
                }
                break;
            case 18:
                ((PlayerSeekBarFragment) target).controls.toggleVisibility();
                break;
            default:
                ((PlayerFragment) target).controls.toggleVisibility();
                break;
        }
    }

    /**
     * controls.target must be a PresenterFragment, or the cast throws.
     */
    public void postDeferredAction() {
        switch (kind) {
            case 18: {
                // Both branches post the same DispatchRunnable2 of kind 27 to the controls'
                // fragment. They differ only in which player fragment holds the controls.
                BaseDeviceFragment fragment = (PresenterFragment) ((PlayerSeekBarFragment) target).controls.target;
                fragment.post(new DispatchRunnable2(27, fragment));
                break;
            }
            default: {
                BaseDeviceFragment fragment = (PresenterFragment) ((PlayerFragment) target).controls.target;
                fragment.post(new DispatchRunnable2(27, fragment));
                break;
            }
        }
    }

    public void unsupportedOperation() {
        // Kind 18 does nothing; every other kind throws.
        switch (kind) {
            case 18:
                break;
            default:
                throw new UnsupportedOperation("An operation is not implemented: Not yet implemented");
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManager) target).u(index);
    }

    @Override
    public int getLastVisiblePosition() {
        return ((LayoutManager) target).D();
    }


    public void animatePersistentChange(ViewHolderBase holder, ProcessState preInfo, ProcessState postInfo) {
        RecyclerView target1 = (RecyclerView) target;
        holder.setIsRecyclable(false);
        AnimatorHolder animatorHolder = (AnimatorHolder) target1.W;
        boolean result;
        // A real animation runs only when earlier info exists and its left or primary value
        // differs. Otherwise any running animation is ended, the view is made fully transparent,
        // and the holder is queued in pendingChanges.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.primary != postInfo.primary)) {
            result = animatorHolder.animateChange(holder, preInfo.left, preInfo.primary, postInfo.left,
                    postInfo.primary);
        } else {
            animatorHolder.endAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animatorHolder.pendingChanges.add(holder);
            result = true;
        }

        if (result) {
            target1.U();
        }
    }

    public void animateMoveOrLayout(ViewHolderBase holder, ProcessState preInfo, ProcessState postInfo) {
        RecyclerView target1 = (RecyclerView) target;
        target1.m.l(holder);
        target1.g(holder);
        // The holder is marked not recyclable before its move is queued or animated.
        holder.setIsRecyclable(false);
        AnimatorHolder animatorHolder = (AnimatorHolder) target1.W;
        int fromX = preInfo.left;
        int fromY = preInfo.primary;
        View view = holder.itemView;
        // Without later info the view's current left and top are the destination.
        int toX = postInfo == null ? view.getLeft() : postInfo.left;
        int toY = postInfo == null ? view.getTop() : postInfo.primary;
        boolean result;
        // An invalid holder or one that has not moved is queued in pendingMoves without animation.
        // Otherwise the view is laid out at its new place first and animated from the old one, for
        // example from (0, 50) to (0, 120).
        if (holder.isInvalid() || (fromX == toX && fromY == toY)) {
            animatorHolder.endAnimation(holder);
            animatorHolder.pendingMoves.add(holder);
            result = true;
        } else {
            view.layout(toX, toY, toX + view.getWidth(),
                    toY + view.getHeight());
            result = animatorHolder.animateChange(holder, fromX, fromY, toX, toY);
        }
        if (result) {
            target1.U();
        }
    }

}
