package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class EulaFiles {
    public static final AppLogger LOG = LoggerFactory.getLogger(EulaFiles.class.getName());

    /**
     * Keys are upper-case ISO country codes and lookup is exact. Several countries share another
     * country's file or the INT-ES or INT-EN files. Every value must have a matching file under
     * eula/.
     */
    public static final Map<String, String> countryToRegion;
    static {
        countryToRegion = MapsKt.mapOf(

                new Pair("JP", "JP"), // Japan
                new Pair("GB", "GB"), // United Kingdom
                new Pair("US", "US"), // U.S.
                new Pair("CA", "CA"), // Canada
                new Pair("BR", "BR"), // Brazil
                new Pair("BG", "BG"), // Bulgaria
                new Pair("CN", "CN"), // China
                new Pair("CZ", "CZ"), // Czech
                new Pair("DK", "DK"), // Denmark
                new Pair("FI", "FI"), // Finland
                new Pair("FR", "FR"), // France
                new Pair("DE", "DE"), // Germany
                new Pair("GR", "GR"), // Greece
                new Pair("HU", "HU"), // Hungary
                new Pair("IT", "IT"), // Italy
                new Pair("KR", "KR"), // Korea
                new Pair("NL", "NL"), // Netherlands
                new Pair("NO", "NO"), // Norway
                new Pair("PL", "PL"), // Poland
                new Pair("PT", "PT"), // Portugal
                new Pair("RO", "RO"), // Romania
                new Pair("RU", "RU"), // Russia
                new Pair("SK", "SK"), // Slovakia
                new Pair("ES", "ES"), // Spain
                new Pair("SE", "SE"), // Sweden
                new Pair("TW", "TW"), // Taiwan
                new Pair("TH", "TH"), // Thailand
                new Pair("UA", "UA"), // Ukraine
                new Pair("BE", "BE"), // Belgium
                new Pair("CH", "CH"), // Switzerland
                new Pair("HK", "HK"), // Hong Kong
                new Pair("SI", "SI"), // Slovenia
                new Pair("LT", "LT"), // Lithuania
                new Pair("EE", "EE"), // Estonia
                new Pair("ID", "ID"), // Indonesia
                new Pair("TR", "TR"), // Turkey
                new Pair("CY", "CY"), // Cyprus
                new Pair("LU", "LU"), // Luxembourg
                new Pair("ME", "ME"), // Montenegro
                new Pair("HR", "HR"), // Croatia
                new Pair("AR", "INT-ES"), // Argentina
                new Pair("CO", "INT-ES"), // Colombia
                new Pair("CR", "INT-ES"), // Costa Rica
                new Pair("MX", "INT-ES"), // Mexico
                new Pair("PE", "INT-ES"), // Peru
                new Pair("PR", "US"), // Puerto Rico
                new Pair("IN", "INT-EN"), // India
                new Pair("PH", "INT-EN"), // Philippines
                new Pair("MY", "MY"), // Malaysia
                new Pair("VN", "VN"), // Vietnam
                new Pair("IE", "GB"), // Ireland
                new Pair("AU", "AU"), // Australia
                new Pair("NZ", "AU"), // New Zealand
                new Pair("SG", "INT-EN"), // Singapore
                new Pair("AE", "AE"), // United Arab Emirates
                new Pair("ZA", "INT-EN"), // South Africa
                new Pair("MT", "GB"), // Malta
                new Pair("LV", "LV"), // Latvia
                new Pair("AT", "DE"), // Austria
                new Pair("PA", "INT-ES"), // Panama
                new Pair("VE", "INT-ES"), // Venezuela
                new Pair("EC", "INT-ES"), // Ecuador
                new Pair("AL", "AL"), // Albania
                new Pair("IS", "IS"), // Iceland
                new Pair("IL", "IL"), // Israel
                new Pair("MK", "MK"), // Macedonia
                new Pair("KZ", "KZ"), // Kazakhstan
                new Pair("BA", "HR"), // Bosnia and Herzegovina
                new Pair("MO", "HK"), // Macao
                new Pair("MC", "FR"), // Monaco
                new Pair("LI", "DE"), // Liechtenstein
                new Pair("SM", "IT"), // San Marino
                new Pair("VA", "IT"), // Vatican
                new Pair("AM", "RU"), // Armenia
                new Pair("AZ", "RU"), // Azerbaijan
                new Pair("BY", "RU"), // Belarus
                new Pair("KG", "RU"), // Kyrgyzstan
                new Pair("TJ", "RU"), // Tajikistan
                new Pair("TM", "RU"), // Turkmenistan
                new Pair("RS", "ME"), // Serbia
                new Pair("AD", "INT-ES"), // Andorra
                new Pair("BO", "INT-ES"), // Bolivia
                new Pair("CL", "INT-ES"), // Chile
                new Pair("CU", "INT-ES"), // Cuba
                new Pair("DO", "INT-ES"), // Dominican Republic
                new Pair("SV", "INT-ES"), // El Salvador
                new Pair("GT", "INT-ES"), // Guatemala
                new Pair("HN", "INT-ES"), // Honduras
                new Pair("NI", "INT-ES"), // Nicaragua
                new Pair("PY", "INT-ES"), // Paraguay
                new Pair("UY", "INT-ES"), // Uruguay
                new Pair("UZ", "RU")  // Uzbekistan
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
        LOG.debug("countryCode=" + countryCode + ", EULA=" + name);
        return name;
    }
}
