/*
 * A type alias identified only by its name: equals and hashCode use the name alone, and toString
 * renders TypeAlias(name=...).
 */
package unnamed;

public final class TypeAliasType extends UtilityHelpers {

    public String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypeAliasType) {
            return name.equals(((TypeAliasType) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return ConstantNames.appendAndBuild(new StringBuilder("TypeAlias(name="), name, ')');
    }

}
