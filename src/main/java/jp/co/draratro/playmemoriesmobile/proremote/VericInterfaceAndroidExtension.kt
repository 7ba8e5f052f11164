package jp.co.draratro.playmemoriesmobile.proremote

import android.content.Context

/**
 * Hands the application context to the Veric library (VericInterfaceLibrary, stubs/, stands for
 * libmonitor_protocol, which cannot be had) even if VericInterface has not been touched yet.
 */
class VericInterfaceAndroidExtension {
    companion object {
        @JvmStatic
        fun setAppContext(appContext: Context) {
            nativeSetAppContext(appContext)
        }

        @JvmStatic
        private fun nativeSetAppContext(appContext: Context) = VericInterfaceLibrary.setAppContext(appContext)
    }
}
