/*
 * Wraps an OkHttp RequestBody, passing its length and media type through unchanged. While writing,
 * it counts the bytes reaching the sink and reports the running total and the length to an
 * optional listener.
 */
package com.selbelia.hrplus.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressMultipartBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength);
    }

    public RequestBody delegate;
    public ProgressListener progressListener;
    public long bytesWritten = 0;

    public ProgressMultipartBody(RequestBody delegate, ProgressListener progressListener){
        super();
        this.delegate = delegate;
        this.progressListener = progressListener;
    }
    public ProgressMultipartBody(RequestBody delegate){
        super();
        this.delegate = delegate;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The total grows per chunk reaching the sink. For example, chunks of 4096 and
                // 1000 bytes report 4096, then 5096.
                bytesWritten += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(bytesWritten, contentLength());
                }
                super.write(source, byteCount);
            }
        });

        delegate.writeTo(bufferedSink);
        // The flush pushes bytes still held in the buffer through the counting sink, so the final
        // count reaches the total.
        bufferedSink.flush();
    }
}
