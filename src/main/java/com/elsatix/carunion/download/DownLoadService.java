/*
 * Downloads an app update as a started service and opens the installer when the download finishes.
 * onStartCommand reads a version and a URL. startUpdate then picks the target file and either
 * installs a finished download, resumes from a saved byte offset, or starts from zero. A
 * SharedPreferences file named update stores that offset under the key start, where -1 means
 * finished. ProgressDownloader reports back through the listener methods, and a runnable on the
 * main looper re-posts itself to push the notification every 500 ms. On timeout the offset reached
 * is saved and the service stops.
 */
package com.elsatix.carunion.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ServiceCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.elsatix.carunion.R;
import com.elsatix.carunion.utils.LogUtil;

import java.io.File;

public class DownLoadService extends Service implements ProgressResponseBody.ProgressListener {


    private File file;

    public static final String KEY_APP_VERSION = "key_app_version";
    public static final String KEY_APP_URL = "key_app_url";
    /**
     * Every notify and startForeground call uses this id, so each one replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 18;
    private long contentLength;
    /**
     * Set once the download completes, which stops the notification runnable from posting itself
     * again.
     */
    private boolean isFinish = false;
    private ProgressDownloader downloader;
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;
    private Handler mHandler;
    private static final String TAG = DownLoadService.class.getSimpleName();
    private Runnable mNotifyCallback = new Runnable() {
        @Override
        public void run() {
            // Shows the builder's latest progress at most about twice a second, whatever rate
            // update() is called at.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            if (!isFinish)
                getMainHandler().postDelayed(mNotifyCallback, 500);
        }
    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "onStartCommand");
        // A null intent or a missing extra stops the service, and START_NOT_STICKY keeps the
        // system from recreating it.
        if (intent == null) {
            stopSelf();
        } else {
            String version = intent.getStringExtra(KEY_APP_VERSION);
            String url = intent.getStringExtra(KEY_APP_URL);
            if (version != null && url != null) {
                startUpdate(url, version);
            } else {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Created lazily and then reused, so postDelayed and removeCallbacks act on the same queue.
     */
    public Handler getMainHandler() {
        if (mHandler == null) {
            mHandler = new Handler(getMainLooper());
        }
        return mHandler;
    }


    public void startUpdate(String url, String version) {
        // The version goes into the file name, so each version has its own file, for example
        // version 2.1 ends in 2.1.apk.
        file = new File(Environment.getExternalStorageDirectory() + "/download/", "CarUnion" + version + ".apk");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            SharedPreferences sharedPreferences = getSharedPreferences("update", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("start", 0);
            // commit writes synchronously, so offset 0 is stored before the download begins.
            edit.commit();
            LogUtil.i(TAG, "put sharePreference");
            downloader = new ProgressDownloader(url, file, this);
            downloader.download(0);
            initNotify();
        } else {
            SharedPreferences preference = getSharedPreferences("update", MODE_PRIVATE);
            long start = preference.getLong("start", -1);
            LogUtil.i(TAG, "get sharePreference " + start);
            // update() writes -1 on completion, so an existing file with -1 is installed instead
            // of downloaded. A missing key also reads as -1.
            if (start == -1) {
                openFile(file);
            } else {
                downloader = new ProgressDownloader(url, file, this);
                // Otherwise the download resumes from the byte offset saved by timeOut.
                downloader.download(start);
                initNotify();
            }
        }

    }


    private void initNotify() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(this);
        mBuilder.setContentTitle("软件更新").setContentText("下载进度")
                .setProgress(100, 0, false)
                .setTicker("开始更新")
                .setSmallIcon(R.mipmap.ic_launcher);
        // The service runs in the foreground with a progress bar scaled to 100 until onPreExecute
        // learns the real length.
        startForeground(NOTIFICATION_ID, mBuilder.build());
    }

    private void openFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.elsatix.carunion.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void onPreExecute(long contentLength) {
        // contentLength starts at 0, so only the first positive length reported is kept.
        if (this.contentLength <= 0) {
            this.contentLength = contentLength;
            if (mBuilder != null) {
                // Progress is kept in KiB so it fits an int. For example, 5,242,880 bytes gives a
                // maximum of 5120.
                mBuilder.setProgress((int) (contentLength / 1024), 0, false);
                startForeground(NOTIFICATION_ID, mBuilder.build());
            }
        }
        LogUtil.i("download", contentLength + "");
        // Starts the 500 ms notification loop.
        getMainHandler().post(mNotifyCallback);
    }

    @Override
    public void update(long totalBytes, boolean done) {
        if (mBuilder != null) {
            // Both values are in KiB. For example, 2,621,440 of 5,242,880 bytes shows as 2560 of
            // 5120.
            mBuilder.setProgress((int) (contentLength / 1024), (int) (totalBytes / 1024), false);
        }
        if (done) {
            SharedPreferences sharedPreferences = getSharedPreferences("update", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // -1 marks the file as complete, so the next startUpdate for this version installs it
            // straight away.
            editor.putLong("start", -1);
            editor.commit();
            Intent installIntent = new Intent();
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction(Intent.ACTION_VIEW);
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.elsatix.carunion.fileprovider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            isFinish = true;
            // Ends the notification loop so it cannot overwrite the finished notice.
            getMainHandler().removeCallbacks(mNotifyCallback);
            // Detached from the service, the finished notice stays when the service stops.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
            // Tapping the finished notice opens the installer and dismisses the notice.
            mBuilder.setAutoCancel(true);
            mBuilder.setProgress(0, 0, false);
            mBuilder.setContentText("下载完成");
            mBuilder.setContentIntent(mainPendingIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            openFile(file);
            stopSelf();
        }
    }

    @Override
    public void timeOut(long totalBytes) {
        LogUtil.i(TAG, "download Time out");
        SharedPreferences sharedPreferences = getSharedPreferences("update", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Saves the bytes received so far, so the next startUpdate for this version resumes from
        // this offset.
        editor.putLong("start", totalBytes);
        editor.commit();
        getMainHandler().removeCallbacks(mNotifyCallback);
        stopSelf();
    }
}
