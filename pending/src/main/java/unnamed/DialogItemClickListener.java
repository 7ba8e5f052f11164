/*
 * Forwards a list item click, with its position, to params.itemClickListener, then dismisses
 * controller.builder unless params.keepOpen is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public DialogParams params;
    public AlertDialogHelper controller;

    @Override
    public final void onItemClick(AdapterView parent, View view, int which, long id) {
        this.params.itemClickListener.onClick(this.controller.builder, which);
        if (!this.params.keepOpen) {
            this.controller.builder.dismiss();
        }
    }
}
