package unnamed;

import java.util.List;

/** A listener of the camera's PTP events: it gets the event's parameters, as delivered for its event code. */
public interface PtpEventListener {
    void onEvent(List list);
}
