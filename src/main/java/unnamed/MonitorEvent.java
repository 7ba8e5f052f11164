/*
 * Bundles several monitor-screen callbacks with small payloads in one class. Status handlers cast
 * target to MonitorScreenLayout, edit its statusSet and refresh its status views, overlay,
 * controls and controller. Other work is handed to the view, the renderer handler or the main
 * handler as posted tasks. Each post is preceded by VarHandle.storeStoreFence so the fields set on
 * a task are visible before it is queued. writeTo instead treats target as a PaddingBox.
 */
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
public final class MonitorEvent {
    public final int kind;
    /**
     * Set by the constructors; when true, a lost network no longer adds MONITOR_UNSTABLE, and
     * writeTo emits it as byte 1 or 0.
     */
    public boolean built;
    public Object target;

    public MonitorEvent(Object support, boolean disconnect, int kind) {
        this.kind = kind;
        this.built = disconnect;
        this.target = support;
    }

    /**
     * Leaves built false and target null until assigned.
     */
    public MonitorEvent(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 2; accessToken becomes ConnectionConfig's second argument, ahead of value and
     * payload, and expiresIn precedes responseMap.
     */
    public MonitorEvent(String name, String value, String payload, Map responseMap, String accessToken, int expiresIn, boolean disconnect) {
        this.kind = 2;
        this.target = new ConnectionConfig(name, accessToken, value, payload, expiresIn, responseMap);
        this.built = disconnect;
    }

    /**
     * Kind 7's monitor screen layout (target), under the name the frame and timecode updates read.
     */
    public Object getScreenLayout() {
        return this.target;
    }

    public void dispatch(MetadataPacket metadataPacket) {
        // A null packet is ignored; otherwise a kind-16 DispatchTask2 carries this and the packet
        // to the layout's UI queue.
        if (metadataPacket != null) {
            View view = (MonitorScreenLayout) this.target;
            DispatchTask2 task = new DispatchTask2(16);
            task.target = this;
            task.argument = metadataPacket;
            VarHandle.storeStoreFence();
            view.post(task);
        }
    }

    public void onNetworkStatus(int n, boolean bl) {
        MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.target;
        MonitorScreenLayout.LOG.info("onNetworkStatus:" + bl + ", " + n);
        boolean bl2 = false;
        // bl true clears three statuses, and bl2 becomes true if any was present; bl false adds
        // MONITOR_UNSTABLE unless built is set, and bl2 tells whether it was new.
        if (bl) {
            bl2 = monitorScreenLayout.statusSet.remove(MonitorScreenStatus.MONITOR_UNSTABLE);
            bl2 |= monitorScreenLayout.statusSet.remove(MonitorScreenStatus.MONITOR_HIGH_TEMPERATURE);
            bl2 |= monitorScreenLayout.statusSet.remove(MonitorScreenStatus.MONITOR_STREAMING);
        } else if (!this.built) {
            bl2 = monitorScreenLayout.statusSet.add(MonitorScreenStatus.MONITOR_UNSTABLE);
        }
        // Read after the set changed, so it reflects the updated statuses.
        boolean bl3 = monitorScreenLayout.hasBlockingStatus();
        // Nothing refreshes when the set is unchanged; assist bitmaps and snapshot state are
        // updated only while a blocking status remains.
        if (bl2) {
            monitorScreenLayout.updateStatusViews();
            monitorScreenLayout.updateControls(true);
            monitorScreenLayout.updateOverlay();
            monitorScreenLayout.controller.scheduleRedraw();
            if (bl3) {
                monitorScreenLayout.controller.updateAssistBitmaps(2);
                if (monitorScreenLayout.canSnapshot) {
                    MonitorScreenLayout.updateSnapshotState(monitorScreenLayout);
                }
            }
        }
    }

    /**
     * The name the players' no-packet watchdogs (LiveViewPresenter, MonitorVericPlayer) report the
     * network status by.
     */
    public void notifyStatus(int n, boolean bl) {
        onNetworkStatus(n, bl);
    }

    public void onNetworkStatusChanged(int n) {
        MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.target;
        // Captured before the add so a redraw is scheduled only when the blocking state flips.
        boolean bl = monitorScreenLayout.hasBlockingStatus();
        MonitorScreenStatus monitorStatus2 = MonitorScreenStatus.MONITOR_UNSTABLE;
        // ordinalOf results 1 to 4 select specific statuses; any other result keeps
        // MONITOR_UNSTABLE.
        switch (StringUtils2.ordinalOf(n)) {
            default: {
                break;
            }
            case 1: {
                monitorStatus2 = MonitorScreenStatus.MONITOR_HIGH_TEMPERATURE;
                break;
            }
            case 2: {
                monitorStatus2 = MonitorScreenStatus.MONITOR_STREAMING;
                break;
            }
            case 3: {
                monitorStatus2 = MonitorScreenStatus.MONITOR_HDMI_UVC_DISCONNECTED;
                break;
            }
            case 4: {
                monitorStatus2 = MonitorScreenStatus.MONITOR_RESOLUTION_NOT_SUPPORTED;
            }
        }
        // Adding an already present status returns false, and that flag is posted as enabled on a
        // kind-5 ActionRunnable4; bitmaps and views refresh regardless.
        boolean bl2 = monitorScreenLayout.statusSet.add(monitorStatus2);
        monitorScreenLayout.controller.updateAssistBitmaps(2);
        if (monitorScreenLayout.canSnapshot) {
            MonitorScreenLayout.updateSnapshotState(monitorScreenLayout);
        }
        monitorScreenLayout.updateStatusViews();
        monitorScreenLayout.updateOverlay();
        ActionRunnable4 actionRunnable = new ActionRunnable4(5);
        actionRunnable.target = this;
        actionRunnable.enabled = bl2;
        VarHandle.storeStoreFence();
        monitorScreenLayout.post(actionRunnable);
        if (monitorScreenLayout.hasBlockingStatus() != bl) {
            monitorScreenLayout.controller.scheduleRedraw();
        }
    }

    /**
     * The name the player's HDMI redraw calls the status change by (MonitorJpegBasePlayer posts
     * status 4 there).
     */
    public void onReset(int n) {
        onNetworkStatusChanged(n);
    }

    public void onSurfaceRatioChanged(SizeF sizeF, boolean bl) {
        SizeF sizeF2 = MonitorScreenLayout.normalizeSize(sizeF);
        MonitorScreenLayout monitorScreenLayout = (MonitorScreenLayout) this.target;
        // Only a normalized size that differs from defaultSize triggers the update; the safety
        // zone gets the raw size with the normalized aspect, while the recording frame and the
        // renderer, through a kind-0 RendererTask, get the normalized width and height.
        if (!monitorScreenLayout.defaultSize.equals(sizeF2)) {
            MonitorScreenLayout.LOG.infoFormat("onChangeSurfaceRatioInfo: [{}]", sizeF);
            monitorScreenLayout.defaultSize = sizeF2;
            MonitorMarkerLayout markerLayout = monitorScreenLayout.markerLayout;
            float aspectRatio = MonitorScreenLayout.aspectRatioOf(sizeF2);
            MonitorAspectMarkerSafetyZoneLayout safetyZoneLayout = markerLayout.aspectMarkerSafetyZoneLayout;
            safetyZoneLayout.viewSize = sizeF;
            safetyZoneLayout.viewAspect = aspectRatio;
            monitorScreenLayout.recordingFrame.setStreamingViewSize(sizeF2.getWidth(), sizeF2.getHeight());
            MonitorController renderer = monitorScreenLayout.controller;
            float width = sizeF2.getWidth();
            float height = sizeF2.getHeight();
            Handler rendererHandler = renderer.handler;
            RendererTask rendererTask = new RendererTask(0);
            rendererTask.renderer = renderer;
            rendererTask.width = width;
            rendererTask.height = height;
            VarHandle.storeStoreFence();
            rendererHandler.post(rendererTask);
            Handler uiHandler = monitorScreenLayout.mainHandler;
            MainThreadRunnable stateRunnable = new MainThreadRunnable(5);
            stateRunnable.owner = monitorScreenLayout;
            VarHandle.storeStoreFence();
            uiHandler.post(stateRunnable);
        }
        // Runs whenever bl is set, even for an unchanged size, and passes the raw size rather than
        // the normalized one.
        if (bl) {
            MonitorScreenLayout.applySurfaceRatio(monitorScreenLayout, sizeF);
        }
    }

    /**
     * Writes 24 bytes in the buffer's byte order: the flag byte, a 7-byte skip that leaves those
     * bytes as they were, then left, top, right and bottom; with fewer than 24 bytes remaining it
     * throws.
     */
    public void writeTo(ByteBuffer padding) {
        padding.put((byte)(this.built ? 1 : 0));
        ((Buffer) padding).position(padding.position() + 7);
        padding.putInt(((PaddingBox)this.target).left);
        padding.putInt(((PaddingBox)this.target).top);
        padding.putInt(((PaddingBox)this.target).right);
        padding.putInt(((PaddingBox)this.target).bottom);
    }
}
