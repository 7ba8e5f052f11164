/*
 * Response body backed by a ResourceGroup. At construction, the group's second source is wrapped
 * in a forwarding source and buffered once, and every source() call returns that same buffered
 * source. Content length and type come from the header strings passed in, and are parsed again on
 * each call.
 */
package unnamed;

import javax.annotation.Nullable;

import okio.BufferedSource;

public final class SnapshotResponseBody extends BaseResponseBody
{
    public final ResourceGroup response;
    @Nullable
    private final String contentType;
    @Nullable
    private final String contentLength;
    public final BufferedSource2 bodySource;
    
    public SnapshotResponseBody(ResourceGroup response, final String contentType, final String contentLength) {
        this.response = response;
        this.contentType = contentType;
        this.contentLength = contentLength;
        // Index 1 of the group's resources supplies the body bytes.
        final ReadableSource source = response.resources[1];
        final SnapshotForwardingSource forwardingSource = new SnapshotForwardingSource(source, response);
        this.bodySource = SourceBuffering.buffer(forwardingSource);
    }
    
    @Override
    public final long contentLength() {
        // Stays -1 when the length string is null or not a valid long, so callers see an unknown
        // length instead of an exception.
        long long1 = -1L;
        try {
            final String contentLength = this.contentLength;
            if (contentLength != null) {
                long1 = Long.parseLong(contentLength);
            }
        }
        catch (NumberFormatException ex) {}
        return long1;
    }
    
    @Override
    public final MediaTypes contentType() {
        final String contentType = this.contentType;
        // Stays null when the type string is missing or MediaTypes.parse rejects it with
        // IllegalArgumentException.
        MediaTypes b = null;
        if (contentType != null) {
            try {
                b = MediaTypes.parse(contentType);
            }
            catch (IllegalArgumentException cause) {}
        }
        return b;
    }
    
    @Override
    public final BufferedSource source() {
        return this.bodySource;
    }
}
