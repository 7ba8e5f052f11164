/*
 * An abstract base whose subclasses implement execute on a ModifiableActionLog. Each instance is
 * identified by a ParamType, an index and a name. Equality compares those three in that order, and
 * hashCode feeds the same three into Objects.hash, so equal descriptors hash alike.
 */
package unnamed;

import java.util.Objects;

public abstract class ScopedDescriptor {
    public final ParamType descriptor;
    public final int index;
    public final String name;

    public ScopedDescriptor(ParamType param, int index, String type)
    {
        // Only path is taken from param. Replacing the caller's ParamType later does not affect
        // this descriptor, but path itself is shared.
        ParamType copy = new ParamType(param.path);
        this.descriptor = copy;
        this.index = index;
        this.name = type;
    }

    public abstract void execute(ModifiableActionLog builder);

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScopedDescriptor) {
                ScopedDescriptor that = (ScopedDescriptor) other;

                // ParamType comparison uses its own equals, so two descriptors built from
                // different ParamType objects with equal paths are judged by that method.
                if (!this.descriptor.equals(that.descriptor)) {
                    return false;
                } else if (this.index != that.index) {
                    return false;
                } else if (!this.name.equals(that.name)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String name = this.name;
        // The index is boxed through StringUtils2.valueOf so it fits in the Object array.
        Integer boxedIndex = StringUtils2.valueOf(this.index);
        Object[] values = new Object[]{this.descriptor, boxedIndex, name};
        // Changing the order of the values changes the hash numbers but not which descriptors are
        // equal.
        return Objects.hash(values);
    }
}
