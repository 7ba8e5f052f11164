package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BcdCodecTest {
    @Test
    public void timeCodeDigitsRoundTripThroughBcd() {
        assertEquals(0x42, BcdCodec.toBcd(42));
        assertEquals(59, BcdCodec.fromBcd((byte) 0x59));
        // Only the low byte of the value counts.
        assertEquals(BcdCodec.toBcd(23), BcdCodec.toBcd(256 + 23));
    }
}
