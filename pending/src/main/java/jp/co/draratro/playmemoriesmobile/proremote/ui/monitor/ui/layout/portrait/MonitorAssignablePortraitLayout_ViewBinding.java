/*
 * Binds a MonitorAssignablePortraitLayout to its views with ButterKnife. The back button area
 * calls onClickButton, while twelve panels, numbered 1 to 11 plus a go-back panel, all send their
 * clicks to onClickAssignPanel and are also collected in mPanelList. Each panel is looked up
 * twice: first as a plain View for its listener, then as MonitorAssignableParts for the list, so a
 * panel of the wrong class is rejected only at the list step. unbind, which may run once, clears
 * the target's fields and removes all thirteen listeners.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAssignableParts;

public class MonitorAssignablePortraitLayout_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings are already cleared.
     */
    private MonitorAssignablePortraitLayout target;

    /**
     * The back button view, kept so unbind can detach its listener.
     */
    private View viewBackButtonArea;

    /**
     * viewPanel1 through viewPanel11 and viewPanelGoBack hold the panels only for unbind; the
     * target reaches them through mPanelList instead.
     */
    private View viewPanel1;

    private View viewPanel2;

    private View viewPanel3;

    private View viewPanel4;

    private View viewPanel5;

    private View viewPanel6;

    private View viewPanel7;

    private View viewPanel8;

    private View viewPanel9;

    private View viewPanel10;

    private View viewPanel11;

    private View viewPanelGoBack;

    public MonitorAssignablePortraitLayout_ViewBinding(final MonitorAssignablePortraitLayout target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException quoting the description string, so
        // construction stops here if the layout has no back button area.
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_portrait_back_button_area, "field 'mBackButtonArea' and method 'onClickButton'");
        target.mBackButtonArea = Utils.castView(view, R.id.monitor_bar_assignable_portrait_back_button_area, "field 'mBackButtonArea'", LinearLayout.class);
        viewBackButtonArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam turns the clicked View into a LinearLayout for onClickButton and
                // throws IllegalStateException naming both methods if it is of another class.
                target.onClickButton(Utils.<LinearLayout>castParam(v, "doClick", 0, "onClickButton", 0, LinearLayout.class));
            }
        });
        // The scroll view has no listener and is only stored on the target.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_portrait_scroll_view, "field 'mScrollView'", ScrollView.class);
        // This lookup checks no class, so any View with this id is accepted at this point.
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_1, "method 'onClickAssignPanel'");
        viewPanel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All panels share this handler and pass the clicked view, so onClickAssignPanel
                // must tell the twelve panels apart from the view it receives.
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_2, "method 'onClickAssignPanel'");
        viewPanel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_3, "method 'onClickAssignPanel'");
        viewPanel3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_4, "method 'onClickAssignPanel'");
        viewPanel4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_5, "method 'onClickAssignPanel'");
        viewPanel5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_6, "method 'onClickAssignPanel'");
        viewPanel6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_7, "method 'onClickAssignPanel'");
        viewPanel7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_8, "method 'onClickAssignPanel'");
        viewPanel8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_9, "method 'onClickAssignPanel'");
        viewPanel9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_10, "method 'onClickAssignPanel'");
        viewPanel10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_11, "method 'onClickAssignPanel'");
        viewPanel11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        // The go-back panel is wired like the numbered ones, so its clicks also go to
        // onClickAssignPanel rather than onClickButton.
        view = Utils.findRequiredView(source, R.id.monitor_bar_assignable_panel_go_back, "method 'onClickAssignPanel'");
        viewPanelGoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssignPanel(v);
            }
        });
        // All twelve lookups are required, so listFilteringNull drops nothing. The list has twelve
        // entries: panel 1 at index 0, panel 11 at index 10, and the go-back panel last at index
        // 11. A lookup here throws IllegalStateException if a panel is not a
        // MonitorAssignableParts.
        target.mPanelList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_1, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_2, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_3, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_4, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_5, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_6, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_7, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_8, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_9, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_10, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_11, "field 'mPanelList'", MonitorAssignableParts.class),
                Utils.findRequiredViewAsType(source, R.id.monitor_bar_assignable_panel_go_back, "field 'mPanelList'", MonitorAssignableParts.class)
        );
    }

    @Override
    public void unbind() {
        MonitorAssignablePortraitLayout target = this.target;
        // A second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackButtonArea = null;
        target.mScrollView = null;
        // Only the list reference is dropped; the panel views it held are not changed.
        target.mPanelList = null;

        // Each listener captures target, so removing them stops the views from keeping the layout
        // reachable. Every view field is non-null here because the constructor required all of
        // them.
        viewBackButtonArea.setOnClickListener(null);
        viewBackButtonArea = null;
        viewPanel1.setOnClickListener(null);
        viewPanel1 = null;
        viewPanel2.setOnClickListener(null);
        viewPanel2 = null;
        viewPanel3.setOnClickListener(null);
        viewPanel3 = null;
        viewPanel4.setOnClickListener(null);
        viewPanel4 = null;
        viewPanel5.setOnClickListener(null);
        viewPanel5 = null;
        viewPanel6.setOnClickListener(null);
        viewPanel6 = null;
        viewPanel7.setOnClickListener(null);
        viewPanel7 = null;
        viewPanel8.setOnClickListener(null);
        viewPanel8 = null;
        viewPanel9.setOnClickListener(null);
        viewPanel9 = null;
        viewPanel10.setOnClickListener(null);
        viewPanel10 = null;
        viewPanel11.setOnClickListener(null);
        viewPanel11 = null;
        // The go-back panel is detached last, matching the order in which the panels were wired.
        viewPanelGoBack.setOnClickListener(null);
        viewPanelGoBack = null;
    }
}
