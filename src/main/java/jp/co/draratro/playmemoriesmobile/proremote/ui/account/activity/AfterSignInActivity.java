/*
 * Takes an authorization code from the launching Intent's Uri and hands it to
 * SignInController.requestAuthToken, or moves on to MainActivity when the Uri is absent or fails
 * validation. The constructor wires the controller to a TokenRequestDispatcher and to a
 * CallbackForwarder targeting this activity. onCreate shows a black window with a loading frame.
 * The parsing happens in onStart, so it runs again each time the activity becomes visible. When
 * RegionUtils.isChina() is false the code comes from an auth_code suffix; otherwise it comes from
 * a code parameter, accepted only if the state parameter matches CodeVerifierGenerator's cached
 * value.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

import unnamed.AppContext;
import unnamed.LayoutBinder;
import unnamed.CallbackForwarder;
import unnamed.TokenRequestDispatcher;
import unnamed.RegionUtils;
import unnamed.StringUtils;
import unnamed.AppLogger;
import unnamed.CodeVerifierGenerator;
import unnamed.SignInController;
import unnamed.MonitorConstants;

public final class AfterSignInActivity extends AppContext {
    public static final int DEFAULT_FLAG = 0;
    public final SignInController authCodeHandler;
    public LayoutBinder dialogBuilder;

    public AfterSignInActivity() {
        CallbackForwarder view = new CallbackForwarder(3);
        view.target = this;
        VarHandle.storeStoreFence();
        SignInController registry = new SignInController();
        TokenRequestDispatcher service = new TokenRequestDispatcher();
        registry.authService = service;
        registry.view = view;
        VarHandle.storeStoreFence();
        this.authCodeHandler = registry;
    }

    public final void goToMainWithTransition() {
        startActivity(new Intent(this, MainActivity.class));
        int enterAnim = MonitorConstants.ENTER_ANIM_RES;
        int exitAnim = MonitorConstants.EXIT_ANIM_RES;
        // overridePendingTransition is deprecated from API 34, so on newer devices the activity
        // finishes without this animation pair.
        if (Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(enterAnim, exitAnim);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
        setContentView((int) R.layout.after_sign_in_activity);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.loadingFrame);
        LayoutBinder vh = new LayoutBinder(frameLayout);
        this.dialogBuilder = vh;
    }

    @Override
    public final void onStart() {
        boolean hasState;
        super.onStart();
        Intent intent = getIntent();
        intent.getClass();
        Uri data = intent.getData();
        if (!RegionUtils.isChina()) {
            if (data == null) {
                goToMainWithTransition();
                return;
            }
            String url = data.toString();
            url.getClass();
            // An empty string returns without navigating or finishing, so the activity stays on
            // its loading screen.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (url.startsWith("exampleapp://app.example/monitor_and_control?auth_code=")) {
                String url2 = data.toString();
                url2.getClass();
                String authCode = "";
                // Example: for a Uri ending in "?auth_code=abc", the match index plus 11, the
                // length of "?auth_code=", starts the substring at "abc".
                try {
                    // 6 is the default-argument mask: start index and ignoreCase take their defaults
                    authCode = url2.substring(StringUtils.indexOfString(url2, "?auth_code=", 0, 6) + "?auth_code=".length());
                } catch (Exception e) {
                    // On failure authCode stays empty, and the empty string is still passed to
                    // requestAuthToken.
                    AppLogger.of(this).error(e.toString());
                }
                this.authCodeHandler.requestAuthToken(authCode);
                return;
            }
            // Any other non-empty Uri in this branch leads to MainActivity instead.
            goToMainWithTransition();
        } else if (data == null) {
            // data is null here, so the log records redirectURL=null.
            AppLogger.of(this).error("[CN] Invalid CN redirect. redirectURL=" + data);
            CodeVerifierGenerator.INSTANCE.cachedVerifier = null;
            goToMainWithTransition();
        } else {
            String redirectUrl = data.toString();
            redirectUrl.getClass();
            // In this branch every exit clears cachedVerifier, so a cached state value serves at
            // most one redirect, whether it is accepted or not.
            if (redirectUrl.startsWith("exampleapp://app.example/monitor_and_control")) {
                String state = data.getQueryParameter("state");
                // A missing or blank state falls through to the rejection below.
                if (state == null || StringUtils.isBlank(state)) {
                    hasState = false;
                } else {
                    hasState = true;
                }
                if (hasState) {
                    CodeVerifierGenerator codeVerifierGenerator = CodeVerifierGenerator.INSTANCE;
                    String expectedState = codeVerifierGenerator.cachedVerifier;
                    boolean stateMatches = false;
                    // A null or empty cached value never matches. For example, cached "s1" with
                    // state "s1" passes, while state "s2" fails.
                    if (expectedState != null && expectedState.length() != 0 && state.length() != 0) {
                        stateMatches = expectedState.equals(state);
                    }
                    if (stateMatches) {
                        String code = data.getQueryParameter("code");
                        if (code == null || StringUtils.isBlank(code)) {
                            AppLogger.of(this).error("[CN] Invalid CN redirect. code=" + code);
                            codeVerifierGenerator.cachedVerifier = null;
                            goToMainWithTransition();
                            return;
                        }
                        // This is cleared before the token request, so replaying the same redirect
                        // fails the state check.
                        codeVerifierGenerator.cachedVerifier = null;
                        this.authCodeHandler.requestAuthToken(code);
                        return;
                    }
                }
                AppLogger.of(this).error("[CN] Invalid CN redirect. state=" + state);
                CodeVerifierGenerator.INSTANCE.cachedVerifier = null;
                goToMainWithTransition();
                return;
            }
            AppLogger.of(this).error("[CN] Invalid CN redirect. redirectURL=" + data);
            CodeVerifierGenerator.INSTANCE.cachedVerifier = null;
            goToMainWithTransition();
        }
    }

    /**
     * Unlike goToMainWithTransition, this opens MainActivity without overriding the transition
     * animation.
     */
    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
