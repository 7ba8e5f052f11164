/*
 * Source that reads into a Buffer2 and exposes a timeout object.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {

    long read(Buffer2 buffer2, long l);

    AsyncBase timeout();
}
