package jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.activity;

import prefs.PrivacyPrefs;

import logging.Logger;
import logging.LoggerFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsManager;

import consent.PrivacyConsentListener;

import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.BackgroundService;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.ui.parts.PrivacySettingLayout;

import extras.ExtraKeys;
import extras.ExtrasReader;

import cleanup.PrivacyDataCleaner;

import base.BaseActivity;

public class PrivacySettingActivity extends BaseActivity implements PrivacyConsentListener {
    private static final Logger logger = LoggerFactory.getLogger(PrivacySettingActivity.class);
    private boolean resumed;

    @Override // base.BaseActivity
    protected int getLayoutResId() {
        // Returns the layout resource for this screen; the base class presumably inflates it.
        return 2131492901;
    }

    @Override // consent.PrivacyConsentListener
    public void onPolicyLinkClick() {
        getController().getNavigator().openPrivacyPolicy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.debug("initializePrivacySetting");
        ((TextView) findViewById(2131297016)).setText(2131690069);
        findViewById(2131297015).setVisibility(8);
        // Both extras fall back to 0 when the launching intent did not supply them.
        ExtrasReader.read(this, getIntent().getIntExtra(ExtraKeys.EXTRA_FIRST, 0), getIntent().getIntExtra(ExtraKeys.EXTRA_SECOND, 0));
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are rebound on every start. The policy listener is set before the buttons so
        // the link span can reach it.
        PrivacySettingLayout privacySettingLayout = (PrivacySettingLayout) findViewById(2131297981);
        privacySettingLayout.setPolicyListener(this);
        privacySettingLayout.bindButtons(new View.OnClickListener() { // from class: jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.activity.PrivacySettingActivity.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v10) {
                // Only clicks while resumed are handled. The flag is cleared on the first one, so
                // a second tap cannot record a choice twice.
                if (!PrivacySettingActivity.this.resumed) {
                    return;
                }
                PrivacySettingActivity.this.resumed = false;
                // The screen counts as shown whichever button was pressed.
                PrivacyPrefs.markShown(PrivacySettingActivity.this);
                if (v10.getId() == 2131297975) {
                    PrivacySettingActivity.logger.debug("Privacy setting Click Agree");
                    PrivacyPrefs.setAgreed(PrivacySettingActivity.this, true);
                } else if (v10.getId() == 2131297979) {
                    PrivacySettingActivity.logger.debug("Privacy setting Click Disagree");
                    PrivacyPrefs.setAgreed(PrivacySettingActivity.this, false);
                    // Disagreeing also clears collected data and stops the log service.
                    new PrivacyDataCleaner(PrivacySettingActivity.this).clear();
                    new BackgroundService(PrivacySettingActivity.this).stopService(BackgroundService.ServiceType.SERVICE_LOG);
                }
                // Runs after the preference is written, so analytics sees the new choice.
                AnalyticsManager.instance.updateConsent(PrivacySettingActivity.this.getApplicationContext());
                PrivacySettingActivity.this.finishSetting(true);
            }
        });
    }
}
