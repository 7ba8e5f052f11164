/*
 * Field accessor whose setValues behaves as the parent's in every mode but 1.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldValueWriter
extends FieldAccessor {
    public final int mode;

    public FieldValueWriter(Field field, boolean flag, int mode) {
        super(field, flag);
        this.mode = mode;
    }

    @Override
    public void setValues(Object[] values) {
        switch (this.mode) {
            default: {
                super.setValues(values);
                return;
            }
            // Mode 1 falls out of the switch: the parent's setValues runs, then the values are
            // converted by ArgsConverter and assigned.
            case 1: 
        }
        super.setValues(values);
        this.assignValue(ArgsConverter.toValue(values));
    }
}
