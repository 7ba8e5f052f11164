package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * The signature hashes (SHA-256, hex) of the apps that the data share provider trusts besides this
 * app itself. Held upper-cased, as SignatureUtils.toSha256Hex prints them; Locale.ROOT keeps the
 * upper-casing the same on every device locale. Every element must be a String.
 */
public final class TrustedSignatures {
    public final Set hashes;

    public TrustedSignatures(Set set) {
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(set));
        for (Object item : set) {
            arrayList.add(((String) item).toUpperCase(Locale.ROOT));
        }
        this.hashes = CollectionUtil.toSet(arrayList);
    }
}
