/*
 * Wraps a MediaTimeline and changes lookups by kind: kind 1 replaces each looked-up window's
 * mediaItem with payload, kind 0 rebuilds periods from a window looked up into payload, and other
 * lookups go to the base wrapper.
 */
package unnamed;

public final class ForwardingPeriodTimeline extends TimelineWrapper {
    public final int kind;
    public Object payload;

    public ForwardingPeriodTimeline(MediaTimeline delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        switch (this.kind){
            case 1:
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                // For kind 1, payload must be a MediaItemInfo or this cast throws.
                window.mediaItem=(MediaItemInfo)this.payload;
                PlaybackInfo tag=window.mediaItem.playbackInfo;
                return window;
            default:
                return super.getWindow(windowIndex,window,defaultPositionProjectionUs);
        }
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod window, boolean setIds) {
        switch(this.kind){
            case 0:
                MediaTimeline timeline=this.timeline;
                // Kind 0 asks the wrapped timeline directly and looks the window up with a zero
                // position projection.
                TimelinePeriod period=timeline.getPeriod(periodIndex,window,setIds);
                // For kind 0, payload serves as the TimelineWindow that the window lookup fills. The
                // period is updated for a live window and marked as a placeholder otherwise.
                if(timeline.getWindow(period.windowIndex,(TimelineWindow)this.payload,0L).isLiveWindow()){
                    // The update takes its values from the argument named window, the period
                    // passed in, with no ad state and true as the last flag.
                    period.update(window.identifier,window.uniqueId,window.windowIndex,window.duration,window.windowPosition,AdPlaybackStateNone.NONE,true);
                }else{
                    period.placeholder=true;
                }
                return period;
            default:
                return super.getPeriod(periodIndex, window, setIds);
        }
    }
}
