/*
 * An adapter that serves several unrelated callers through one untyped host, and each method casts
 * host to the single type it works on. The login launcher uses it as a Context, the two
 * stream-setting methods as a MonitorFragment, drainOutput as a VericPlayer, the error and
 * session-end callbacks as a RetryingConnection, and the focus-bar callbacks as a
 * MonitorLandscapeLayout. An instance therefore only works for the group of methods that matches
 * its host, and any other call fails with a ClassCastException. The stream-setting methods share a
 * common ending: they schedule the STREAM focus hide and refresh the focus bar dialog with the
 * edited stream data.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;

import java.io.UnsupportedEncodingException;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Iterator;

import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;
import java.net.URLEncoder;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

public final class MonitorHostAdapter implements VericListener, FocusBarListener {
    /**
     * Holds the only state the methods share. It is set by the one-argument constructor or
     * assigned directly, and it is read afresh, with a cast, on each use.
     */
    public Object host;
    /** The privacy policy page's layout (PrivacyPolicyLayout), which its loader's results go to. */
    public Object layout;

    /**
     * Leaves host null, so host must be assigned before any method that casts it is called.
     */
    public MonitorHostAdapter() {
    }

    /** The landscape layout's picker bar listener (the portrait one is ViewCallbackAdapter kind 1): the bars' moves go to host's presenter. */
    public MonitorHostAdapter(Object host) {
        this.host = host;
    }

    /**
     * Builds an authorization URL for one of two login services and opens it with a VIEW intent.
     * If no activity can handle the intent, the failure is logged and the method returns normally.
     */
    public void launchLoginPage() {
        String url;
        // The China region gets a PKCE-style authorize request against a fixed host. Every other
        // region goes to the base URL from ApiEndpoints with language, country, device and app
        // details.
        if (RegionUtils.isChina()) {
            String responseType = "code";
            String clientId = "YOUR_CLIENT_ID";
            String redirectUri = Uri.parse("exampleapp://app.example/monitor_and_control").toString();
            String codeChallenge = RandomTokenHolder.INSTANCE.tokenHash;
            final CodeVerifierGenerator verifier = CodeVerifierGenerator.INSTANCE;
            // The state is 43 characters, each picked from CodeVerifierGenerator.CHARSET with the
            // verifier's random source. It is stored in verifier.cachedVerifier and replaced on every call.
            final char[] chars = new char[43];
            for (int i = 0; i < 43; i++) {
                final char[] charset = CodeVerifierGenerator.CHARSET;
                chars[i] = charset[verifier.random.nextInt(charset.length)];
            }
            String state = new String(chars);
            verifier.cachedVerifier = state;
            String scope = "email profile openid";
            String challengeMethod = "S256";
            try {
                responseType = URLEncoder.encode("code", "UTF-8");
                clientId = URLEncoder.encode("YOUR_CLIENT_ID", "UTF-8");
                redirectUri = URLEncoder.encode(redirectUri, "UTF-8");
                codeChallenge = URLEncoder.encode(codeChallenge, "UTF-8");
                state = URLEncoder.encode(state, "UTF-8");
                scope = URLEncoder.encode("email profile openid", "UTF-8");
                challengeMethod = URLEncoder.encode("S256", "UTF-8");
            }
            catch (final UnsupportedEncodingException e) {
                // values not yet encoded are sent as they are
            }
            // The pieces alternate fixed parameter names with the values encoded above, and the
            // request ends with prompt=login.
            final StringBuilder builder = Labels.start("https://auth.example/user/authorize?response_type=", responseType, "&client_id=", clientId, "&redirect_uri=");
            Labels.append(builder, redirectUri, "&scope=", scope, "&state=");
            Labels.append(builder, state, "&code_challenge=", codeChallenge, "&code_challenge_method=");
            url = StringUtils2.appendAndBuild(builder, challengeMethod, "&prompt=login");
        }
        else {
            String language = LanguageUtil.getLanguageCode();
            String country = RegionUtils.getCurrentCountry();
            String redirectUrl = Uri.parse("exampleapp://app.example/monitor_and_control").toString();
            String appType = "monitor_pro";
            // Only this branch needs host while building the URL, because it reads the data-share
            // UUID from it. The China branch touches host only when the intent is started.
            final Context context = (Context)this.host;
            String deviceId = AccessTokenUtil.getDataShareUuid(context);
            String codeChallenge = RandomTokenHolder.INSTANCE.tokenHash;
            String deviceName = "Android";
            String deviceType = "mobile";
            String appVersion = "3.1.1";
            String userAgent = UserAgent.userAgent;
            String platform = "android";
            try {
                language = URLEncoder.encode(LanguageUtil.getLanguageCode(), "UTF-8");
                country = URLEncoder.encode(RegionUtils.getCurrentCountry(), "UTF-8");
                redirectUrl = URLEncoder.encode(Uri.parse("exampleapp://app.example/monitor_and_control").toString(), "UTF-8");
                appType = URLEncoder.encode("monitor_pro", "UTF-8");
                deviceId = URLEncoder.encode(AccessTokenUtil.getDataShareUuid(context), "UTF-8");
                // The fallback deviceName is a fixed word. The real Build.MODEL is only sent when
                // encoding succeeds.
                deviceName = URLEncoder.encode(Build.MODEL, "UTF-8");
                deviceType = URLEncoder.encode("mobile", "UTF-8");
                codeChallenge = URLEncoder.encode(codeChallenge, "UTF-8");
                appVersion = URLEncoder.encode("3.1.1", "UTF-8");
                userAgent = URLEncoder.encode(userAgent, "UTF-8");
                platform = URLEncoder.encode("android", "UTF-8");
            }
            catch (final UnsupportedEncodingException e) {
                // values not yet encoded are sent as they are
            }
            final String baseUrl = ApiEndpoints.getAuthBaseUrl();
            final StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/api/v1/oauth2/auth?lang=");
            builder.append(language);
            builder.append("&country=");
            builder.append(country);
            Labels.append(builder, "&redirect_url=", redirectUrl, "&app_type=", appType);
            Labels.append(builder, "&device_id=", deviceId, "&device_name=", deviceName);
            Labels.append(builder, "&device_type=", deviceType, "&code_challenge=", codeChallenge);
            // post_login_page=true is a fixed literal, so it is never encoded or varied.
            Labels.append(builder, "&post_login_page=true&app_version=", appVersion, "&app_user_agent=", userAgent);
            url = StringUtils2.appendAndBuild(builder, "&platform=", platform);
        }
        try {
            // A session extra, even one with a null binder, is what lets a Custom Tabs-capable
            // browser open the page as a custom tab. Other handlers treat the intent as an
            // ordinary VIEW of the URL.
            final Intent intent = new Intent("android.intent.action.VIEW");
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                final Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // The cast is repeated here, so in the China branch a host that is not a Context fails
            // only at this point, after the URL is built.
            final Context context = (Context)this.host;
            intent.setData(Uri.parse(url));
            context.startActivity(intent, null);
        }
        catch (final ActivityNotFoundException ex) {
            MediaUtils.getTagFor(this).error(ex.getMessage(), ex);
        }
    }

    /**
     * Applies a text-entered stream setting, chosen by the setting's ordinal. Ordinals 0 and 3
     * send their own camera control task. Ordinals 4 to 8 and 10 store the value and resend the
     * whole stream data through applyRecordingSettings. Any other ordinal only reaches the common
     * ending.
     */
    public void applyCameraStringSetting(final CameraSetting cameraSetting, final String s) {
        final MonitorFragment fragment = (MonitorFragment)this.host;
        // The stream data is fetched from the primary layout under control type 10 and edited in
        // place. The dialog refresh at the end therefore shows the new value.
        final StreamData streamData = (StreamData)fragment.monitorLayoutController.primaryLayout.getControlByType(10);
        switch (cameraSetting.ordinal()) {
            case 0: {
                streamData.streamName = s;
                final CameraControlTask command = fragment.exposureController2.manager.newControlTask();
                command.controlType = 105;
                command.stringValue = s;
                command.send();
                break;
            }
            case 3: {
                // For ordinal 3, s = "6000000" stores 6000000L in bitRate and sends control 107
                // with the same long. A non-numeric s throws NumberFormatException before anything
                // is stored or sent. The same happens for the int parses below, and in that case
                // the hide and the dialog refresh are skipped.
                streamData.bitRate = Long.parseLong(s);
                final BaseViewModel exposureController2 = fragment.exposureController2;
                final long long1 = Long.parseLong(s);
                final CameraControlTask command = exposureController2.manager.newControlTask();
                command.controlType = 107;
                command.longValue = long1;
                command.send();
                break;
            }
            case 4: {
                // These cases only change one field and rely on applyRecordingSettings to push the
                // full set. An earlier field change that was never applied is sent along with this
                // one.
                streamData.url = s;
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 5: {
                streamData.streamKey = s;
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 6: {
                streamData.port = Integer.parseInt(s);
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 7: {
                streamData.latency = Integer.parseInt(s);
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 8: {
                streamData.maxBandwidth = Integer.parseInt(s);
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 10: {
                streamData.passphrase = s;
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            default: {
                break;
            }
        }
        // Runs for every ordinal, including those with no case, once the switch completes without
        // throwing.
        fragment.monitorLayoutController.scheduleHide(FocusType.STREAM);
        fragment.focusBarDialog.update(streamData);
    }

    @Override
    public boolean drainOutput() {
        boolean fed;
        VericOutputInfo vericOutputInfo;
        // audioInfoLock guards the pending queue and pendingAudioInfo. The item is dequeued under
        // this lock, but it is fed under audioCodecLock, so the two locks are never held together.
        synchronized (((VericPlayer)this.host).audioInfoLock) {
            final VericPlayer vericPlayer = (VericPlayer)this.host;
            final boolean buffering = vericPlayer.buffering;
            fed = false;
            // Nothing is dequeued unless the player is buffering. For a queue [a, b], a is removed
            // and fed, b stays for the next call, and the result is true.
            if (buffering && !vericPlayer.pendingAudio.isEmpty()) {
                vericOutputInfo = (VericOutputInfo)((VericPlayer)this.host).pendingAudio.remove(0);
                ((VericPlayer)this.host).pendingAudioInfo = vericOutputInfo;
            }
            else {
                vericOutputInfo = null;
            }
        }
        boolean result = true;
        if (vericOutputInfo != null) {
            synchronized (((VericPlayer)this.host).audioCodecLock) {
                final VericPlayer vericPlayer = (VericPlayer)this.host;
                feed: {
                    // buffering is checked again because it can change between the two locks. If
                    // the decoder is gone or buffering has stopped, the dequeued item is dropped
                    // and fed still becomes true.
                    if (vericPlayer.audioDecoder != null && vericPlayer.buffering) {
                        try {
                            VericPlayer.feedAudio(vericPlayer, vericOutputInfo);
                        }
                        catch (final IllegalStateException ex) {
                            // Every registered receiver is told of the error while the receivers
                            // list is locked. break feed then skips the assignment of true, so the
                            // method returns false.
                            VericPlayer.LOG.error(ex.getMessage(), ex);
                            synchronized (((VericPlayer)this.host).receivers) {
                                final Iterator iterator = ((VericPlayer)this.host).receivers.iterator();
                                while (iterator.hasNext()) {
                                    ((PlaybackEventSink)iterator.next()).notifyError();
                                }
                            }
                            break feed;
                        }
                    }
                    fed = true;
                }
                result = fed;
            }
        }
        // pendingAudioInfo is reset whether or not the item was fed. It is non-null only while one
        // output is in flight.
        synchronized (((VericPlayer)this.host).audioInfoLock) {
            ((VericPlayer)this.host).pendingAudioInfo = null;
            return result;
        }
    }

    /**
     * Does nothing once the connection is closed (disposed). The state is changed under the session's own
     * monitor and only for an open session, with a closed socket kept apart from other transport
     * errors. The task is posted whether or not the session was closed.
     */
    public void onTransportError(final TransportErrorType connectionState) {
        if (((RetryingConnection)this.host).disposed) {
            return;
        }
        // The connection's name and address are passed to the debug log before any state changes.
        final Object[] array = new Object[2];
        final RetryingConnection retryingConnection = (RetryingConnection)this.host;
        array[0] = retryingConnection.name;
        array[1] = retryingConnection.address;
        Assertions.logDebugCall(array);
        final LiveViewSession monitor = ((RetryingConnection)this.host).errorHandler;
        synchronized (monitor) {
            if (!monitor.disposed) {
                if (connectionState == TransportErrorType.SocketClosed) {
                    monitor.state = SessionState.TransportErrorOccurredBySocketClosed;
                }
                else {
                    monitor.state = SessionState.TransportErrorOccurred;
                }
                monitor.notifyStateChanged();
            }
        }
        final DispatchRunnable2 task = new DispatchRunnable2(29);
        task.payload = this;
        // Orders the payload store before the store that hands the task to the worker. The worker
        // therefore sees payload already set when it runs.
        VarHandle.storeStoreFence();
        ThreadUtil.postOnWorker(task);
    }

    /**
     * SocketConnection's call when its channel was found closed on registering (after stopping the
     * selector, as the selector does before reporting a closed socket): a closed-socket error.
     */
    public void onClosed() {
        onTransportError(TransportErrorType.SocketClosed);
    }

    /**
     * Applies a setting picked from a list, with position indexing that setting's option list in
     * the stream data. A position outside the list throws IndexOutOfBoundsException before
     * anything is sent.
     */
    public void applyCameraSetting(final CameraSetting cameraSetting, final int position) {
        final MonitorFragment fragment = (MonitorFragment)this.host;
        final StreamData streamData = (StreamData)fragment.monitorLayoutController.primaryLayout.getControlByType(10);
        switch (cameraSetting.ordinal()) {
            case 1: {
                final StreamCodec codec = (StreamCodec)streamData.codecOptions.get(position);
                streamData.codec = codec;
                final BaseViewModel exposureController2 = fragment.exposureController2;
                StreamCodec streamCodec;
                // The chosen codec's ordinal selects which constant is sent: 0 to 4 give
                // Undefined, OFF, MotionJpeg, H264 and H265. Any other ordinal calls unreachable
                // and returns, which skips the hide and the dialog refresh.
                switch (codec.ordinal()) {
                    case 0: {
                        streamCodec = StreamCodec.Undefined;
                        break;
                    }
                    case 1: {
                        streamCodec = StreamCodec.OFF;
                        break;
                    }
                    case 2: {
                        streamCodec = StreamCodec.MotionJpeg;
                        break;
                    }
                    case 3: {
                        streamCodec = StreamCodec.H264;
                        break;
                    }
                    case 4: {
                        streamCodec = StreamCodec.H265;
                        break;
                    }
                    default: {
                        ErrorHandler.unreachable();
                        return;
                    }
                }
                final CameraControlTask command = exposureController2.manager.newControlTask();
                command.controlType = 109;
                command.objectValue = streamCodec;
                command.send();
                break;
            }
            case 2: {
                final String value = (String)streamData.resolutionOptions.get(position);
                streamData.resolution = value;
                final BaseViewModel exposureController3 = fragment.exposureController2;
                // The option text is kept as-is in streamData, but it is sent as a Size. "1920 x
                // 1080" becomes "1920x1080", which Size.parseSize reads as width 1920 and height
                // 1080. Text it cannot parse throws NumberFormatException.
                final String replaceAll = value.replaceAll(" ", "");
                final CameraControlTask command = exposureController3.manager.newControlTask();
                final Size parseSize = Size.parseSize(replaceAll);
                command.controlType = 106;
                command.objectValue = parseSize;
                command.send();
                break;
            }
            case 9: {
                final EncryptionType type = (EncryptionType)streamData.encryptionOptions.get(position);
                streamData.encryption = type;
                MonitorFragment.applyRecordingSettings(fragment, streamData);
                break;
            }
            case 11: {
                // The options for this setting are the fixed list [On, Off]. Position 0 gives
                // enabled true and position 1 gives false. The same boolean is stored through
                // fromBoolean and sent as control 108.
                final OnOffState2[] array = new OnOffState2[2];
                final OnOffState2 off = OnOffState2.Off;
                final OnOffState2 on = array[0] = OnOffState2.On;
                array[1] = off;
                final boolean enabled = Arrays.asList(array).get(position) == on;
                final OnOffState2 state = OnOffState2.fromBoolean(enabled);
                streamData.enabledState = state;
                final CameraControlTask command = fragment.exposureController2.manager.newControlTask();
                command.controlType = 108;
                command.booleanValue = enabled;
                command.send();
                break;
            }
            default: {
                break;
            }
        }
        // As in the string variant, these run for every ordinal, after any case that did not throw
        // or return.
        fragment.monitorLayoutController.scheduleHide(FocusType.STREAM);
        fragment.focusBarDialog.update(streamData);
    }

    /**
     * Does nothing once the connection is closed (disposed). Before the pairing succeeded (stopped
     * unset) it retries the connection; after it the live-view session's connection has failed.
     */
    public void finishSession() {
        if (((RetryingConnection)this.host).disposed) {
            return;
        }
        final Object[] array = new Object[2];
        final RetryingConnection retryingConnection = (RetryingConnection)this.host;
        array[0] = retryingConnection.name;
        array[1] = retryingConnection.address;
        Assertions.logDebugCall(array);
        // stopped is read atomically. The decision to retry or to report failure depends only on
        // its value at this moment.
        if (!((RetryingConnection)this.host).stopped.get()) {
            ((RetryingConnection)this.host).scheduleRetry();
        }
        else {
            ((RetryingConnection)this.host).errorHandler.onConnectionFailed();
        }
    }

    @Override
    public void onFocusPosition(final int position) {
        // Passes the picked position with the layout's ND settings to the presenter, which applies
        // it. The layout itself is not changed here.
        final MonitorLayout monitorLayout = (MonitorLandscapeLayout)this.host;
        final int layoutType = MonitorLandscapeLayout.LAYOUT_TYPE;
        monitorLayout.presenter.setNdSettingsValue(monitorLayout.ndSettings, position);
    }

    @Override
    public void onFocusBarMove(final int position, final int currentRelativeBarPosition, final AdvancedFocusBarType advancedFocusBarType) {
        final MonitorLayout monitorLayout = (MonitorLandscapeLayout)this.host;
        final AdvancedIrisData irisSettings = monitorLayout.irisData;
        // The relative bar position is written into irisData first, so the presenter's
        // onRemoteChanged already sees the new value. Only after that is the bar itself moved.
        irisSettings.currentRelativeBarPosition = currentRelativeBarPosition;
        monitorLayout.presenter.onRemoteChanged(FocusType.IRIS, irisSettings);
        monitorLayout.presenter.setFocusBar(position, currentRelativeBarPosition, advancedFocusBarType, false);
    }

    @Override
    public void onFocusBarReset(final int position, final int barPosition, final AdvancedFocusBarType advancedFocusBarType) {
        final MonitorLayout monitorLayout = (MonitorLandscapeLayout)this.host;
        final int layoutType = MonitorLandscapeLayout.LAYOUT_TYPE;
        // On reset, the bar's position and type go to the presenter's setFocusArea instead of
        // setFocusBar.
        monitorLayout.presenter.setFocusArea(position, barPosition, advancedFocusBarType);
    }

    /**
     * Unlike the other bar callbacks, an update goes to the layout's own setFocusBarValue, not to
     * the presenter.
     */
    @Override
    public void onFocusBarUpdate(final int position, final AdvancedFocusBarType advancedFocusBarType) {
        ((MonitorLandscapeLayout)this.host).setFocusBarValue(position, advancedFocusBarType, false);
    }

    @Override
    public void onFocusBarStop(final int position) {
        final MonitorLayout monitorLayout = (MonitorLandscapeLayout)this.host;
        final int layoutType = MonitorLandscapeLayout.LAYOUT_TYPE;
        // When the bar stops, the final position is reported with the current iris data, including
        // the relative position stored by the last move.
        monitorLayout.presenter.onFrameInfo(monitorLayout.irisData, position);
    }
}
