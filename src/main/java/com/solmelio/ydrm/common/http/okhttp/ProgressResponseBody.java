/*
 * Forwards the content type and length from the wrapped body, and hands out one counting source
 * over it that reports the running byte total after every read.
 */
package com.solmelio.ydrm.common.http.okhttp;

import com.solmelio.ydrm.common.http.httpfacade.Http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download's body and reports the bytes read so far to the callback as it is read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final Http.DownloadRequestBuilder.ProcessCallback callback;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, Http.DownloadRequestBuilder.ProcessCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Made once and kept, so every caller reads through the same counter and the total is not
        // restarted.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // End of stream returns -1 and adds nothing. Example: reads of 8192 and 100
                    // bytes, then -1, report 8192, 8292 and 8292 again.
                    read += count != -1 ? count : 0;
                    if (callback != null) {
                        // isFinish is always false here; contentLength can be -1 when the length
                        // is unknown.
                        callback.process(read, contentLength(), false);
                    }
                    return count;
                }
            });
        }
        return source;
    }
}
