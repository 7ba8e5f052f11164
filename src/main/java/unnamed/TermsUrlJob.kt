package unnamed

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The terms-of-use lookup that PatternDetector.resolveTermsOfUseUrl launches (kind 2): the account
 * server's terms status for the detector's region is fetched off the main thread, then the
 * detector's listener gets the address of the terms page (in setting mode the view-only one, where
 * nothing is agreed), or the failure message when the server gave none.
 */
class TermsUrlJob(@JvmField val detector: PatternDetector, @JvmField val result: Any?, @JvmField val kind: Int) {

    suspend fun run() {
        val context = detector.lock as Context
        val region = detector.candidates as String
        val settingMode = detector.completed
        val status = try {
            withContext(Dispatchers.IO) { fetchStatus(region) }
        } catch (e: Exception) {
            AppLogger.of(this).error("getTermsOfUseStatus failed: " + e.message)
            null
        }
        val listener = detector.job as TermsOfUseListener?
        val url = if (status == null) null else if (settingMode) status.viewOnlyUrl else status.url
        if (url.isNullOrEmpty()) {
            listener?.onFailure(context.getString(R.string.on_subscription_result))
        } else {
            listener?.onSuccess(url)
        }
    }

    companion object {
        /** The terms status of the region, in the shape of the privacy policy's status. */
        @JvmStatic
        fun fetchStatus(region: String): TermsOfUseStatus {
            val body = HttpConnection.httpGet(ApiEndpoints.getAuthBaseUrl() + "/api/v1/terms/apps/monitor_pro/terms_of_use?region=" + region)
            val json = JSONObject(body)
            return TermsOfUseStatus().apply {
                url = json.getString("url")
                viewOnlyUrl = json.getString("view_only_url")
                regionGroup = json.getString("region_group")
                version = json.getInt("version")
                serverDate = json.getString("server_date")
                isUpdateNeeded = json.getBoolean("is_update_needed")
            }
        }
    }
}
