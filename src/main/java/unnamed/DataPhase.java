/*
 * Lists data phases, each tied to a fixed integer code from 0 to 2.
 */
package unnamed;

public enum DataPhase {
    UnknownDataPhase(0),
    NoDataOrDataInPhase(1),
    DataOutPhase(2);

    public final int code;

    DataPhase(int code) {
        this.code = code;
    }
}
