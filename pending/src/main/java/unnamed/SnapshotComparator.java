/*
 * Decides whether two types match by comparing their type ids under the held rule, through a
 * checker built by KotlinHelpers.createRule. The strict and loose variants differ in createRule's
 * first flag.
 */
package unnamed;

public final class SnapshotComparator implements ConfigInterface {
    public AppContext2 rule;
    public SnapshotHelper helper;

    public final boolean matchesStrict(AbstractKotlinType firstType, AbstractKotlinType secondType) {
        return AppContext2.equalTypes(KotlinHelpers.createRule(false, null, rule, 6), firstType.getTypeId(), secondType.getTypeId());
    }

    public final boolean matchesLoose(AbstractKotlinType firstType, AbstractKotlinType secondType) {
        BaseRequestQueue checker = KotlinHelpers.createRule(true, null, this.rule, 6);
        TypeIdentifier firstId = firstType.getTypeId();
        TypeIdentifier secondId = secondType.getTypeId();
        // Identical ids return true without consulting the checker.
        return firstId == secondId || AppContext2.equalTypesWith(checker, firstId, secondId);
    }
}
