/*
 * Stand-in for the sign-in service's user info request (see SignInServiceStandIn): answers with
 * the stand-in's result, by default CONNECTION_ERROR and no user.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class UserInfoTask implements Callable<Object> {
    private final Listener callback;

    public UserInfoTask(String accessToken, Object request, Listener callback, boolean withToken, boolean verifySsl) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        final ResultCode code = SignInServiceStandIn.code();
        JSONObject body = SignInServiceStandIn.body();
        final ErrorDetails user = body == null ? null : new ErrorDetails(body);
        if (callback != null) {
            SignInServiceStandIn.post(() -> {
                if (callback instanceof ErrorListener) {
                    ((ErrorListener) callback).onError(code, user);
                }
                callback.onComplete();
            });
        }
        return user;
    }
}
