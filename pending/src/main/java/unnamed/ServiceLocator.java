/*
 * A contract with four getters returning a property map, NamedType, ClassRef and TypeDescriptor.
 */
package unnamed;

import java.util.Map;

public interface ServiceLocator {
    Map getProperties();

    NamedType getPreferences();

    ClassRef getStorage();

    TypeDescriptor getType();
}
