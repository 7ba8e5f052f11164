/*
 * Shows a row of device tabs and, for the current device, a row of slot entries, and reports each
 * choice to a DeviceTabCallback. Devices are added one at a time with setupDevice. It appends a
 * DeviceTabItem view and a UuidNameTable at the same position, so child i of deviceLayout matches
 * devices.get(i). currentIndex is shared by every method and picks the device whose slots
 * updateSlots draws into slotLayout. Clicks on device and slot views come back to onClick, and
 * selectDevice applies a selection by name; both end by calling the callback, with true from
 * onClick and false from selectDevice.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.devicetab;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.invoke.VarHandle;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ActionLogConfigParser;
import unnamed.DeviceTabCallback;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.MediaSourceType;
import unnamed.UuidNameTable;
import unnamed.ViewClickListener;

public class DeviceTab
  extends FrameLayout
  implements View.OnClickListener
{
  public static final Logger2 LOGGER;
  /**
   * One UuidNameTable per added device, in the same order as the tab views in deviceLayout.
   */
  public ArrayList devices;
  public LinearLayout deviceLayout;
  public LinearLayout slotLayout;
  public View noSlotView;
  /**
   * Position in devices of the shown device. It starts at 0, so while devices is empty it equals
   * devices.size(), which the getters and updateSlots treat as no selection.
   */
  public int currentIndex;
  public DeviceTabCallback callback;
  public LinearLayout guidanceLayout;
  public TextView guidanceTextView;
  
  static
  {
    int level = LoggerFactory.level;
    LOGGER = LoggerFactory.getLogger(DeviceTab.class.getName());
  }
  
  public DeviceTab(Context context)
  {
    super(context);
    init(context);
  }
  
  public DeviceTab(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public DeviceTab(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  /**
   * Rebuilds slotLayout from scratch for the current device. A slot row is drawn only when the
   * device has two or more entries; with zero or one, noSlotView is shown instead. Example: two
   * entries with counter 1 and selectedIndex 0 give item 0 selected but not active, and item 1
   * active but not selected.
   */
  public final void updateSlots()
  {
    this.slotLayout.removeAllViews();
    // With no device at currentIndex the slots stay empty, and noSlotView keeps whatever
    // visibility it had.
    if (this.currentIndex >= this.devices.size()) {
      return;
    }
    UuidNameTable table = (UuidNameTable)this.devices.get(this.currentIndex);
    if (1 < table.entries.size())
    {
      // i is the entry's position in the map's iteration order. It becomes the slot view's index
      // and is compared with counter and selectedIndex.
      int i = -1;
      for (Map.Entry entry : (Set<Map.Entry>)table.entries.entrySet())
      {
        i++;
        Context context = getContext();
        DeviceTabSlotItem item = new DeviceTabSlotItem(context);
        item.init(context);
        item.setIndex(i);
        item.setText(table.nameAt(i));
        item.setSlotActive(i == table.counter);
        item.setSlotSelected(i == table.selectedIndex);
        this.slotLayout.addView(item, new LinearLayout.LayoutParams(-2, -2));
        // Slot clicks come back to onClick, which tells them apart from device clicks by view
        // type.
        item.setOnClickListener(this);
      }
      this.noSlotView.setVisibility(8);
      return;
    }
    this.noSlotView.setVisibility(0);
  }
  
  /**
   * Inflates the tab layout into this view and looks up its parts. Every constructor runs it
   * before any other field is used.
   */
  public final void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.layout_device_tab, this);
    this.deviceLayout = ((LinearLayout)findViewById(2131296696));
    this.slotLayout = ((LinearLayout)findViewById(2131296703));
    this.noSlotView = findViewById(2131296700);
    this.currentIndex = 0;
    this.devices = new ArrayList();
    // A default callback is installed so clicks before setCallback still have a receiver.
    this.callback = new ActionLogConfigParser();
    this.guidanceLayout = ((LinearLayout)findViewById(2131296701));
    this.guidanceLayout.setVisibility(8);
    ViewClickListener listener = new ViewClickListener(7);
    listener.target = this;
    // Orders the write of listener.target before the listener is handed to the guidance view.
    VarHandle.storeStoreFence();
    this.guidanceLayout.setOnClickListener(listener);
    this.guidanceTextView = ((TextView)findViewById(2131296702));
  }
  
  public String getCurrentDevice()
  {
    if (this.currentIndex < this.devices.size()) {
      return ((UuidNameTable)this.devices.get(this.currentIndex)).name;
    }
    return null;
  }
  
  public String getCurrentSlot()
  {
    if (this.currentIndex < this.devices.size())
    {
      UuidNameTable table = (UuidNameTable)this.devices.get(this.currentIndex);
      return table.nameAt(table.selectedIndex);
    }
    return null;
  }
  
  /**
   * A click on the tab of the already current device, or on the already selected slot, does
   * nothing.
   */
  @Override
  public final void onClick(View view)
  {
    if ((view instanceof DeviceTabItem))
    {
      DeviceTabItem item = (DeviceTabItem)view;
      if (this.currentIndex != item.getIndex())
      {
        item.setDeviceSelected(!item.selected);
        this.currentIndex = item.getIndex();
        // Re-marks every tab so that only the one whose index equals the new currentIndex stays
        // selected.
        for (int i = 0; i < this.deviceLayout.getChildCount(); i++)
        {
          DeviceTabItem child = (DeviceTabItem)this.deviceLayout.getChildAt(i);
          child.setDeviceSelected(child.getIndex() == this.currentIndex);
        }
        updateSlots();
        UuidNameTable table = (UuidNameTable)this.devices.get(item.getIndex());
        this.callback.onDeviceTabSelected(table.name, table.nameAt(table.selectedIndex), true);
        return;
      }
    }
    else if ((view instanceof DeviceTabSlotItem))
    {
      DeviceTabSlotItem item = (DeviceTabSlotItem)view;
      UuidNameTable table = (UuidNameTable)this.devices.get(this.currentIndex);
      if (item.getIndex() != table.selectedIndex)
      {
        // The slot is identified by UUID, and selectByUuid runs on every device's table, not only
        // the current one. The slot images are then redrawn from table.selectedIndex as that call
        // left it.
        UUID uuid = UuidNameTable.uuidAt(table, item.getIndex());
        for (UuidNameTable device : (ArrayList<UuidNameTable>)this.devices) {
          device.selectByUuid(uuid);
        }
        for (int j = 0; j < this.slotLayout.getChildCount(); j++) {
          ((DeviceTabSlotItem)this.slotLayout.getChildAt(j)).setSlotSelected(table.selectedIndex == j);
        }
        this.callback.onDeviceTabSelected(table.name, table.nameAt(table.selectedIndex), true);
      }
    }
  }
  
  /**
   * Selects a device by name and, when slot is non-empty, a slot by name, using slot 0 if that
   * name is unknown. If several devices share the name, each is marked selected and currentIndex
   * ends at the last one.
   */
  public final void selectDevice(String device, String slot)
  {
    boolean found = false;
    for (int i = 0; i < this.devices.size(); i++)
    {
      UuidNameTable table = (UuidNameTable)this.devices.get(i);
      DeviceTabItem item = (DeviceTabItem)this.deviceLayout.getChildAt(i);
      if (table.name.equals(device))
      {
        this.currentIndex = i;
        item.setDeviceSelected(true);
        if ((slot != null) && (!slot.isEmpty())) {
          int index = table.indexOfName(slot);
          table.selectedIndex = index >= 0 ? index : 0;
        }
        updateSlots();
        found = true;
      }
      else
      {
        item.setDeviceSelected(false);
      }
    }
    // Fall back to the first device when the requested one is not present
    if ((!found) && (this.devices.size() > 0))
    {
      this.currentIndex = 0;
      ((DeviceTabItem)this.deviceLayout.getChildAt(0)).setDeviceSelected(true);
      updateSlots();
    }
    if (this.currentIndex < this.devices.size())
    {
      UuidNameTable table = (UuidNameTable)this.devices.get(this.currentIndex);
      // false here sets this apart from the true that onClick passes for clicks.
      this.callback.onDeviceTabSelected(table.name, table.nameAt(table.selectedIndex), false);
    }
  }
  
  public void setCallback(DeviceTabCallback callback)
  {
    this.callback = callback;
  }
  
  public void setDeviceTabGuidanceLayoutVisibility(boolean visible)
  {
    LinearLayout layout = this.guidanceLayout;
    int i;
    if (visible) {
      i = 0;
    } else {
      i = 8;
    }
    layout.setVisibility(i);
  }
  
  public void setGuidanceText(String text)
  {
    SpannableString spannable = new SpannableString(text);
    // The underline covers the whole text. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
    // either edge is not underlined.
    spannable.setSpan(new UnderlineSpan(), 0, text.length(), 33);
    this.guidanceTextView.setText(spannable);
  }
  
  /**
   * Appends one device. Its tab view gets the index that devices.size() had before the add, and
   * its table holds the slot map and the slot named slotName.
   */
  public final void setupDevice(MediaSourceType source, String name, AbstractMap slots, String slotName)
  {
    Context context = getContext();
    DeviceTabItem item = new DeviceTabItem(context);
    item.init(context);
    item.setIcon(source);
    item.setText(name);
    item.setOnClickListener(this);
    // Width 0 with weight 1 makes all tabs share the row width equally.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2);
    params.weight = 1.0F;
    this.deviceLayout.addView(item, params);
    item.setIndex(this.devices.size());
    UuidNameTable table = new UuidNameTable();
    table.name = name;
    table.entries = slots;
    // If slotName is not found, selectedIndex falls back to 0, but counter keeps the negative
    // result, so no slot view matches it and none is shown active.
    int i = table.indexOfName(slotName);
    table.selectedIndex = i >= 0 ? i : 0;
    table.counter = i;
    VarHandle.storeStoreFence();
    this.devices.add(table);
    // Tab mode is on only while there is a single device. Adding a second device turns it off on
    // the first tab, and later tabs are created with it off.
    item.setTabMode(this.devices.size() == 1);
    if (this.devices.size() != 1) {
      ((DeviceTabItem)this.deviceLayout.getChildAt(0)).setTabMode(false);
    }
    // Because currentIndex starts at 0, the first device added is selected and its slots are
    // drawn.
    if (this.currentIndex == item.getIndex())
    {
      item.setDeviceSelected(true);
      updateSlots();
      return;
    }
    item.setDeviceSelected(false);
  }
}
