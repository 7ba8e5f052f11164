package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

/**
 * Plays a transfer screen's clip through the clip's player (TransferState.device, an
 * AbstractRemoteControl) and keeps the seek bar on the clip's range: a drag on the bar pauses the
 * clip, scrubs (seeks to each position) and plays on when the clip was playing. Every call does
 * nothing while the clip has no player.
 */
public final class PlayerSeekBarPresenter implements SeekDragListener {
    public static final Logger2 LOG = LoggerFactory.getLogger(PlayerSeekBarPresenter.class.getName());
    public final BaseSession session;
    public final PlayerSeekBar seekBar;
    /** Whether the clip played when the drag began, so that it plays on after it. */
    public boolean resumeAfterSeek;

    public PlayerSeekBarPresenter(BaseSession session, PlayerSeekBar seekBar) {
        this.session = session;
        this.seekBar = seekBar;
    }

    private AbstractRemoteControl player() {
        return ((TransferState) session).device;
    }

    public boolean isPlaying() {
        AbstractRemoteControl player = player();
        return player != null && player.isActive();
    }

    public void startPlayback() {
        AbstractRemoteControl player = player();
        if (player != null) {
            player.connect();
        }
    }

    /** Pauses the clip while it plays. */
    public void release() {
        AbstractRemoteControl player = player();
        if (player != null && player.isActive()) {
            player.pause();
        }
    }

    /** The player plays the session's range, from its start frame to its end frame. */
    public void syncState() {
        TransferState state = (TransferState) session;
        AbstractRemoteControl player = player();
        if (player != null) {
            player.setRange(state.rangeStart.frameCount, state.rangeEnd.frameCount);
        }
    }

    /** The clip's media: its path, and the referer and cookie an HTTP path is fetched with. */
    public void setSource(String path, String referer, String cookie) {
        LOG.info("setSource " + path);
        AbstractRemoteControl player = player();
        if (player != null) {
            player.showMessage(path, referer, cookie);
        }
    }

    @Override
    public void onShow() {
        resumeAfterSeek = isPlaying();
        release();
        AbstractRemoteControl player = player();
        if (player != null) {
            player.beginScrub();
        }
    }

    @Override
    public void onProgress(int position) {
        AbstractRemoteControl player = player();
        if (player != null) {
            player.selectItem(position);
        }
    }

    @Override
    public void onHide() {
        AbstractRemoteControl player = player();
        if (player != null) {
            player.endScrub();
        }
        if (resumeAfterSeek) {
            startPlayback();
        }
    }
}
