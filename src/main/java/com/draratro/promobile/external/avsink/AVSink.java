package com.draratro.promobile.external.avsink;

import android.view.Surface;

/**
 * All four libraries load once, when the class is first used, before any static native method can
 * run.
 */
public abstract class AVSink {

	public static native void setSurface(Surface surface);

	public static native void setDegree(float degree);
	public static native void init(String targetAddress, String userAgent, int horizontalResolution, int verticalResolution, boolean isSupportUIBC, boolean isSupportCEC, boolean isSupportHDCP, NativePlayerListener listener);
	public static native void deinit();
	public static native void play();
	public static native void pause();

	static {
		System.loadLibrary("wlutil");
		System.loadLibrary("wlrtsp");
		System.loadLibrary("atdfec");
		System.loadLibrary("wfd_player");
	}

}
