/*
 * Holds JSR-305 report levels: a global level, a migration level and a map of levels for specific
 * annotations. Equality, hashing and the text form use only those three. The enabled flag takes no
 * part in any of them.
 */
package unnamed;

import java.util.Map;

public final class Jsr305Settings {
    public ReportLevel globalLevel;
    public ReportLevel migrationLevel;
    public Map userDefinedLevelForSpecificAnnotation;
    public boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        // Levels are compared with ==; the map must be non-null here because equals is called on
        // it.
        return this.globalLevel == jsr305Settings.globalLevel && this.migrationLevel == jsr305Settings.migrationLevel && this.userDefinedLevelForSpecificAnnotation.equals(jsr305Settings.userDefinedLevelForSpecificAnnotation);
    }

    @Override
    public final int hashCode() {
        // globalLevel must be non-null, while a null migrationLevel contributes 0, giving ((global
        // * 31 + migration) * 31) + map.
        int iHashCode = this.globalLevel.hashCode() * 31;
        ReportLevel level = this.migrationLevel;
        return this.userDefinedLevelForSpecificAnnotation.hashCode() + ((iHashCode + (level == null ? 0 : level.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ')';
    }
}
