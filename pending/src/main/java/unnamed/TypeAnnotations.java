/*
 * Finds, once at class load, the registry slot for Element attributes and reads annotations from
 * that slot. The static block looks up the slot index by the label of Element's holder and stores
 * it in annotationsKey. getAnnotations then reads the attribute map at that index.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class TypeAnnotations {

    public static final KeySet[] properties;

    public static final ResultCodeHolder annotationsKey;

    static {
        PropertyReference reference = new PropertyReference(TypeAnnotations.class, "annotationsAttribute", "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;", 1);
        properties = new KeySet[]{TypeNamer.factory.property(reference)};
        DownloadResult registry = Annotations2.downloadResult;
        KClass info = TypeNamer.factory.newBoundHolder(Element.class);
        registry.getClass();
        String name = info.getLabel();
        name.getClass();
        int index = registry.findIndex(name);
        ResultCodeHolder holder = new ResultCodeHolder(4);
        holder.value = index;
        // The fence keeps the write of holder.value ahead of publishing holder in annotationsKey,
        // so a reader of the key sees the index already set.
        VarHandle.storeStoreFence();
        annotationsKey = holder;
    }

    /**
     * Returns EMPTY when no attribute is stored under the key, or when the attribute has no
     * annotations. A null argument throws at getClass().
     */
    public static final Annotations getAnnotations(Annotations2 attributes) {
        attributes.getClass();
        KeySet property = properties[0];
        ResultCodeHolder key = annotationsKey;
        key.getClass();
        property.getClass();
        // The map is looked up by the slot number, not the key object. A stored value that is not
        // an Element fails this cast.
        Element attribute = (Element) attributes.map.get(key.value);
        if (attribute != null) {
            Annotations annotations = attribute.annotations;
            if (annotations != null) {
                return annotations;
            }
        }
        return EmptyValue.EMPTY;
    }
}
