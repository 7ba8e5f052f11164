/*
 * Posts a privacy-policy agreement record for the China region. doWork builds the URL from
 * AppConfig and sends a JSON body built from agreementVersion; produceResult parses the response
 * code; onResult, when a callback is set, clears PP_AGREEMENT_NOT_SENT_FOR_CN only if the status
 * is SUCCEEDED, the code is "0" and the sent version still equals the current privacy policy
 * version.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PP 同意記録 送信リクエスト。
 *
 * 中国リージョン向け: プライバシーポリシー同意記録を送信する。
 */
public final class PpAgreementRequest extends AsyncRequest {

    public static final Logger2 LOG7 = LoggerFactory.getLogger(PpAgreementRequest.class.getName());

    /**
     * Written into the body as agreement_version; it stays 0 if never set before doWork.
     */
    public int agreementVersion;

    @Override
    public final void onResult(TokenRequest request, ResultCode status, Object result) {
        PpAgreementResult ppResult = (PpAgreementResult) result;
        Listener listener = this.callback;
        if (listener != null) {
            ExecutorStopper stopper = (ExecutorStopper) listener;
            // The sent version comes from the callback's priority field, not from
            // agreementVersion, so the callback must be an ExecutorStopper carrying that value.
            int sentVersion = stopper.priority;
            // A null result, a non-"0" code or any other status falls to the error branch; for
            // example SUCCEEDED with code "1" logs code=1 and leaves the flag set.
            if (status == ResultCode.SUCCEEDED && ppResult != null && "0".equals(ppResult.code)) {
                // 送信した version が現在と一致すれば flag をクリア
                if (sentVersion == AppVersions.getPrivacyPolicyVersion()) {
                    AppLogger.of(stopper).info("[CN] PpAgreementManager PP agreement recorded (version " + sentVersion + ")");
                    PreferenceStore.put(PreferenceKey.PP_AGREEMENT_NOT_SENT_FOR_CN, Boolean.FALSE);
                } else {
                    // 送信中に version が変わった場合は flag を維持
                    AppLogger.of(stopper).info("[CN] PpAgreementManager PP version changed during send; keep pending");
                }
            } else {
                Logger2 logger = AppLogger.of(stopper);
                // Substitutes the text null so the log line is built even when the result or its
                // code is missing.
                String code = (ppResult != null && ppResult.code != null) ? ppResult.code : "null";
                logger.error("[CN] PpAgreementManager send failed: status=" + status + ", code=" + code);
            }
        }
    }

    @Override
    public final int doWork() throws InterruptedException {
        StringBuilder urlBuilder = new StringBuilder();
        AppConfig appConfig = AppConfig.instance;
        // Uses the default base when AppConfig.instance is null, then appends /v1/agreements.
        String url = StringUtils2.join(urlBuilder,
                appConfig != null ? AppConfig.getString(appConfig.json, new String[]{"sonyAccount", "mtLicenseApiUrlForCN"}, "https://store.api.service.example") : "https://store.api.service.example",
                "/v1/agreements");
        LOG7.info("[CN] [REQ] POST " + url);
        try {
            return this.info.sendRequest("POST", url, buildRequestBody(), null);
        } catch (JSONException e) {
            LOG7.error("[CN] PpAgreement request body error: " + e);
            // A body that cannot be built returns 6 without sending anything.
            return 6;
        }
    }

    @Override
    public final Object produceResult() {
        try {
            JSONObject jsonObject = this.info.getJsonBody();
            PpAgreementResult result = new PpAgreementResult();
            // A missing code stays null, which onResult treats as failure.
            result.code = jsonObject.optString("code", null);
            jsonObject.optString("reason", null);
            jsonObject.optString("message", null);
            return result;
        } catch (Exception e) {
            LOG7.error("[CN] PpAgreement result error: " + e);
            // Any parse failure yields null, which onResult also logs as a failure.
            return null;
        }
    }

    /**
     * For agreementVersion 3 the body holds user_agreement with agreement_code mc-privacy,
     * agreement_version 3 and status 1.
     */
    public final String buildRequestBody() throws JSONException {
        JSONObject agreement = new JSONObject();
        agreement.put("agreement_code", "mc-privacy");
        agreement.put("agreement_version", agreementVersion);
        agreement.put("status", 1);

        JSONObject body = new JSONObject();
        body.put("user_agreement", agreement);
        return body.toString();
    }

    public PpAgreementRequest(String str, TokenRequest streamLoader, Listener scheduledUrlSession, boolean onJsonAdapterLoadedListener, boolean z) {
        super(str, streamLoader, scheduledUrlSession, onJsonAdapterLoadedListener, z);
    }
}
