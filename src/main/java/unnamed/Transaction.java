/*
 * Immutable description of one PTP operation request: data phase, operation code, integer
 * arguments, optional data payload and the callback to notify. toString prints the arguments in
 * hex.
 */
package unnamed;

public abstract class Transaction {
    public final DeviceCallback listener;
    public final PtpOperationCode kind;
    public final DataPhase dataPhase;
    //具体数值
    public final int[] args;
    public final byte[] data;

    public Transaction(PtpOperationCode op, DeviceCallback lis) {
        // Shortcut for an operation with no arguments and no outgoing data.
        this(DataPhase.NoDataOrDataInPhase, op, new int[0], null, lis);
    }

    public Transaction(DataPhase phase, PtpOperationCode op, int[] args, byte[] data, DeviceCallback lis) {
        this.dataPhase = phase;
        this.kind = op;
        // The caller's array is stored as given, not copied.
        this.args = args;
        this.data = data;
        this.listener = lis;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer("[TRANSACTION] ");
        sb.append(this.dataPhase);
        sb.append(", ");
        sb.append(this.kind);
        for (int arg : this.args) {
            sb.append(", ");
            sb.append(HexUtil.intToHexString(arg));
        }
        return sb.toString();
    }
}
