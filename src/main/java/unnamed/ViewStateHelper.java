package unnamed;

import android.view.View;

/**
 * Told when a title/value row (AlsaceTitleValueView) has changed its checked state.
 */
public interface ViewStateHelper {
    void onChanged(View view);
}
