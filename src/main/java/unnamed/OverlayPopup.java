/*
 * Base for popups shown over a shared FrameLayout. Construction inflates a frame into the parent,
 * builds one of three container kinds, inflates the subclass layout into it and records the popup
 * in a list kept as the parent's tag. dismiss and removeFromParent undo this, hiding the parent
 * once that list is empty. The container's first child is the touch target that sizing, centring
 * and layout listeners work on. Sizing either sets the width directly or installs an insets
 * listener on the parent, and many later methods simply forward to one another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class OverlayPopup {
    /**
     * Logger named after this class, created once when the class loads.
     */
    public static final Logger2 LOGGER;
    public final ViewGroup contentView;
    /** The subclasses' and their callers' name for contentView, the view the layout is inflated into. */
    public final ViewGroup rootView;
    public boolean isAnimating;
    public boolean isDismissed;
    public boolean isEnabled;
    public boolean isHidden;
    public final BaseDeviceFragment host;
    /**
     * Listeners added through addLayoutListener, kept so that removeFromParent can detach each one
     * from the touch target's observer.
     */
    public final ArrayList<ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new ArrayList<>();
    /**
     * First child of the content view. Sizing, centre reading and layout listeners all work on it.
     */
    public final ViewGroup touchTarget;
    /**
     * Frame inflated into the parent for each popup. It holds the content view and is the view
     * removed on dismissal.
     */
    public final FrameLayout overlayFrame;
    /**
     * Receives the animate flag on dismiss; construction installs a default one.
     */
    public OverlayPresenter presenter;
    /**
     * Shared by every popup shown over it; its tag holds the list of those popups.
     */
    public final FrameLayout parentLayout;
    public String debugName;

    static {
        int level = LoggerFactory.defaultLevel;
        LOGGER = LoggerFactory.getLogger(OverlayPopup.class.getName());
    }

    public OverlayPopup(FrameLayout frameLayout, BaseDeviceFragment host, int layoutResId) {
        this(frameLayout, host, layoutResId, 2);
    }

    /**
     * layoutResId is the layout resource to inflate, and containerKind selects the container kind. The three-argument
     * constructor passes 2.
     */
    public OverlayPopup(FrameLayout frameLayout, BaseDeviceFragment host, int layoutResId, int containerKind) {
        this.parentLayout = frameLayout;
        this.host = host;
        // The tag is null until the first popup registers here; after that it is the list of
        // popups already attached.
        Object tag = frameLayout.getTag();
        int tagKey = TagUtils.TAG_ID;
        List list = (List) tag;
        // only one frame overlay may be shown at a time
        if (list != null && (this instanceof FrameOverlayPresenter)) {
            // Walks backwards because dismiss removes each popup from this same list. It also runs
            // before this popup adds its frame: a dismissal that empties the list clears every
            // view from the parent, which would otherwise take the new frame too.
            for (int i = list.size() - 1; i >= 0; i--) {
                OverlayPopup overlayPopup = (OverlayPopup) list.get(i);
                overlayPopup.getClass();
                if (overlayPopup instanceof FrameOverlayPresenter) {
                    overlayPopup.dismiss(false);
                }
            }
        }
        this.isHidden = false;
        this.isEnabled = true;
        this.isAnimating = false;
        // Inflated without attaching, so it gets layout params from the parent, and then added
        // explicitly.
        this.overlayFrame = (FrameLayout) LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.overlay_frame, this.parentLayout, false);
        this.parentLayout.addView(this.overlayFrame);
        // The view with this id receives the popup's click listener.
        View backgroundTarget = (ViewGroup) this.overlayFrame.findViewById(2131297116);
        ViewCompat.requestApplyInsets(this.overlayFrame);
        PopupClickListener listener = new PopupClickListener(3);
        listener.popup = this;
        // Orders the write of listener.popup before the listener is published to the view.
        VarHandle.storeStoreFence();
        backgroundTarget.setOnClickListener(listener);
        Context context = frameLayout.getContext();
        // Kind 0 builds a plain FrameLayout, 1 an OrientedFrameLayout and 2 a
        // CenteredConstraintLayout; any other value leaves the container null.
        int kind = StringUtils2.resolveKind(containerKind);
        FrameLayout.LayoutParams layoutParams = null;
        ViewGroup container;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    container = null;
                } else {
                    CenteredConstraintLayout centered = new CenteredConstraintLayout(Objects.requireNonNull(context));
                    container = centered;
                    // (-1,-1) is the starting centre that setCenter2 compares against, so a first
                    // real point differs from it.
                    centered.center = new Point(-1, -1);
                }
            } else {
                container = new OrientedFrameLayout(context);
            }
        } else {
            container = new FrameLayout(context);
        }
        this.contentView = container;
        this.rootView = container;
        // Inflated with the container as root, so the layout is attached to it.
        LayoutInflater.from(frameLayout.getContext()).inflate(layoutResId, this.contentView);
        // In ConstraintSet, -2 is wrap content, 0 is the parent id, and sides 1 to 4 are left,
        // right, top and bottom. The child is therefore centred on all four sides and wraps its
        // content, while the constrained flags stop it from growing past the parent.
        if (this.contentView instanceof CenteredConstraintLayout) {
            CenteredConstraintLayout centered = (CenteredConstraintLayout) this.contentView;
            View childAt = this.contentView.getChildAt(0);
            childAt.getClass();
            centered.anchorView = childAt;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(centered);
            constraintSet.constrainWidth(childAt.getId(), -2);
            constraintSet.constrainHeight(childAt.getId(), -2);
            constraintSet.connect(childAt.getId(), 1, 0, 1);
            constraintSet.connect(childAt.getId(), 3, 0, 3);
            constraintSet.connect(childAt.getId(), 4, 0, 4);
            constraintSet.connect(childAt.getId(), 2, 0, 2);
            constraintSet.getConstraint(childAt.getId()).layout.constrainedWidth = true;
            constraintSet.getConstraint(childAt.getId()).layout.constrainedHeight = true;
            constraintSet.applyTo(centered);
        }
        // Kinds 0 and 1 fill the frame (-1 is match parent) with gravity 17, which is centre. Kind
        // 2 takes the frame's default params.
        int kindForParams = StringUtils2.resolveKind(containerKind);
        if (kindForParams == 0 || kindForParams == 1) {
            layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.gravity = 17;
        }
        if (layoutParams == null) {
            this.overlayFrame.addView(this.contentView);
        } else {
            this.overlayFrame.addView(this.contentView, layoutParams);
        }
        // The inflated layout must have at least one child, because its first child becomes the
        // touch target.
        this.touchTarget = (ViewGroup) this.contentView.getChildAt(0);
        this.touchTarget.setOnTouchListener(new TouchConsumer(0));
        this.presenter = new VibrationAndNetUtils(24);
        // Setting the list back as the tag covers the first popup, when there was no list yet.
        if (list == null) {
            list = new ArrayList();
        }
        list.add(this);
        this.parentLayout.setTag(list);
    }

    /**
     * Undoes the constructor. The subclass hook runs first, then layout listeners are detached,
     * the frame is removed and the popup is unregistered from the parent's list.
     */
    public final void removeFromParent() {
        onPreDestroy();
        ArrayList<ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = this.layoutListeners;
        for (ViewTreeObserver.OnGlobalLayoutListener listener : layoutListeners) {
            this.touchTarget.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        layoutListeners.clear();
        FrameLayout frameLayout = this.parentLayout;
        // The insets listener on the parent is cleared here.
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout, null);
        frameLayout.removeView(this.overlayFrame);
        Object tag = frameLayout.getTag();
        int tagKey = TagUtils.TAG_ID;
        List list = (List) tag;
        if (list != null) {
            list.remove(this);
            frameLayout.setTag(list);
        }
        // Only when no popup is left is the parent hidden (8 is View.GONE) and emptied.
        if (list != null && list.size() != 0) {
            return;
        }
        frameLayout.setVisibility(8);
        frameLayout.removeAllViews();
    }

    public void onPreDestroy() {
    }

    /**
     * The onDismiss hook runs while the popup is still attached. The presenter is told after
     * detaching, and both flags are set last.
     */
    public final void dismiss(boolean animate) {
        onDismiss();
        removeFromParent();
        this.presenter.handleDismiss(animate);
        this.isHidden = true;
        this.isDismissed = true;
    }

    public void onDismiss() {
    }

    public void onShown() {
    }

    public final void show() {
        // 0 is View.VISIBLE; the parent needs it again after the last removal hid it.
        this.parentLayout.setVisibility(0);
        onShown();
    }

    public final void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Remembered as well as registered, so that removeFromParent can detach it.
        this.touchTarget.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        this.layoutListeners.add(listener);
    }

    public void onLayoutChanged() {
    }

    public final Point getCenterPoint() {
        Point point = new Point();
        ViewGroup touchTarget = this.touchTarget;
        int left = touchTarget.getLeft();
        int top = touchTarget.getTop();
        int width = touchTarget.getWidth();
        int height = touchTarget.getHeight();
        // The centre is in the parent's coordinates, with integer halves: left 100 and width 201
        // give x = 200.
        point.x = (width / 2) + left;
        point.y = (height / 2) + top;
        return point;
    }

    /**
     * Only kind 2 containers accept this; any other container throws ClassCastException on the
     * cast.
     */
    public final void setCenter(Point centerPosition) {
        ((CenteredConstraintLayout) this.contentView).setCenter(centerPosition);
    }

    public final void updateWidth(final int maxWidth, final int rightMargin) {
        final ViewGroup.LayoutParams layoutParams = this.touchTarget.getLayoutParams();
        // From SDK 35 the width is worked out by an insets listener on the parent, given maxWidth,
        // rightMargin and these params. It replaces any insets listener set before, and
        // requestApplyInsets starts a pass at once.
        if (Build.VERSION.SDK_INT >= 35) {
            InsetsListener listener = new InsetsListener(0);
            listener.host = this;
            listener.baseWidth = maxWidth;
            listener.basePadding = rightMargin;
            listener.layoutParams = layoutParams;
            VarHandle.storeStoreFence();
            ViewCompat.setOnApplyWindowInsetsListener(this.parentLayout, listener);
            ViewCompat.requestApplyInsets(this.parentLayout);
            return;
        }
        int widthPixels = this.host.requireResources().getDisplayMetrics().widthPixels;
        // Below SDK 35 the width is capped at the screen width minus rightMargin. For example,
        // maxWidth 800 and rightMargin 100 on an 850-pixel screen give 800 - (800 - 850 + 100) =
        // 750. Only the params object changes here.
        layoutParams.width = maxWidth + rightMargin > widthPixels ? maxWidth - (maxWidth - widthPixels + rightMargin) : maxWidth;
    }

    public final void resize(final int width, final int maxHeight) {
        final ViewGroup.LayoutParams layoutParams = this.touchTarget.getLayoutParams();
        // Unlike updateWidth below SDK 35, the new size is applied at once, and onLayoutChanged
        // runs before the insets listener is installed.
        layoutParams.width = width;
        layoutParams.height = maxHeight;
        this.touchTarget.setLayoutParams(layoutParams);
        onLayoutChanged();
        InsetsListener listener = new InsetsListener(1);
        listener.host = this;
        listener.baseWidth = width;
        listener.layoutParams = layoutParams;
        // This insets listener replaces any set earlier on the parent, such as one from
        // updateWidth.
        listener.basePadding = maxHeight;
        VarHandle.storeStoreFence();
        ViewCompat.setOnApplyWindowInsetsListener(this.parentLayout, listener);
        ViewCompat.requestApplyInsets(this.parentLayout);
    }

    public final void setStartOffset(int startOffset, int topOffset) {
        ViewGroup viewGroup = this.contentView;
        if (viewGroup instanceof CenteredConstraintLayout) {
            CenteredConstraintLayout centeredConstraintLayout = (CenteredConstraintLayout) viewGroup;
            View view = centeredConstraintLayout.anchorView;
            if (view != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(centeredConstraintLayout);
                // Pins the anchor's left side with startOffset and its top with topOffset. Bias 0
                // pushes it to the top-left of the room its two-sided constraints allow.
                // Containers other than kind 2, or one with no anchor, are left alone.
                constraintSet.connect(view.getId(), 1, 0, 1, startOffset);
                constraintSet.getConstraint(view.getId()).layout.horizontalBias = 0.0f;
                constraintSet.connect(view.getId(), 3, 0, 3, topOffset);
                constraintSet.getConstraint(view.getId()).layout.verticalBias = 0.0f;
                constraintSet.applyTo(centeredConstraintLayout);
            }
        }
    }

    public final void setEndOffset(int endOffset, int topOffset) {
        ViewGroup viewGroup = this.contentView;
        if (viewGroup instanceof CenteredConstraintLayout) {
            CenteredConstraintLayout centeredConstraintLayout = (CenteredConstraintLayout) viewGroup;
            View view = centeredConstraintLayout.anchorView;
            if (view != null) {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(centeredConstraintLayout);
                // Works like setStartOffset, but from the end side (7 in ConstraintSet) with bias
                // 1, so the anchor sits toward the end, offset by endOffset.
                constraintSet.connect(view.getId(), 7, 0, 7, endOffset);
                constraintSet.getConstraint(view.getId()).layout.horizontalBias = 1.0f;
                constraintSet.connect(view.getId(), 3, 0, 3, topOffset);
                constraintSet.getConstraint(view.getId()).layout.verticalBias = 0.0f;
                constraintSet.applyTo(centeredConstraintLayout);
            }
        }
    }

    public final void clearBackground() {
        // Colour 0 is fully transparent.
        this.overlayFrame.setBackgroundColor(0);
    }

    /** Called before show, after sizing: the same step as clearBackground. */
    public final void prepare() {
        clearBackground();
    }

    public final void setMargins(int maxWidth, int rightMargin) {
        // Alias for updateWidth.
        updateWidth(maxWidth, rightMargin);
    }

    /** MonitorController's name for updateWidth (its framing dialogs are sized so on opening). */
    public final void setOffset(int maxWidth, int rightMargin) {
        updateWidth(maxWidth, rightMargin);
    }

    /** MonitorFragment's name for updateWidth (its focus slider dialog). */
    public final void setLayout(int maxWidth, int rightMargin) {
        updateWidth(maxWidth, rightMargin);
    }

    /** Applies the layout params that updateWidth changed in place. */
    public final void updateLayout() {
        this.touchTarget.setLayoutParams(this.touchTarget.getLayoutParams());
        onLayoutChanged();
    }

    /** Shows the overlay, then centres it on the given point (kind 2 containers only). */
    public final void show(Point centerPosition) {
        show();
        setCenter(centerPosition);
    }

    /** false closes the overlay without animation, as a picked item does. */
    public final void setVisible(boolean visible) {
        if (visible) {
            show();
        } else {
            dismiss(false);
        }
    }

    public final Point computeCenter() {
        // Alias for getCenterPoint.
        return getCenterPoint();
    }

    /**
     * The owners' layout listeners call this after every layout: a point it already stands on is
     * left alone, since centring again asks for another layout (and so another call, forever).
     */
    public final void setCenter2(Point centerPosition) {
        if (!centerPosition.equals(((CenteredConstraintLayout) this.contentView).center)) {
            setCenter(centerPosition);
        }
    }

    public final String getString2(int resourceId, Object... formatArgs) {
        // Formats the string resource through the parent's context with the given arguments.
        return this.parentLayout.getContext().getString(resourceId, formatArgs);
    }
}
