package unnamed;

/**
 * Takes the text of an edited row of the stream settings dialog (StreamSettingsListener sends it
 * to the camera setting of its kind).
 */
public interface TextChangeListener {
    void onTextChanged(String text);
}
