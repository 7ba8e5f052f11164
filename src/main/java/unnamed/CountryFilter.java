package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * Splits the agreement screen's region codes, one at a time: a code whose country has a name goes
 * into countryNames under that name, a code with no name into excludedCodes, for the caller to
 * drop from its code list so that codes and names stay in the same order.
 */
public final class CountryFilter implements Consumer<String> {
    public LinkedHashMap<String, String> countries;
    public ArrayList<String> excludedCodes;
    public ArrayList<String> countryNames;

    @Override
    public void accept(String code) {
        String name = this.countries.get(code);
        if (name == null || name.isEmpty()) {
            this.excludedCodes.add(code);
        } else {
            this.countryNames.add(name);
        }
    }
}
