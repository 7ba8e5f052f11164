/*
 * Checks which country RegionUtils picks from the default locale, and which agreement file
 * EulaFiles picks for a country.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.LocaleList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The country that the agreement screen starts with and the agreement text it shows for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShellEulaRegionTest {

    @Before
    public void setUp() {
        // What BaseApplication.onCreate does first: the country names are read through it.
        AppInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The default locale list is shared by the whole process, so it goes back to US for later
        // tests.
        LocaleList.setDefault(new LocaleList(Locale.US));
    }

    @Test
    public void aCountryOutsideTheOfferedOnesStartsAsTheUnitedStates() {
        // Russia is not among the offered countries, so the default falls back to US, while Japan
        // is offered and is kept.
        LocaleList.setDefault(new LocaleList(new Locale("ru", "RU")));
        assertEquals("US", RegionUtils.getDefaultCountry());
        LocaleList.setDefault(new LocaleList(Locale.JAPAN));
        assertEquals("JP", RegionUtils.getDefaultCountry());
    }

    @Test
    public void theAgreementFileFollowsTheStoredCountryAndFallsBackToTheInternationalOne() {
        PreferenceStore.put(PreferenceKey.REGION_CODE, "NZ");
        // A null country means the stored one, so NZ uses the AU file; AT uses the DE file, and an
        // unknown code uses the international English file.
        assertEquals("eula/AU_EULA.txt", EulaFiles.getEulaFileName(null));
        assertEquals("eula/DE_EULA.txt", EulaFiles.getEulaFileName("AT"));
        assertEquals("eula/INT-EN_EULA.txt", EulaFiles.getEulaFileName("XX"));
    }
}
