/*
 * Handles a storage notification whose parameter list carries a storage id as its first element.
 * That element is read as a Number, converted to a StorageId through Converter2.fromValue and
 * passed twice to debug logging. The handler then reads the listeners of the assigned store. If
 * that collection has any element, the call throws what ConstantNames.unexpectedElement returns;
 * otherwise it returns. An empty list only logs a message naming its branch.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * kind 0 handles storage-added notifications and every other kind handles storage-removed. A null
 * list throws NullPointerException at getClass.
 */
public final class StoreEventHandler implements PtpEventListener {

    public final int kind;
    /**
     * Must be assigned before an event with a non-empty list arrives, because both branches read
     * its listeners then. The constructor never sets it.
     */
    public CancelToken store;

    public StoreEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(List list) {
        list.getClass();
        switch (kind) {
            default:
                CancelToken store = this.store;
                // Only the first element is used, and it is converted to a StorageId. An empty
                // list is logged and otherwise ignored.
                if (list.size() > 0) {
                    Converter2 converter = StorageId.converter;
                    Object[] objArr = new Object[1];
                    Object[] objArr2 = new Object[1];
                    // Elements must be Numbers, or the cast throws ClassCastException.
                    int intValue = ((Number) list.get(0)).intValue();
                    // Works only as a null check on StorageId.converter, since fromValue is called
                    // statically and does not use this instance.
                    converter.getClass();
                    StorageId storageId = Converter2.fromValue(intValue);
                    objArr2[0] = storageId;
                    objArr[0] = storageId;
                    MediaUtils2.logDebugCall(objArr2);
                    MediaUtils2.logDebugCall(objArr);
                    Iterator it = store.listeners.iterator();
                    it.getClass();
                    if (it.hasNext()) {
                        throw ConstantNames.unexpectedElement(it);
                    }
                    return;
                }
                Checks.log("StoreRemoved notified but StorageID is empty.");
                return;
            case 0:
                CancelToken store2 = this.store;
                if (list.size() > 0) {
                    // Only the added branch logs method entry and builds a one-element EnumSet.
                    // The removed branch skips both.
                    MediaUtils2.logMethodEntry();
                    Converter2 converter2 = StorageId.converter;
                    Object[] objArr3 = new Object[1];
                    Object[] objArr4 = new Object[1];
                    int intValue2 = ((Number) list.get(0)).intValue();
                    converter2.getClass();
                    StorageId storageId2 = Converter2.fromValue(intValue2);
                    objArr4[0] = storageId2;
                    objArr3[0] = storageId2;
                    MediaUtils2.logDebugCall(objArr4);
                    // EnumSet.of throws NullPointerException if the conversion yields null.
                    EnumSet.of(storageId2).getClass();
                    MediaUtils2.logDebugCall(objArr3);
                    Iterator it2 = store2.listeners.iterator();
                    it2.getClass();
                    if (it2.hasNext()) {
                        throw ConstantNames.unexpectedElement(it2);
                    }
                    return;
                }
                Checks.log("StoreAdded notified but StorageID is empty.");
                return;
        }
    }
}
