/*
 * Each time an activity is created, reads LifecycleFragment.initTrigger and passes the activity to
 * LifecycleFragmentInjector.injectInto. The getClass() call throws on a null activity before
 * either step runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallbacks extends ActivityLifecycleCallbacksAdapter {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();

        int i = LifecycleFragment.initTrigger;
        LifecycleFragmentInjector.injectInto(activity);
    }
}
