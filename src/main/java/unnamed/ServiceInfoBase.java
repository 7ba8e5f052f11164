/*
 * Abstract base whose getPart always reports ElementKind.SERVICE_INFO and whose ColumnSpec array
 * goes straight to the superclass.
 */
package unnamed;

public abstract class ServiceInfoBase extends RestrictedObjectBase implements ValidateErrorInfoProvider {
    @Override
    public final ElementKind getPart() {
        return ElementKind.SERVICE_INFO;
    }

    public ServiceInfoBase(ColumnSpec[] areas) {
        super(areas);
    }
}
