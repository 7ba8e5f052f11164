/*
 * Initial agreement screen where the user picks a country before agreeing. onCreate takes the
 * region code from saved state, or keeps the default country. It also underlines the two links,
 * shows the extra policy view only for "CN", and attaches three click listeners bound to this
 * activity. onResume rebuilds the country spinner each time: it filters the supported countries,
 * drops the codes that CountryFilter marks as excluded, and selects the current region.
 * onSaveInstanceState stores regionCode under REGION_CODE, so a recreated activity keeps the
 * choice.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityClickListener;
import unnamed.BaseBindingActivity;
import unnamed.FrameOverlayPresenter;
import unnamed.CountryFilter;
import unnamed.MediaUtils;
import unnamed.PatternDetector;
import unnamed.RegionUtils;
import unnamed.SpinnerItemSelectedListener;

public final class InitialActivity extends BaseBindingActivity {

    public Spinner spinner;
    /**
     * Rebuilt in each onResume from the keys of the supported-country map, minus the excluded
     * codes. The selected spinner position is found in it with indexOf.
     */
    public ArrayList<String> regionCodes;
    /**
     * When non-null, it is cancelled through cancelScope in onDestroy and then cleared.
     */
    public PatternDetector pendingTask;
    /** The loading panel shown while the terms of use address is looked up (EmojiCompatConfig). */
    public FrameOverlayPresenter loadingPanel;
    /**
     * Starts as the RegionUtils default; onCreate replaces it only when a saved REGION_CODE is
     * present.
     */
    public String regionCode = RegionUtils.getDefaultCountry();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_eula_initial_agreement;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaUtils.getTagFor(this).info("initializeEula");
        // A null bundle, as on a first launch, and a missing key both leave the default value in
        // place.
        String tmpRegionCode = savedInstanceState == null ? null : savedInstanceState.getString("REGION_CODE");
        regionCode = tmpRegionCode == null ? regionCode : tmpRegionCode;

        TextView tv_eula = findViewById(R.id.tv_eula);
        tv_eula.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView tv_private_policy = findViewById(R.id.tv_private_policy);
        tv_private_policy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView tv_china_private_policy = findViewById(2131298258);
        // Evaluated only in onCreate, so this visibility follows the region known when the
        // activity was created.
        tv_china_private_policy.setVisibility(regionCode.equals("CN") ? View.VISIBLE : View.GONE);
        // View.findViewById also matches the view it is called on, so this returns tv_eula itself
        // and the listener is attached to that view.
        View eulaLink = tv_eula.findViewById(R.id.tv_eula);
        ActivityClickListener eulaClickListener = new ActivityClickListener(0);
        eulaClickListener.owner = this;
        eulaLink.setOnClickListener(eulaClickListener);
        ActivityClickListener policyClickListener = new ActivityClickListener(1);
        policyClickListener.owner = this;
        tv_private_policy.setOnClickListener(policyClickListener);
        View agreeButton = findViewById(R.id.btn_agree);
        ActivityClickListener agreeClickListener = new ActivityClickListener(2);
        agreeClickListener.owner = this;
        agreeButton.setOnClickListener(agreeClickListener);
    }

    @Override
    public final void onDestroy() {
        PatternDetector jobHandle = pendingTask;
        if (jobHandle != null) {
            jobHandle.cancelScope();
        }
        pendingTask = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the spinner and regionCodes are rebuilt fresh after the user
        // returns from another screen.
        LinkedHashMap<String, String> countries = RegionUtils.filterSupported(RegionUtils.getSortedCountries());


        ArrayList<String> countryList = new ArrayList<>();
        ArrayList<String> noEulaCodes = new ArrayList<>();

        this.regionCodes = new ArrayList<>(countries.keySet());
        // Splits the region codes into displayable country names and codes to drop
        CountryFilter filter = new CountryFilter();
        filter.countries = countries;
        filter.excludedCodes = noEulaCodes;
        filter.countryNames = countryList;
        // The filter visits each code and fills countryList and noEulaCodes; both lists start
        // empty on each resume.
        this.regionCodes.forEach(filter);
        // Excluded codes are removed from regionCodes through a set copy of noEulaCodes. With no
        // exclusions the list stays equal to the map's keys.
        if (noEulaCodes.size() > 0) {
            ArrayList<String> arrayList = this.regionCodes;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("regionCodes");
                throw null;
            }
            arrayList.removeAll(CollectionsKt.toSet(noEulaCodes));
        }

        spinner = (Spinner) findViewById(R.id.select_country_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_select_country, CollectionsKt.toList(countryList));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_select_country);
        spinner.setAdapter(adapter);
        // Example: if regionCode is "JP" at index 3, position 3 is selected. If regionCode is not
        // in the list, indexOf gives -1 and the first entry is selected and logged.
        int selectedPos = this.regionCodes.indexOf(regionCode);
        spinner.setSelection(selectedPos != -1 ? selectedPos : 0);
        MediaUtils.getTagFor(this).info("RegionCode:" + regionCodes.get(selectedPos != -1 ? selectedPos : 0));
        SpinnerItemSelectedListener itemSelectedListener = new SpinnerItemSelectedListener(0);
        itemSelectedListener.owner = this;
        spinner.setOnItemSelectedListener(itemSelectedListener);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REGION_CODE", regionCode);
    }
}
