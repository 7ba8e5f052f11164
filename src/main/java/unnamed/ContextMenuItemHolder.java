/*
 * Value holder for a context menu entry, identified by a tag and a type code. Codes 1 to 5 print
 * as TITLE, TEXT, TEXT_VALUE, CHECKBOX and SEPARATOR, and 0 means no type.
 */
package unnamed;

public final class ContextMenuItemHolder {
    public String tag;
    public int type;

    public ContextMenuState controller;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContextMenuItemHolder)) {
            return false;
        }
        ContextMenuItemHolder other = (ContextMenuItemHolder) o;
        if (!tag.equals(other.tag)) {
            return false;
        }
        int otherType = other.type;
        // Type 0 matches only 0; other types compare through StringUtils2.isMode. The controller
        // field takes no part in equality.
        return type == 0 ? otherType == 0 : StringUtils2.isMode(type, otherType);
    }

    @Override
    public final int hashCode() {
        int result = tag.hashCode() + 59;
        // Type 0 hashes as 43. For example, a holder with type 0 hashes to (tag hash + 59) * 59 +
        // 43.
        return result * 59 + (type == 0 ? 43 : StringUtils2.ordinalHashCode(type));
    }

    @Override
    public final String toString() {
        String typeName;
        // Codes outside 1 to 5, including 0, print as "null".
        switch (type) {
            case 1:
                typeName = "TITLE";
                break;
            case 2:
                typeName = "TEXT";
                break;
            case 3:
                typeName = "TEXT_VALUE";
                break;
            case 4:
                typeName = "CHECKBOX";
                break;
            case 5:
                typeName = "SEPARATOR";
                break;
            default:
                typeName = "null";
                break;
        }
        return "ContextMenuController.ContextMenuItemHolder(mTag=" + tag + ", mType=" + typeName + ")";
    }

}
