/*
 * Base for simple types whose nullability and annotation changes are routed to the two abstract
 * copy methods. Its text form is built in a fixed order: each annotation in brackets with a
 * trailing space, then the constructor, then any type arguments, then "?" when the type is marked
 * nullable.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractSimpleType extends TypeIdentifier implements ListenerBinding, TypeMarker {
    @Override
    public TypeIdentifier withNullability(boolean newNullability) {
        return makeNullable(newNullability);
    }

    @Override
    public TypeIdentifier withAnnotations(Annotations2 newAnnotations) {
        return replaceAnnotations(newAnnotations);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            ServiceLocator annotation = (ServiceLocator) iterator.next();
            sb.append("[");
            sb.append(TypeRenderer.DEFAULT.renderAnnotation(annotation, null));
            sb.append("] ");
        }
        sb.append(getConstructor());
        // An empty argument list prints no angle brackets at all; two arguments A and B print as
        // "<A, B>" right after the constructor.
        if (!getArguments().isEmpty()) {
            CollectionUtil.joinTo(getArguments(), sb, ", ", "<", ">", null, 112);
        }
        if (isMarkedNullable()) {
            sb.append("?");
        }
        return sb.toString();
    }

    public abstract AbstractSimpleType makeNullable(boolean z);

    public abstract AbstractSimpleType replaceAnnotations(Annotations2 annotations);
}
