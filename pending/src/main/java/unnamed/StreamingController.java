/*
 * Interface extending BaseController with three accessors: withOptions, getSource, getParams.
 */
package unnamed;

public interface StreamingController extends BaseController {
	 StreamingController withOptions();

	 Name getSource();

	 AbstractSimpleType getParams();
}
