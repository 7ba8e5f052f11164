package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLayout;

/**
 * Receives the channel levels computed from the samples and hands them to its meter layout.
 */
public final class LevelListener {
    public AudioLevelMeterLayout layout;
}
