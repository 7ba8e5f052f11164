/*
 * Copies the host activity's ActivityResultRegistry state into a new Bundle under fixed keys so it
 * can be saved.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class SavedStateProvider implements AndroidXComponentActivity {
   public AppContext activity;

   @Override
   public final Bundle saveState() {
      AppContext host = this.activity;
      Bundle outState = new Bundle();
      ActivityResultRegistry registry = host.registry;

      // Request codes and keys come from values() and keySet() of the same map, read back to back
      // with nothing changing it in between, so index i of each list describes one registration.
      outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToCode.values()));
      outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToCode.keySet()));
      outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
      // new Bundle copies the pending-result mappings, so later registry changes do not alter the
      // saved bundle's own map.
      outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResult));

      return outState;
   }
}
