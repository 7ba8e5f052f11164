/*
 * Fragment that builds a settings sheet when its view is created. It wraps the inflated layout in
 * a SheetCardView and turns each row into an AgreementManager header with a title. Each clickable
 * row gets a SettingClickListener with its own index from 0 to 7 and the sheet as target. Rows are
 * shown or hidden by vibration hardware, by region, and by AppConfig flags. The finished sheet is
 * kept in settingsPage, which dismissContextMenu uses to call goBack while the panel's back button
 * is visible.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class VibrationSettingsFragment extends BaseDeviceFragment
{
    /**
     * Registers the class name with LoggerFactory when the class loads.
     */
    static
    {
        int pf = LoggerFactory.level;
        LoggerFactory.register(VibrationSettingsFragment.class.getName());
    }

    /**
     * Assigned only near the end of onViewCreated, once every row is wired; it stays null until
     * the view has been created.
     */
    public SheetCardView settingsPage;

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        final androidx.fragment.app.FragmentActivity context = this.requireActivity();
        // The sheet owns the inflated layout, and every later lookup goes through its rootLayout.
        final SheetCardView settingsPage = new SheetCardView(context, this.contentFrame, R.layout.layout_settings, this);
        settingsPage.activity = context;
        final View layout = settingsPage.rootLayout;
        // The pager, flipper and first page are looked up in the sheet's rootLayout. baseLayout
        // later gets the insets listener, and contentView is made visible at the end.
        settingsPage.baseLayout = layout.findViewById(R.id.settings_pager);
        settingsPage.viewFlipper = layout.findViewById(R.id.settings_flipper);
        settingsPage.contentView = layout.findViewById(R.id.settings_page1);

        final AgreementManager vibrationStrengthHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_vibration_strength_header));
        vibrationStrengthHeader.setTitleText(context.getString(R.string.FMPRDK_VibrationStrength));
        vibrationStrengthHeader.showArrow();

        final Drawable strengthIcon = ContextCompat.getDrawable(context, R.drawable.ic_vibration);
        // The header's executor and requestQueue views are cast to ImageButton and SwitchCompat,
        // so the header layout must hold those types or a ClassCastException is thrown.
        final ImageButton strengthBtn = (ImageButton) vibrationStrengthHeader.executor;
        strengthBtn.setImageDrawable(strengthIcon);
        strengthBtn.setVisibility(View.VISIBLE);

        final SwitchCompat vibrationSwitch = (SwitchCompat) vibrationStrengthHeader.requestQueue;
        vibrationSwitch.setVisibility(View.VISIBLE);

        // The sheet is stored on the listener first, and the store fence keeps that write ahead of
        // the listener being published to the view; every later row repeats this order.
        final SettingClickListener strengthClickListener = new SettingClickListener(0);
        strengthClickListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        strengthBtn.setOnClickListener(strengthClickListener);

        vibrationSwitch.setOnCheckedChangeListener(new VibrationSwitchListener());
        // The listener is attached first, so it fires if the stored value changes the switch
        // state. DEFAULT_ENABLED is the default when nothing is stored.
        vibrationSwitch.setChecked(
                PreferenceStore.getBoolean(PreferenceKey.VIBRATION, MonitorConstants.DEFAULT_ENABLED));

        // Visibility of the strength row: VISIBLE only when the sheet has a context, the
        // VibratorManager service exists and its default vibrator reports hasVibrator. Every other
        // path gives GONE.
        int isVibration;

        final Context ctx = settingsPage.context;
        if(ctx != null)
        {
            final VibrationAndNetUtils utilObj = VibrationAndNetUtils.instance;
            // getSystemService can return null here, which leads to the not-supported path and
            // GONE.
            final VibratorManager vibratorManager = (VibratorManager) ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            boolean available = false;

            if(vibratorManager != null)
            {
                Vibrator v = vibratorManager.getDefaultVibrator();
                if(v != null && v.hasVibrator())
                {
                    available = true;
                    // These three checks only choose a log line, from full predefined-effect
                    // support down to plain one-shot, and none of them changes visibility.
                    if(VibrationAndNetUtils.areAllVibrationEffectsSupported(ctx))
                    {
                        MediaUtils.getTagFor(utilObj).log("[Vibration]supported Predefined "
                                + "VibrationEffect.");
                    }
                    else if(v.hasAmplitudeControl())
                    {
                        MediaUtils.getTagFor(utilObj).log("[Vibration]supported One Shot "
                                + "supported amplitude control.");
                    }
                    else
                    {
                        MediaUtils.getTagFor(utilObj).log("[Vibration]supported One Shot.");
                    }
                }
            }

            if(!available)
            {
                MediaUtils.getTagFor(utilObj).log("[Vibration]Not supported.");
            }
            isVibration = available ? View.VISIBLE : View.GONE;
        }
        else
        {
            isVibration = View.GONE;
        }

        // Shows or hides the whole strength row, together with its button and switch.
        layout.findViewById(R.id.settings_vibration_strength_header)
                .setVisibility(isVibration);

        final AgreementManager streamingHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_streaming_header));
        streamingHeader.setTitleText(context.getString(R.string.main_setting_streaming_header));
        // The streaming and download rows get indices 1 and 2 on their root views rather than on a
        // button.
        final SettingClickListener streamingListener = new SettingClickListener(1);
        streamingListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        streamingHeader.setRootClickListener(streamingListener);

        final AgreementManager downloadHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_download_header));
        downloadHeader.setTitleText(context.getString(R.string.main_setting_download_header));
        final SettingClickListener downloadListener = new SettingClickListener(2);
        downloadListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        downloadHeader.setRootClickListener(downloadListener);

        final AgreementManager businessHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_about_business_header));
        businessHeader.setTitleText(context.getString(R.string.main_setting_about_header));

        final AgreementManager animaGateHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_about_animagate_header));

        // When RegionUtils.isChina() is true, the business header is retitled and the second about
        // row gets an arrow and listener index 3. Otherwise that row is hidden and left with no
        // title or listener.
        if(RegionUtils.isChina())
        {
            businessHeader.setTitleText(context.getString(R.string.main_setting_about_business_header));
            animaGateHeader.setTitleText(context.getString(R.string.main_setting_about_animagate_header));
            animaGateHeader.showArrow();
            final SettingClickListener animaGateListener = new SettingClickListener(3);
            animaGateListener.sheet = settingsPage;
            VarHandle.storeStoreFence();
            animaGateHeader.setRootClickListener(animaGateListener);
        }
        else
        {
            layout.findViewById(R.id.settings_about_animagate_header)
                    .setVisibility(View.GONE);
        }

        // Index 4 is set on the business row in both branches, so that row stays clickable in
        // every region.
        final SettingClickListener aboutListener = new SettingClickListener(4);
        aboutListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        businessHeader.setRootClickListener(aboutListener);

        final AgreementManager semiFooter = new AgreementManager(
                context, layout.findViewById(R.id.settings_about_semi_header));
        // The footer is kept on the sheet, and its arrow is later shown through that field rather
        // than the local.
        settingsPage.footer = semiFooter;
        semiFooter.setTitleText(context.getString(R.string.about_semi_disclaimer));
        semiFooter.showSubtitle();
        final String currentCountry = RegionUtils.getCurrentCountry();
        final Map regions = RegionUtils.getAllCountries();
        // Starts as the raw current country code and is replaced by the first map value whose key
        // equals it. For example, code "FR" with an entry "FR" to "France" shows France, while an
        // unknown code is shown as it is.
        String countryName = currentCountry;
        // Replace the current country code with its display name, if known
        for(Map.Entry entry : (Set<Map.Entry>) regions.entrySet())
        {
            if(Objects.equals(countryName, entry.getKey()))
            {
                countryName = (String) entry.getValue();
                break;
            }
        }
        ((TextView) semiFooter.agreementId).setText(countryName);
        settingsPage.footer.showArrow();
        final AgreementManager licenseHeader = new AgreementManager(
                context, layout.findViewById(R.id.settings_license_header));
        licenseHeader.setTitleText(context.getString(R.string.main_notice_license_header));
        licenseHeader.showArrow();
        // The license row uses index 5.
        final SettingClickListener licenseListener = new SettingClickListener(5);
        licenseListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        licenseHeader.setRootClickListener(licenseListener);

        final ViewGroup logLayout = layout.findViewById(R.id.settings_log_send_header);
        final AgreementManager logHeader = new AgreementManager(context, logLayout);
        logHeader.setTitleText(context.getString(R.string.log_header));
        logHeader.showArrow();
        final SettingClickListener logListener = new SettingClickListener(6);
        logListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        logHeader.setRootClickListener(logListener);

        // The log row is shown only when AppConfig.instance exists and AppConfig.getBoolean, given
        // false as the default, reads true at applicationSetting.logButton.
        View targetView = layout.findViewById(R.id.settings_log_send_header);
        final AppConfig cfg = AppConfig.instance;
        if(cfg != null)
        {
            targetView.setVisibility(
                    AppConfig.getBoolean(
                            cfg.json, new String[]{"applicationSetting", "logButton"}, false) ? View.VISIBLE : View.GONE);
        }
        else
        {
            targetView.setVisibility(View.GONE);
        }

        // The test row has the fixed title "Test" and index 7, and its deviceLog.testButton flag
        // is read the same way as the log row's.
        final AgreementManager testHeader = new AgreementManager(context, layout.findViewById(R.id.settings_test));
        testHeader.setTitleText("Test");
        final SettingClickListener testListener = new SettingClickListener(7);
        testListener.sheet = settingsPage;
        VarHandle.storeStoreFence();
        testHeader.setRootClickListener(testListener);

        targetView = layout.findViewById(R.id.settings_test);
        final AppConfig cfg2 = AppConfig.instance;
        if(cfg2 != null)
        {
            targetView.setVisibility(
                    AppConfig.getBoolean(
                            cfg2.json, new String[]{"deviceLog", "testButton"}, false) ? View.VISIBLE : View.GONE);
        }
        else
        {
            targetView.setVisibility(View.GONE);
        }

        final ViewFlipper viewFlipper = settingsPage.viewFlipper;
        // The flipper is reset to child 0 before the sheet is stored in the field.
        viewFlipper.setDisplayedChild(0);
        VarHandle.storeStoreFence();
        this.settingsPage = settingsPage;

        final CallbackForwarder transitionListener = new CallbackForwarder(5);
        transitionListener.target = this;
        VarHandle.storeStoreFence();
        settingsPage.pageState = transitionListener;

        final ViewGroup pagerView = settingsPage.baseLayout;
        final PaddingInsetsListener insetsListener = new PaddingInsetsListener();
        insetsListener.cardView = settingsPage;
        VarHandle.storeStoreFence();
        WeakHashMap infos = ViewAccessibilityCompat.viewInfos;
        // Window insets on the pager are handed to a PaddingInsetsListener that holds the sheet.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(pagerView, insetsListener);

        this.devicePanel.listener = this;
        this.devicePanel.setTitle(this.getString(R.string.main_setting_title));
        final View settingsContent = settingsPage.contentView;
        settingsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean dismissContextMenu()
    {
        // Returns the superclass result unless something was dismissed while the panel's back
        // button is VISIBLE; then the sheet goes back one step and false is returned. For example,
        // super true with the button GONE gives true, and super false gives false without touching
        // the sheet.
        boolean dismissed = super.dismissContextMenu();
        if(dismissed)
        {
            final SheetCardView sheet = this.settingsPage;
            final View panelContent = this.devicePanel.backButton;
            final int contentVis = panelContent.getVisibility();
            if(contentVis == View.VISIBLE)
            {
                sheet.goBack();
                return false;
            }
        }
        return dismissed;
    }
}
