/*
 * Receives a device's replies to a control-monitoring request and hands the outcome to a waiting
 * caller through resultHolder. onItems and onEvent both read a delivery ID and a raw result from
 * the first two response parameters and map the result onto a known control code. Then they fill
 * the holder's slots and count its latch down once. onEvent always reports failure with the
 * device's response code, while onItems reports success only when the mapped code is 2; onPacket
 * only logs.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ControlMonitoringResponseHandler extends BaseMonitorHandler implements DeviceCallback {
    public static final Logger3 LOG = LoggerFactory.getLogger(ControlMonitoringResponseHandler.class.getName());
    /**
     * Must be assigned before any response arrives, because every branch of onItems and onEvent
     * dereferences it.
     */
    public ControlCallback resultHolder;

    @Override
    public final void onPacket(PtpOperationCode code, long offset, long totalSize, byte[] data) {
        LOG.info("[test]progressChanged");
    }

    @Override
    public final void onItems(PtpOperationCode operation, List responseParams) {
        LOG.info("[test]onOperationRequested");
        LOG.info("[test]responseParams.size() = " + responseParams.size());
        boolean isSuccess = true;
        int resultCode = 1;
        Integer deliveryID = null;
        // With fewer than two parameters deliveryID stays null and resultCode stays 1, so the
        // failure branch below runs. Elements are cast straight to Integer, so any other type
        // throws ClassCastException.
        if (responseParams.size() >= 2) {
            deliveryID = (Integer) responseParams.get(0);
            int value = (Integer) responseParams.get(1);
            // find the control code whose value matches the reported result
            int[] codes = StringUtils2.values(9);
            int length = codes.length;
            int responseCode = 0;
            // If no code converts to value, resultCode keeps its default 1; since 1 is not 2, such
            // a reply is treated as an error.
            while (true) {
                if (responseCode < length) {
                    int code = codes[responseCode];
                    if (ControlCodeConverter.toCode(code) == value) {
                        resultCode = code;
                        break;
                    }
                    responseCode++;
                } else {
                    break;
                }
            }
            LOG.info("[test]deliveryID = " + deliveryID);
            LOG.info("[test]Result = " + ControlCodeConverter.toName(resultCode));
            if (resultCode != 2) {
                LOG.info("[test]ControlMonitoring response result is error.[" + ControlCodeConverter.toName(resultCode) + "]");
                isSuccess = false;
            } else {
                ((ObjectHolder) this.resultHolder.idRef).value = deliveryID;
                ((StyledValue) this.resultHolder.resultRef).value = resultCode;
                ((CountDownLatch) this.resultHolder.latch).countDown();
            }
        } else {
            LOG.info("[test]ControlMonitoring response params is invalid count.[" + responseParams.size() + "]");
            isSuccess = false;
        }
        // The slots are written before countDown, so a thread returning from the latch's await
        // sees them. Exactly one countDown happens per call, as this branch and the success branch
        // exclude each other.
        if (!isSuccess) {
            ((SetPropertyResultHolder) this.resultHolder.success).result = false;
            ((ResponseCodeSlot) this.resultHolder.response).code = PtpResponseCode.Undefined;
            ((ObjectHolder) this.resultHolder.idRef).value = deliveryID;
            ((StyledValue) this.resultHolder.resultRef).value = resultCode;
            ((CountDownLatch) this.resultHolder.latch).countDown();
        }
    }

    @Override
    public final void onEvent(PtpOperationCode operation, PtpResponseCode responseCode, List responseParams) {
        LOG.info("[test]onOperationRequestFailed");
        LOG.info("[test]operationCode :" + operation);
        LOG.info("[test]responseCode :" + responseCode);
        int resultCode = 1;
        Integer deliveryID = null;
        // Unlike onItems, a short parameter list still reaches the failure writes below, with a
        // null delivery ID and result 1.
        if (responseParams.size() >= 2) {
            deliveryID = (Integer) responseParams.get(0);
            int errorCode = (Integer) responseParams.get(1);
            int[] codes = StringUtils2.values(9);
            int length = codes.length;
            int code = 0;
            while (true) {
                if (code < length) {
                    int i = codes[code];
                    if (ControlCodeConverter.toCode(i) == errorCode) {
                        resultCode = i;
                        break;
                    }
                    code++;
                } else {
                    break;
                }
            }
        } else {
            LOG.info("[test]ControlMonitoring response params is invalid count.[" + responseParams.size() + "]");
        }
        ((SetPropertyResultHolder) this.resultHolder.success).result = false;
        ((ResponseCodeSlot) this.resultHolder.response).code = responseCode;
        ((ObjectHolder) this.resultHolder.idRef).value = deliveryID;
        ((StyledValue) this.resultHolder.resultRef).value = resultCode;
        ((CountDownLatch) this.resultHolder.latch).countDown();
    }
}
