/*
 * A JSON field action that writes its index and name under the descriptor's key, but only when the
 * action log holds an object rather than an array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFieldWriter extends JsonFieldAction {
    public JsonFieldWriter(JsonContext descriptor, int index, String name) {
        super(descriptor, index, name);
    }

    @Override
    public final void execute(ModifiableActionLog actionLog) {
        if ((JSONArray) actionLog.array != null) {
            return;
        }
        actionLog.write((JSONObject) actionLog.object, descriptor.key, this.index, this.name);
    }

    @Override
    public final boolean equals(Object object) {
        // Only another JsonFieldWriter can be equal; the remaining field comparison is left to the
        // superclass.
        if (this == object) {
            return true;
        } else if (!(object instanceof JsonFieldWriter)) {
            return false;
        } else {
            return super.equals(object);
        }
    }
}
