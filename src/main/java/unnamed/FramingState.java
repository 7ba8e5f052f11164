package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * How the monitor draws the framing frame: its line colour and the transparency (0 to 100 %) of
 * the background around it. MonitorFragment loads both from the preferences; the framing dialog
 * shows them.
 */
public final class FramingState {
    public static final LineColor DEFAULT_FRAME_COLOR = LineColor.WHITE;

    public LineColor frameColor = DEFAULT_FRAME_COLOR;
    public int backgroundTransparency = 35;
}
