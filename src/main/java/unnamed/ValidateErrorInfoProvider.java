/*
 * Supplies a map of validation error information on request.
 */
package unnamed;

import java.util.Map;

public interface ValidateErrorInfoProvider {

    public abstract Map getValidateErrorInfo();
}
