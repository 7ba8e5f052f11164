/*
 * Callbacks from a seek control for show, hide and an int progress value.
 */
package unnamed;

public interface SeekDragListener
{
    void onShow();
    
    void onHide();
    
    void onProgress(final int p0);
}
