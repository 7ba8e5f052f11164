/*
 * Reads a reflected field from target once checkArgs accepts the arguments; a null target suits
 * only static fields.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldGetter extends FieldAccessor implements Accessor {

    public Object target;

    @Override
    public final Object get(Object[] args) throws IllegalAccessException {
        checkArgs(args);
        return ((Field) this.field).get(target);
    }

    public ReflectiveFieldGetter(Field field, boolean flag) {
        super(field, flag);
    }
}
