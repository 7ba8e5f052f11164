/*
 * Keeps two Object fields whose meaning depends on the constructor used, and each method casts
 * them to the types that constructor stored. With a BackCallback2 owner, register and
 * unregisterReceiver manage a MultiEventReceiver through the owner's context. A Context receiver
 * lets wrapMenuItem cache menu wrappers in owner. A registry and slot pair lets removeFromSet
 * detach the slot. A BitArray builds a SelectionRequest. Calling a method meant for another
 * constructor's state fails on its casts.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.lang.invoke.VarHandle;
import java.util.HashSet;

public abstract class ReceiverRegistration {

    /**
     * Holds a Context, a CancelListenerRegistry, a BitArray or the registered MultiEventReceiver,
     * depending on the constructor and on register.
     */
    public Object receiver;

    public Object owner;

    public ReceiverRegistration(Context context) {
        this.receiver = context;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getCategory();

    public abstract void onReceive();

    /**
     * Unregisters any earlier receiver first, so at most one registration is live, and registers
     * nothing when the filter has no actions.
     */
    public void register() {
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        if ((MultiEventReceiver) this.receiver == null) {
            this.receiver = new MultiEventReceiver(1, this);
        }
        ((BackCallback2) this.owner).context.registerReceiver((MultiEventReceiver) this.receiver, createIntentFilter);
    }

    public void unregisterReceiver() {
        MultiEventReceiver multiEventReceiver = (MultiEventReceiver) this.receiver;
        if (multiEventReceiver != null) {
            try {
                ((BackCallback2) this.owner).context.unregisterReceiver(multiEventReceiver);
            } catch (IllegalArgumentException unused) {
                // The receiver was not registered.
            }
            // Cleared even when unregistering threw, so the next register call builds a new
            // receiver.
            this.receiver = null;
        }
    }

    public ReceiverRegistration(CancelListenerRegistry registry, CancelListenerSlot cancelListenerSlot) {
        this.receiver = registry;
        this.owner = cancelListenerSlot;
    }

    /**
     * Caches one MenuItemConverter per CompatMenuItem in a CompactMap created on first use and
     * held in owner, so repeated calls for the same item return the same wrapper. Items of any
     * other MenuItem type pass through unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof CompatMenuItem)) {
            return menuItem;
        }
        CompatMenuItem compatMenuItem = (CompatMenuItem) menuItem;
        if (((CompactMap) this.owner) == null) {
            this.owner = new CompactMap();
        }
        MenuItem wrapped = (MenuItem) ((CompactMap) this.owner).getOrDefault(compatMenuItem, null);
        if (wrapped == null) {
            wrapped = new MenuItemConverter((Context) this.receiver, compatMenuItem);
            ((CompactMap) this.owner).put(compatMenuItem, wrapped);
        }
        return wrapped;
    }

    /**
     * Builds a SelectionRequest over the bit array with an empty buffer and a state whose index is
     * 0 and count is 1. The fence orders these writes before the request is published in owner.
     */
    public ReceiverRegistration(BitArray bitArray) {
        this.receiver = bitArray;
        SelectionRequest selectionRequest = new SelectionRequest(10, false);
        ProcessState processState = new ProcessState(1);
        processState.index = 0;
        processState.count = 1;
        selectionRequest.state = processState;
        selectionRequest.buffer = new StringBuilder();
        selectionRequest.bits = bitArray;
        VarHandle.storeStoreFence();
        this.owner = selectionRequest;
    }

    public abstract String getKey() throws FormatException, SilentException;

    /**
     * Calls onEmpty only when this removal actually took the slot out and left the set empty.
     * Removing an absent slot, or leaving other slots behind, does not trigger it.
     */
    public void removeFromSet() {
        CancelListenerRegistry registry = (CancelListenerRegistry) this.receiver;
        CancelListenerSlot cancelListenerSlot = (CancelListenerSlot) this.owner;
        HashSet<CancelListenerSlot> hashSet = registry.slots;
        if (hashSet.remove(cancelListenerSlot) && hashSet.isEmpty()) {
            registry.onEmpty();
        }
    }

    public ReceiverRegistration(BackCallback2 backCallback2) {
        this.owner = backCallback2;
    }
}
