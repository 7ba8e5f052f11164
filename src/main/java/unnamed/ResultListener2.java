/*
 * Callback that receives a result object together with an EventPayload.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(Object obj, EventPayload frameworkEventSummary);
}
