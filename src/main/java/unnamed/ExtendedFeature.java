/*
 * Marker interface that adds nothing to ValidateErrorInfoProvider.
 */
package unnamed;

public interface ExtendedFeature extends ValidateErrorInfoProvider {            
}
