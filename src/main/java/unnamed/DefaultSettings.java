/*
 * Names a final subclass of UtilityHelpers and adds no members.
 */
package unnamed;

public final class DefaultSettings extends UtilityHelpers {
}
