/*
 * Stand-in for the native library "monitor_protocol" (libmonitor_protocol) that VericInterface
 * and VericInterfaceAndroidExtension load: the receiver of a pro camera's Veric stream (its
 * encrypted video, audio and metadata over UDP/TCP), which the first commit does not hold and no
 * registry serves. A plain stand-in: the library initializes and finalizes, a receiver starts
 * (ids from 1) and stops, but no stream is received, so no callback hears a frame (no picture); a
 * start before initializeLib and a stop of an unknown id get the library's error codes, and the
 * functions that read a stream (formats, USB data, switching, tracing) answer
 * VERIC_RET_ERR_UNSUPPORTED_OPERATION.
 */
package jp.co.draratro.playmemoriesmobile.proremote;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

final class VericInterfaceLibrary {
    private static final Set<Integer> RECEIVERS = new HashSet<>();
    private static boolean initialized;
    private static int nextId = 1;

    private VericInterfaceLibrary() {
    }

    static void classInit() {
    }

    static void setAppContext(Context appContext) {
    }

    static String getVersion() {
        return null;
    }

    static synchronized int initializeLib() {
        initialized = true;
        return VericInterface.VERIC_RET_OK;
    }

    static synchronized int finalizeLib() {
        if (!initialized) {
            return VericInterface.VERIC_RET_ERR_LIB_UNINITIALIZED;
        }
        initialized = false;
        RECEIVERS.clear();
        return VericInterface.VERIC_RET_OK;
    }

    static synchronized int start() {
        if (!initialized) {
            return VericInterface.VERIC_RET_ERR_LIB_UNINITIALIZED;
        }
        int id = nextId++;
        RECEIVERS.add(id);
        return id;
    }

    static synchronized int stop(int id) {
        return RECEIVERS.remove(id) ? VericInterface.VERIC_RET_OK : VericInterface.VERIC_RET_ERR_INVALID_PARAMETER;
    }

    static int unsupported() {
        return VericInterface.VERIC_RET_ERR_UNSUPPORTED_OPERATION;
    }
}
