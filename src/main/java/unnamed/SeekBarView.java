package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

/**
 * The transfer player's seek bar as the clip-load result wires it (ViewCallbackAdapter kind 19,
 * MultiRoleHandler): the bar, the seek controller it reports drags to, and the source that takes
 * the clip's media path, referer and cookie.
 */
public final class SeekBarView {
    public final PlayerSeekBar seekBar;
    public final ProgressListener2 controller;
    public final PlayerSeekBarPresenter source;

    public SeekBarView(PlayerSeekBar seekBar, ProgressListener2 controller, PlayerSeekBarPresenter source) {
        this.seekBar = seekBar;
        this.controller = controller;
        this.source = source;
    }
}
