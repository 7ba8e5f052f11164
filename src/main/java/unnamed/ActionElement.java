package unnamed;

/**
 * Base class for action-type UI elements.
 */
public abstract class ActionElement extends RestrictedObjectBase implements ValidateErrorInfoProvider {

    public String label;

    /**
     * label starts as null until a caller sets it.
     */
    public ActionElement(ColumnSpec[] columnSpecs) {
        super(columnSpecs);
        label = null;
    }

    @Override
    public final RestrictedObjectBase cloneObject() {
        // The copy shares the same label reference, and a null from the superclass is returned as
        // is.
        ActionElement obj = (ActionElement) super.cloneObject();
        if (obj != null) {
            obj.label = label;
        }
        return obj;
    }

    public abstract int getType();

    @Override
    public final ElementKind getPart() {
        return ElementKind.ACTION;
    }

    /**
     * Returns the name; null unless a subclass overrides it.
     */
    public String getName() {
        return null;
    }
}
