/*
 * Checks that the icon inside a DeviceTabItem, built from an empty attribute set, gets its
 * pressed-alpha setting from the item's layout. It also checks that the icon's image alpha dims
 * when disabled and when pressed.
 */
package jp.co.draratro.playmemoriesmobile.proremote.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTabItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StyledViewsTest {
    @Test
    public void deviceTabIconFromItsLayoutDimsWhenDisabled() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        DeviceTabItem item = new DeviceTabItem(activity, Robolectric.buildAttributeSet().build());
        AlphaImageView icon = item.findViewById(2131296695);
        assertTrue(icon.getPressedAlpha());
        icon.setEnabled(false);
        // Disabled gives 127 of 255, about half opacity; enabling restores the full 255.
        assertEquals(127, icon.getImageAlpha());
        icon.setEnabled(true);
        assertEquals(255, icon.getImageAlpha());
        icon.setPressed(true);
        // Pressing alone is not read back. updateImageAlpha is called so the pressed value is
        // applied: 153, which is 60% of 255.
        icon.updateImageAlpha();
        assertEquals(153, icon.getImageAlpha());
    }
}
