/*
 * Gathers metadata for one received packet. Native focus-frame type and category codes become
 * FaceRect entries, and a single time-code holder is kept alongside them. addFocusFrame appends to
 * the list that getFocusFrames returns, and setTimeCode overwrites the holder that getTimecode
 * returns.
 */
package com.draratro.promobile.external.avsink;

import android.graphics.Rect;

import java.util.LinkedList;
import java.util.List;

import unnamed.FaceRect;
import unnamed.IntArrayHolder;
import unnamed.StringUtils2;

public class PacketMeta {

	private LinkedList<FaceRect> mFocusFrames;
	private IntArrayHolder mTimecode;
	
    public PacketMeta () {
        mFocusFrames = new LinkedList<FaceRect>();
        mTimecode = new IntArrayHolder();
    }

    public void addFocusFrame(final int type, final int x, final int y, final int w, final int h, final int category) {
        final FaceRect fr = new FaceRect();

        // Find the frame type whose native code matches; the last one is the fallback.
        int frameType = 3;
        // The switch maps each candidate to its native code, and a candidate outside its cases
        // throws a NullPointerException through throw null. For type 17 the loop stops at
        // candidate 2, so frameType is 2; a type such as 0 matches no code and keeps the preset 3.
        for (int candidate : StringUtils2.ordinals(3)) {
            int code;
            switch(candidate) {
                case 1:  code =  16; break;
                case 2:  code =  17; break;
                case 3:  code =  -1; break;
                default: throw null;
            }
            if (code == type) {
                frameType = candidate;
                break;
            }
        }
        fr.type = frameType;
        // Rect takes right and bottom edges rather than a size, so x=10, w=20 gives a right edge
        // of 30.
        fr.rect = new Rect(x, y, x + w, y + h);

        // Find the category whose native code matches; the last one is the fallback.
        int frameCategory = 5;
        // Codes 1 to 4 map to the candidate of the same number; any other category, including -1,
        // keeps the preset 5.
        for (int candidate : StringUtils2.ordinals(5)) {
            int code;
            switch(candidate) {
                case 1:  code =  1; break;
                case 2:  code =  2; break;
                case 3:  code =  3; break;
                case 4:  code =  4; break;
                case 5:  code = -1; break;
                default: throw null;
            }
            if (code == category) {
                frameCategory = candidate;
                break;
            }
        }
        fr.category = frameCategory;

        mFocusFrames.add(fr);
    }

    public List<FaceRect> getFocusFrames() {
        // The internal list itself is returned, so a caller's changes show up in this PacketMeta.
        return mFocusFrames;
    }

    public IntArrayHolder getTimecode() {
        return mTimecode;
    }

    public void setTimeCode(int[] timecodeR, int[] timecodeL, int dataSize) {
        // The array reference is stored as given, and timecodeL is not kept.
        mTimecode.values = timecodeR;
        mTimecode.count = dataSize;
    }

}
