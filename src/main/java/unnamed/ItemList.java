/*
 * Equality and hashing use items only, so lists that differ in index compare equal. hashCode XORs
 * the items' hash with Boolean.FALSE.hashCode(), which is 1237, and toString wraps the list in
 * braces.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
    public int index;

    public boolean equals(Object obj) {

        if (obj instanceof ItemList) {

            ItemList that = (ItemList) obj;

            if ((this.items.equals(that.items))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + this.items + " }";
    }
}
