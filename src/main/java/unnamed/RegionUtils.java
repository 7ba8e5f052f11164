/*
 * Works out which country the app treats as current. getAllCountries maps each country code found
 * among the platform's available locales to a display name, getSortedCountries reorders that map,
 * and filterSupported keeps only codes in SUPPORTED_COUNTRIES. getCurrentCountry prefers a stored
 * region override and otherwise calls getDefaultCountry, which picks from the filtered map; each
 * such call rebuilds the whole map from every locale. getAllCountries reads
 * AppInitializer.appContext, which must be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;

public abstract class RegionUtils {
    /**
     * Upper-case two-letter codes; membership checks are case-sensitive.
     */
    public static final Set SUPPORTED_COUNTRIES = ArraysKt.toSet(new String[]{"DZ", "AO", "AR", "AM", "AU",
            "AT", "AZ", "BH", "BD", "BE", "BO", "BA", "BW", "BR", "BG", "KH", "CA", "CL", "CN", "CO", "CR", "HR", "CY",
            "CZ", "DK", "EC", "EG", "SV", "EE", "FJ", "FI", "FR", "GA", "DE", "GH", "GR", "GT", "HN", "HK", "HU", "IS",
            "IN", "ID", "IE", "IL", "IT", "JP", "JO", "KZ", "KE", "KR", "KW", "LV", "LB", "LI", "LT", "LU", "MO", "MY",
            "MT", "MU", "MX", "MD", "MA", "MZ", "MM", "NP", "NL", "NZ", "NI", "NG", "MK", "NO", "OM", "PK", "PA", "PG",
            "PY", "PE", "PH", "PL", "PT", "QA", "DO", "RO", "SA", "SN", "RS", "SG", "SK", "SI", "ZA", "ES", "LK", "SE",
            "CH", "TW", "TZ", "TH", "TN", "TR", "AE", "UG", "UA", "GB", "US", "UY", "UZ", "VE", "VN", "YE", "ZM", "ZW"});

    /**
     * Keeps the input order and display names, dropping every code not in SUPPORTED_COUNTRIES; an
     * empty input gives an empty map.
     */
    public static final LinkedHashMap filterSupported(LinkedHashMap countries) {
        LinkedHashMap supported = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) countries.entrySet()) {
            String code = (String) entry.getKey();
            String name = (String) entry.getValue();
            if (SUPPORTED_COUNTRIES.contains(code)) {
                supported.put(code, name);
            }
        }
        return supported;
    }

    public static final String getDefaultCountry() {
        String country = LocaleList.getDefault().get(0).getCountry();
        // The getClass calls here and below serve only as null checks, throwing
        // NullPointerException on null.
        country.getClass();
        LinkedHashMap supported = filterSupported(getSortedCountries());
        // Fallback order: the first default locale's country if supported, then "US" if it is in
        // the filtered map, then the map's first key in sorted order; a language-only default
        // locale gives an empty country, which is never a key, so the result is "US" when present.
        if (supported.keySet().contains(country)) {
            return country;
        }
        // US is only in the map when some available locale carries it; if the map is empty,
        // CollectionsKt.first throws NoSuchElementException.
        if (!supported.keySet().contains("US")) {
            Set keySet = supported.keySet();
            keySet.getClass();
            return (String) CollectionsKt.first(keySet);
        }
        return "US";
    }

    public static LinkedHashMap getAllCountries() {
        String displayName;
        Locale[] availableLocales = Locale.getAvailableLocales();
        LinkedHashMap countries = new LinkedHashMap();
        // A code seen in several locales stays at its first position, with its name overwritten by
        // later ones.
        Iterator locales = ArrayIteratorKt.iterator(availableLocales);
        while (locales.hasNext()) {
            Locale locale = (Locale) locales.next();
            String country = locale.getCountry();
            String code = locale.getCountry();
            code.getClass();
            Context context = AppInitializer.appContext;
            context.getClass();
            Resources resources = context.getResources();
            Locale root = Locale.ROOT;
            // Upper-cased with Locale.ROOT so the result does not depend on the default locale's
            // case rules.
            String upperCode = code.toUpperCase(root);
            upperCode.getClass();
            // Case labels are matched by hash and confirmed with equals; CN, HK, MO and TW take
            // their names from string resources, and every other code, including one that shares a
            // hash, gets the platform name of its region in the user's first locale.
            switch (upperCode.hashCode()) {
                case 2155: {
                    if (upperCode.equals("CN")) {
                        displayName = resources.getString(R.string.display_name);
                        displayName.getClass();
                        break;
                    }
                    Locale.Builder builder = new Locale.Builder();
                    String region = code.toUpperCase(root);
                    region.getClass();
                    displayName = builder.setRegion(region).build().getDisplayCountry(LocaleList.getDefault().get(0));
                    displayName.getClass();
                    break;
                }
                case 2307: {
                    if (upperCode.equals("HK")) {
                        displayName = resources.getString(R.string.display_name_02de);
                        displayName.getClass();
                        break;
                    }
                    Locale.Builder builder = new Locale.Builder();
                    String region = code.toUpperCase(root);
                    region.getClass();
                    displayName = builder.setRegion(region).build().getDisplayCountry(LocaleList.getDefault().get(0));
                    displayName.getClass();
                    break;
                }
                case 2466: {
                    if (upperCode.equals("MO")) {
                        displayName = resources.getString(R.string.display_name_02df);
                        displayName.getClass();
                        break;
                    }
                    Locale.Builder builder = new Locale.Builder();
                    String region = code.toUpperCase(root);
                    region.getClass();
                    displayName = builder.setRegion(region).build().getDisplayCountry(LocaleList.getDefault().get(0));
                    displayName.getClass();
                    break;
                }
                case 2691: {
                    if (upperCode.equals("TW")) {
                        displayName = resources.getString(R.string.display_name_02e0);
                        displayName.getClass();
                        break;
                    }
                    Locale.Builder builder = new Locale.Builder();
                    String region = code.toUpperCase(root);
                    region.getClass();
                    displayName = builder.setRegion(region).build().getDisplayCountry(LocaleList.getDefault().get(0));
                    displayName.getClass();
                    break;
                }
                default: {
                    Locale.Builder builder = new Locale.Builder();
                    String region = code.toUpperCase(root);
                    region.getClass();
                    displayName = builder.setRegion(region).build().getDisplayCountry(LocaleList.getDefault().get(0));
                    displayName.getClass();
                    break;
                }
            }
            // Locales without a country, such as language-only ones, are skipped, as is any code
            // whose display name comes back empty.
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(displayName)) {
                countries.put(country, displayName);
            }
        }
        return countries;
    }

    public static final LinkedHashMap getSortedCountries() {
        LinkedHashMap allCountries = getAllCountries();
        LinkedHashMap sorted = new LinkedHashMap();
        // A LinkedHashMap cannot be sorted in place, so the entries are sorted in a list and
        // copied into a new map whose insertion order keeps the sorted order.
        LinkedList entries = new LinkedList(allCountries.entrySet());
        ComparatorFunction comparatorFunction = new ComparatorFunction(2);
        ComparatorAdapter comparatorAdapter = new ComparatorAdapter(1);
        comparatorAdapter.delegate = comparatorFunction;
        // Orders the store of comparatorAdapter.delegate before any later stores, so the adapter
        // is fully set up before sorting uses it.
        VarHandle.storeStoreFence();
        CollectionsKt.sortWith(entries, comparatorAdapter);
        Iterator it = entries.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            Map.Entry entry = (Map.Entry) next;
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    public static final String getCurrentCountry() {
        String s = getRegionOverride();
        // A null override means none is stored, and the locale-based default applies.
        return s == null ? getDefaultCountry() : s;
    }

    public static final boolean isChina() {
        String currentCountry = getCurrentCountry();
        currentCountry.getClass();
        // Exact, case-sensitive match against "CN", whether the code came from the override or the
        // default.
        return currentCountry.equals("CN");
    }

    public static final String getRegionOverride() {
        // Reads REGION_CODE from the shared preference store, with null as the default value.
        return (String) PreferenceStore.shared.get(PreferenceKey.REGION_CODE, null);
    }
}
