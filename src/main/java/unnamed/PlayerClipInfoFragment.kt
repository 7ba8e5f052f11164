/*
 * Shows clip details and playback for an Mp4ContentItem passed in the fragment arguments.
 * onViewCreated builds a CheckableSession model, a ClipInfoPresenter and its
 * MonitorPlayBackPresenter, then registers the presenter for window insets. When the fragment
 * starts, it checks whether the clip's drive is enabled on the connected device, then either
 * starts a DriveLoadTask or shows a no-content message. onStartChecked and onAction cast model
 * directly, so they rely on onViewCreated having set it. A "Clip info" action opens an overlay
 * with the capture date, duration, format, fps and resolution.
 */
package unnamed

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import jp.co.draratro.playmemoriesmobile.proremote.R

class PlayerClipInfoFragment : PresenterFragment<CheckableSession, ClipInfoPresenter?>() {

    /**
     * Does nothing if onViewCreated did not build the presenter.
     */
    override fun onStop() {
        super.onStop()
        ((presenter as ClipInfoPresenter?)?.playbackPresenter as MonitorPlayBackPresenter?)?.stopPlayback()
    }

    /**
     * Needs a "PlayerClipInfo" argument holding an Mp4ContentItem. With no arguments it throws
     * IllegalStateException. With no clip it goes to the navigator's fail.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val pm = MediaUtils2.getSerializableCompat(bundle, "PlayerClipInfo", MediaClip::class.java)
            if (pm != null) {
                // Throws if there is no host context, before any model or presenter is built.
                hostContext!!
                // The value is read as a MediaClip but cast to Mp4ContentItem, so any other
                // subtype throws ClassCastException.
                val clip = pm as Mp4ContentItem
                val session = CheckableSession(clip, playerSession!!)
                // The session's listener is a timecode range built from the clip's BCD start and
                // end times and its time base.
                session.listener = TimecodeRange(
                    Timecode.fromBcd(clip.startTime),
                    Timecode.fromBcd(clip.endTime),
                    clip.timeBase
                )
                // The model is set and onModelReady is called before the presenters are built,
                // because the presenters are given this session.
                model = session
                onModelReady()
                val secActivity = activity as AppContext
                val playerView = this.view!!.findViewById<FrameLayout>(R.id.playersessionView)
                val sessionModel = model as CheckableSession
                val clipPresenter =
                    ClipInfoPresenter(
                        secActivity,
                        playerView,
                        sessionModel,
                        playerCallback,
                        this
                    )
                // This callback targets the clip presenter and is passed to the playback
                // presenter, so the clip presenter must be built first.
                val callback = ViewCallbackAdapter(21)
                callback.target = clipPresenter

                // The playback presenter also takes the clip presenter's playerContainer, which
                // must already exist.
                clipPresenter.playbackPresenter = MonitorPlayBackPresenter(
                    secActivity,
                    sessionModel,
                    clipPresenter,
                    callback,
                    clipPresenter.playerContainer
                )

                // The session's isExpanded flag picks which layout state the presenter shows
                // first.
                if (clipPresenter.sessionModel.isExpanded()) {
                    clipPresenter.showExpanded()
                } else {
                    clipPresenter.showCollapsed()
                }
                // Stored so that onStop can reach the playback presenter through it.
                presenter = clipPresenter
                val insetsCallback = DispatchingCallback(3)
                insetsCallback.target = clipPresenter
                // The insets callback is set as the player container's insets listener.
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(clipPresenter.playerContainer, insetsCallback)
                // Called last, once the model and presenters are in place.
                onClipLoaded(pm)
                return
            }
            // Reached when the argument is missing or null. It logs and returns without setting
            // model or presenter, so later casts of model would fail.
            LOG.error("illegal player starting.")
            return
        }
        throw IllegalStateException("Fragment $this does not have any arguments.")
    }

    /**
     * Availability starts false. A failed query, a missing contents list, no entry matching the
     * drive, or a disabled entry all lead to the no-content message.
     */
    override fun onStartChecked(visible: Boolean) {
        super.onStartChecked(visible)
        var isAvailable = false
        val session = getSessionInfo()
        // Runs the connection query directly and reads its result right away.
        val resolve = ConnectionQueryTask(session.activity, session.owner).execute()
        if (resolve.success) {
            val deviceInfo = (resolve.data as ConnectionResult).details
            var list: List<*>? = null
            if (deviceInfo != null) {
                val status = deviceInfo.contentsInfoStatus
                if (status != null) {
                    list = status.contentsInfos
                }
            }
            if (list != null) {
                // the first entry whose type matches the clip's drive decides availability
                for (item in list) {
                    // Each entry is read as a ContentsInfo2 and paired as type and enable.
                    val info = item as ContentsInfo2
                    val pair = Pair.create(info.type, info.enable)
                    val first = pair.first
                    if (first != null && first == ((model as CheckableSession).owner as Mp4ContentItem).driveKey) {
                        // Throws if the matching entry's enable flag is null.
                        isAvailable = pair.second!!
                        if (!isAvailable) {
                            LOG.info("Media is not enabled. driveKey=" + ((model as CheckableSession).owner as Mp4ContentItem).driveKey)
                        }
                        break
                    }
                }
            }
        } else {
            LOG.info("Failed to get device info.")
        }

        // When available, the clip's drive is reloaded with cache use and forced reload. Results
        // come back through a callback whose target is this fragment.
        if (isAvailable) {
            val contextpack = getSessionInfo()
            val load = DriveLoadTask(contextpack.activity, contextpack.owner)
            load.useCache = true
            load.forceReload = true
            load.driveKey = ((model as CheckableSession).owner as Mp4ContentItem).driveKey
            val loadCallback = DispatchingCallback(13)
            loadCallback.target = this
            load.callback = loadCallback
            load.mode = 2
            load.execute()
            return
        }
        (model as CheckableSession).setMessage(getStr(R.string.xcweb_player_nocontent))
        // Reached only on the unavailable path, after the message has been set on the model.
        post(DispatchRunnable2(27, this))
    }

