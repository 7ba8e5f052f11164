package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;

/**
 * The transfer player's seek bar as the clip-load result wires it (ViewCallbackAdapter kind 19,
 * MultiRoleHandler): the bar, the seek controller it reports drags to, and the source that takes
 * the clip's media path, referer and cookie.
 */
public final class SeekBarView {
    public final PlayerSeekBar seekBar;
    public final SeekDragListener controller;
    public final PlayerSeekBarPresenter source;

    public SeekBarView(PlayerSeekBar seekBar, SeekDragListener controller, PlayerSeekBarPresenter source) {
        this.seekBar = seekBar;
        this.controller = controller;
        this.source = source;
    }
}
