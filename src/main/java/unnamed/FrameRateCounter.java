/*
 * Measures frames per second. increment counts frames, recordSample turns the count since the
 * previous sample into a rate and keeps the newest ten, and getLastFrameRate reads one back. All
 * four methods hold the same lock, so counting and sampling may run on different threads. reset
 * should run first so that the first interval starts from a real time rather than 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameRateCounter {
    public final ArrayList<Double> samples;
    public final ReentrantLock lock;
    public int frameCount;
    public long lastTimeMillis;

    public FrameRateCounter() {
        this.samples = new ArrayList<>();
        this.lock = new ReentrantLock();
    }

    public final double getLastFrameRate() {
        final ArrayList<Double> list = this.samples;
        final ReentrantLock l = this.lock;
        l.lock();
        try {
            double result = 0.0;
            // Returns 0.0 when no sample has been recorded yet.
            if (list.size() > 0) {
                result = ((Number) CollectionUtil.last(list)).doubleValue();
            }
            return result;
        } finally {
            l.unlock();
        }
    }

    public final void increment() {
        final Lock l = this.lock;
        l.lock();
        try {
            ++this.frameCount;
        } finally {
            l.unlock();
        }
    }

    public final void reset() {
        final ReentrantLock l = this.lock;
        l.lock();
        try {
            this.frameCount = 0;
            this.samples.clear();
            this.lastTimeMillis = System.currentTimeMillis();
        } finally {
            l.unlock();
        }
    }

    public final void recordSample() {
        final ArrayList<Double> fps = this.samples;
        final ReentrantLock l = this.lock;
        l.lock();
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            // Example: 45 frames over 1500 ms gives 30.0. With no time elapsed the division yields
            // Infinity, or NaN when no frames were counted either.
            final double elapsedSeconds = (currentTimeMillis - this.lastTimeMillis) / 1.0E3;
            this.lastTimeMillis = currentTimeMillis;
            fps.add(this.frameCount / elapsedSeconds);
            this.frameCount = 0;
            // Dropping the oldest entry once the list passes ten keeps it at no more than ten
            // entries.
            if (10 < fps.size()) {
                fps.remove(0);
            }
        } finally {
            l.unlock();
        }
    }
}
