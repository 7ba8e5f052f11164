/*
 * Response body backed by preset fields: contentType, contentLength and the Buffer2 source are
 * returned as assigned, so whoever builds it must set them first.
 */
package unnamed;

import okio.BufferedSource;

public final class SourceResponseBody extends BaseResponseBody {
    public MediaTypes contentType;
    public long contentLength;
    public Buffer2 source;

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public MediaTypes contentType() {
        return contentType;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
