package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public abstract class EulaFiles {

    /**
     * Keys are upper-case ISO country codes and lookup is exact. Several countries share another
     * country's file or the INT-ES or INT-EN files. Every value must have a matching file under
     * eula/.
     */
    public static final Map<String, String> countryToRegion;
    static {
        countryToRegion = CollectionSorter.fromPairs(

                new Pair2("JP", "JP"), // Japan
                new Pair2("GB", "GB"), // United Kingdom
                new Pair2("US", "US"), // U.S.
                new Pair2("CA", "CA"), // Canada
                new Pair2("BR", "BR"), // Brazil
                new Pair2("BG", "BG"), // Bulgaria
                new Pair2("CN", "CN"), // China
                new Pair2("CZ", "CZ"), // Czech
                new Pair2("DK", "DK"), // Denmark
                new Pair2("FI", "FI"), // Finland
                new Pair2("FR", "FR"), // France
                new Pair2("DE", "DE"), // Germany
                new Pair2("GR", "GR"), // Greece
                new Pair2("HU", "HU"), // Hungary
                new Pair2("IT", "IT"), // Italy
                new Pair2("KR", "KR"), // Korea
                new Pair2("NL", "NL"), // Netherlands
                new Pair2("NO", "NO"), // Norway
                new Pair2("PL", "PL"), // Poland
                new Pair2("PT", "PT"), // Portugal
                new Pair2("RO", "RO"), // Romania
                new Pair2("RU", "RU"), // Russia
                new Pair2("SK", "SK"), // Slovakia
                new Pair2("ES", "ES"), // Spain
                new Pair2("SE", "SE"), // Sweden
                new Pair2("TW", "TW"), // Taiwan
                new Pair2("TH", "TH"), // Thailand
                new Pair2("UA", "UA"), // Ukraine
                new Pair2("BE", "BE"), // Belgium
                new Pair2("CH", "CH"), // Switzerland
                new Pair2("HK", "HK"), // Hong Kong
                new Pair2("SI", "SI"), // Slovenia
                new Pair2("LT", "LT"), // Lithuania
                new Pair2("EE", "EE"), // Estonia
                new Pair2("ID", "ID"), // Indonesia
                new Pair2("TR", "TR"), // Turkey
                new Pair2("CY", "CY"), // Cyprus
                new Pair2("LU", "LU"), // Luxembourg
                new Pair2("ME", "ME"), // Montenegro
                new Pair2("HR", "HR"), // Croatia
                new Pair2("AR", "INT-ES"), // Argentina
                new Pair2("CO", "INT-ES"), // Colombia
                new Pair2("CR", "INT-ES"), // Costa Rica
                new Pair2("MX", "INT-ES"), // Mexico
                new Pair2("PE", "INT-ES"), // Peru
                new Pair2("PR", "US"), // Puerto Rico
                new Pair2("IN", "INT-EN"), // India
                new Pair2("PH", "INT-EN"), // Philippines
                new Pair2("MY", "MY"), // Malaysia
                new Pair2("VN", "VN"), // Vietnam
                new Pair2("IE", "GB"), // Ireland
                new Pair2("AU", "AU"), // Australia
                new Pair2("NZ", "AU"), // New Zealand
                new Pair2("SG", "INT-EN"), // Singapore
                new Pair2("AE", "AE"), // United Arab Emirates
                new Pair2("ZA", "INT-EN"), // South Africa
                new Pair2("MT", "GB"), // Malta
                new Pair2("LV", "LV"), // Latvia
                new Pair2("AT", "DE"), // Austria
                new Pair2("PA", "INT-ES"), // Panama
                new Pair2("VE", "INT-ES"), // Venezuela
                new Pair2("EC", "INT-ES"), // Ecuador
                new Pair2("AL", "AL"), // Albania
                new Pair2("IS", "IS"), // Iceland
                new Pair2("IL", "IL"), // Israel
                new Pair2("MK", "MK"), // Macedonia
                new Pair2("KZ", "KZ"), // Kazakhstan
                new Pair2("BA", "HR"), // Bosnia and Herzegovina
                new Pair2("MO", "HK"), // Macao
                new Pair2("MC", "FR"), // Monaco
                new Pair2("LI", "DE"), // Liechtenstein
                new Pair2("SM", "IT"), // San Marino
                new Pair2("VA", "IT"), // Vatican
                new Pair2("AM", "RU"), // Armenia
                new Pair2("AZ", "RU"), // Azerbaijan
                new Pair2("BY", "RU"), // Belarus
                new Pair2("KG", "RU"), // Kyrgyzstan
                new Pair2("TJ", "RU"), // Tajikistan
                new Pair2("TM", "RU"), // Turkmenistan
                new Pair2("RS", "ME"), // Serbia
                new Pair2("AD", "INT-ES"), // Andorra
                new Pair2("BO", "INT-ES"), // Bolivia
                new Pair2("CL", "INT-ES"), // Chile
                new Pair2("CU", "INT-ES"), // Cuba
                new Pair2("DO", "INT-ES"), // Dominican Republic
                new Pair2("SV", "INT-ES"), // El Salvador
                new Pair2("GT", "INT-ES"), // Guatemala
                new Pair2("HN", "INT-ES"), // Honduras
                new Pair2("NI", "INT-ES"), // Nicaragua
                new Pair2("PY", "INT-ES"), // Paraguay
                new Pair2("UY", "INT-ES"), // Uruguay
                new Pair2("UZ", "RU")  // Uzbekistan
        );
    }

    /**
     * The code is resolved in this order: the argument, then the region override, then the device
     * default. A code missing from the table, or still empty, falls back to INT-EN. For example,
     * "AT" gives "eula/DE_EULA.txt" and "XX" gives "eula/INT-EN_EULA.txt".
     */
    public static String getEulaFileName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = RegionUtils.getRegionOverride();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = RegionUtils.getDefaultCountry();
            }
        }

        String region = countryToRegion.getOrDefault(countryCode, "INT-EN");
        // Locale.US keeps the built path independent of the device locale.
        String name = String.format(Locale.US, "eula/%s_EULA.txt", region);
        // Logs the resolved country together with the chosen file, for tracing which text was
        // shown.
        wl0.y("countryCode=" + countryCode + ", EULA=" + name);
        return name;
    }
}
