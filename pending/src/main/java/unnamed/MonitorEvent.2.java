package unnamed;

import android.os.Handler;
import android.util.SizeF;
import android.util.SparseBooleanArray;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAspectMarkerSafetyZoneLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMarkerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

// Multi-purpose holder: which members apply depends on kind and on the type of target.
// The rest of MonitorEvent: kind 3 (the SparseBooleanArray flag-set builder: add, build), the
// synchronized String-to-Boolean flag lookup and kind 6's toString, which no file of the program
// creates or calls, and kind 7's notifyCaptureReady, which no file calls. MonitorEvent.java keeps kinds 2 (QR connection info), 4 (padding box written
// to the live-view frame request) and 7 (the monitor screen's player callback).
public final class MonitorEvent {
    public final int kind;
    public boolean built;
    public Object target;

    /**
     * Kind 3 is a builder: it starts with an empty SparseBooleanArray and built false, so add and
     * build can be used.
     */
    public MonitorEvent() {
        this.kind = 3;
        this.target = new SparseBooleanArray();
    }

    /**
     * Only valid before build, and only when target is a SparseBooleanArray. Each key added is
     * stored as true.
     */
    public void add(int n) {
        Assertions.checkStateFlag(!this.built);
        ((SparseBooleanArray) this.target).append(n, true);
    }

    /**
     * Can run once; a second call fails the state check. The holder shares this array rather than
     * a copy, which is why add is blocked once built.
     */
    public SparseBooleanHolder build() {
        Assertions.checkStateFlag(!this.built);
        this.built = true;
        SparseBooleanArray flags = (SparseBooleanArray) this.target;
        SparseBooleanHolder holder = new SparseBooleanHolder();
        holder.flags = flags;
        // Makes the holder's field visible before the holder is handed to another thread.
        VarHandle.storeStoreFence();
        return holder;
    }

    /**
     * Target must be a HashMap of String to Boolean. A key that is absent falls back to built.
     * Reads are synchronized on this event.
     */
    public boolean getFlag(String key) {
        synchronized (this) {
            if (!((HashMap) this.target).containsKey(key)) {
                return this.built;
            }
            return (Boolean) ((HashMap) this.target).get(key);
        }
    }


    @Override
    public String toString() {
        // Only kind 6 has its own text: the target's value (or "null") while built is false,
        // "FALL_THROUGH" once built.
        switch (this.kind) {
            case 6: {
                if (!this.built) return String.valueOf(this.target);
                return "FALL_THROUGH";
            }
        }
        return super.toString();
    }

    /**
     * Target must be a MonitorScreenLayout; the state update runs later on its UI handler, not on
     * the calling thread.
     */
    public void notifyCaptureReady() {
        MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.target;
        Handler handler = monitorScreenLayout.mainHandler;
        StateRunnable stateRunnable = new StateRunnable(0);
        stateRunnable.event = this;
        VarHandle.storeStoreFence();
        handler.post(stateRunnable);
    }
}
