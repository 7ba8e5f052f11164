/*
 * Collects a transfer that arrives in chunks into one little-endian buffer and reports the outcome
 * through the holder in request. onPacket appends each chunk. onItems flips the buffer and
 * publishes it with a true flag, while onEvent publishes null with a false flag. Both then count
 * down the holder's latch so that a thread waiting on it can read the result, which means request
 * must be set before either of them runs.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class OperationTestCallback 
        extends BaseOperation implements DeviceCallback 
{
    public static final Logger2 logger = LoggerFactory.getLogger(
            OperationTestCallback.class.getName());

    public ComponentHolder request;

    public ByteBuffer buffer;

    @Override
    public final void onPacket(
        PtpOperationCode operationCode, 
        long current, 
        long total, 
        byte[] temp) 
    {
        logger.info("[test]progressChanged:" + total);

        if (buffer == null) {
            // The buffer is sized once, from the total given with the first chunk, so every later
            // chunk must fit in that capacity.
            buffer = ByteBuffer.allocate((int) total);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        buffer.put(temp);
    }

    @Override
    public final void onItems(
        PtpOperationCode targetOperation, 
        List remaining) 
    {
        logger.info(
                "[test]" + "onOperationRequested");
        logger.info(
                "[test]" + "operationCode :" + targetOperation);
        logger.info(
                "[test]" + "responseParams.size() = " + remaining.size());

        ((Buffer) buffer).flip();
        // The flip just above sets the limit to the end of the received bytes and the position to
        // 0. Flag and result are stored before countDown so that a thread released by the latch
        // sees them.
        ComponentHolder holder = request;
        ByteBuffer result = buffer;
        ((BooleanHolder) holder.flagHolder).value = true;
        ((ObjectHolder) holder.resultHolder).value = result;
        ((CountDownLatch) holder.latch).countDown();
    }

    @Override
    public final void onEvent(
        PtpOperationCode targetOperation,
        PtpResponseCode currentPtpResponseCode, 
        List remaining) 
    {
        logger.info(
                "[test]" + "onOperationRequestFailed");
        logger.info(
                "[test]" + "operationCode :" + targetOperation);
        logger.info(
                "[test]" + "responseCode :" + currentPtpResponseCode);

        ComponentHolder holder = request;
        ((BooleanHolder) holder.flagHolder).value = false;
        ((ObjectHolder) holder.resultHolder).value = null;
        ((CountDownLatch) holder.latch).countDown();
    }

}
