/*
 * One slot entry in the device tab's slot row. It has a label and two images: one shown only when
 * the slot is active, and one whose drawable marks whether the slot is selected. DeviceTab sets
 * the index, text and both states after calling init.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public class DeviceTabSlotItem
  extends FrameLayout
{
  public int index;
  public ImageView selectedImage;
  public TextView label;
  public ImageView activeImage;
  
  /**
   * Does not inflate, so callers must call init before the setters, which use the looked-up views.
   */
  public DeviceTabSlotItem(Context context)
  {
    super(context);
  }
  
  public DeviceTabSlotItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public DeviceTabSlotItem(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  public int getIndex()
  {
    return this.index;
  }
  
  public void setIndex(int index)
  {
    this.index = index;
  }
  
  /**
   * Inactive hides the image with INVISIBLE (4), so it keeps its space and the labels do not
   * shift.
   */
  public void setSlotActive(boolean active)
  {
    ImageView imageView = this.activeImage;
    int i;
    if (active) {
      i = 0;
    } else {
      i = 4;
    }
    imageView.setVisibility(i);
  }
  
  /**
   * Selection swaps the drawable rather than hiding the image.
   */
  public void setSlotSelected(boolean selected)
  {
    ImageView imageView = this.selectedImage;
    int i;
    if (selected) {
      i = R.drawable.slot_selected_0289;
    } else {
      i = R.drawable.slot_selected;
    }
    imageView.setImageResource(i);
  }
  
  public void setText(String text)
  {
    this.label.setText(text);
  }
  
  public final void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.layout_device_tab_slot_item, this);
    this.index = 0;
    this.label = ((TextView)findViewById(2131296705));
    this.selectedImage = ((ImageView)findViewById(2131296704));
    this.activeImage = ((ImageView)findViewById(2131296694));
  }
}
