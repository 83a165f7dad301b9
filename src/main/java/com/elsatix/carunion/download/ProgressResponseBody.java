package com.elsatix.carunion.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download's body and tells the listener how many bytes have been read so far, counting
 * from the point where the download resumed.
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * Told the length to come before reading, then each read's total, and the total reached when
     * the download stops early.
     */
    public interface ProgressListener {
        void onPreExecute(long contentLength);

        void update(long totalBytes, boolean done);

        void timeOut(long totalBytes);
    }

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private final long startPoint;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener, long startPoint) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.startPoint = startPoint;
        progressListener.onPreExecute(startPoint + responseBody.contentLength());
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long totalBytes = startPoint;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    totalBytes += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytes, bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
