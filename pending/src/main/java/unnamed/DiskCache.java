/*
 * Wraps a cache object so that callers can evict the entry for a request, flush it or close it,
 * and also provides a static parser that reads a non-negative decimal int from a buffered source.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * 磁盘缓存的包装，提供按请求删除条目、关闭与刷新
 */
public final class DiskCache implements Closeable, Flushable {
    public ActionDispatcher2 sink;
    public ur0 cache;

    /**
     * Scans the buffered bytes: the first may be a digit or '-', later ones must be digits, and
     * the scan stops at the first other byte. The parsed value must lie in 0 to Integer.MAX_VALUE
     * and no text may remain, otherwise IOException is thrown; for example, "-5" passes the scan
     * but fails the range check.
     */
    public static int readInt(vc3 source) throws IOException {
        try {
            final yq buffer = source.k;
            source.u(1L);
            int i = 0;
            while (source.t(i + 1)) {
                final byte b = buffer.g(i);
                if (b < 48 || b > 57) {
                    if (i == 0 && b == 45) {
                        // '-' 只允许出现在第一个字节
                    } else {
                        // A first byte that is neither a digit nor '-', such as 'a' (0x61), raises
                        // NumberFormatException.
                        if (i == 0) {
                            throw new NumberFormatException(
                                    String.format("Expected leading [0-9] or '-' character but was %#x", b));
                        }
                        // 遇到非数字字符，停止扫描
                        break;
                    }
                }
                i++;
            }
            final long result = buffer.l();
            final String remaining = source.h(Long.MAX_VALUE);

            if (result < 0 || result > Integer.MAX_VALUE || !remaining.isEmpty()) {
                throw new IOException("expected an int but was \"" + result + remaining + "\"");
            }
            return (int) result;
        } catch (NumberFormatException e) {
            ErrorHandler.handle(e.getMessage());
            // A format error is handed to ErrorHandler, then rethrown as an IOException.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * close and flush forward straight to the wrapped cache.
     */
    @Override
    public final void close() {
        cache.close();
    }

    // 删除请求对应的缓存条目，键为 URL 的 MD5 十六进制串
    public final void evict(EvictRequest request) throws IOException {
        ur0 cache = this.cache;
        String key = wr.f(request.url.text).e("MD5").h();
        // The lookup and removal run while holding the cache's monitor.
        synchronized (cache) {
            cache.j();
            cache.a();
            ur0.z(key);
            CacheEntry entry = (CacheEntry) cache.u.get(key);
            if (entry != null) {
                cache.x(entry);
                if (cache.s <= cache.q) {
                    cache.z = false;
                }
            }
        }
    }

    @Override
    public final void flush() {
        cache.flush();
    }
}
