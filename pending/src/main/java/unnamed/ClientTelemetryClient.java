/*
 * Connects to a telemetry service through a binder. a wraps the IBinder it receives in a
 * TelemetryServiceProxy. g and h supply the interface descriptor and the start action, e returns a
 * fixed number, and c returns the feature list. d checks that clientSettings is set and then
 * returns an empty Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ClientTelemetryClient extends com.google.android.gms.common.internal.a
{
    public TelemetryLoggingOptions clientSettings;

    @Override
    public final IInterface a(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface can return its own interface
        // object, and a proxy found that way is reused. Otherwise a new proxy wraps the binder
        // under the same descriptor that g returns.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy)
        {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final int e()
    {
        return 203400000;
    }

    @Override
    public final String h()
    {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String g()
    {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean i()
    {
        return true;
    }

    public ClientTelemetryClient(
        final Context context,
        final Looper looper,
        final int clientKey,
        final ClientSettings settings,
        final ValueListener callbacks,
        final ConnectionFailedListener connectionFailedListener)
    {
        super(
            context,
            looper,
            clientKey,
            settings,
            callbacks,
            connectionFailedListener
        );
    }

    @Override
    public final Bundle d()
    {
        // getClass throws NullPointerException if clientSettings was never assigned. The settings
        // add nothing to the Bundle, and a new Bundle is built on every call.
        clientSettings.getClass();
        return new Bundle();
    }

    @Override
    public final Feature[] c() {
        return TelemetryFeatures.FEATURES;
    }
}
