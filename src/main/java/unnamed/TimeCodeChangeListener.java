package unnamed;

/** Told by MonitorScreenLayout each time the live view's time code text changes. */
public interface TimeCodeChangeListener {
    void onTimeCodeChanged(String timeCode);
}
