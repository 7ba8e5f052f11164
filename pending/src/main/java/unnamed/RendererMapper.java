/*
 * Maps values to rendered type strings with a shared TypeRenderer; classId, set at construction,
 * picks the branch.
 */
package unnamed;

public final class RendererMapper implements ValueMapper2 {
    public final int classId;
    public TypeRenderer typeRenderer;

    public RendererMapper(int i) {
        this.classId = i;
    }

    @Override // unnamed.ValueMapper2
    public final Object map(Object obj) {
        final int i = this.classId;
        final TypeRenderer typeRenderer = this.typeRenderer;
        switch (i) {
            // Case 0 renders a type projection: '*' for a star projection, otherwise the rendered
            // type, prefixed by the projection kind and a space unless the kind is INVARIANT.
            // Every other classId renders the value as a plain type.
            case 0:
                Result2 result2 = (Result2) obj;
                result2.getClass();
                String render;
                if (result2.isStarProjection()) {
                    render = "*";
                } else {
                    AbstractKotlinType abstractKotlinType = result2.getType();
                    abstractKotlinType.getClass();
                    render = typeRenderer.render(abstractKotlinType);
                    if (result2.getProjectionKind() != b84.INVARIANT) {
                        render = result2.getProjectionKind() + " " + render;
                    }
                }
                return render;
            default:
                AbstractKotlinType type = (AbstractKotlinType) obj;
                type.getClass();
                return typeRenderer.render(type);
        }
    }
}
