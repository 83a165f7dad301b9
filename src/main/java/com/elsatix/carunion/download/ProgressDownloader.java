package com.elsatix.carunion.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Downloads a file on OkHttp's thread, resuming at a byte offset, and reports the progress through
 * ProgressResponseBody on the main thread. A failure or timeout hands the bytes written so far to
 * timeOut, so the next download can resume there.
 */
public class ProgressDownloader {

    private final String url;
    private final File file;
    private final ProgressResponseBody.ProgressListener progressListener;
    private final OkHttpClient client;

    public ProgressDownloader(String url, File file, ProgressResponseBody.ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.progressListener = new MainThreadListener(listener);
        this.client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
    }

    public void download(final long startPoint) {
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startPoint + "-")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressListener.timeOut(startPoint);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A server that ignores the range sends the whole file again.
                long start = response.code() == HttpURLConnection.HTTP_PARTIAL ? startPoint : 0;
                ResponseBody body = new ProgressResponseBody(response.body(), progressListener, start);
                long written = start;
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    out.setLength(start);
                    out.seek(start);
                    BufferedSource source = body.source();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = source.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                    }
                } catch (IOException e) {
                    progressListener.timeOut(written);
                } finally {
                    out.close();
                    body.close();
                }
            }
        });
    }

    /**
     * Hands each report on to the listener on the main thread, in order: the service starts the
     * download before it sets up the notification the reports update.
     */
    private static class MainThreadListener implements ProgressResponseBody.ProgressListener {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ProgressResponseBody.ProgressListener listener;

        MainThreadListener(ProgressResponseBody.ProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPreExecute(final long contentLength) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPreExecute(contentLength);
                }
            });
        }

        @Override
        public void update(final long totalBytes, final boolean done) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.update(totalBytes, done);
                }
            });
        }

        @Override
        public void timeOut(final long totalBytes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.timeOut(totalBytes);
                }
            });
        }
    }
}
