/*
 * Shows the privacy-setting screen and records the user's agree or disagree choice. onCreate sets
 * the title, hides one header view and applies the enter and exit animations passed as intent
 * extras. onStart gives the PrivacySettingLayout this activity as its link listener and one click
 * listener shared by both choice buttons. That listener writes the opt-in preference, and on
 * disagree also clears the service log and cancels the background job. It then refreshes and
 * stores the log policy and goes to the main screen.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.activity;

import unnamed.Logger;
import unnamed.LoggerFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.LogPolicy;
import unnamed.PolicyCenter;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.ServiceLogManager;

import unnamed.PrivacyConsentListener;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.BackgroundService;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity.PrivacyPolicyActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.ui.parts.PrivacySettingLayout;

import unnamed.ClassFinder;
import unnamed.MonitorConstants;

import unnamed.BaseBindingActivity;

public class PrivacySettingActivity extends BaseBindingActivity implements PrivacyConsentListener {
    private static final Logger logger = LoggerFactory.getLogger(PrivacySettingActivity.class);
    /**
     * Set true in onResume and cleared by the first accepted button click, so further taps are
     * ignored until the activity resumes again.
     */
    private boolean resumed;

    @Override // unnamed.BaseBindingActivity
    public int getLayoutResId() {
        // The layout that BaseBindingActivity inflates into its frame.
        return R.layout.layout_privacy_setting_activity;
    }

    @Override // unnamed.PrivacyConsentListener
    public void onPolicyLinkClick() {
        // Reached from the clickable span that PrivacySettingLayout.createLinkText builds, and
        // opens the policy screen on top of this one.
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("initializePrivacySetting");
        ((TextView) findViewById(2131297016)).setText(R.string.privacy_setting_title);
        findViewById(2131297015).setVisibility(8);
        // Both animation extras default to 0 when the caller sent none.
        ClassFinder.overrideTransition(this, getIntent().getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0), getIntent().getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0));
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding happens in onStart, so the listeners are set again each time the activity
        // becomes visible.
        PrivacySettingLayout privacySettingLayout = (PrivacySettingLayout) findViewById(2131297981);
        privacySettingLayout.setPolicyListener(this);
        privacySettingLayout.bindButtons(new View.OnClickListener() { // from class: jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.activity.PrivacySettingActivity.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v10) {
                // Drops clicks that come before onResume or after one click was already handled.
                if (!PrivacySettingActivity.this.resumed) {
                    return;
                }
                PrivacySettingActivity.this.resumed = false;
                // The choice is the service-improvement opt-in that BackgroundService reads
                // before it sends the action log.
                if (v10.getId() == 2131297975) {
                    PrivacySettingActivity.logger.debug("Privacy setting Click Agree");
                    PreferenceStore.putBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, true);
                } else if (v10.getId() == 2131297979) {
                    PrivacySettingActivity.logger.debug("Privacy setting Click Disagree");
                    PreferenceStore.putBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, false);
                    // Disagreeing also deletes the collected action log and cancels its job.
                    new ServiceLogManager(PrivacySettingActivity.this).deleteAll();
                    new BackgroundService(PrivacySettingActivity.this).cancelJob();
                }
                // Runs after the preference is written, so the log policy sees the new choice.
                PolicyCenter.provider.get().update(LogPolicy.current());
                LogPolicy.store(PrivacySettingActivity.this.getApplicationContext());
                // Runs for both buttons, after the preference write and the optional log cleanup.
                PrivacySettingActivity.this.navigateToMain();
            }
        });
    }
}
