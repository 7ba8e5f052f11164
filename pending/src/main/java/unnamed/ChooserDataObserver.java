/*
 * Relays data-set callbacks to the chooser view's k field, with behavior fixed by the mode given
 * at construction: mode 0 runs the base handling and then passes each change and invalidation
 * notice on to k, while for other modes invalidation runs only the base handling.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserDataObserver extends DataSetObserver {

    public final int mode;
    public final ActivityChooserView chooserView;

    public ChooserDataObserver(ActivityChooserView view, int mode) {
        super();
        this.mode=mode;
        this.chooserView=view;
    }

    @Override
    public final void onChanged() {
        switch (this.mode){
            case 0:
                super.onChanged();
                this.chooserView.k.notifyDataSetChanged();
                return;
            default:
                super.onChanged();
                this.chooserView.k.getClass();
                throw null;
        }
    }
    @Override
    public void onInvalidated() {
        switch(this.mode){
            case 0:
                super.onInvalidated();
                this.chooserView.k.notifyDataSetInvalidated();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
