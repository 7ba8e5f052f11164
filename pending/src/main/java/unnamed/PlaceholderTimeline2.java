/*
 * Timeline with exactly one period and one window, where the window is flagged as a placeholder
 * and the period uid is PlaceholderTimeline.NULL_OBJECT.
 */
package unnamed;

public final class PlaceholderTimeline2 extends Timeline
{
    public MediaItem placeholderWindow;

    @Override
    public final int getIndexOfPeriod(Object uid) {
		// Only NULL_OBJECT, matched by identity, maps to index 0, and any other uid gives -1.
		return uid == PlaceholderTimeline.NULL_OBJECT ? 0 : -1;
	}

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
		// The period id and uid are filled in only when setIds is true; otherwise both are passed
		// as null.
		Object id = setIds ? Integer.valueOf(0) : null;
		Object uid = setIds ? PlaceholderTimeline.NULL_OBJECT : null;
		period.set(id, uid, 0, -9223372036854775807L, 0L, AdPlaybackStateNone.NONE, true);
		return period;
	}

    @Override
    public final int getPeriodCount() {
		return 1;
	}

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
		return PlaceholderTimeline.NULL_OBJECT;
	}

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionUs) {
        Object defId = TimelineWindow.DEFAULT_UID;
        boolean setTag = true;
		// The window wraps placeholderWindow, and windowIndex and defaultPositionUs are not read.
		window.set(placeholderWindow, false, setTag, null, 0L, -9223372036854775807L);
		window.isPlaceholder = true;
		return window;
	}

    @Override
    public final int getWindowCount() {
		return 1;
	}
}
