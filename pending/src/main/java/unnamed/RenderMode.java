/*
 * Renders a descriptor's name in one of three styles chosen by mode. QUALIFIED formats the fully
 * qualified name through the renderer. CHAIN renders only the chain of enclosing class names. FULL
 * builds the path recursively from enclosing classes and the package. In every mode a type
 * parameter renders as its bare name.
 */
package unnamed;

import java.util.ArrayList;

public final class RenderMode {
    public final int mode;

    public static final RenderMode QUALIFIED = new RenderMode(0);

    public static final RenderMode CHAIN = new RenderMode(1);

    public static final RenderMode FULL = new RenderMode(2);

    public RenderMode(int mode) {
        this.mode = mode;
    }

    /**
     * Recurses outward through containing classes, and a package container contributes its
     * rendered segments. Any other container adds no prefix. For class Inner inside class Outer,
     * Outer's full rendering becomes the prefix, followed by a dot and Inner.
     */
    public static String renderFullName(StreamingController descriptor) {
        CacheKey name = descriptor.getName();
        name.getClass();
        String text = FileSizeChecker.renderName(name);
        if (!(descriptor instanceof TypeParameterDecl)) {
            FileInfo2 container = descriptor.getContainer();
            container.getClass();
            String prefix = null;
            if (container instanceof ClassResult) {
                prefix = renderFullName((StreamingController) container);
            } else if (container instanceof PackageMember) {
                FqNameUnsafe fqName = ((PackageFragment) (PackageMember) container).packageView.unsafe;
                fqName.getClass();
                prefix = FileSizeChecker.renderSegments(FqNameUnsafe.segments(fqName));
            }
            // An empty prefix, as for a declaration in the root package, must not add a leading
            // dot.
            if (prefix != null && !prefix.equals("")) {
                return prefix + "." + text;
            }
        }
        return text;
    }

    public final String render(StreamingController descriptor, TypeRenderer renderer) {
        switch (mode) {
            case 0:
                if (descriptor instanceof TypeParameterDecl) {
                    CacheKey name = ((TypeParameterDecl) descriptor).getName();
                    name.getClass();
                    return renderer.renderName(name, false);
                } else {
                    FqNameUnsafe fqName = DescriptorHelpers.fqNameOf(descriptor);
                    fqName.getClass();
                    return renderer.formatName(FileSizeChecker.renderSegments(FqNameUnsafe.segments(fqName)));
                }
            case 1:
                if (descriptor instanceof TypeParameterDecl) {
                    CacheKey name = ((TypeParameterDecl) descriptor).getName();
                    name.getClass();
                    return renderer.renderName(name, false);
                } else {
                    // Collect names from the innermost class outwards, then render them in reverse order
                    ArrayList names = new ArrayList();
                    FileInfo2 current = descriptor;
                    // The do-while always records the descriptor's own name, even when its
                    // container is not a class. For Inner inside Outer inside a package, it
                    // collects Inner and Outer, stops at the package, and renders them as Outer
                    // then Inner.
                    do {
                        names.add(current.getName());
                        current = current.getContainer();
                    } while (current instanceof ClassResult);
                    return FileSizeChecker.renderSegments(new ReverseListView(names));
                }
            default:
                // This covers FULL and any mode value other than 0 or 1.
                return renderFullName(descriptor);
        }
    }
}
