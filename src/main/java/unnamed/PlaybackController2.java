/*
 * Keeps a player's playback state and moves its frame cursor. stepPlayback shifts the current
 * frame by step times the track's frame rate and clamps it to 0..endFrame. On a change it updates
 * positionTracker and has the stepper seek with event 3. postRelease queues a ViewUpdateRunnable
 * on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.lang.invoke.VarHandle;

public final class PlaybackController2 {
  public static final Logger2 LOG = LoggerFactory.getLogger(PlaybackController2.class.getName());
  
  public AppContext callback;
  
  public boolean released;
  
  public TimecodeRange cursor;
  
  public boolean muted;
  
  public boolean looping;
  
  public int stepCount;
  
  public boolean prepared;
  
  public PlaybackController stepper;
  
  public boolean buffering;
  
  public boolean paused;
  
  public AudioMeterListener positionTracker;
  
  /** The tracker positionTracker goes back to when the player's own listener is let go (MonitorPlayBackPresenter.save). */
  public AudioMeterListener defaultListener;
  
  public ContentsInfo videoSource;
  
  public ContentsInfo audioSource;
  
  public View surfaceView;
  
  public PlaybackEventSink eventSink;
  
  public boolean seeking;
  
  public DispatchingCallback clock;
  
  public Handler handler;
  
  public final void stepPlayback(int step) {
    PlaybackController ctrl = this.stepper;
    
    TimecodeRange cursor = this.cursor;
    
    TimecodeConverter track = cursor.frameFormat.track;
    
    // With no track the delta is 0, the frame cannot change and the method returns early. Example:
    // step -2 at 30 fps from frame 100 gives 40.
    float stepDelta = step * (float)((track == null) ? 0.0D : track.frameRate);
    int originalFrame = cursor.currentFrame;
    
    float newFrame = originalFrame + stepDelta;
    float endFrame = this.cursor.endFrame;
    float clippedFrame = (newFrame < 0.0F) ? 0.0F : ((newFrame > endFrame) ? endFrame : newFrame);
    
    // The float is truncated, so fractional deltas smaller than one frame are lost.
    int frameInt = (int)clippedFrame;
    if (frameInt != originalFrame) {
      this.cursor.currentFrame = frameInt;
    } else {
      return;
    } 
    LOG.debug("Playback step {}. position={}", Integer.valueOf(step), this.cursor.getPositionText());
    this.positionTracker.onPeakChanged(this.cursor.currentFrame);
    this.positionTracker.onTitleChanged(this.cursor.getTimecodeText());
    int seekPercent = this.cursor.framesToCentiseconds(this.cursor.currentFrame);
    boolean atEnd = this.cursor.currentFrame == this.cursor.endFrame;
    ctrl.seekPosition = seekPercent;
    // resumeOnReady is true only when the step landed exactly on endFrame.
    ctrl.resumeOnReady = atEnd;
    ctrl.sendEvent(3, (Object)null);
  }
  
  public final void postRelease() {
    ViewUpdateRunnable task = new ViewUpdateRunnable(1);
    task.target = this;
    // The fence orders the task's target store before the task is posted to the main thread.
    VarHandle.storeStoreFence();
    ThreadUtil.runOnMainThread(task);
  }
}
