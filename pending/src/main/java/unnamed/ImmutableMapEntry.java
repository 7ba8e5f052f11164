/*
 * Holds a key and value in public fields and reports them as a map entry whose setValue always
 * throws UnsupportedOperationException, so changes must go through the fields.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableMapEntry extends BaseMapEntry implements Serializable
{
    public Object key;
    public Object value;

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }

    public ImmutableMapEntry() {
        super(0);
    }
}
