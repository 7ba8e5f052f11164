/*
 * Runs a contextual action mode whose title, subtitle, custom view and shown state all live on the
 * DecorActionBar's context view, while menu events go to an ActionCallback. Methods that change
 * the mode first check that presenter.actionMode is still this object, so a wrapper that has ended
 * does nothing. invalidate ends the mode and clears callback, after which item clicks return false
 * and onPrepare does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ToolbarHolder implements MenuCallback
{
    public ActionCallback callback;
    public DecorActionBar presenter;
    public Context context;
    public OptionsMenu menu;
    public WeakReference customViewRef;
    
    @Override
    public final void invalidate() {
        // Only the mode the presenter currently holds may end itself; a second call returns here
        // because actionMode was set to null.
        if (this.presenter.actionMode != this) {
            return;
        }
        // When presenter.deferDestroy is set, this mode and its callback are stored on the
        // presenter instead of calling destroy now.
        if (this.presenter.deferDestroy) {
            this.presenter.deferredMode = this;
            this.presenter.deferredCallback = this.callback;
        }
        else {
            this.callback.destroy(this);
        }
        this.callback = null;
        final DecorActionBar presenter = this.presenter;
        presenter.animateToMode(false);
        final ActionBarContextView f = presenter.contextView;
        if (f.u == null) {
            f.e();
        }
        // Restores the presenter's hide-on-scroll setting; clearing actionMode last lets a new
        // mode be installed.
        presenter.overlayLayout.setHideOnContentScrollEnabled(presenter.hideOnContentScroll);
        presenter.actionMode = null;
    }
    
    @Override
    public final View getView() {
        final WeakReference customViewRef = this.customViewRef;
        // Null if no custom view was set or the weakly held view has been collected.
        return (customViewRef != null) ? ((View)customViewRef.get()) : null;
    }
    
    @Override
    public final boolean onMenuItemClicked(final OptionsMenu optionsMenu, final MenuItem menuItem) {
        final ActionCallback callback = this.callback;
        // Returns false after the mode has ended; otherwise the callback's delegate, which must be
        // a ResourceHolder, decides whether the click was handled.
        return callback != null && ((ResourceHolder)callback.delegate).onActionItemSelected(this, menuItem);
    }
    
    @Override
    public final OptionsMenu getPresenter() {
        return this.menu;
    }
    
    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.context);
    }
    
    @Override
    public final CharSequence getTitle() {
        return this.presenter.contextView.getTitle();
    }
    
    @Override
    public final CharSequence getSubtitle() {
        return this.presenter.contextView.getSubtitle();
    }
    
    @Override
    public final void finish() {
        final OptionsMenu menu = this.menu;
        if (this.presenter.actionMode != this) {
            return;
        }
        // Menu updates are held while the callback prepares the menu; the finally block resumes
        // them even if prepare throws.
        menu.suspendUpdates();
        try {
            this.callback.prepare(this, menu);
        }
        finally {
            menu.resumeUpdates();
        }
    }
    
    @Override
    public final boolean isShowing() {
        return this.presenter.contextView.C;
    }
    
    @Override
    public final void setCustomView(final View view) {
        this.presenter.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<>(view);
    }
    
    @Override
    public final void setTitleResId(final int n) {
        // The string is resolved with the presenter's context, not this mode's context.
        this.setTitle(this.presenter.context.getResources().getString(n));
    }
    
    @Override
    public final void setTitle(final CharSequence subtitle) {
        this.presenter.contextView.setTitle(subtitle);
    }
    
    @Override
    public final void setSubtitleResId(final int n) {
        this.setSubtitle(this.presenter.context.getResources().getString(n));
    }
    
    @Override
    public final void setSubtitle(final CharSequence title) {
        this.presenter.contextView.setSubtitle(title);
    }
    
    @Override
    public final void setTitleOptional(final boolean titleOptional) {
        ((ToolbarHolder)this).enabled = titleOptional;
        this.presenter.contextView.setTitleOptional(titleOptional);
    }
    
    @Override
    public final void onPrepare(final OptionsMenu optionsMenu) {
        if (this.callback != null) {
            // Reruns the prepare pass, then asks the context view's n controller, if set, to show
            // its overflow menu.
            this.finish();
            final ViewController n = this.presenter.contextView.n;
            if (n != null) {
                n.showOverflow();
            }
        }
    }
}
