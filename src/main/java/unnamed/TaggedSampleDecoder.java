/*
 * Transaction subclass that only forwards its arguments and exposes a debug flag.
 */
package unnamed;

import android.util.Log;

public final class TaggedSampleDecoder extends Transaction {
    public static final boolean DEBUG;

    static {
        // Evaluated once at class load; level 3 is Log.DEBUG, and the simple class name serves as
        // tag.
        DEBUG = Log.isLoggable(TaggedSampleDecoder.class.getSimpleName(), 3);
    }

    public TaggedSampleDecoder(final DataPhase dataPhase2, final PtpOperationCode ptpOperationCode, final int[] array, final byte[] array2, final DeviceCallback deviceCallback) {
        super(dataPhase2, ptpOperationCode, array, array2, deviceCallback);
    }
}
