package unnamed;

/**
 * The listener type that the monitor's record status layouts and the clip property views hold;
 * the screens' listeners (ClipPropertyListener, the monitor's event handlers) implement it. A
 * record status layout tells it when its tracking-cancel area is tapped (ViewClickListener kinds 21
 * and 22).
 */
public interface ViewListener {
    void onStatusClicked();
}
