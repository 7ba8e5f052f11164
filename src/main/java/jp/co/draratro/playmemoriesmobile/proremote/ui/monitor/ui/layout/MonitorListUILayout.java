/*
 * Hosts a two-page list menu for the monitor screen. firstListView comes from the inflated layout,
 * and secondListView is created in code and added as a further child, with slide animations for
 * moving forward and back between them. The base layout's showPrevious, getCurrentView and in/out
 * animation setters switch pages. setAdapterAndSelect installs the first page's adapter and takes
 * its listener, and clearAdapters returns to the first page and drops both list adapters and the
 * listeners. dispatchTouchEvent tracks whether a finger is down and resets the item listener when
 * a touch ends.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.DebugCallbackAdapter;
import unnamed.SelectionRequest;
import unnamed.MonitorBaseLayout;
import unnamed.DispatchTask2;
import unnamed.MonitorListSelectListener;
import unnamed.MonitorListAdapter;
import unnamed.ViewCallbackAdapter;
import unnamed.CameraSettingKey2;
import unnamed.AnimationEndListener;
import unnamed.LoggerFactory;

public class MonitorListUILayout extends MonitorBaseLayout {
    public static final int defaultPosition;

    static {
        defaultPosition = 0;
        LoggerFactory.createLogger(MonitorListUILayout.class.getName());
    }

    public ListView firstListView;
    public ListView secondListView;
    public MonitorListSelectListener onItemSelectListener;
    public LinearLayout topBackLayout;
    public boolean touching;
    public CameraSettingKey2 valueType;

    /** layout animation */
    public Animation nextInAnimation;
    /**
     * Listeners attached to the in-animations at inflate; the setters below replace them and
     * clearAdapters removes them.
     */
    public final AnimationEndListener nextAnimationEndListener = new AnimationEndListener(1);
    public Animation nextOutAnimation;
    public Animation prevInAnimation;
    public final AnimationEndListener prevAnimationEndListener = new AnimationEndListener(0);
    public Animation prevOutAnimation;

    public MonitorListUILayout(final Context context) {
        super(context);
        // Default callback until setTopBackViewClickListener replaces it; the gesture detector
        // takes this layout as its listener.
        callback = new DebugCallbackAdapter(20);
        gestureDetector = new GestureDetector(context, this);
        touching = false;
    }

    public MonitorListUILayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        callback = new DebugCallbackAdapter(20);
        gestureDetector = new GestureDetector(context, this);
        touching = false;
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                // On release, a copy of the event is posted to run after this dispatch, because
                // the original event object is only valid during dispatch. Control then falls
                // through to the reset below.
                final DispatchTask2 task = new DispatchTask2(15);
                task.target = this;
                task.argument = MotionEvent.obtain(ev);
                post(task);
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Tells the item listener the touch ended; this also runs after ACTION_UP.
                if (onItemSelectListener != null) {
                    onItemSelectListener.onReset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public CameraSettingKey2 getValueType() {
        return valueType;
    }

    public void setFirstListIndex(final int index) {
        // Stores index + 1 in the adapter; does nothing before the list exists or when the adapter
        // is some other type.
        if (firstListView != null) {
            final ListAdapter adapter = firstListView.getAdapter();
            if (adapter instanceof MonitorListAdapter) {
                ((MonitorListAdapter) adapter).firstIndex = index + 1;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        nextInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_next_in);
        nextInAnimation.setAnimationListener(nextAnimationEndListener);
        // Only the forward in-animation gets an explicit 250 ms duration; the others keep their
        // resource durations.
        nextInAnimation.setDuration(250);
        nextOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_next_out);
        prevInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_prev_in);
        prevInAnimation.setAnimationListener(prevAnimationEndListener);
        prevOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_prev_out);
        // The second page is built in code rather than inflated, and is added after the inflated
        // children.
        secondListView = new ListView(getContext());
        secondListView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.second_list_view));
        secondListView.setDivider(null);
        addView(secondListView);
        final SelectionRequest request = SelectionRequest.bind(this);
        topBackLayout = (LinearLayout) request.topBackLayout;
        firstListView = (ListView) request.firstListView;
    }

    public void setLayoutWidth(final int resId) {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Takes a dimension resource id, not a pixel count.
        layoutParams.width = getResources().getDimensionPixelSize(resId);
        setLayoutParams(layoutParams);
        requestLayout();
    }

    public void setListBackground(final int resId) {
        firstListView.setBackgroundResource(resId);
    }

    public void setTopBackViewClickListener(final View.OnClickListener onClickTopBackViewListener) {
        topBackLayout.setOnClickListener(onClickTopBackViewListener);
        // Also swaps the callback for one that targets this layout.
        final ViewCallbackAdapter adapter = new ViewCallbackAdapter(0);
        adapter.target = this;
        callback = adapter;
    }

    public void setNextAnimationListener(final Animation.AnimationListener animationListener) {
        // Replaces nextAnimationEndListener; setPrevAnimationListener does the same for
        // prevAnimationEndListener.
        nextInAnimation.setAnimationListener(animationListener);
    }

    public void setOnItemSelectListener(final MonitorListSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setPrevAnimationListener(final Animation.AnimationListener animationListener) {
        prevInAnimation.setAnimationListener(animationListener);
    }

    public void setScrollBarEnabled(final boolean isEnabled) {
        firstListView.setVerticalScrollBarEnabled(isEnabled);
    }

    public void setFadingEnabled(final boolean isEnabled) {
        if (isEnabled) {
            firstListView.setVerticalFadingEdgeEnabled(true);
            firstListView.setFadingEdgeLength(getResources().getDimensionPixelSize(R.dimen.first_list_view));
        } else {
            firstListView.setVerticalFadingEdgeEnabled(false);
        }
    }

    public void setValueType(final CameraSettingKey2 valueType) {
        this.valueType = valueType;
    }

    public void setTopBackViewVisibility(final boolean visible) {
        if (visible) {
            topBackLayout.setVisibility(View.VISIBLE);
        } else {
            topBackLayout.setVisibility(View.GONE);
        }
    }

    public final void setAdapterAndSelect(final MonitorListAdapter adapter, final int select) {
        // Clears first, so any second page is dismissed and the old adapters are released before
        // the new one goes in.
        clearAdapters();
        firstListView.setAdapter(adapter);
        onItemSelectListener = adapter.listener;
        firstListView.setSelection(select);
    }

    public final void clearAdapters() {
        // If the second page is showing, slides back to the first and reads its adapter's
        // listener; the first list's adapter must be a MonitorListAdapter for the cast.
        if (getCurrentView().equals(secondListView)) {
            // second list is showing
            setInAnimation(prevInAnimation);
            setOutAnimation(prevOutAnimation);
            showPrevious();
            final ListView first = (ListView) getCurrentView();
            onItemSelectListener =
                    ((MonitorListAdapter) first.getAdapter()).listener;
        }
        touching = false;
        secondListView.setAdapter(null);
        firstListView.setAdapter(null);
        // Afterwards neither in-animation has a listener, and the item listener stays null until
        // set again.
        nextInAnimation.setAnimationListener(null);
        prevInAnimation.setAnimationListener(null);
        onItemSelectListener = null;
    }
}
