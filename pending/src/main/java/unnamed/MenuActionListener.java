/*
 * Callback for menu-item clicks on a clip collection and for updates to a clip.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {

    void onMenuItemClicked(ClipCollection collection, MenuItem item);

    void onItemUpdated(ClipCollection collection, ClipItem clip);
}
