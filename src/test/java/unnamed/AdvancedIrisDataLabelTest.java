/*
 * Checks how AdvancedIrisData turns absolute iris values into F-number labels on several
 * exposure-step scales, how setCurrentAbsoluteValue clamps when close is enabled, and that copy,
 * equals and hashCode agree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class AdvancedIrisDataLabelTest {

    @Test
    public void irisValueIsLabelledAsFNumber() {
        // 2304 rounds to 23 and is shown as F22; on the quarter-step scale 2368 (24.7) is F24.
        assertEquals("F22", AdvancedIrisData.formatFNumber(AdvancedIrisData.toFNumber(2304L), ExposureStep.EXPOSURE_STEP_ONE_THIRD));
        assertEquals("F24", AdvancedIrisData.formatFNumber(AdvancedIrisData.toFNumber(2368L), ExposureStep.EXPOSURE_STEP_ONE_FOURTH));
        // Here the label comes from a lookup in the half-step table: 2048 is labelled F16.
        assertEquals("F16", AdvancedIrisData.labelForValue(2048L, Arrays.asList(AdvancedIrisData.tableFor(ExposureStep.EXPOSURE_STEP_ONE_HALF))));
    }

    @Test
    public void closeClampsOnlyAboveExtendedMax() {
        AdvancedIrisData iris = new AdvancedIrisData();
        iris.maxAbsoluteValue = 3328L;
        iris.isEnabledClose = true;
        iris.setCurrentAbsoluteValue(5000L);
        // With close enabled, 5000 is cut to 3712, which is 384 above maxAbsoluteValue 3328; with
        // close disabled the same value is stored unclamped.
        assertEquals(3712L, iris.currentAbsoluteValue);
        iris.isEnabledClose = false;
        iris.setCurrentAbsoluteValue(5000L);
        assertEquals(5000L, iris.currentAbsoluteValue);
    }

    @Test
    public void copyEqualsItsSourceUntilAValueChanges() {
        AdvancedIrisData iris = new AdvancedIrisData();
        iris.maxAbsoluteValue = 3328L;
        iris.setCurrentAbsoluteValue(977L);
        iris.exposureStep = ExposureStep.EXPOSURE_STEP_ONE_THIRD;
        AdvancedIrisData copy = iris.copy();
        // The copy must be equal and hash alike, yet hold its own value: setting 1234 on the copy
        // leaves the source at 977, and the two then differ.
        assertEquals(iris, copy);
        assertEquals(iris.hashCode(), copy.hashCode());
        copy.setCurrentAbsoluteValue(1234L);
        assertNotEquals(iris, copy);
    }
}
