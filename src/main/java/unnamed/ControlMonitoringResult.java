/*
 * Immutable result of a control monitoring request: a success flag, a PTP response code, a detail
 * result and a delivery id. Equality is by value over all four, where null matches only null.
 */
package unnamed;

public final class ControlMonitoringResult {
    public final boolean mIsSuccess;
    public final PtpResponseCode mResponseCode;
    public final DetailResponseResult mDetailResponseResult;
    public final Integer mDeliveryId;

    /**
     * Any of the three object arguments may be null; equals and hashCode handle null for each of
     * them.
     */
    public ControlMonitoringResult(boolean isSuccess, PtpResponseCode errorCode3, DetailResponseResult detailResponseEvent, Integer integer) {
        this.mIsSuccess = isSuccess;
        this.mResponseCode = errorCode3;
        this.mDetailResponseResult = detailResponseEvent;
        this.mDeliveryId = integer;
    }

    @Override
    public final boolean equals(Object verification) {
        if (verification == this) {
            return true;
        }
        if (!(verification instanceof ControlMonitoringResult)) {
            return false;
        }
        ControlMonitoringResult verificationResultVar = (ControlMonitoringResult) verification;
        // Fields are compared in the order flag, delivery id, response code, detail result,
        // stopping at the first difference.
        if (this.mIsSuccess != verificationResultVar.mIsSuccess) {
            return false;
        }
        Integer ownDeliveryId = this.mDeliveryId;
        Integer deliveryId = verificationResultVar.mDeliveryId;
        if (ownDeliveryId == null) {
            if (deliveryId != null) {
                return false;
            }
        } else if (!ownDeliveryId.equals(deliveryId)) {
            return false;
        }
        PtpResponseCode ownResponseCode = this.mResponseCode;
        PtpResponseCode responseCode = verificationResultVar.mResponseCode;
        if (ownResponseCode == null) {
            if (responseCode != null) {
                return false;
            }
        } else if (!ownResponseCode.equals(responseCode)) {
            return false;
        }
        DetailResponseResult detailResponseResult = this.mDetailResponseResult;
        DetailResponseResult detailResponseResult2 = verificationResultVar.mDetailResponseResult;
        return detailResponseResult == null ? detailResponseResult2 == null : detailResponseResult.equals(detailResponseResult2);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, using 79 or 97 for true or false
        // and 43 for null. Success true with all three fields null gives 138, then 8185, 482958
        // and finally 28494565.
        int withSuccess = 59 + (this.mIsSuccess ? 79 : 97);
        Integer deliveryId = this.mDeliveryId;
        int withDeliveryId = (withSuccess * 59) + (deliveryId == null ? 43 : deliveryId.hashCode());
        PtpResponseCode responseCode = this.mResponseCode;
        int withResponseCode = (withDeliveryId * 59) + (responseCode == null ? 43 : responseCode.hashCode());
        DetailResponseResult detailResponseResult = this.mDetailResponseResult;
        return (withResponseCode * 59) + (detailResponseResult != null ? detailResponseResult.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // The text names the type PtpDataWrapper.ControlMonitoringResult and lists the four fields
        // in declaration order.
        return "PtpDataWrapper.ControlMonitoringResult(mIsSuccess=" + this.mIsSuccess + ", mResponseCode=" + this.mResponseCode + ", mDetailResponseResult=" + this.mDetailResponseResult + ", mDeliveryId=" + this.mDeliveryId + ")";
    }
}
