/*
 * ValueSource whose result depends on kind: kind 0 has owner resolve its own element, and any
 * other kind converts the Type held by owner.typeHolder. owner must be set before provide is
 * called.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeProvider2 implements ValueSource {

    public TypeResolver owner;

    public final int kind;

    public TypeProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        TypeResolver owner = this.owner;
        switch (this.kind) {
            case 0:
                return owner.resolve(owner.element);
            default:
                ClassDataHolder holder = owner.typeHolder;
                // When there is no holder, null is passed on to TypeConverter.convert.
                Type type = holder != null ? (Type) holder.getValue() : null;
                return TypeConverter.convert(type);
        }
    }
}
