/*
 * Describes a service endpoint by base URL, domain and resource name, and formats it in one of
 * three text forms chosen by kind. It also builds a list URL from those parts.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceEndpoint {

    /**
     * Chooses the toString format: 1 gives a bracketed summary, 0 gives a labelled line, and any
     * other value gives JSON.
     */
    public final int kind;
    public String baseUrl;
    public String resourceName;
    public String domain;

    public ServiceEndpoint(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        String baseString;
        String resourceNameToUse;

        switch (this.kind) {
        case 1:
            resourceNameToUse = this.resourceName;
            StringBuilder sb = new StringBuilder("(");
            sb.append("" + (this.domain));
            String baseUrl = this.baseUrl;
            // For example, domain "d" with no base URL and resource "r" gives "(d; r)", and with
            // neither part gives "(d)". A null domain prints "null".
            if (TextUtils.isEmpty(baseUrl) && TextUtils.isEmpty(resourceNameToUse)) {
                // Skip details if we have neither base URL nor resource name
            } else {
                sb.append(";");
                if (!TextUtils.isEmpty(baseUrl)) {
                    String value = ((String) baseUrl);
                    sb.append(" " + (value));
                }
                if (!TextUtils.isEmpty(resourceNameToUse)) {
                    String value = ((String) resourceNameToUse);
                    sb.append(" " + (value));
                }
            }
            sb.append(")");
            return sb.toString();

        case 0:
            resourceNameToUse = this.resourceName;
            String baseString2 = ((String) this.baseUrl);
            String domainUpper = ((String) this.domain) ;
            resourceNameToUse = this.resourceName;
            // The labels do not follow the field names: "model:" shows baseUrl, "fw version:"
            // shows domain, and "identifier:" takes resourceName.
            baseString = StringUtils2.concat(
                new StringBuilder()
                    .append(ServiceEndpoint.class.getSimpleName())
                    .append(" model:")
                    .append(baseString2)
                    .append(", fw version:")
                    .append(domainUpper),
                ", identifier:",
                resourceNameToUse
            );
            break;

        default:
            JSONObject json = new JSONObject();
            try {
                baseString = this.baseUrl;
                // String.valueOf turns a null field into the text "null", so every JSON value is a
                // string and put never receives null.
                String baseStringLocal = String.valueOf(baseString);
                json.put("base_url", baseStringLocal);
                String domainNonNull = String.valueOf(this.domain);
                json.put("domain", domainNonNull);
                String resourceNameNonNull = String.valueOf(this.resourceName);
                json.put("resource_name", resourceNameNonNull);
                json.put("platform_id", "null");
                // The JSON is indented by 4 spaces. If building it fails, the default
                // Object.toString is returned instead.
                baseString = json.toString(4);
            } catch (JSONException e) {
                baseString = super.toString();
            }
            break;
        }
        return baseString;
    }

    /**
     * baseUrl must be non-null, since the StringBuilder constructor rejects null. A slash is added
     * only when missing, so "base" and "base/" both give "base/d/r/list" for domain "d" and
     * resource "r".
     */
    public String buildListUrl() {
        String baseUrlLocal = this.baseUrl;
        StringBuilder sb = new StringBuilder(((String) baseUrlLocal));
        if (!((String) baseUrlLocal).endsWith("/")) {
            sb.append("/");
        }
        StringBuilder result = sb.append(this.domain)
            .append("/");
        return StringUtils2.concat(result, this.resourceName, "/list");
    }
}
