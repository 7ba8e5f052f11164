/*
 * A RecyclerView that records in touching whether a finger is currently down on it, and passes
 * every event on unchanged.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectItemListView
  extends RecyclerView
{
  public boolean touching;
  
  /**
   * Goes through the defaulted constructor with mask 2, which turns attrs into null.
   */
  public SelectItemListView(Context context)
  {
    this(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null);
  }
  
  public SelectItemListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public SelectItemListView(Context context, AttributeSet attrs, int defaults, DefaultConstructorMarker marker)
  {
    // bit 2 of the mask means attrs was left at its default
    this(context, (defaults & 2) != 0 ? null : attrs);
  }
  
  @Override
  public final boolean dispatchTouchEvent(MotionEvent event)
  {
    // touching becomes true on ACTION_DOWN and false on UP, CANCEL or OUTSIDE. Moves and other
    // actions leave it unchanged, and a null event is passed on without being tracked.
    if (event != null)
    {
      int action = event.getAction();
      if (action != 0)
      {
        if ((action == 1) || (action == 3) || (action == 4)) {
          touching = false;
        }
      }
      else {
        touching = true;
      }
    }
    return super.dispatchTouchEvent(event);
  }
}
