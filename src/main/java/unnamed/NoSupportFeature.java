/*
 * A CamConstants value whose instances all equal each other whatever number they were built with,
 * share one fixed hash code and print as NoSupport.
 */
package unnamed;

public final class NoSupportFeature extends CamConstants {
    public static final NoSupportFeature UNSUPPORTED = new NoSupportFeature(12);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoSupportFeature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -911876355;
    }

    @Override
    public final String toString() {
        return "NoSupport";
    }

    public NoSupportFeature(int i) {
        super(i);
    }
}
