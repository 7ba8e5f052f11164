/*
 * Connects a MonitorPlayBackLandscapeLayout to the views inside source using ButterKnife. The
 * constructor looks up each view by resource id, stores it in the target's fields, and sends
 * clicks to the target's handlers; unbind undoes all of this. The constructor must finish before
 * unbind is called, and unbind may run only once. Each listener is a DebouncingOnClickListener, so
 * a second tap that lands in the same frame as a handled one is dropped. The seven touch views are
 * click sources and are also members of mTouchViewList.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorPlayBackLandscapeLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout being bound; unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private MonitorPlayBackLandscapeLayout target;

    /**
     * Kept only so unbind can detach the click listener, since the target's own field is cleared
     * separately; viewTouch1 through viewTouch7 below serve the same purpose.
     */
    private View viewBackButtonArea;

    private View viewTouch1;

    private View viewTouch2;

    private View viewTouch3;

    private View viewTouch4;

    private View viewTouch5;

    private View viewTouch6;

    private View viewTouch7;

    public MonitorPlayBackLandscapeLayout_ViewBinding(final MonitorPlayBackLandscapeLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting the description string if the id
        // is not found under source, so a layout without the back button area fails here instead
        // of later with a null.
        view = Utils.findRequiredView(source, R.id.monitor_play_back_back_button_area, "field 'mBackButtonArea' and method 'onClickButton'");
        target.mBackButtonArea = Utils.castView(view, R.id.monitor_play_back_back_button_area, "field 'mBackButtonArea'", LinearLayout.class);
        viewBackButtonArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the clicked View to LinearLayout to match onClickButton's
                // parameter, and throws IllegalStateException naming doClick and onClickButton if
                // the view is of another class.
                target.onClickButton(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickButton", 0, LinearLayout.class));
            }
        });
        // findRequiredViewAsType both requires the view and checks that it is a StrokedTextView,
        // throwing IllegalStateException if either check fails.
        target.mStorageWarningText = Utils.findRequiredViewAsType(source, R.id.monitor_play_back_storage_warning_text, "field 'mStorageWarningText'", StrokedTextView.class);
        // Touch views get no field of their own on the target; only the listener is attached here,
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_1, "method 'onClick'");
        viewTouch1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The raw view is passed through, so onClick must tell the seven touch views apart
                // from the view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_2, "method 'onClick'");
        viewTouch2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_3, "method 'onClick'");
        viewTouch3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_4, "method 'onClick'");
        viewTouch4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_5, "method 'onClick'");
        viewTouch5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_6, "method 'onClick'");
        viewTouch6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_7, "method 'onClick'");
        viewTouch7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each touch view is looked up a second time to fill the list. Every lookup is required,
        // so listFilteringNull never drops an entry here and the list always holds seven views in
        // id order: index 0 is touch view 1 and index 6 is touch view 7.
        target.mTouchViewList = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_1, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_2, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_3, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_4, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_5, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_6, "field 'mTouchViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_view_7, "field 'mTouchViewList'")
        );
        // Built the same way, so mImageViewList also has seven entries, and index i holds the
        // image whose id ends in i + 1, the same number as index i of mTouchViewList.
        target.mImageViewList = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_1, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_2, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_3, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_4, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_5, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_6, "field 'mImageViewList'"),
                Utils.findRequiredView(source, R.id.monitor_play_back_touch_image_7, "field 'mImageViewList'")
        );
    }

    @Override
    public void unbind() {
        MonitorPlayBackLandscapeLayout target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target loses its references to the views; the two lists are dropped as whole objects
        // rather than emptied.
        target.mBackButtonArea = null;
        target.mStorageWarningText = null;
        target.mTouchViewList = null;
        target.mImageViewList = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the layout reachable. The view fields are non-null here because the constructor required
        // every one of them.
        viewBackButtonArea.setOnClickListener(null);
        viewBackButtonArea = null;
        viewTouch1.setOnClickListener(null);
        viewTouch1 = null;
        viewTouch2.setOnClickListener(null);
        viewTouch2 = null;
        viewTouch3.setOnClickListener(null);
        viewTouch3 = null;
        viewTouch4.setOnClickListener(null);
        viewTouch4 = null;
        viewTouch5.setOnClickListener(null);
        viewTouch5 = null;
        viewTouch6.setOnClickListener(null);
        viewTouch6 = null;
        viewTouch7.setOnClickListener(null);
        viewTouch7 = null;
    }
}
