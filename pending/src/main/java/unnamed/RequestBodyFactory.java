/*
 * Builds BytesBody request bodies from a string or byte array. A string is encoded in the media
 * type's charset. When the type names no charset, DEFAULT_CHARSET is used and "; charset=utf-8" is
 * appended to the type.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.charset.Charset;

public abstract class RequestBodyFactory {
  public static BytesBody createFromString(MediaTypes mediaType, String content) {
    Charset charset = ErrorFactory.DEFAULT_CHARSET;
    if (mediaType != null) {
      Charset charset1 = mediaType.charset(null);
      if (charset1 == null) {
        String withCharset = mediaType + "; charset=utf-8";
        try {
          mediaType = MediaTypes.parse(withCharset);
        } catch (IllegalArgumentException e) {
          // If the extended type fails to parse, the body is built with no media type.
          mediaType = null;
        }
      } else {
        charset = charset1;
      }
    }
    return createFromBytes(mediaType, content.getBytes(charset));
  }

  public static BytesBody createFromBytes(MediaTypes mediaType, byte[] content) {
    int length = content.length;
    long arrayLength = content.length;
    long byteCount = length;
    // offset is always 0 here
    if (byteCount < 0L || 0L > arrayLength || arrayLength < byteCount) {
      throw new ArrayIndexOutOfBoundsException();
    }
    BytesBody build = new BytesBody();
    build.mediaType = mediaType;
    build.contentLength = length;
    build.content = content;
    // The fence orders the field writes before the body is returned.
    VarHandle.storeStoreFence();
    return build;
  }
}
