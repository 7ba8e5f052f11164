/*
 * Checks that NullState's log methods drop messages below its level and fill the %s placeholders
 * of the rest with their arguments before writing them to the platform log under the given tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkModuleLoggerTest {

    @After
    public void restoreLevel() {
        // The level lives on a shared singleton, so it goes back to INFO after each test.
        NullState.INSTANCE.level = BaseLayoutNode.INFO;
    }

    @Test
    public void dropsMessagesBelowTheLevelSetFromTheAppLoggerAndFormatsTheRest() {
        // Clearing the captured log first means only this test's lines are counted.
        ShadowLog.clear();
        NullState.INSTANCE.level = BaseLayoutNode.WARN;
        NullState.INSTANCE.logInfo("d", "DataLoader[%s] initialized.", "group");
        NullState.INSTANCE.logError("d", "Trying to download on terminated DataLoader[%s].", "group");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("d");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("Trying to download on terminated DataLoader[group].", logs.get(0).msg);
    }
}
