/*
 * Feeds work for a MediaCodec to a dedicated HandlerThread. Callers on any thread use configure,
 * enqueueAudio or enqueueFrame, which post numbered messages to a CallbackHandler bound to that
 * thread's looper. Input parameters travel in MediaCryptoInfo objects taken from a shared static
 * pool. Each posting call first rethrows any error left in pendingError, so a failure recorded
 * there surfaces on the caller's next call. start must run before anything is posted, since
 * handler is only created there; flush drops queued messages and blocks until the handler thread
 * has dealt with the flush.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecQueue implements MediaEncoderSink {
    /**
     * Shared by every instance; acquireCryptoInfo locks on this deque object itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public MediaCodec codec;
    public OneShotLatch openingCondition;
    public AtomicReference pendingError;

    public CallbackHandler handler;
    public HandlerThread thread;
    public boolean started;

    /**
     * Reuses the oldest pooled info when one is there; otherwise it builds a new one with a fresh
     * MediaCodec.CryptoInfo. The store-store fence orders the write of cryptoInfo before the
     * reference is handed out, so a thread that receives it through a message sees the field set.
     */
    public static MediaCryptoInfo acquireCryptoInfo() {
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (!arrayDeque.isEmpty()) {
                return (MediaCryptoInfo)arrayDeque.removeFirst();
            } else {
                MediaCryptoInfo cryptoinfo = new MediaCryptoInfo();
                cryptoinfo.cryptoInfo = new MediaCodec.CryptoInfo();
                VarHandle.storeStoreFence();
                return cryptoinfo;
            }
        }
    }

    @Override
    public final void prepare() {
        // getAndSet(null) takes and clears the error in one atomic step, so a given error is
        // thrown once, to whichever caller reaches it first.
        RuntimeException error = (RuntimeException)pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final void configure(Bundle params) {
        this.prepare();
        // Message 4 carries the Bundle; prepare runs first so a pending error is thrown before
        // anything new is queued.
        handler.obtainMessage(4, params).sendToTarget();
    }

    @Override
    public final void enqueueAudio(int pos, int size, long timeUs, int flag) {
        this.prepare();
        MediaCryptoInfo cryptoinfo = acquireCryptoInfo();
        // The pooled info's fields act as plain carriers here: pos, size, timeUs and flag go into
        // mode, numSubSamples, presentationTimeUs and flags, and message 1 hands them to the
        // handler thread.
        cryptoinfo.mode = pos;
        cryptoinfo.numSubSamples = size;
        cryptoinfo.presentationTimeUs = timeUs;
        cryptoinfo.flags = flag;
        handler.obtainMessage(1, cryptoinfo).sendToTarget();
    }

    @Override
    public final void enqueueFrame(int pos, SampleEncryption sample, long timeUs, int flag) {
        this.prepare();
        MediaCryptoInfo cryptoinfo = acquireCryptoInfo();
        cryptoinfo.mode = pos;
        // For frames the outer numSubSamples stays zero; the sample's subsample layout goes into
        // the nested CryptoInfo below.
        cryptoinfo.numSubSamples = 0;
        cryptoinfo.presentationTimeUs = timeUs;
        cryptoinfo.flags = flag;
        MediaCodec.CryptoInfo info = cryptoinfo.cryptoInfo;
        info.numSubSamples = sample.numSubSamples;
        int[] srcClear = sample.numBytesOfClearData;

        int[] clearData = info.numBytesOfClearData;

        // Each array is written into the one already held by the pooled CryptoInfo when that one
        // is long enough, and replaced by a copy otherwise. For example, a 2-entry source written
        // into a held 4-entry array fills entries 0 and 1 and leaves 2 and 3 as they were. When
        // the sample's array is null, the held one is kept.
        if (srcClear != null) {
            if (clearData == null || clearData.length < srcClear.length) {
                clearData = Arrays.copyOf(srcClear, srcClear.length);
            } else {
                System.arraycopy(srcClear, 0, clearData, 0, srcClear.length);
            }
        }
        info.numBytesOfClearData = clearData;

        int[] srcEncrypted = sample.numBytesOfEncryptedData;

        int[] encryptedData = info.numBytesOfEncryptedData;

        if (srcEncrypted != null) {
            if (encryptedData == null || encryptedData.length < srcEncrypted.length) {
                encryptedData = Arrays.copyOf(srcEncrypted, srcEncrypted.length);
            } else {
                System.arraycopy(srcEncrypted, 0, encryptedData, 0, srcEncrypted.length);
            }
        }
        info.numBytesOfEncryptedData = encryptedData;

        byte[] srcKey = sample.key;

        byte[] key = info.key;

        if (srcKey != null) {
            if (key == null || key.length < srcKey.length) {
                key = Arrays.copyOf(srcKey, srcKey.length);
            } else {
                System.arraycopy(srcKey, 0, key, 0, srcKey.length);
            }
        }
        // getClass() serves as a null check: if the sample has no key and the pooled info held
        // none, this throws NullPointerException before any message is posted.
        key.getClass();
        info.key = key;

        byte[] srcIv = sample.iv;

        byte[] iv = info.iv;

        if (srcIv != null) {
            if (iv == null || iv.length < srcIv.length) {
                iv = Arrays.copyOf(srcIv, srcIv.length);
            } else {
                System.arraycopy(srcIv, 0, iv, 0, srcIv.length);
            }
        }
        // Same null check, this time for the IV.
        iv.getClass();
        info.iv = iv;
        info.mode = sample.mode;


        // CryptoInfo.Pattern and setPattern exist only from API 24, so older platforms get no
        // pattern.
        if (MathUtil.SDK_INT >= 24) {

            MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(sample.encryptBlocks, sample.skipBlocks);

            info.setPattern(pattern);
        }

        // Message 2 carries the filled info for a frame with sample encryption data.
        handler.obtainMessage(2, cryptoinfo).sendToTarget();
    }

    @Override
    public final void flush() {
        // Does nothing before start. Otherwise it removes every queued message and callback (a
        // null token matches all), resets the latch, posts message 3 and blocks the caller. The
        // reset must come before the post, or a signal from the handler thread could be wiped out
        // and the wait would never end.
        if (started) {
            try {
                Handler queueHandler = this.handler;
                // getClass() is a null check on handler.
                queueHandler.getClass();
                queueHandler.removeCallbacksAndMessages(null);
                OneShotLatch latch = openingCondition;
                latch.reset();
                queueHandler = this.handler;
                queueHandler.getClass();
                queueHandler.obtainMessage(3).sendToTarget();
                // Wait until the handler thread has processed the flush message.
                synchronized (latch) {
                    while (!latch.acquired) {
                        latch.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an unchecked
                // exception, so code further up can still see it.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void shutdown() {
        if (started) {
            // Flushing first drops pending work and waits for the handler thread before its looper
            // is told to quit.
            flush();
            thread.quit();
        }
        started = false;
    }

    @Override
    public final void start() {
        // thread must be assigned before this runs. A HandlerThread, like any Thread, can be
        // started only once, so calling start again after shutdown needs a new thread in this
        // field.
        HandlerThread handlerThread = thread;
        if (!started) {
            handlerThread.start();
            // getLooper blocks until the new thread has prepared its looper, so the handler is
            // bound to that thread.
            handler = new CallbackHandler(this, handlerThread.getLooper());
            started = true;
        }
    }

}
