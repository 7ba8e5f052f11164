/*
 * A pair of ints plus a kind that decides how the pair prints: kind 0 as a status line with a
 * named error, kind 2 as an angle-bracketed pair, and anything else with Object's default text.
 * The pair can also be filled from a view holder's left and top edges or turned into a FloatPoint.
 */
package unnamed;

import android.view.View;

public final class ProcessState {
    public final int kind;
    public int first;
    public int second;

    /**
     * Leaves first and second at 0 until they are set.
     */
    public ProcessState(int kind) {
        this.kind = kind;
    }

    public ProcessState(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the item view's left edge in first and its top edge in second, both relative to the
     * view's parent.
     */
    public void setFrom(ViewHolderBase holder) {
        View view = holder.itemView;
        this.first = view.getLeft();
        this.second = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public FloatPoint toPoint() {
        return new FloatPoint(this.first, this.second);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(ProcessState.class.getSimpleName());
                sb.append(" status: ");
                // The status's names are given by no file: its code is printed.
                sb.append(this.first);
                sb.append(" error: ");
                String str;
                // Error codes 1 to 6 get names, while 0 or any other code prints "null". For
                // example, first 4 and second 3 give "ProcessState status: 4 error: Blocked".
                switch (this.second) {
                    case 1:
                        str = "None";
                        break;
                    case 2:
                        str = "Processing";
                        break;
                    case 3:
                        str = "Blocked";
                        break;
                    case 4:
                        str = "Timeout";
                        break;
                    case 5:
                        str = "Misc";
                        break;
                    case 6:
                        str = "NoMedia";
                        break;
                    default:
                        str = "null";
                        break;
                }
                sb.append(str);
                return sb.toString();
            case 1:
            default:
                return super.toString();
            case 2:
                // For first 3 and second 7 this yields "<3 7>".
                StringBuilder sb2 = new StringBuilder();
                sb2.append('<');
                sb2.append(this.first);
                sb2.append(' ');
                sb2.append(this.second);
                sb2.append('>');
                return sb2.toString();
        }
    }
}
