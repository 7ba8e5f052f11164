/*
 * Holds the four account fields logged with the app service info. Each setter stores its string
 * under a fixed key through the inherited setObject and returns this, so calls can be chained. The
 * RESTRICTION specs are passed to the ServiceInfoBase constructor for every instance.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.sdplog.serviceinfo

import unnamed.ColumnImpl
import unnamed.ColumnSpec
import unnamed.InfoKey
import unnamed.ServiceInfoBase

/**
 * The application service info for the SDP log
 */
class AppServiceInfo : ServiceInfoBase(RESTRICTION) {
    /**
     * Overridden as public so code outside the class hierarchy can copy an instance; the copy
     * itself comes from ServiceInfoBase.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

   fun setDeviceUuid(deviceUuid: String?): AppServiceInfo {
        setObject("deviceUuid", deviceUuid)
        return this
    }

   fun setProfileUserId(profileUuid: String?): AppServiceInfo {
        setObject("profileUserId", profileUuid)
        return this
    }

    fun setBillingStatus(billingStatus: String?): AppServiceInfo {
        setObject("billingStatus", billingStatus)
        return this
    }
    fun setBillingExpireDate(billingExpireDate: String?): AppServiceInfo {
        setObject("billingExpireDate", billingExpireDate)
        return this
    }


    companion object {
        /**
         * One ColumnSpec for each stored field, all built with identical arguments apart from the
         * key.
         */
        private val RESTRICTION = arrayOf<ColumnSpec>(
            ColumnImpl(InfoKey.DEVICE_UUID, false, null, 0, 200),
            ColumnImpl(InfoKey.PROFILE_USER_ID, false, null, 0, 200),
            ColumnImpl(InfoKey.BILLING_STATUS, false, null, 0, 200),
            ColumnImpl(InfoKey.BILLING_EXPIRE_DATE, false, null, 0, 200),

        )
    }
}
