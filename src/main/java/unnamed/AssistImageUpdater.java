/*
 * Runnable that pushes the latest monitor-assist images to the host controller's
 * MonitorRootLayout, then releases every image reference it holds. There are six channels:
 * waveform, histogram, focus map, live view, zebra and vector scope. Each channel has an enabled
 * flag, a ready flag and a referenced bitmap, all of which must be set before run() reads them. A
 * disabled channel has its image cleared, and an enabled, ready channel gets its bitmap or null.
 * An enabled channel that is not ready is left untouched, so the layout keeps its previous image.
 */
package unnamed;

import android.graphics.Bitmap;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;

public final class AssistImageUpdater implements Runnable
{
    public boolean histogramEnabled;
    public boolean histogramReady;
    public MonitorAssist.ReferencedBitmap histogramImage;
    public boolean waveformEnabled;
    public boolean waveformReady;
    public MonitorAssist.ReferencedBitmap waveformImage;
    public boolean focusMapEnabled;
    public boolean focusMapReady;
    public MonitorAssist.ReferencedBitmap focusMapImage;
    public boolean liveViewEnabled;
    public boolean liveViewReady;
    public MonitorAssist.ReferencedBitmap liveViewImage;
    public boolean zebraEnabled;
    public boolean zebraReady;
    public MonitorAssist.ReferencedBitmap zebraImage;
    public boolean vectorScopeEnabled;
    public boolean vectorScopeReady;
    public MonitorAssist.ReferencedBitmap vectorScopeImage;
    public MonitorController host;

    @Override
    public final void run()
    {
    	// Every field is read once into a local, and the rest of run() uses only these copies.
    	MonitorController monitorcontroller = host;
        boolean flag = waveformEnabled;
        boolean flag1 = waveformReady;
        MonitorAssist.ReferencedBitmap referencedbitmap = waveformImage;
        boolean flag2 = histogramEnabled;
        boolean flag3 = histogramReady;
        MonitorAssist.ReferencedBitmap referencedbitmap1 = histogramImage;
        boolean flag4 = focusMapEnabled;
        boolean flag5 = focusMapReady;
        MonitorAssist.ReferencedBitmap referencedbitmap2 = focusMapImage;
        boolean flag6 = liveViewEnabled;
        boolean flag7 = liveViewReady;
        MonitorAssist.ReferencedBitmap referencedbitmap3 = liveViewImage;
        boolean flag8 = zebraEnabled;
        boolean flag9 = zebraReady;
        MonitorAssist.ReferencedBitmap referencedbitmap4 = zebraImage;
        boolean flag10 = vectorScopeEnabled;
        boolean flag11 = vectorScopeReady;
        MonitorAssist.ReferencedBitmap referencedbitmap5 = vectorScopeImage;
        // Every image update and clear in this method goes to this one layout.
        MonitorRootLayout montorrootlayout = monitorcontroller.rootLayout2;
        // Starts as null so that a ready waveform channel with no referenced bitmap is given null.
        Bitmap bitmap = null;
        // Example for each channel: enabled false clears the image; enabled and ready shows the
        // bitmap; enabled but not ready makes no call at all.
        if(!flag)
            montorrootlayout.setAssistGraphImage(AssistType.WAVEFORM, null);
        else
        if(flag1)
        {
            AssistType assisttype = AssistType.WAVEFORM;
            if(referencedbitmap != null)
                bitmap = referencedbitmap.getBitmap();
            montorrootlayout.setAssistGraphImage(assisttype, bitmap);
        }
        if(!flag2)
            montorrootlayout.setAssistGraphImage(AssistType.HISTOGRAM, null);
        else
        if(flag3)
        {
            AssistType assisttype1 = AssistType.HISTOGRAM;
            Bitmap bitmap1;
            if(referencedbitmap1 != null)
                bitmap1 = referencedbitmap1.getBitmap();
            else
                bitmap1 = null;
            montorrootlayout.setAssistGraphImage(assisttype1, bitmap1);
        }
        if(!flag4)
            montorrootlayout.setAssistGraphImage(AssistType.FOCUS_MAP, null);
        else
        if(flag5)
        {
            AssistType assisttype2 = AssistType.FOCUS_MAP;
            Bitmap bitmap2;
            if(referencedbitmap2 != null)
                bitmap2 = referencedbitmap2.getBitmap();
            else
                bitmap2 = null;
            montorrootlayout.setAssistGraphImage(assisttype2, bitmap2);
        }
        // Live view and zebra use their own setters instead of setAssistGraphImage with an
        // AssistType.
        if(!flag6)
            montorrootlayout.setLiveViewImage(null);
        else
        if(flag7)
        {
            Bitmap bitmap3;
            if(referencedbitmap3 != null)
                bitmap3 = referencedbitmap3.getBitmap();
            else
                bitmap3 = null;
            montorrootlayout.setLiveViewImage(bitmap3);
        }
        if(!flag8)
            montorrootlayout.setZebraImage(null);
        else
        if(flag9)
        {
            Bitmap bitmap4;
            if(referencedbitmap4 != null)
                bitmap4 = referencedbitmap4.getBitmap();
            else
                bitmap4 = null;
            montorrootlayout.setZebraImage(bitmap4);
        }
        if(!flag10)
            montorrootlayout.setAssistGraphImage(AssistType.VECTOR_SCOPE, null);
        else
        if(flag11)
        {
            AssistType assisttype3 = AssistType.VECTOR_SCOPE;
            Bitmap bitmap5;
            if(referencedbitmap5 != null)
                bitmap5 = referencedbitmap5.getBitmap();
            else
                bitmap5 = null;
            montorrootlayout.setAssistGraphImage(assisttype3, bitmap5);
        }
        // Releases run after all setter calls, whatever the flags, so each non-null reference is
        // handed back, including those of disabled or not-ready channels. Each bitmap has already
        // been fetched from its reference before the release.
        if(referencedbitmap != null)
            referencedbitmap.release();
        if(referencedbitmap1 != null)
            referencedbitmap1.release();
        if(referencedbitmap2 != null)
            referencedbitmap2.release();
        if(referencedbitmap3 != null)
            referencedbitmap3.release();
        if(referencedbitmap4 != null)
            referencedbitmap4.release();
        if(referencedbitmap5 != null)
            referencedbitmap5.release();
    }
}
