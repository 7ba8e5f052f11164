/*
 * Runs on a Handler in one of two roles fixed by the constructor: kind 0 forwards dialog button
 * clicks and dismissals, and kind 1 performs MediaCodec input work for an AsyncCodecQueue on the
 * given looper. In the codec role, parameter holders arrive in message.obj, are handed to the
 * codec, and then go back to the shared AsyncCodecQueue.pool. Codec errors are not thrown but kept
 * in pendingError.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class CallbackHandler extends Handler {

    /**
     * handleMessage treats any value other than 0 as the codec role.
     */
    public final int kind;
    /**
     * The no-arg constructor leaves this null, so for dialog messages it must hold a WeakReference
     * to the dialog before any message arrives.
     */
    public Object target;

    public CallbackHandler() {
        super();
        this.kind = 0;
    }

    public CallbackHandler(final AsyncCodecQueue target, final Looper looper) {
        super(looper);
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (this.kind) {
            case 0: {
                // -1, -2 and -3 are DialogInterface's button codes. The click listener comes in
                // message.obj and receives the dialog from the weak reference, which may be null
                // once the dialog has been collected.
                if (message.what == -3 || message.what == -2 || message.what == -1) {
                    ((DialogInterface.OnClickListener)message.obj).onClick(((WeakReference<DialogInterface>)this.target).get(), message.what);
                    return;
                }
                if (message.what == 1) {
                    ((DialogInterface)message.obj).dismiss();
                }
                return;
            }
            default: {
                final AsyncCodecQueue asyncCodecQueue = (AsyncCodecQueue)this.target;
                MediaCryptoInfo params = null;
                switch (message.what) {
                    default: {
                        // compareAndSet keeps only the first error. An unknown message code is
                        // recorded as an IllegalStateException carrying that code.
                        asyncCodecQueue.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
                        break;
                    }
                    case 1: {
                        // The holder's mode field carries the buffer index and numSubSamples the
                        // byte size; the data always starts at offset 0.
                        params = (MediaCryptoInfo)message.obj;
                        final int index = params.mode;
                        final int size = params.numSubSamples;
                        final long timeUs = params.presentationTimeUs;
                        final int flags = params.flags;
                        try {
                            asyncCodecQueue.codec.queueInputBuffer(index, 0, size, timeUs, flags);
                            break;
                        }
                        catch (final RuntimeException e) {
                            asyncCodecQueue.pendingError.compareAndSet(null, e);
                            break;
                        }
                    }
                    case 2: {
                        params = (MediaCryptoInfo)message.obj;
                        final int index = params.mode;
                        final MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        final long timeUs = params.presentationTimeUs;
                        final int flags = params.flags;
                        try {
                            // Secure queueing is serialized with any other code that locks
                            // AsyncCodecQueue.poolLock.
                            synchronized (AsyncCodecQueue.poolLock) {
                                asyncCodecQueue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            }
                        }
                        catch (final RuntimeException e) {
                            asyncCodecQueue.pendingError.compareAndSet(null, e);
                        }
                        break;
                    }
                    case 3: {
                        // Messages on one looper are handled in order, so this point is reached
                        // only after every message sent earlier without delay has run.
                        asyncCodecQueue.openingCondition.tryAcquire();
                        break;
                    }
                    case 4: {
                        final Bundle parameters = (Bundle)message.obj;
                        try {
                            asyncCodecQueue.codec.setParameters(parameters);
                            break;
                        }
                        catch (final RuntimeException e) {
                            asyncCodecQueue.pendingError.compareAndSet(null, e);
                            break;
                        }
                    }
                }
                // params is assigned before the codec call, so the holder returns to the pool even
                // when the call threw; case 4 and unknown codes leave it null.
                if (params != null) {
                    synchronized (AsyncCodecQueue.pool) {
                        AsyncCodecQueue.pool.add(params);
                    }
                }
            }
        }
    }
}
