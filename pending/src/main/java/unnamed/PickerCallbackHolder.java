/*
 * Immutable wrapper holding one PickerCallback.
 */
package unnamed;

public final class PickerCallbackHolder {
    public final PickerCallback callback;

    public PickerCallbackHolder(PickerCallback picker) {
        callback = picker;
    }
}
