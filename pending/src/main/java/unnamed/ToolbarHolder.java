/*
 * Base for toolbar-like bars with two forms: kind 0 from the no-argument constructor, and kind 1,
 * which carries a label string and an enabled flag. compareOrder ranks two holders by their values
 * in ToolbarRegistry.order, and toString prints the label only for kind 1.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ToolbarHolder {
    public final int kind;
    public boolean enabled;
    public Object payload;

    public ToolbarHolder() {
        this.kind = 0;
    }

    public ToolbarHolder(boolean bl, String string) {
        this.kind = 1;
        this.payload = string;
        this.enabled = bl;
    }

    public abstract void finish();

    /**
     * Returns 0 for the same object and the difference of both ranks when both are present and
     * differ, so ranks 3 and 5 give -2. It returns null when either rank is missing or the ranks
     * are equal, leaving the order undecided.
     */
    public Integer compareOrder(ToolbarHolder toolbarHolder) {
        IndexedHashMap indexedHashMap = ToolbarRegistry.order;
        if (this == toolbarHolder) {
            return 0;
        }
        indexedHashMap = ToolbarRegistry.order;
        Integer thisOrder = (Integer) indexedHashMap.get(this);
        Integer otherOrder = (Integer) indexedHashMap.get(toolbarHolder);
        if (thisOrder != null && otherOrder != null && !thisOrder.equals(otherOrder)) {
            return thisOrder.intValue() - otherOrder.intValue();
        }
        return null;
    }

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract MenuInflater getMenuInflater();

    public abstract zg2 getPresenter();

    public abstract View getView();

    public abstract boolean isShowing();

    public ToolbarHolder getSelf() {
        return this;
    }

    public abstract void setCustomView(View var1);

    public abstract void setSubtitle(CharSequence var1);

    public abstract void setSubtitleResId(int var1);

    public abstract void setTitle(CharSequence var1);

    public abstract void setTitleOptional(boolean var1);

    public abstract void setTitleResId(int var1);

    /**
     * Assumes payload holds a String, as the kind-1 constructor sets it.
     */
    public String getLabel() {
        return (String) this.payload;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.getLabel();
            default:
                return super.toString();
        }
    }
}
