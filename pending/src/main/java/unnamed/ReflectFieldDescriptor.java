/*
 * Describes a reflected field as a getter-style source string, made of the getter name derived
 * from the field's name, then "()", then the descriptor of the field's type.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectFieldDescriptor extends BaseContent {
    public Field field;

    @Override
    public final String getSource() {
        return PropertyNames.toGetterName(this.field.getName()) + "()" + TypeSignatures.toDescriptor(this.field.getType());
    }
}
