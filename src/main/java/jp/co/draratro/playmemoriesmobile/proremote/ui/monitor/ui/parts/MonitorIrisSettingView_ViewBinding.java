/*
 * Connects a MonitorIrisSettingView to its child views for ButterKnife.bind. It looks up four
 * required views in source, stores them in the target's fields, and attaches click listeners to
 * the two button layouts that call the target's up and down handlers. The button views are kept in
 * fields so that unbind can detach those listeners later. unbind works once: it clears the target
 * and each stored reference, and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorIrisSettingView_ViewBinding implements Unbinder {
  private MonitorIrisSettingView target;

  private View downButtonView;

  private View upButtonView;

  public MonitorIrisSettingView_ViewBinding(final MonitorIrisSettingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the message
    // names the field.
    target.mIrisTitleTextView = Utils.findRequiredViewAsType(source, R.id.monitor_iris_setting_above_space, "field 'mIrisTitleTextView'", TextView.class);
    target.mIrisTextView = Utils.findRequiredViewAsType(source, R.id.monitor_iris_setting_text_view, "field 'mIrisTextView'", TextView.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.monitor_iris_setting_up_button_layout, "field 'mIrisUpButton' and method 'onClickUpButton'");
    target.mIrisUpButton = Utils.castView(view, R.id.monitor_iris_setting_up_button_layout, "field 'mIrisUpButton'", ConstraintLayout.class);
    upButtonView = view;
    // The debouncing listener keeps rapid repeated clicks from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitor_iris_setting_down_button_layout, "field 'mIrisDownButton' and method 'onClickDownButton'");
    target.mIrisDownButton = Utils.castView(view, R.id.monitor_iris_setting_down_button_layout, "field 'mIrisDownButton'", ConstraintLayout.class);
    downButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorIrisSettingView target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's fields so it no longer refers to the bound views.
    target.mIrisTitleTextView = null;
    target.mIrisTextView = null;
    target.mIrisUpButton = null;
    target.mIrisDownButton = null;

    // Removes the listeners so the button views no longer hold objects that call into the target.
    upButtonView.setOnClickListener(null);
    upButtonView = null;
    downButtonView.setOnClickListener(null);
    downButtonView = null;
  }
}
