/*
 * Builds a saved-state Bundle whose content depends on type, with payload cast to match. Type 0
 * calls getResultRegistry on the activity and returns an empty bundle. Type 1 drives the fragment
 * manager through markState and an ON_STOP event before storing its saved fragment state. Other
 * types store the payload set as a list of class names.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class StateBundleProvider implements StateProvider {
    public Object payload;
    public final int type;

    public StateBundleProvider(int type) {
        this.type = type;
    }

    @Override
    public Bundle saveState() {
        switch (this.type) {
            case 0: {
                Bundle bundle = new Bundle();
                ((ActivityLifecycleTask) this.payload).getResultRegistry();
                return bundle;
            }
            case 1: {
                Bundle bundle = new Bundle();
                ActivityLifecycleTask activity = (ActivityLifecycleTask) this.payload;
                EmojiCompatConfig lifecycle = activity.fragmentController;
                // The empty loop body calls markState again and again until it returns false.
                while (ActivityLifecycleTask.markState(((FragmentHost) lifecycle.host).fragmentManager)) {
                }
                activity.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                SavedFragmentState savedState = ((FragmentHost) lifecycle.host).fragmentManager.saveFragmentState();
                // The fragments key is written only when the fragment manager returns saved state.
                if (savedState != null) {
                    bundle.putParcelable("android:support:fragments", savedState);
                }
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                // Copying from a LinkedHashSet keeps the order in which the class names were
                // added.
                bundle.putStringArrayList("classes_to_restore", new ArrayList(((LinkedHashSet) this.payload)));
                return bundle;
            }
        }
    }
}
