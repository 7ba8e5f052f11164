package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// The rest of AnalyticsDispatcher: a media player's cue timeline (tracks, cue lists and their
// times, CueTimeline) and the no-argument constructor that no file calls.
/**
 * Each field holds a different type depending on the constructor used, and every method casts them
 * to what its constructor stored, so a method works only on instances built by the matching
 * constructor.
 */
public final class AnalyticsDispatcher implements CueTimeline {
    public AnalyticsDispatcher(InvocationTarget tracks, List[] cues, Method plugins) {
        // Throws NullPointerException early when tracks is null.
        tracks.getClass();
        this.target = tracks;
        this.payload = cues;
        this.state = plugins;
    }

    /**
     * Valid only when state holds a long[].
     */
    @Override // unnamed.CueTimeline
    public int size() {
        return ((long[]) this.state).length;
    }

    @Override // unnamed.CueTimeline
    public int findIndex(long tracks) {
        long[] longs = (long[]) this.state;
        int binarySearch = ArraySearch.binarySearch(longs, tracks, false);
        // Any search result at or past the array end is reported as -1.
        return binarySearch < longs.length ? binarySearch : -1;
    }

    @Override // unnamed.CueTimeline
    public long valueAt(int index) {
        long[] longs = (long[]) this.state;
        Checks.checkArgument(index >= 0);
        // index must lie in [0, length).
        Checks.checkArgument(index < longs.length);
        return longs[index];
    }

    /**
     * Returns cues active at time. Cues with an explicit line are returned as they are, followed
     * by rebuilt copies of those without one.
     */
    @Override // unnamed.CueTimeline
    public List selectAt(long time) {
        int num = 0;
        List list = (List) this.target;
        List calman = new ArrayList();
        List sort = new ArrayList();

        for (int index = 0; index < list.size(); index++) {
            // Entry i spans [payload[2i], payload[2i+1]), start inclusive and end exclusive.
            long[] longs = (long[]) this.payload;
            if (longs[index * 2] <= time) {
                if (time < longs[(index * 2) + 1]) {
                    TimedEntry2 timedEntry2 = (TimedEntry2) list.get(index);
                    CueParams a = timedEntry2.value;
                    // Cues whose line equals -Float.MAX_VALUE are set aside to be renumbered.
                    if (a.line == -3.4028235E38f) {
                        sort.add(timedEntry2);
                    } else {
                        calman.add(a);
                    }
                }
            }
        }
        Collections.sort(sort, new ComparatorDelegate(18));
        while (num < sort.size()) {
            CueParams a = ((TimedEntry2) sort.get(num)).value;
            CueBuilder cueBuilder = new CueBuilder(0);
            cueBuilder.text = a.text;
            cueBuilder.bitmap = a.bitmap;
            cueBuilder.textAlignment = a.textAlignment;
            cueBuilder.multilineAlignment = a.multilineAlignment;
            cueBuilder.lineAnchor = a.lineAnchor;
            cueBuilder.position = a.position;
            cueBuilder.positionAnchor = a.positionAnchor;
            cueBuilder.textSizeType = a.textSizeType;
            cueBuilder.textSize = a.textSize;
            cueBuilder.bitmapHeight = a.bitmapHeight;
            cueBuilder.shadowRadius = a.shadowRadius;
            cueBuilder.windowColorSet = a.windowColorSet;
            cueBuilder.windowColor = a.windowColor;
            cueBuilder.verticalType = a.verticalType;
            cueBuilder.rotation = a.rotation;
            // In sorted order the renumbered cues get lines -1, -2, -3 and so on, with lineType 1.
            cueBuilder.line = (float) ((-1) - num);
            cueBuilder.lineType = 1;
            calman.add(cueBuilder.build());
            num++;
        }
        return calman;
    }

    public AnalyticsDispatcher() {
    }
}
