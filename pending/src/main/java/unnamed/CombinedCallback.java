/*
 * Joins MotionWidget and SupplementalCallback into one type and adds no members of its own.
 */
package unnamed;

public interface CombinedCallback extends MotionWidget, SupplementalCallback {}
