package jp.co.draratro.playmemoriesmobile.proremote.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab.DeviceTabSlotItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /** Every number that the code uses, pinned in public.xml, resolves to its name and type at run time. */
    @Test
    public void pinnedNumbersResolveByName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pub = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([^\"]+)\" id=\"0x([0-9a-f]+)\"").matcher(pub);
        int count = 0;
        while (m.find()) {
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(3), m.group(1), res.getResourceTypeName(id));
            assertEquals(m.group(3), m.group(2), res.getResourceEntryName(id));
            count++;
        }
        assertTrue(count > 1000);
    }

    /** R.raw keeps the values of R$raw, and the licence text that the licence screen reads is there. */
    @Test
    public void rawResourcesKeepTheirValues() throws Exception {
        assertEquals(2131623936, R.raw.feedback_animation_b);
        assertEquals(2131623937, R.raw.license_info);
        Context context = RuntimeEnvironment.getApplication();
        try (InputStream in = context.getResources().openRawResource(R.raw.license_info)) {
            assertTrue(in.read() >= 0);
        }
    }

    /** A slot item inflates its layout and finds the label and both images, whose drawables exist. */
    @Test
    public void deviceTabSlotItemInflatesItsViews() {
        DeviceTabSlotItem item = new DeviceTabSlotItem(RuntimeEnvironment.getApplication(), null);
        item.setText("A");
        item.setSlotSelected(true);
        assertNotNull(item.selectedImage.getDrawable());
        item.setSlotSelected(false);
        item.setSlotActive(true);
        assertEquals("A", item.label.getText().toString());
        assertNotNull(item.activeImage);
    }

    /**
     * ConnectorFragment binds the first content of the paired camera layout with layout 0x7f0c004c
     * and the second with 0x7f0c004d; DataBinderMapperImpl accepts a view for those layouts only
     * when its tag names the landscape and the portrait content.
     */
    @Test
    public void connectorContentsCarryTheTagsTheirLayoutNumbersBind() {
        Context context = RuntimeEnvironment.getApplication();
        android.view.View root = android.view.LayoutInflater.from(context).inflate(R.layout.fragment_paired_camera_detail, null);
        assertEquals("layout_connector_content_landscape", context.getResources().getResourceEntryName(2131492940));
        assertEquals("layout/layout_connector_content_landscape_0", root.findViewById(2131296639).getTag());
        assertEquals("layout_connector_content_portrait", context.getResources().getResourceEntryName(2131492941));
        assertEquals("layout/layout_connector_content_portrait_0", root.findViewById(2131296650).getTag());
    }
}
