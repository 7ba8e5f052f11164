/*
 * Defines the single PROTECTED_AND_PACKAGE visibility instance, created in the static block with
 * the flag true and the name protected_and_package. It prints as the label below, maps through
 * getSelf to ProtectedEntry.PROTECTED_ENTRY, and ranks itself against other visibilities in
 * compareOrder.
 */
package unnamed;

/**
 * 定义了一种特殊的可见性级别：PROTECTED_AND_PACKAGE
 * 由 protected 与 package 两者组合而成
 */
public final class ProtectedAndPackageAccess extends ToolbarHolder {
    public static final ProtectedAndPackageAccess PROTECTED_AND_PACKAGE;

    @Override
    public final String getLabel() {
        return "protected/*protected and package*/";
    }

    @Override
    public final ToolbarHolder getSelf() {
        return ProtectedEntry.PROTECTED_ENTRY;
    }

    // 与另一可见性比较：相同为 0，与 PACKAGE 不可比较，比 PRIVATE 系列宽为 1，其余为 -1
    @Override
    public final Integer compareOrder(ToolbarHolder second) {
        // A null argument throws NullPointerException here.
        second.getClass();
        if (this == second) {
            return 0;
        } else if (second == PackageOption.PACKAGE) {
            // A null Integer means the two have no order, so callers must check for it before
            // unboxing.
            return null;
        } else {
            IndexedHashMap order = VisibilityOrders.ORDER;
            if (second == PrivateMode.PRIVATE || second == PrivateToThisOption.PRIVATE_TO_THIS) {
                return 1;
            }

            return -1;
        }
    }

    public ProtectedAndPackageAccess(boolean isProtected, String label) {
        super(isProtected, label);
    }

    static {
        ProtectedAndPackageAccess access = new ProtectedAndPackageAccess(true, "protected_and_package");
        PROTECTED_AND_PACKAGE = access;
    }
}
