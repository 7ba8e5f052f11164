/*
 * Resolves a font request into a FontResult, returning the cached Typeface when the same query
 * string has been loaded before. On a miss, it asks Assertions.fetchFontFamily for the font files
 * and turns the status codes into a result code. Only when every stage reports success does it
 * build the typeface through FontBuilder and cache it. The static initializer sets up a
 * single-thread executor, a lock object and a RequestDispatcher for the class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Loads typefaces through a font provider and caches them by query string.
public abstract class TypefaceLoader {
    /**
     * The cache is keyed by query string and holds only typefaces that were built successfully, so
     * a failed request is attempted again on the next call.
     */
    public static final BoundedCache typefaceCache = new BoundedCache(16);
    public static final ThreadPoolExecutor executor;

    public static final Object lock;

    public static final RequestDispatcher dispatcher;

    public static FontResult loadFont(String queryString, Context context, FontQuery request, int style) {
        BoundedCache cache = typefaceCache;
        FontResult fontResult = null;
        Typeface typeface = (Typeface) cache.get(queryString);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        try {
            FocusPosition result = Assertions.fetchFontFamily(context, request);
            FontFileEntry[] files = (FontFileEntry[]) result.fonts;
            int resultStatusCode = result.statusCode;
            // Status 0 means the lookup went through and the individual files decide the result;
            // status 1 maps to -2 and any other status maps to -3.
            if (resultStatusCode == 0) {
                int resultCode = 0;
                // A missing or empty file list yields code 1 rather than success.
                if (files == null || files.length == 0) {
                    resultCode = 1;
                } else {
                    int length = files.length;
                    // The first file with a non-zero code decides the result.
                    for (int i = 0; i < length; i++) {
                        int code = files[i].resultCode;
                        if (code != 0) {
                            // Negative file codes collapse to -3, while positive ones pass through
                            // unchanged; for example, codes [0, 2, -1] give 2.
                            if (code < 0) {
                                resultCode = -3;
                            } else {
                                resultCode = code;
                            }
                            break;
                        }
                    }
                }
                if (resultCode != 0) {
                    fontResult = new FontResult(resultCode);
                } else {
                    Typeface typeface2 = FontBuilder.createTypeface(context, files, style);
                    if (typeface2 != null) {
                        cache.put(queryString, typeface2);
                        fontResult = new FontResult(typeface2);
                    } else {
                        // A null typeface from FontBuilder is reported as -3 and is not cached.
                        fontResult = new FontResult(-3);
                    }
                }
            } else {
                if (resultStatusCode == 1) {
                    fontResult = new FontResult(-2);
                } else {
                    fontResult = new FontResult(-3);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package is reported as -1.
            fontResult = new FontResult(-1);
        }
        return fontResult;
    }

    static {
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        LoaderThreadFactory threadFactory = new LoaderThreadFactory();
        // With core size 0, a maximum of 1 and an unbounded deque, tasks run one at a time on a
        // single thread, which ends after 10000 ms of idleness.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        dispatcher = new RequestDispatcher();
    }
}
