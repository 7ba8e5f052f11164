package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers. getProviders lists the data share providers on the device (this app's own
 * included), for AccessTokenUtil.getDataShareUuid.
 */
public final class KeyframeParser2 {
    private KeyframeParser2() {
    }

    /**
     * The ProviderInfo of every content provider that declares the data share action, in the
     * package manager's order.
     */
    public static ArrayList getProviders(Context context) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentContentProviders(new Intent("jp.co.draratro.ips.datashare"), 0);
        ArrayList providers = new ArrayList();
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.providerInfo != null) {
                providers.add(resolveInfo.providerInfo);
            }
        }
        return providers;
    }
}
