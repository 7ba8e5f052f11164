package unnamed;

/**
 * Two views of a dialog's layout that its code works with, looked up once when the layout is
 * bound (the user survey dialog: first its done button, second its chip group). kind names the
 * layout.
 */
public final class ViewPair {
    public final int kind;
    public Object first;
    public Object second;

    public ViewPair(int kind) {
        this.kind = kind;
    }
}
