package unnamed;

/**
 * A Kotlin class reference that stands for one Java class (ClassReference, ClassRef): the class it
 * wraps.
 */
public interface ClassContainer {
    Class getJavaClass();
}
