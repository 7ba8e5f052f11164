/*
 * One device tab: an icon chosen from the device's MediaSourceType, a label, an indicator bar and
 * a divider, all inflated by init. Every setter that changes source, selection or tab mode redraws
 * through updateAppearance, so init must have run first. The one-argument constructor skips init,
 * and DeviceTab calls it itself.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

import unnamed.ContextColors;
import unnamed.LoggerFactory;
import unnamed.MediaSourceType;

public class DeviceTabItem
  extends FrameLayout
{
  public int index;
  public AlphaImageView icon;
  public TextView label;
  public View indicatorView;
  public View dividerView;
  public MediaSourceType source;
  public boolean selected;
  public ColorStateList textColors;
  /**
   * While true, the tab is never highlighted, even when selected.
   */
  public boolean tabMode;
  
  static
  {
    int level = LoggerFactory.level;
    LoggerFactory.getLogger(DeviceTabItem.class.getName());
  }
  
  public DeviceTabItem(Context context)
  {
    super(context);
  }
  
  public DeviceTabItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public DeviceTabItem(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  /**
   * The tab is highlighted only when it is selected and not in tab mode. Then the indicator takes
   * indicator_view instead of highlight_paint and the label turns bold (style 1); otherwise the
   * label is normal (0).
   */
  public final void updateAppearance()
  {
    this.icon.setImageResource(getIconImageResourceId());
    this.label.setTextColor(this.textColors);
    boolean highlighted = this.selected && !this.tabMode;
    this.indicatorView.setBackgroundColor(ContextColors.getColor(getContext(), highlighted ? R.color.indicator_view : R.color.highlight_paint));
    this.dividerView.setBackgroundColor(ContextColors.getColor(getContext(), R.color.indicator_view));
    this.label.setTypeface(null, highlighted ? 1 : 0);
  }
  
  private int getIconImageResourceId()
  {
    // Only the first two MediaSourceType ordinals have icons. Any other source gets 0.
    switch (this.source.ordinal())
    {
    case 0: 
      return R.drawable.icon_image_resource_id;
    case 1: 
      return R.drawable.icon_image_resource_id_02e9;
    default: 
      return 0;
    }
  }
  
  public int getIndex()
  {
    return this.index;
  }
  
  /**
   * Returning true takes every touch away from the child views, so the whole tab acts as one click
   * target for DeviceTab.
   */
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event)
  {
    return true;
  }
  
  public void setIcon(MediaSourceType source)
  {
    this.source = source;
    updateAppearance();
  }
  
  public final void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.layout_device_tab_item, this);
    this.index = 0;
    this.icon = ((AlphaImageView)findViewById(2131296695));
    this.label = ((TextView)findViewById(2131296697));
    this.indicatorView = findViewById(2131296699);
    this.dividerView = findViewById(2131296698);
    // Camera is the default source until setIcon replaces it.
    this.source = MediaSourceType.Camera;
    // The first state set and the empty default set both map to text_colors, so the label colour
    // stays the same in every state.
    this.textColors = new ColorStateList(new int[][] { { 16842919 }, new int[0] }, new int[] { ContextColors.getColor(context, R.color.text_colors), ContextColors.getColor(context, R.color.text_colors) });
    // Draws the unselected look, which needs all the fields assigned above.
    setDeviceSelected(false);
  }
  
  public void setDeviceSelected(boolean selected)
  {
    this.selected = selected;
    updateAppearance();
  }
  
  public void setIndex(int index)
  {
    this.index = index;
  }
  
  public void setTabMode(boolean tabMode)
  {
    this.tabMode = tabMode;
    updateAppearance();
  }
  
  public void setText(String text)
  {
    this.label.setText(text);
  }
}
