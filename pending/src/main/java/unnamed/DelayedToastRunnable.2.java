/*
 * Each kind picks a job. Kind 1 notifies a copied list of BaseTasks. Kind 3 turns a per-mille seek
 * ratio into a clip position and refreshes the seek bar and the timecode and time labels. Kind 4
 * smooth-scrolls a recycler view. Kind 5 passes a converted result code to an AsyncRequest. Every
 * other kind, including 0 and 2, goes to RequestContext.handle with argument.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ToastView;

/**
 * The rest of DelayedToastRunnable: the jobs whose types exist nowhere yet (BaseTask,
 * RequestContext, the player's seek items, a recycler view's internals). Kinds 0 (the GATT service
 * discovery's result) and 2 (the toast's dismissal) stand in DelayedToastRunnable.java.
 *
 * A single Runnable for several posted jobs; kind picks the job, and the type that target must
 * have is fixed by that kind.
 */
public final class DelayedToastRunnable implements Runnable {
   public final int kind;
   public Object target;
   public int argument;

   /**
    * argument is kept as a raw code and is converted by AsyncRequest.toResultCode only when run
    * executes.
    */
   public DelayedToastRunnable(AsyncRequest target, int argument) {
      this.kind = 5;
      this.target = target;
      this.argument = argument;
   }

   /**
    * For kinds other than 1 and 5, the caller must set target, and any argument the job needs,
    * before posting.
    */
   public DelayedToastRunnable(int kind) {
      this.kind = kind;
   }

   /**
    * The callbacks are copied, so later changes to the caller's list do not change which tasks run
    * notifies.
    */
   public DelayedToastRunnable(List callbacks, int argument, Throwable error) {
      this.kind = 1;
      ViewFinder.checkNotNull("initCallbacks cannot be null", callbacks);
      this.target = new ArrayList(callbacks);
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 1: {
         ArrayList targets = (ArrayList)this.target;
         int size = targets.size();
         // An argument of exactly 1 notifies every task as ready, in list order; any other value
         // notifies every task as failed.
         if (this.argument != 1) {
            for (int index = 0; index < size; ++index) {
               ((BaseTask)targets.get(index)).notifyFailed();
            }
         } else {
            for (int index = 0; index < size; ++index) {
               ((BaseTask)targets.get(index)).notifyReady();
            }
         }
         break;
      }
      case 3: {
         String totalText = "";
         PlaybackController controller = (PlaybackController)this.target;
         BaseSession session = controller.session;

         // Any NullPointerException raised in this block, including one from a null item or
         // controller field, is caught and logged, and the UI may then be left partly updated.
         try {
            DeviceInfo info = ((TransferState)session).buildSource();
            if (info != null) {
               Item item = info.getItem(0);
               // argument is in thousandths, so 250 gives a ratio of 0.25.
               double ratio = this.argument / 1000.0;
               int position = 0;
               ClipInfo clip = item.clip;
               if (clip != null) {
                  FormatInfo format = item.format;
                  if (format != null) {
                     Timebase timebase = Item.timebaseOf(clip.base, format.mode, item.flags);
                     TimecodeTable table = timebase.table;
                     if (table != null) {
                        // Adding 0.5 before the int cast rounds to the nearest unit. With units
                        // 600, scale 30 and ratio 0.25: 600 * 1000 * 0.25 / 30 = 5000, plus 0.5 is
                        // 5000.5, truncated to 5000. position stays 0 when the clip, format or
                        // table is missing.
                        position = (int)(table.units * 1000.0 * ratio / timebase.scale + 0.5);
                     }
                  }
               }

               int lastPosition = Item.lastPosition(item.clip);
               // The computed position is clamped to the clip's last position, so a ratio above 1
               // cannot seek past the end.
               if (position > lastPosition) {
                  position = lastPosition;
               }

               // The item is updated and stored as clipStart before any view is touched.
               item.position = position;
               ((TransferState)session).clipStart = item;
               controller.seekBar.setCurrentPosition(position);
               if (info.hasTimecode()) {
                  controller.timecodeView.setText(item.positionText());
               }

               TextView timeView = controller.timeView;
               StringBuilder sb = new StringBuilder();
               ClipInfo currentClip = item.clip;
               String currentText;
               FormatInfo currentFormat;
               // The label reads "current / total". Either side is empty when the clip or format
               // is missing, giving for example " / ".
               if (currentClip != null && (currentFormat = item.format) != null) {
                  currentText = DurationParser.format(Item.timebaseOf(currentClip.base, currentFormat.mode, item.flags), item.position);
               } else {
                  currentText = "";
               }

               StringBuilder text = sb.append(currentText).append(" / ");
               ClipInfo totalClip = item.clip;
               if (totalClip != null) {
                  FormatInfo totalFormat = item.format;
                  if (totalFormat != null) {
                     totalText = DurationParser.format(Item.timebaseOf(totalClip.base, totalFormat.mode, item.flags), Item.lastPosition(item.clip));
                  }
               }

               timeView.setText(text.append(totalText).toString());
               SeekTouchListener listener = controller.seekListener;
               PlaybackController state = listener.state;
               // The repeat is posted only when the listener is not already pressed and the play
               // state matches 3 or 2. pressed is then set so the next run does not post again,
               // and repeatDelay is set to 1.
               if (!listener.pressed && (Dtla.matches(state.playState, 3) || Dtla.matches(state.playState, 2))) {
                  listener.repeatHandler.postDelayed(listener.navigator, listener.repeatDelay);
                  listener.pressed = true;
                  listener.repeatDelay = 1;
               }
            }
         } catch (NullPointerException e) {
            PlaybackController.LOG.warn("NRT Meta is null.");
         }
         break;
      }
      case 4: {
         RecyclerView recyclerView = (ScrollableRecyclerView)this.target;
         int itemPosition = this.argument;
         // A suppressed layout makes the job do nothing. A missing layout manager only logs an
         // error.
         if (!recyclerView.isLayoutSuppressed()) {
            RecyclerLayoutManager layoutManager = (RecyclerLayoutManager)recyclerView.getLayoutManager();
            if (layoutManager == null) {
               Log.e("RecyclerView",
                     "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
            } else {
               layoutManager.smoothScrollTo(recyclerView, itemPosition);
            }
         }
         break;
      }
      case 5: {
         AsyncRequest owner = (AsyncRequest)this.target;
         // The error argument of onResult is always null here.
         owner.onResult(owner.request, AsyncRequest.toResultCode(this.argument), null);
         break;
      }
      default:
         ((RequestContext)this.target).handle(this.argument);
      }
   }
}
