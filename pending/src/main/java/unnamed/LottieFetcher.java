/*
 * Produces a ParseResult for a composition on the caller's thread. With kind 0 it loads from a
 * URL: it tries a file already in the shared FileCache first and otherwise downloads and parses
 * the URL. Any other kind reads from an app asset. The context, path and cacheKey fields must be
 * set before call(). Both URL paths use one lazily built CompositionFetcher held in
 * FetcherRegistry.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class LottieFetcher implements Callable {
  public Context context;
  public String path;
  public String cacheKey;
  public final int kind;

  public LottieFetcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0: {
        Context context = this.context;
        String url = this.path;
        String cacheKey = this.cacheKey;
        // Lazily create the shared fetcher (double-checked locking).
        CompositionFetcher fetcher = FetcherRegistry.fetcher;
        if (fetcher == null) {
          synchronized (CompositionFetcher.class) {
            fetcher = FetcherRegistry.fetcher;
            if (fetcher == null) {
              FileCache fileCache = FetcherRegistry.cacheFor(context);
              HttpFetcher httpFetcher = new HttpFetcher(18);
              fetcher = new CompositionFetcher(0);
              fetcher.cache = fileCache;
              fetcher.httpFetcher = httpFetcher;
              // The store-store fence makes the cache and httpFetcher writes visible before the
              // fetcher is published. A thread that reads it without the lock then never sees
              // those fields unset.
              VarHandle.storeStoreFence();
              FetcherRegistry.fetcher = fetcher;
            }
          }
        }

        // Try the on-disk cache first.
        Composition composition = null;
        // Without a cacheKey the disk cache is skipped, so every keyless request goes to the
        // network.
        if (cacheKey != null) {
          FileCache fileCache = (FileCache) fetcher.cache;
          if (fileCache != null) {
            File file = null;
            FileInputStream stream = null;
            try {
              file = fileCache.cachedFile(url);
              if (file != null) {
                stream = new FileInputStream(file);
              }
            } catch (FileNotFoundException e) {
              // A file that cannot be opened counts as a cache miss.
              stream = null;
            }
            if (stream != null) {
              // The extension picks the reader: a name ending in .zip becomes ZIP, one ending in
              // .gz becomes GZIP, and anything else, such as anim.json, is read as plain JSON.
              FileFormat format = file.getAbsolutePath().endsWith(".zip") ? FileFormat.ZIP
                  : file.getAbsolutePath().endsWith(".gz") ? FileFormat.GZIP : FileFormat.JSON;
              DebugLog.debug();
              int ordinal = format.ordinal();
              ParseResult cached;
              // Ordinal 1 is read as a zip archive, 2 as gzip, and any other ordinal as plain
              // JSON.
              if (ordinal != 1) {
                if (ordinal != 2) {
                  cached = CompositionFactory.fromJsonStream(stream, cacheKey);
                } else {
                  try {
                    cached = CompositionFactory.fromJsonStream(new GZIPInputStream(stream), cacheKey);
                  } catch (IOException e) {
                    try {
                      stream.close();
                    } catch (IOException ignored) {
                      // nothing more can be done with a stream that fails to close
                    }
                    // GZIPInputStream reads its header when constructed, so a corrupt header lands
                    // here. The stream is closed because no parser took it over.
                    cached = new ParseResult(e);
                  }
                }
              } else {
                cached = CompositionFactory.fromZipStream(context, new ZipInputStream(stream), cacheKey);
              }
              // If the cached file yields no composition, composition stays null and the URL is
              // downloaded instead.
              composition = cached.value;
            }
          }
        }

        ParseResult result;
        if (composition != null) {
          result = new ParseResult(composition);
        } else {
          DebugLog.debug();
          DebugLog.debug();
          FetchResponse response = null;
          try {
            response = HttpFetcher.open(url);
            HttpURLConnection connection = response.connection;
            boolean successful = false;
            try {
              // Integer division keeps only the status class: 200 and 204 give 2 and pass, while
              // 304 gives 3 and 404 gives 4 and fail.
              if (connection.getResponseCode() / 100 == 2) {
                successful = true;
              }
            } catch (IOException e) {
              // an unreadable status counts as a failed request
            }
            if (successful) {
              result = fetcher.parseResponse(context, url, connection.getInputStream(), connection.getContentType(), cacheKey);
              DebugLog.debug();
            } else {
              // A non-2xx status becomes an error result carrying the response's error text.
              result = new ParseResult(new IllegalArgumentException(response.error()));
            }
          } catch (Exception e) {
            result = new ParseResult(e);
          } finally {
            if (response != null) {
              try {
                if (false) {
                  throw (IOException) null;
                }
                response.close();
              } catch (IOException e) {
                // A failed close is only logged, so it never replaces the result already computed.
                DebugLog.warn("LottieFetchResult close failed ", e);
              }
            }
          }
        }

        // Compositions from both the disk cache and the download are kept in memory under
        // cacheKey.
        if (cacheKey != null) {
          Composition loaded = result.value;
          if (loaded != null) {
            LoadedCompositions.INSTANCE.cache.put(cacheKey, loaded);
          }
        }
        return result;
      }
      default:
        // Any kind other than 0 treats path as an asset name.
        return CompositionFactory.fromAsset(this.context, this.path, this.cacheKey);
    }
  }
}
