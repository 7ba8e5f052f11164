package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

/**
 * Behaviour is picked by kind, and target is cast to a different type in each branch, so target
 * must match the kind or a ClassCastException follows.
 */
public final class CameraEventHandler implements EventListener2 {
    public Object target;
    public final int kind;

    public CameraEventHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Each branch reads parameters by index, and an empty list throws in every branch that reads
     * index 0. Only kind 2 (Config's device info request) is created; the other kinds wait in
     * CameraEventHandler.2.java: 1 (the upload result, created only by RemoteControlSession's file
     * upload, which nothing calls) and 0, 3 to 11 (nothing creates them).
     */
    @Override
    public final void onEvent(List list) {
        List<Integer> list2 = list;
        switch (this.kind) {
            case 2:
                // A cancelled token drops the event; otherwise each event gets a new DataCollector
                // for this request.
                if (((Config) this.target).disposed) {
                    return;
                }
                new DataCollector(((Config) this.target).sender, 0).getDeviceInfo((Config) this.target);
                return;
            default:
                // The other kinds wait in CameraEventHandler.2.java (pending).
                return;
        }
    }
}
