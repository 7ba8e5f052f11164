/*
 * Gives a static entry point to a media sink: each method forwards straight to AVSinkLibrary, and
 * the class is abstract and holds no fields of its own.
 */
package com.draratro.promobile.external.avsink;

import android.view.Surface;

public abstract class AVSink {

	public static void setSurface(Surface surface) { AVSinkLibrary.setSurface(surface); }

	public static void setDegree(float degree) { AVSinkLibrary.setDegree(degree); }
	/**
	 * Only targetAddress and listener are passed on; the user agent, resolutions and the UIBC, CEC
	 * and HDCP flags are accepted but not forwarded.
	 */
	public static void init(String targetAddress, String userAgent, int horizontalResolution, int verticalResolution, boolean isSupportUIBC, boolean isSupportCEC, boolean isSupportHDCP, NativePlayerListener listener) { AVSinkLibrary.init(targetAddress, listener); }
	public static void deinit() { AVSinkLibrary.deinit(); }
	public static void play() { AVSinkLibrary.play(); }
	public static void pause() { AVSinkLibrary.pause(); }

	static {
		// libwlutil, libwlrtsp, libatdfec and libwfd_player cannot be had: their functions are
		// AVSinkLibrary's (stubs/).
	}

}