    override fun onAction(menu: String) {
        // Both strings are compared independently, so each check runs on every call.
        if (menu == "context menu") {
            updateContextMenu()
        }
        if (menu == "Clip info") {
            val clipInfo = ((model as CheckableSession).owner as Mp4ContentItem).dateCreated
            val captureDate: String
            // If the creation date is null or empty, the localized not-found string is shown
            // instead.
            if (clipInfo != null && clipInfo.length != 0) {
                val rawInfo = ((model as CheckableSession).owner as Mp4ContentItem).dateCreated
                // "T" and "Z" become spaces, then a timezone offset such as "+09:00" or "-0500" is
                // removed.
                captureDate = rawInfo!!.replace(Regex("[TZ]"), " ").replace(Regex("[\\+\\-]\\d\\d:?\\d\\d"), "")
            } else {
                captureDate = hostContext!!.resources.getString(R.string.xcweb_update_not_found)
            }
            val clip = (model as CheckableSession).owner as Mp4ContentItem
            // The duration formats endFrame + 1 frames, so endFrame 99 is shown as 100 frames.
            val timecodeRange = TimecodeRange(
                Timecode.fromBcd(clip.startTime),
                Timecode.fromBcd(clip.endTime),
                clip.timeBase
            )

            // timecodes
            val dur = timecodeRange.frameFormat!!.formatFrame(timecodeRange.endFrame + 1)
            val format = ((model as CheckableSession).owner as Mp4ContentItem).format
            val fps = ((model as CheckableSession).owner as Mp4ContentItem).fps

            // resolution
            // For example, width 1920 and height 1080 give "1920 x 1080".
            val resolution = clip.width.toString() + " x " + clip.height

            // The overlay comes from a newly created context menu, and the values are filled in
            // before it is shown.
            val dialog = createContextMenu().createOverlay()
            dialog.setValues(captureDate, dur, format, fps, resolution)
            dialog.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
