/*
 * Selection modes, each carrying an integer code from -1 for Undefined up to 2.
 */
package unnamed;

public enum SelectionMode {
    Undefined(-1),
    Individual(0),
    All(1),
    FinishedAll(2);

    public final int code;

    SelectionMode(int code) {
        this.code = code;
    }
}
