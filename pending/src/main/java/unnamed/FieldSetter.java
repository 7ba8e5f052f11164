/*
 * Accessor that stores its only argument into a static field by reflection and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSetter extends FieldBase implements Accessor
{
    @Override
    public final Object invoke(Object aobj[])
        throws IllegalAccessException
    {
        aobj.getClass();
        checkArgCount(aobj);
        Field field = (Field)member;
        Object value = ArgsConverter.single(aobj);
        // A null target means the field must be static.
        field.set(null, value);
        return UnitValue.INSTANCE;
    }

    public FieldSetter(Field field, boolean flag, boolean flag1)
    {
        super(field, flag, flag1);
    }
}
