/*
 * Tests two MediaUtils helpers. One is a view search by id that looks only below the given view.
 * The other is a pair of ByteBuffer string readers: one reads a given byte count and the other
 * stops at a zero byte. Both drop the terminator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorMediaUtilsTest {

    @Test
    public void bindingLookupFindsNestedChildrenButNotTheRoot() {
        Application context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setId(7);
        LinearLayout row = new LinearLayout(context);
        TextView label = new TextView(context);
        label.setId(9);
        row.addView(label);
        root.addView(row);

        // The label sits two levels down, under row, so the lookup descends through nested groups.
        TextView found = MediaUtils.findChildViewById(root, 9);
        assertSame(label, found);
        // The root's own id 7 is not matched, and a leaf searched for its own id gives null: only
        // descendants are checked.
        assertNull(MediaUtils.findViewByIdRecursive(root, 7));
        assertNull(MediaUtils.findViewByIdRecursive(label, 9));
    }

    @Test
    public void stringSettingsDropTheirTerminatorAndStopAtTheBufferEnd() {
        ByteBuffer counted = ByteBuffer.wrap("ch1\0rest".getBytes(StandardCharsets.US_ASCII));
        // A count of 4 consumes all four bytes, including the zero, and returns "ch1"; a count of
        // 0 returns an empty string.
        assertEquals("ch1", MediaUtils.readString(4, counted));
        assertEquals(4, counted.position());
        assertEquals("", MediaUtils.readString(0, counted));

        ByteBuffer terminated = ByteBuffer.wrap("LUT\0x".getBytes(StandardCharsets.US_ASCII));
        // The terminator is consumed as well, so the next get returns 'x'.
        assertEquals("LUT", MediaUtils.readNullTerminatedString(terminated));
        assertEquals('x', terminated.get());

        try {
            // A count of 9 against two bytes throws BufferUnderflowException instead of returning
            // a shorter string.
            MediaUtils.readString(9, ByteBuffer.wrap(new byte[] {65, 0}));
            throw new AssertionError("a count beyond the buffer must not read");
        } catch (BufferUnderflowException expected) {
        }
    }
}
