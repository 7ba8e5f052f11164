/*
 * Callback interface through which camera state changes are delivered, one method per event, many
 * of them carrying the new value as a count, flag, error code, text or level.
 */
package unnamed;

public interface CameraSettingsEventListener {
    void onMeterCountChanged(int count);

    void onSDCapturingChanged(boolean capturing, boolean stored);

    void onSRawCapturingChanged(boolean capturing);

    void onLiveViewStatusChanged(boolean enabled);

    void onError(int errorCode);

    void onStillNumberRemainingChanged(String remaining);

    void onInputXLRConnectionChanged();

    void onSettingsChanged();

    void onAutoLevelFetched(int level);
}
