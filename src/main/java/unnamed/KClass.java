package unnamed;

/**
 * Kotlin's KClass, in the shape the class reference copies (ClassRef) give it: getLabel is the
 * qualified name, getValue the simple name.
 */
public interface KClass extends kotlin.reflect.KClassifier {

   String getLabel();

   String getValue();

   boolean isAvailable();

   @Override
   int hashCode();

    boolean isEnabled();
}
