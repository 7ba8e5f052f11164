package unnamed;

/**
 * Joins the label and value views with availability and enabled flags.
 */
public interface StatusInfo extends kotlin.reflect.KClassifier {

   String getLabel();

   String getValue();

   boolean isAvailable();

   @Override
   int hashCode();

    boolean isEnabled();
}
