package unnamed;

import android.util.SizeF;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;

/**
 * The monitor controller's part of a new picture size (MonitorEvent.onSurfaceRatioChanged posts
 * kind 0 to the controller's handler): the root layout fits the monitor screen's box to the
 * picture's width to height (MonitorRootLayout.aspectRatio, 16:9 until the first size comes) and
 * lays itself out again.
 */
public final class RendererTask implements Runnable {
    public final int kind;
    public MonitorController renderer;
    public float width;
    public float height;

    public RendererTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MonitorRootLayout root = renderer.rootLayout2;
        root.aspectRatio = new SizeF(width, height);
        root.requestLayout();
    }
}
