package unnamed;

import android.os.Bundle;

/**
 * Base of the player screens: holds the played clip's session (model) and the view that presents
 * it (presenter), which the screen builds in onViewCreated. Leaving the player goes back to the
 * browser with the state the browser handed over under "PlayerSourceData".
 */
public abstract class PresenterFragment<M extends BaseSession, P> extends BaseDeviceFragment {
    public static final AppLogger LOG = LoggerFactory.getLogger(PresenterFragment.class.getName());
    public M model;
    public P presenter;
    /** The event handler (kind 20) each played clip's session is made with. */
    public MonitorEventHandler playerSession = new MonitorEventHandler(20);
    public ViewCallbackAdapter playerCallback;

    /** Called once model is set, before the presenter is built from it. */
    public void onModelReady() {
    }

    /** The header shows the played clip's file name. */
    public void onClipLoaded(MediaClip clip) {
        devicePanel.setTitle(clip.getFileName(true));
    }

    /**
     * Leaves the player for the browser, which gets back its list state ("PlayerResumeData") and
     * the contents to go back to from there ("back contents"), and the session's error, if any
     * ("show error dialog").
     */
    public final void forceStop() {
        Bundle args = new Bundle();
        SerializableRecord source = (SerializableRecord) MediaUtils2.getSerializableCompat(requireArguments(), "PlayerSourceData", SerializableRecord.class);
        if (source != null) {
            args.putSerializable("PlayerResumeData", source.options);
            args.putSerializable("back contents", source.token);
        }
        // An error set on the session before the stop comes up as the browser's error dialog.
        if (model != null && model.error != null) {
            args.putString("show error dialog", model.error);
        }
        showScreen(ContentsType.BROWSER, args);
    }
}
