/*
 * Shows the privacy policy screen: a header titled with the terms string and no header buttons,
 * above a PrivacyPolicyLayout. The layout gets a fresh callback on every start, is loaded only on
 * the first start of each activity instance, and is released on destroy. Enter and exit animations
 * come from intent extras.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.ui.parts.PrivacyPolicyLayout;

import unnamed.MultiRoleHandler;
import unnamed.AppLogger;
import unnamed.LoggerFactory;
import unnamed.BaseBindingActivity;
import unnamed.MonitorConstants;
import unnamed.ClassFinder;

public class PrivacyPolicyActivity extends BaseBindingActivity {
    public static final AppLogger logger = LoggerFactory.getLogger(PrivacyPolicyActivity.class.getName());

    /**
     * Ensures the layout is loaded once per activity instance, not on every return to the
     * foreground.
     */
    public boolean initialized = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.info("initializePrivacyPolicy");

        TextView headerTitle = findViewById(R.id.top_header_title);
        headerTitle.setText(R.string.STRID_terms_header);

        findViewById(R.id.top_header_button_area).setVisibility(View.GONE);

        // Missing extras give 0 for both animations.
        ClassFinder.overrideTransition(this,getIntent()
                .getIntExtra(MonitorConstants.KEY_ENTER_ANIM,0),
                getIntent().getIntExtra(MonitorConstants.KEY_EXIT_ANIM,0));
    }

    @Override
    public final void onDestroy() {
        // The layout is released before super.onDestroy, while findViewById can still reach it.
        PrivacyPolicyLayout layout = findViewById(R.id.pp_layout);
        layout.release();

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        PrivacyPolicyLayout layout = findViewById(R.id.pp_layout);
        // Callback kind 6 holds this activity and is set again on every start.
        MultiRoleHandler callback = new MultiRoleHandler(6, this);
        layout.setCallback(callback);

        if (!initialized) {
            initialized = true;

            layout.reload(false);
        }
    }

    /**
     * Called once the privacy policy is agreed (the layout's callback reports it completed): the
     * start goes on through the main screen, which shows the next first-run screen due.
     */
    public final void proceed() {
        navigateToMain();
    }
}
