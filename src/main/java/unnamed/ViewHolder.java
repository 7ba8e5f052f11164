/*
 * View holder that passes its view straight to ViewHolderBase; DEFAULT_TYPE is the constant 0.
 */
package unnamed;

import android.view.View;

public final class ViewHolder extends ViewHolderBase {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public ViewHolder(View view) {
        super(view);
    }
}
