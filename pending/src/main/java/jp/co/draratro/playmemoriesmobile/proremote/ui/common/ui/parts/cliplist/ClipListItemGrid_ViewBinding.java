/*
 * Connects the thumbnail, checkbox, length, proxy, name, layout and selection fields of a clip
 * grid cell to their views, and routes clicks on the info area to the cell. It also loads the
 * checked and unchecked checkbox drawables and the no-data text once per binding. unbind clears
 * the view fields and the click listener but leaves the loaded resources in place.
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

public class ClipListItemGrid_ViewBinding implements Unbinder {
  private ClipListItemGrid target;

  private View infoLayoutView;

  public ClipListItemGrid_ViewBinding(final ClipListItemGrid target, View source) {
    this.target = target;

    View view;
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.clip_thumbnail, "field 'mThumbnail'", ClipView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.clip_checkbox, "field 'mCheckBox'", ImageView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.clip_time, "field 'mLength'", TextView.class);
    target.mProxyImage = Utils.findRequiredViewAsType(source, R.id.clip_proxy, "field 'mProxyImage'", ImageView.class);
    target.mClipNameText = Utils.findRequiredViewAsType(source, R.id.clip_name, "field 'mClipNameText'", TextView.class);
    target.mItemLayout = Utils.findRequiredView(source, R.id.clip_layout, "field 'mItemLayout'");
    target.mSelectedView = Utils.findRequiredView(source, R.id.clip_selected_view, "field 'mSelectedView'");
    // The info area is bound only for its click handler, not to a field of the target.
    view = Utils.findRequiredView(source, R.id.clip_info_layout, "method 'onClickInfoLayout'");
    // Kept here because the target has no field for this view, and unbind needs it to remove the
    // listener.
    infoLayoutView = view;
    // The debouncing listener turns quick repeated taps into a single onClickInfoLayout call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoLayout(p0);
      }
    });

    final Context context = source.getContext();
    final Resources res = context.getResources();

    // Both drawables come from the source view's context, so they follow its theme and
    // configuration.
    target.mCheckBoxOn = ContextCompat.getDrawable(context, R.drawable.s_btn_11a_player_check);
    target.mCheckBoxOff = ContextCompat.getDrawable(context, R.drawable.s_btn_12a_player_check);
    target.mNoData = res.getString(R.string.M_EptGen_NoData);
  }

  @Override
  public void unbind() {
    ClipListItemGrid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mCheckBox = null;
    target.mLength = null;
    target.mProxyImage = null;
    target.mClipNameText = null;
    target.mItemLayout = null;
    target.mSelectedView = null;

    // Removing the listener stops the view from calling back into a target whose fields are now
    // null.
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
  }
}
