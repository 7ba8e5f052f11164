package unnamed;

import android.view.View;

/**
 * The click listener that a binding sets on one of its views: a click goes back to the binding
 * with the view's source id.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final BindingCallback callback;
    public final int sourceId;

    public BindingClickListener(BindingCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
