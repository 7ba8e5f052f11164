package unnamed;

/**
 * What the framing preset list tells the framing panel: a preset was picked by a click, moved by
 * drag and drop from one index to another, or the selected preset's delete icon was clicked.
 */
public interface PresetListCallback {

    void onPresetSelected(int index);

    void onPresetMoved(int fromIndex, int toIndex);

    void onPresetClicked();
}
