/*
 * Base for a view that shows a stack of pages in a ViewFlipper. The constructor loads the next and
 * previous animation pairs once. goBack pops the top page with the previous pair and destroys it,
 * and onDestroy destroys every page still held. Each child view's tag is expected to be its
 * PageLifecycle. viewFlipper and baseLayout are assigned after construction, and reading either
 * through getViewFlipper or goBack before then throws.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import java.lang.invoke.VarHandle;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class PageFlipper extends BaseFunctionView
{
    public ViewFlipper viewFlipper;
    public ViewGroup baseLayout;
    public final LayoutInflater inflater;
    public final Animation enterAnimation;
    public final Animation exitAnimation;
    public final Animation backInAnimation;
    public final Animation backOutAnimation;
    public final ListenerAdapter viewPool;
    public LogSink pageState;

    public PageFlipper(Context context, FrameLayout parent, int mode, BaseDeviceFragment activityBase)
    {
        super(context, parent, mode, activityBase);

        // getClass serves as a null check: a null context or parent throws NullPointerException,
        // as does a null inflater or animation below.
        context.getClass();
        parent.getClass();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.getClass();
        this.inflater = inflater;

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.page_next_in);
        animation.getClass();
        this.enterAnimation = animation;

        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.page_next_out);
        animation1.getClass();
        this.exitAnimation = animation1;

        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.page_prev_in);
        animation2.getClass();
        this.backInAnimation = animation2;

        Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.page_prev_out);
        animation3.getClass();
        this.backOutAnimation = animation3;

        ListenerAdapter adapter = new ListenerAdapter(20);
        adapter.target = this;
        // The fence orders the target store before the store that publishes the adapter in
        // viewPool.
        VarHandle.storeStoreFence();
        this.viewPool = adapter;

        // Only the next-in and previous-in animations get listeners; the two out animations have
        // none.
        AnimationCallbacks enterListener = new AnimationCallbacks(0);
        enterListener.target = this;
        VarHandle.storeStoreFence();
        AnimationCallbacks backListener = new AnimationCallbacks(1);
        backListener.target = this;
        VarHandle.storeStoreFence();

        this.pageState = new CodeTable();

        this.enterAnimation.setAnimationListener(enterListener);
        this.backInAnimation.setAnimationListener(backListener);
    }

    @Override
    public final void onDestroy()
    {
        // The child count is read once, so the loop visits by index every child present when it
        // starts.
        int childCount = this.getViewFlipper().getChildCount();
        int index = 0;

        while (index < childCount)
        {
            int position = index++;
            View view = this.getViewFlipper().getChildAt(position);
            Object tag = view.getTag();
            PageLifecycle page = null;
            // Children whose tag is not a PageLifecycle, null tags included, are skipped.
            if (tag instanceof PageLifecycle)
            {
                page = (PageLifecycle) tag;
            }
            if (page != null)
            {
                page.destroy();
            }
        }
    }

    public final void goBack()
    {
        // With more than one page, the current page is popped. With a single page nothing is
        // popped, but the base layout still asks for the window insets again, for the page now shown.
        if (this.getViewFlipper().getChildCount() > 1)
        {
            View currentView = this.getViewFlipper().getCurrentView();
            Object tag = currentView.getTag();
            // Here the tag is required: a null tag throws NullPointerException and any other type
            // throws ClassCastException.
            tag.getClass();
            PageLifecycle page = (PageLifecycle) tag;
            // The event name is the page class's simple name with back appended, so a FooPage logs
            // FooPageback.
            MediaUtils.getTagFor(this).logEvent(page.getClass().getSimpleName().concat("back"));
            this.getViewFlipper().setInAnimation(this.backInAnimation);
            this.getViewFlipper().setOutAnimation(this.backOutAnimation);
            // showPrevious runs while currentView is still a child, so the flipper animates from
            // it to the previous page. Only then is it removed and its page destroyed.
            this.getViewFlipper().showPrevious();
            this.getViewFlipper().removeView(currentView);
            page.destroy();
        }

        ViewGroup baseLayout = this.baseLayout;
        if (baseLayout == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseLayout");
            throw null;
        }
        ViewCompat.requestApplyInsets(baseLayout);
    }

    /**
     * Throws UninitializedPropertyAccessException naming mViewFlipper when the flipper has not
     * been assigned.
     */
    public final ViewFlipper getViewFlipper()
    {
        ViewFlipper viewFlipper = this.viewFlipper;
        if (viewFlipper == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mViewFlipper");
            throw null;
        }
        return viewFlipper;
    }
}
