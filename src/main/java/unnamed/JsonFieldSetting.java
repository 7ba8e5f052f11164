/*
 * A ScopedDescriptor whose execute invalidates the JSON entry named by its descriptor's path,
 * index and name.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonFieldSetting extends ScopedDescriptor {
    public JsonFieldSetting(ParamType descriptor, int index, String payload) {
        super(descriptor, index, payload);
    }

    @Override
    public final void execute(ModifiableActionLog actionLog) {
        // The log's content is cast to JSONObject, so a log holding another type throws
        // ClassCastException.
        actionLog.invalidate((JSONObject) actionLog.actionLog, descriptor.path, index, name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other classes are rejected before the parent comparison runs.
        if (!(other instanceof JsonFieldSetting)) {
            return false;
        }
        return super.equals(other);
    }
}
