/*
 * Checks how PacketMeta turns native focus frames into FaceRect entries. The first argument maps
 * to a type, the last to a category, and the position and size become a Rect.
 */
package com.draratro.promobile.external.avsink;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.FaceRect;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PacketMetaTest {

    @Test
    public void nativeFocusFramesBecomeTypedFramesWithEdges() {
        PacketMeta packet = new PacketMeta();
        packet.addFocusFrame(16, 10, 20, 30, 40, 2);
        packet.addFocusFrame(17, 0, 0, 5, 5, 4);

        List<FaceRect> frames = packet.getFocusFrames();
        assertEquals(2, frames.size());
        assertEquals(1, frames.get(0).type);
        assertEquals(2, frames.get(0).category);
        // Left 10 and top 20 with width 30 and height 40 give right 40 and bottom 60.
        assertEquals(new Rect(10, 20, 40, 60), frames.get(0).rect);
        assertEquals(2, frames.get(1).type);
        assertEquals(4, frames.get(1).category);
    }

    @Test
    public void unknownNativeCodesFallBackToTheLastTypeAndCategory() {
        PacketMeta packet = new PacketMeta();
        packet.addFocusFrame(3, 0, 0, 1, 1, 0);
        packet.addFocusFrame(-1, 0, 0, 1, 1, 9);

        // Codes 3 and -1 both come out as type 3, and categories 0 and 9 both come out as 5.
        for (FaceRect frame : packet.getFocusFrames()) {
            assertEquals(3, frame.type);
            assertEquals(5, frame.category);
        }
    }
}
