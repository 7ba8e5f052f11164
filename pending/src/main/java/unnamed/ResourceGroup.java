/*
 * Bundles several readable sources with a label, metadata and size; closing it closes each source
 * quietly in turn.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceGroup implements Closeable {
  public ReadableSource[] resources;
  public String label;
  public ResourceMetadata metadata;
  public long size;

  @Override
  public final void close() {
    for (ReadableSource s : resources) {
      ErrorFactory.closeQuietly(s);
    }
  }
}
