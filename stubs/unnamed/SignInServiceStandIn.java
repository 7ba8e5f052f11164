/*
 * Stand-in for the account sign-in service (its availability check and user info answers), which
 * cannot be reached from here. It signs nobody in: every request is answered as the unreachable
 * service would be, with CONNECTION_ERROR and no data. Only a test's own call to answer() makes it
 * give another result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class SignInServiceStandIn {
    private static ResultCode answerCode = ResultCode.CONNECTION_ERROR;
    private static JSONObject answerBody;

    private SignInServiceStandIn() {
    }

    /** For tests only: the result code and JSON body that the following requests receive. */
    public static synchronized void answer(ResultCode code, JSONObject body) {
        answerCode = code;
        answerBody = body;
    }

    static synchronized ResultCode code() {
        return answerCode;
    }

    static synchronized JSONObject body() {
        return answerCode == ResultCode.SUCCEEDED ? answerBody : null;
    }

    /** Callbacks reach the listeners on the main looper, as the requests' own results do. */
    static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
