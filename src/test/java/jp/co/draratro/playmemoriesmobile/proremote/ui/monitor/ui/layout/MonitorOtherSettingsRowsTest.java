/*
 * Drives the landscape monitor layout's other settings menu with a recording presenter. A
 * java.lang.reflect.Proxy implements MonitorLayoutPresenter: it runs default methods through and
 * logs every other call as its name plus one argument. After updateOtherSettingsBar binds the
 * menu's plain View rows to a settings object, a click on row 0 and one on row 5 are checked
 * against the log and that object.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorRecStatusLandscapeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CameraCapabilities;
import unnamed.MonitorLayoutPresenter;
import unnamed.OnOffState2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorOtherSettingsRowsTest {

    /** A row of the other settings menu opens its setting's list; the AE lock row switches the lock, shows it and sends it. */
    @Test
    public void rowsOpenTheirListOrSwitchTheAeLock() {
        Context c = RuntimeEnvironment.getApplication();
        MonitorLandscapeLayout layout = new MonitorLandscapeLayout(c);
        MonitorOtherSettingsMenuLayout menu = new MonitorOtherSettingsMenuLayout(c);
        // Nine plain rows are added; row 0 is expected to open a list and row 5 to switch the AE
        // lock.
        for (int i = 0; i < 9; i++) {
            menu.addView(new View(c));
        }
        layout.otherSettingsMenuLayout = menu;
        layout.recStatusLayout = new MonitorRecStatusLandscapeLayout(c);
        layout.recStatusLayout.aeLockIcon = new ImageView(c);
        List<String> calls = new ArrayList<>();
        layout.presenter = (MonitorLayoutPresenter) Proxy.newProxyInstance(MonitorLayoutPresenter.class.getClassLoader(),
                new Class<?>[] {MonitorLayoutPresenter.class}, (proxy, method, args) -> {
                    // Default methods run their own bodies, so any interface calls they make still
                    // pass through this handler and reach the log.
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    // The logged argument is the first one if it is an enum or a Boolean,
                    // otherwise the last one. For example, setMicEnabled(true) logs "setMicEnabled
                    // true".
                    calls.add(method.getName() + " " + (args[0] instanceof Enum || args[0] instanceof Boolean ? args[0] : args[args.length - 1]));
                    return null;
                });
        CameraCapabilities settings = new CameraCapabilities();
        settings.enabled = true;
        settings.sceneMode = OnOffState2.Off;
        // Binds the rows to this settings object, which the AE lock row later changes in place.
        layout.updateOtherSettingsBar(settings, false, true);

        menu.getChildAt(0).performClick();
        assertEquals("[onMenuItem OtherSettingsPositionKeySetting]", calls.toString());

        calls.clear();
        menu.getChildAt(5).performClick();
        // The lock flips from Off to On, the icon shows, and three presenter calls follow in this
        // order.
        assertEquals(OnOffState2.On, settings.sceneMode);
        assertEquals(View.VISIBLE, layout.recStatusLayout.aeLockIcon.getVisibility());
        assertEquals("[onSettingsUpdate OTHER_SETTINGS, onRemoteChanged OTHER_SETTINGS, setMicEnabled true]", calls.toString());
    }
}
