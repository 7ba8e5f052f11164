/*
 * Sends one HTTP request through the chain's codec and turns the reply into a response whose body
 * streams from the same codec. Headers are written first. A body, if any, is written next, unless
 * an Expect: 100-continue exchange already produced a response. The request is then finished and
 * headers are read, skipping one interim 100 reply. The finished response carries the request,
 * route and both timestamps, and is checked for Connection: close and for bodies on 204/205.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class NetworkCallInterceptor implements Interceptor {
    @Override
    public final HttpResponse intercept(RealInterceptorChain chain)
            throws IOException {
        HttpCodec httpCodec = chain.codec;
        StreamAllocation streamAllocation = chain.streamAllocation;
        Http2Stream http2Stream = chain.stream;
        Request request = chain.request;
        // Taken before any header is written, so the sent time includes header and body writing;
        // both timestamps are copied onto every builder below.
        long sentAt = System.currentTimeMillis();
        chain.call.getClass();
        httpCodec.writeRequestHeaders(request);
        Builder responseBuilder = null;
        // A body is written only when the method allows one and a body object exists; otherwise
        // the request goes out headers-only.
        if (AppSettings.hasRequestBody(request.method) && request.body() != null) {
            // With Expect: 100-continue the headers are flushed and response headers read early; a
            // non-null builder here means the server answered at once, so the body is skipped.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                httpCodec.flushRequest();
                responseBuilder = httpCodec.readResponseHeaders(true);
            }
            if (responseBuilder == null) {
                long contentLength = ((RequestBody)request.body()).byteCount;
                BufferedSink sink = BufferUtil.buffer(new CountingSink(httpCodec.createRequestBody(request, contentLength)));
                RequestBody requestBody = (RequestBody) request.body();
                byte[] content = requestBody.content;
                int byteCount = requestBody.byteCount;
                // A sink that is already closed raises an illegal-state error and nothing further
                // is sent.
                if (sink.closed) {
                    ExceptionHelper.throwIllegalState("closed");
                    return null;
                }
                // Writes the body's byteCount bytes, then flush and close so the codec has the
                // whole body before finishRequest runs.
                sink.buffer.write(byteCount, content);
                sink.flush();
                sink.close();
            }
            else if (http2Stream.responseHeaders == null) {
                streamAllocation.noNewStreams();
            }
        }

        httpCodec.finishRequest();
        if(responseBuilder == null) {
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        responseBuilder.request(request);
        responseBuilder.route(streamAllocation.connection().route);
        responseBuilder.sentRequestAtMillis = sentAt;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
        HttpResponse response = responseBuilder.build();
        int responseCode = response.code;
        // An interim 100 is discarded and headers are read once more; a second 100 would not be
        // skipped again.
        if(responseCode == 100) {
            responseBuilder = httpCodec.readResponseHeaders(false);
            responseBuilder.request(request);
            responseBuilder.route(streamAllocation.connection().route);
            responseBuilder.sentRequestAtMillis = sentAt;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            response = responseBuilder.build();
            responseCode = response.code;
        }

        Builder builder = response.newBuilder();
        ResponseBody responseBody = httpCodec.openResponseBody(response);
        builder.body(responseBody);
        HttpResponse callResponse = builder.build();
        // Either side sending Connection: close, in any letter case, calls noNewStreams on the
        // allocation.
        if("close".equalsIgnoreCase(callResponse.request.headers.get("Connection")) || "close".equalsIgnoreCase(callResponse.header("Connection"))) {
            streamAllocation.noNewStreams();
        }

        // A 204 or 205 with a positive length, e.g. 204 and 12, raises ProtocolException; a length
        // of 0 or a negative length passes.
        if((responseCode == 204 || responseCode == 205) && callResponse.body().contentLength() > 0L) {
            throw new ProtocolException(EventNames.buildMessage("HTTP ", " had non-zero Content-Length: ", responseCode).append(callResponse.body().contentLength()).toString());
        }

        return callResponse;
    }
}
