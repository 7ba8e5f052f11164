package jp.co.draratro.playmemoriesmobile.proremote

import android.content.Context

/**
 * Loads the library itself so setAppContext works even if VericInterface has not been touched yet.
 * A repeated loadLibrary of the same name in one class loader is ignored.
 */
class VericInterfaceAndroidExtension {
    companion object {
        init {
            System.loadLibrary("monitor_protocol")
        }

        @JvmStatic
        fun setAppContext(appContext: Context) {
            nativeSetAppContext(appContext)
        }

        @JvmStatic
        private external fun nativeSetAppContext(appContext: Context)
    }
}
