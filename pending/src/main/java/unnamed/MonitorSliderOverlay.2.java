package unnamed;

import android.view.View;
import android.widget.Button;

import java.lang.invoke.VarHandle;

// The rest of MonitorSliderOverlay: bindAction, the slider's tap action (TapHandler kind 24 on the
// button), which no file calls; it waits here for its ClickAction and TapHandler.
final class MonitorSliderOverlay {
    public ComponentHolder binding;

    public final void bindAction(final ClickAction tappedAction) {
        View button = (Button) this.binding.primary;
        TapHandler handler = new TapHandler(24);
        handler.owner = this;
        handler.action = tappedAction;
        // Publishes the handler's fields before the click listener is installed.
        VarHandle.storeStoreFence();
        button.setOnClickListener(new ViewActionListener(this, handler));
    }
}
