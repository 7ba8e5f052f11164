/*
 * A declaration standing for one package inside a module. The constructor derives its short name
 * from the FqName, keeps the full FqName in packageView, and builds a fixed "package X of module"
 * text that toString returns. renderClass is a visitor entry: it yields null for dispatcher kind
 * 14 and otherwise appends a keyword, the escaped package name and, in debug mode, the container
 * to the StringBuilder passed as o.
 */
package unnamed;

public abstract class PackageFragment extends DeclarationImpl implements PackageFragmentInfo {
    public final FqName packageView;
    public final String description;

    public PackageFragment(EvalContext module, FqName fqName) {
        // The root package has no short name of its own, so it takes FqNameUnsafe.ROOT instead.
        super(module, TypeUtil.EMPTY_NAMES, fqName.unsafe.isRoot() ? FqNameUnsafe.ROOT : fqName.unsafe.getShortName(), SessionSettings.DEFAULT);
        this.packageView = fqName;
        this.description = "package " + fqName + " of " + module;
    }

    @Override
    public final EvalContext getContainer() {
        return (EvalContext) super.getContainer();
    }

    @Override
    public final Object renderClass(ActionDispatcher2 dispatcher, Object o) {
        // Kind 14 produces nothing. Every other kind is treated as rendering, with target as the
        // TypeRenderer and o as the output buffer.
        switch (dispatcher.kind) {
            case 14:
                return null;
            default:
                StringBuilder builder = (StringBuilder) o;
                TypeRenderer rendererForDebugging = (TypeRenderer) dispatcher.target;
                rendererForDebugging.getClass();
                builder.append(rendererForDebugging.renderKeyword("package-fragment"));
                FqNameUnsafe unsafeName = this.packageView.unsafe;
                unsafeName.getClass();
                String packageName = rendererForDebugging.escape(FileSizeChecker.renderFqName(FqNameUnsafe.segments(unsafeName)));
                // An empty rendered name adds neither the space nor the name, leaving just the
                // keyword.
                if (packageName.length() > 0) {
                    builder.append(" ");
                    builder.append(packageName);
                }
                // Only the debug rendering names the owning module
                if (rendererForDebugging.options.isDebugMode()) {
                    StringBuilder builder2 = builder.append(" in ");
                    rendererForDebugging.renderName(getContainer(), builder2, false);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public SessionSettings getSessionSettings() {
        return SessionSettings.DEFAULT;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
