package unnamed;

/**
 * Marks a delegate object held in a field of an options class; the options copy finds the fields
 * to carry over by this type.
 */
public interface MapperBase {
}
