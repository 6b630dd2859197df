/*
 * Forwards the content type and length from the wrapped body, and counts the bytes as they pass
 * into the sink, calling process after each write.
 */
package com.solmelio.ydrm.common.http.okhttp;

import com.solmelio.ydrm.common.http.httpfacade.Http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload's body and reports the bytes written so far to the callback; the last report
 * has isFinish set.
 */
public class FileProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final Http.PostFileRequestBuilder.ProcessCallback callback;

    public FileProgressRequestBody(RequestBody body, Http.PostFileRequestBuilder.ProcessCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // contentLength may be -1 when the length is unknown; then isFinish is never true.
        final long total = contentLength();
        BufferedSink buffered = Okio.buffer(new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // For a 10000-byte body that reaches the sink as 8192 and then 1808 bytes, the
                // calls are process(8192, 10000, false) and process(10000, 10000, true).
                callback.process(written, total, written == total);
            }
        });
        body.writeTo(buffered);
        // Flushing pushes the bytes still held in the buffer through the counting sink, so the
        // last report is made.
        buffered.flush();
    }
}
