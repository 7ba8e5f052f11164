/*
 * Runs one action chosen by id against the stored target. Ids 0 and 2 call c() and id 1 calls b()
 * on an androidx.activity.a, each returning Unit. Any other id treats the target as a
 * SidecarVersion and returns its version packed into a BigInteger.
 */
package unnamed;

import kotlin.Unit;

import java.math.BigInteger;

public final class TaskRunner2 extends ApiCode implements ec1 {
    public final Object target;
    public final int id;

    public TaskRunner2(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override // unnamed.ec1
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.id) {
            case 0:
                ((androidx.activity.a) obj).c();
                return unit;
            case 1:
                ((androidx.activity.a) obj).b();
                return unit;
            case 2:
                ((androidx.activity.a) obj).c();
                return unit;
            default:
                // Major lands above bit 64 and minor in bits 32 to 63, so version 1.2.3 becomes
                // 1·2^64 + 2·2^32 + 3.
                SidecarVersion sidecarVersion = (SidecarVersion) obj;
                // Packs major, minor and patch into one comparable number
                return BigInteger.valueOf(sidecarVersion.major).shiftLeft(32).or(BigInteger.valueOf(sidecarVersion.minor)).shiftLeft(32).or(BigInteger.valueOf(sidecarVersion.patch));
        }
    }
}
