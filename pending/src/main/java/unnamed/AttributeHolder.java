/*
 * Holds a named result made of raw bytes, an array of points, a format value and a metadata map.
 * The map stays null until putAttributes or setAttribute supplies entries, and toString returns
 * only the name.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class AttributeHolder {
    public final String name;
    public final byte[] data;
    public FloatPoint[] rules;
    public final BarcodeFormat config;
    public Map attributes;

    public AttributeHolder(String name, byte[] data, FloatPoint[] rules,
                              BarcodeFormat config) {
        this(name, data, rules, config, 0);
    }

    public AttributeHolder(String name, byte[] data, FloatPoint[] rules,
                              BarcodeFormat config, int extra) {
        this.name = name;
        this.data = data;
        this.rules = rules;
        this.config = config;
        this.attributes = null;
    }

    @Override
    public final String toString() { return this.name; }

    /**
     * The first non-null map passed in becomes the holder's own map, so later puts write into the
     * caller's map. A null argument is ignored.
     */
    public final void putAttributes(Map extra) {
        if (extra != null) {
            if (this.attributes == null) {
                this.attributes = extra;
            } else {
                this.attributes.putAll(extra);
            }
        }
    }

    public final void setAttribute(ResultMetadataType key, Object value) {
        if (this.attributes == null) {
            this.attributes = new EnumMap(ResultMetadataType.class);
        }
        Map attrs = this.attributes;
        attrs.put(key, value);
    }
}
