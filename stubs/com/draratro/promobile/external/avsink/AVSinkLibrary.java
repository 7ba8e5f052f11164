/*
 * Stand-in for the native libraries "wlutil", "wlrtsp", "atdfec" and "wfd_player" that AVSink
 * loads: the RTSP live view sink of a pro camera (stream receiver, error correction, decoder and
 * renderer onto the surface), which the first commit does not hold and no registry serves. A plain
 * stand-in: it starts and stops, but receives no stream, so it reports no picture (the listener
 * hears no onPlayerStarted or onVideoReceived, and nothing is drawn on the surface at any
 * rotation); LiveViewPresenter's no-packet watchdog (ActionTimerTask kind 2) counts the missing
 * frames once the sink has a surface.
 */
package com.draratro.promobile.external.avsink;

import android.view.Surface;

final class AVSinkLibrary {
    private static NativePlayerListener listener;
    private static boolean playing;

    private AVSinkLibrary() {
    }

    static synchronized void init(String targetAddress, NativePlayerListener playerListener) {
        listener = playerListener;
        playing = false;
    }

    static void setSurface(Surface surface) {
    }

    static void setDegree(float degree) {
    }

    static synchronized void play() {
        playing = listener != null;
    }

    static synchronized void pause() {
        playing = false;
    }

    static synchronized void deinit() {
        playing = false;
        listener = null;
    }
}
