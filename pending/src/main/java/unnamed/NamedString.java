/*
 * Holds one string field and reports a fixed integer type code for it.
 */
package unnamed;

public final class NamedString implements TypeCodeProvider {
    public String field;

    @Override
    public final int typeCode() {
        return 1852994675;
    }

}
