/*
 * Tests AppConfig's static accessors against a null shared instance and against hand-built JSON.
 * getString follows a path of keys through nested objects. It returns the given fallback when a
 * key is absent, when a step reaches a value that is not an object, or when the JSON itself is
 * null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountConfigTest {

    @After
    public void tearDown() {
        // The instance is static and shared across tests, so each test leaves it null for the next
        // one.
        AppConfig.instance = null;
    }

    @Test
    public void subscriptionIsNotForcedActiveWithoutConfig() {
        AppConfig.instance = null;
        // With no config loaded, the forced-active subscription flag reads false.
        assertFalse(AppConfig.isSonyAccountForceActiveSubscription());
    }

    @Test
    public void accountPathsFallBackWhenMissingOrOfWrongShape() throws Exception {
        JSONObject json = new JSONObject("{\"sonyAccount\":{\"tokenConvertApiPathForCN\":\"/v2/convert\"},\"flat\":\"x\"}");
        String[] path = {"sonyAccount", "tokenConvertApiPathForCN"};
        assertEquals("/v2/convert", AppConfig.getString(json, path, "/v1/mc_token_convert"));
        assertEquals("/v1/mc_token_convert",
                AppConfig.getString(json, new String[] {"sonyAccount", "missing"}, "/v1/mc_token_convert"));
        // "flat" holds a string, so the walk cannot descend to "inner" and the fallback is
        // returned.
        assertEquals("/v1/mc_token_convert",
                AppConfig.getString(json, new String[] {"flat", "inner"}, "/v1/mc_token_convert"));
        assertEquals("/v1/mc_token_convert", AppConfig.getString(null, path, "/v1/mc_token_convert"));
    }
}
