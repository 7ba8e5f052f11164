/*
 * Resolves the annotations of owner.member.descriptor according to kind: kind 0 builds a single
 * deprecation warning annotation for that descriptor, and every other kind returns the
 * descriptor's own annotations.
 */
package unnamed;

import java.util.List;

public final class WarningResolver implements ValueSupplier {
    public WarningOwner owner;
    public final int kind;

    public WarningResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object resolve() {
        // owner must be set before resolve is called, since both branches read
        // owner.member.descriptor.
        switch (kind) {
            case 0: {
                final List list = BaseElement.listOf(DeprecatedAnnotations.createDeprecated(owner.member.descriptor,
                        "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));

                // An empty list yields the shared TypeUtil.EMPTY instead of a new ArrayHolder.
                if (list.isEmpty()) {
                    return TypeUtil.EMPTY;
                } else {
                    final ArrayHolder holder = new ArrayHolder(0);

                    holder.items = list;
                    return holder;
                }
            }

            default: return owner.member.descriptor.getAnnotations();
        }
    }
}
