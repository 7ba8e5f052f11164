package unnamed;

/**
 * The events of PlaybackController.sendEvent: 1 to 4 and 13 to 16 come from the screen and the
 * stream, 5 to 9, 11 and 12 answer a player request with "SUCCESS" or "FAILED"
 * (PlaybackEventSink, VericPlaybackStarter, PlaybackCommandTask), 10 is the player's status
 * notice ("OK", "NG", "CHANGE_STATUS").
 */
public final class EventNames {
    private EventNames() {
    }

    /** The event's name for the log. */
    public static String nameOf(int event) {
        switch (event) {
            case 1: return "CLOSE";
            case 2: return "PLAY_PAUSE";
            case 3: return "SET_POSITION";
            case 4: return "OPEN";
            case 5: return "OPEN_RESULT";
            case 6: return "PLAY_RESULT";
            case 7: return "PAUSE_RESULT";
            case 8: return "PLAY_MONO_RESULT";
            case 9: return "CLOSE_RESULT";
            case 10: return "NOTIFY_STATUS";
            case 11: return "START_DELIVERY_RESULT";
            case 12: return "STOP_RESULT";
            case 13: return "DATA_LOST";
            case 14: return "REPLAY";
            case 15: return "CONTINUOUS_STEP_END";
            case 16: return "RESTART";
            default: return String.valueOf(event);
        }
    }

    /** Whether the event answers a player request (its value is "SUCCESS" or "FAILED"). */
    public static boolean isRequest(int event) {
        return (event >= 5 && event <= 9) || event == 11 || event == 12;
    }
}
