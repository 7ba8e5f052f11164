/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data binding library (served by no
 * registry here): the base of the generated binding classes, with the members that the app's
 * bindings call. Views are found through their "layout/..._0" and "binding_N" tags and the id table
 * of each binding; a rebind runs on the main looper; LiveData fields are observed while a
 * lifecycle owner is set.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final LiveData<?>[] liveData;
    private final Observer<?>[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.liveData = new LiveData<?>[localFieldCount];
        this.observers = new Observer<?>[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Runs the bindings now if something changed since the last run. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Tells the property-change callbacks of the binding that a bound property changed. The app
     * registers no such callback (this stand-in takes none), so there is no one to tell; the
     * callers follow it with requestRebind(), which updates the views.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Marks every binding dirty and schedules a rebind. A binding with dirty flags overrides it to
     * set them all first (the library's generated classes each do).
     */
    public void invalidateAll() {
        requestRebind();
    }

    /** Schedules one run of the bindings on the main looper. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebind);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null && observers[i] != null) {
                liveData[i].removeObserver(cast(observers[i]));
            }
        }
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null && owner != null) {
                liveData[i].observe(owner, cast(observers[i]));
            }
        }
    }

    /**
     * Observes data under localFieldId in place of what was there; a change goes to
     * onFieldChange and, if it answers true, to a rebind. Returns whether the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = liveData[localFieldId];
        if (old == data) {
            return false;
        }
        if (old != null && observers[localFieldId] != null) {
            old.removeObserver(cast(observers[localFieldId]));
        }
        liveData[localFieldId] = data;
        if (data != null) {
            Observer<Object> observer = value -> {
                if (onFieldChange(localFieldId, 0, data)) {
                    requestRebind();
                }
            };
            observers[localFieldId] = observer;
            if (lifecycleOwner != null) {
                data.observe(lifecycleOwner, cast(observer));
            }
        } else {
            observers[localFieldId] = null;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> Observer<T> cast(Observer<?> observer) {
        return (Observer<T>) observer;
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /**
     * Collects the views of a bound layout: the root by its "layout/..._N" tag, other views by
     * their "binding_N" tag or, through viewsWithIds, by their id.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        boolean found = false;
        if (isRoot && text != null && text.startsWith("layout")) {
            int index = parseIndex(text, text.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                found = true;
            }
        } else if (text != null && text.startsWith("binding_")) {
            int index = parseIndex(text, "binding_".length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                found = true;
            }
        }
        if (!found && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
