/*
 * Connects the checkbox area, checkbox, thumbnail, name, length, codec, proxy and selection fields
 * of a clip list row to their views. Taps on the checkbox area go to the row's onClickCheckBox.
 * Two checkbox drawables and the no-data text are also loaded from the source view's context.
 * unbind nulls each view field and detaches the click listener, while the loaded drawables and
 * text stay on the target.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.cliplist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ClipView;

public class ClipListItemList_ViewBinding implements Unbinder {
  private ClipListItemList target;

  private View checkBoxLayoutView;

  public ClipListItemList_ViewBinding(final ClipListItemList target, View source) {
    this.target = target;

    View view;
    // This one view serves both as the mCheckBoxLayout field and as the click target for
    // onClickCheckBox.
    view = Utils.findRequiredView(source, R.id.check_box_layout, "field 'mCheckBoxLayout' and method 'onClickCheckBox'");
    target.mCheckBoxLayout = view;
    // A second reference survives nulling the field in unbind, so the listener can still be
    // removed there.
    checkBoxLayoutView = view;
    // Quick repeated taps reach onClickCheckBox only once, through the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckBox(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", ImageView.class);
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.clip_list_thumbnail, "field 'mThumbnail'", ClipView.class);
    target.mClipName = Utils.findRequiredViewAsType(source, R.id.clip_list_name, "field 'mClipName'", TextView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.clip_list_time, "field 'mLength'", TextView.class);
    target.mCodec = Utils.findRequiredViewAsType(source, R.id.clip_codec, "field 'mCodec'", TextView.class);
    target.mProxyImage = Utils.findRequiredViewAsType(source, R.id.clip_list_proxy, "field 'mProxyImage'", ImageView.class);
    // Shares the clip_selected_view id with the grid cell layout.
    target.mSelectedView = Utils.findRequiredView(source, R.id.clip_selected_view, "field 'mSelectedView'");

    final Context context = source.getContext();
    final Resources res = context.getResources();

    // These are the same checked and unchecked resources the grid cell uses, so both layouts look
    // alike.
    target.mCheckBoxOn = ContextCompat.getDrawable(context, R.drawable.s_btn_11a_player_check);
    target.mCheckBoxOff = ContextCompat.getDrawable(context, R.drawable.s_btn_12a_player_check);
    target.mNoData = res.getString(R.string.M_EptGen_NoData);
  }

  @Override
  public void unbind() {
    ClipListItemList target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxLayout = null;
    target.mCheckBox = null;
    target.mThumbnail = null;
    target.mClipName = null;
    target.mLength = null;
    target.mCodec = null;
    target.mProxyImage = null;
    target.mSelectedView = null;

    // Detaching the listener stops taps reaching a row whose view fields are cleared.
    checkBoxLayoutView.setOnClickListener(null);
    checkBoxLayoutView = null;
  }
}
