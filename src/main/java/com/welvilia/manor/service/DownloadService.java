/*
 * Bound Android service that downloads one file over HTTP on a background thread and reports
 * progress through a notification and an optional callback. A client binds with an intent carrying
 * the URL and title, which onBind turns into the save path and notification text, then calls
 * startDownload on the returned binder. The worker thread posts messages to a main-thread handler:
 * what 1 updates progress in steps of ten percent, 0 clears the notification and opens the package
 * installer on the saved file, and 2 clears the notification after a failure. Fields such as
 * progress, callback and downloadThread are shared by the binder, the handler and the worker
 * thread.
 */
package com.welvilia.manor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.welvilia.manor.R;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.api.Configs;
import com.welvilia.manor.interf.ICallbackResult;
import com.welvilia.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通过service载体进行下载
 *
 */
public class DownloadService extends Service {
    private DownloadBinder binder;
    private final String tag = "download";
    Notification notification;
    NotificationManager notificationManager;
    String url;
    /**
     * Format pattern whose %s is filled with the intent's title in onBind; after that the field
     * holds the finished text.
     */
    String notificationText = "正在下载%s";
    /**
     * Starts as the download directory; onBind appends the file name taken from the URL.
     */
    String savePath = Configs.downloadPath;
    Thread downloadThread;
    /**
     * Last percent reported, in steps of ten; the binder resets it to 0 before each start.
     */
    int progress;
    boolean downloaded = false;
    private boolean completed;
    ICallbackResult callback;
    /**
     * Lets the anonymous handler reach the service as a Context.
     */
    Context context = this;

    @Override
    public IBinder onBind(Intent intent) {
        // A null or empty URL gives an empty file name, so the save path stays the bare directory.
        url = intent.getStringExtra("download_url");
        savePath += getFileName(url);
        notificationText =String.format(notificationText, intent.getStringExtra("title"));
        return binder;
    }

    private String getFileName(String url) {
        String temp = "";
        if (url != null && !StringUtils.isEmpty(url)) {
            temp = url.substring(url.lastIndexOf("/"));
        }
        return temp;
    }
    /**
     * Clears the completion flag before spawning the worker; downloadFile sets it true only after
     * the whole body has been read.
     */
    final void startDownload() {
        completed = false;
        startDownloadThread();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so onBind has a binder to return.
        binder = new DownloadBinder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        stopForeground(true);
    }
    /**
     * Does nothing if the file is null or missing; FLAG_ACTIVITY_NEW_TASK is needed because the
     * context passed in may be a service rather than an activity.
     */
    public static void installApk(Context mContext, File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        }

    }
    /**
     * Must run before any progress message arrives, since the handler edits this notification's
     * contentView and reposts it under the same id 0.
     */
    final void showNotification() {
        int icon = R.drawable.down30;
        CharSequence tickerText = "准备下载";
        long when = System.currentTimeMillis();
        notification = new Notification(icon, tickerText, when);

        notification.flags = Notification.FLAG_ONGOING_EVENT;

        RemoteViews contentView = new RemoteViews(
                getPackageName(), R.layout.download_notification_layout);
        contentView.setTextViewText(R.id.notificationTitle,notificationText);
        notification.contentView = contentView;
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, Main_FA.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        notificationManager.notify(0, notification);
    }
    /**
     * Created with the default constructor, so it uses the looper of the thread that builds the
     * service, and handleMessage changes the notification there instead of on the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    int percent = msg.arg1;
                    // Below 100 the custom view gets the percent and the bar; at 100 the
                    // notification is replaced by an auto-cancelling one whose tap opens Main_FA
                    // with completed=yes, and the service stops itself.
                    if (percent < 100) {
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.notificationTitle,
                                notificationText + "(" + percent + "%" + ")");
                        contentView.setProgressBar(R.id.notificationProgress, 100,
                                percent, false);
                    } else {

                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;

                        Intent intent = new Intent(context,Main_FA.class);
                        intent.putExtra("completed","yes");
                        PendingIntent pi = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                        notification = new Notification.Builder(context).setSmallIcon(R.drawable.down30).setContentTitle("下载完成").setContentText("文件已下载完毕").setContentIntent(pi).setAutoCancel(true).build();
                        downloaded =  true;
                        stopSelf();
                    }
                    // Reposting under id 0 updates the existing entry instead of adding a second
                    // one.
                    notificationManager.notify(0, notification);


                    break;

                case 0:

                    // Sent after the read loop ends, so this also removes the completion
                    // notification posted when progress reached 100.
                    notificationManager.cancel(0);

                    installDownloadedFile();


                    break;

                case 2:
                    // Failure path: the notification is cleared and nothing is installed.
                    notificationManager.cancel(0);

                    break;
            }
        };
    };
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            // The directory must exist before FileOutputStream opens the file inside it.
            File temp = new File(Configs.downloadPath);
            if (!temp.exists()){
                temp.mkdirs();
            }

            File file = new File(savePath);
            try {
                downloadFile(url, file);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends here, including the 404 thrown by downloadFile, and the
                // handler is told to clear the notification.
                handler.sendEmptyMessage(2);

            }
        }
    };
    private void startDownloadThread() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }
    final void installDownloadedFile() {

        File file = new File(savePath);
        if (file.exists()) {
            installApk(context, file);
        }
    }
    /**
     * Reports 10 on the first read that returns data, then the next step whenever the real percent
     * is ten or more above the last step; e.g. with a 1000-byte body, at 250 bytes the percent is
     * 25, 25-10 >= 10, so 20 is sent.
     */
    public long downloadFile(String downloadUrl, File saveFile) throws Exception{
        int currentSize = 0;
        long totalSize = 0;
        int updateTotalSize = 0;


        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try
        {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection)url.openConnection();
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            // Connecting may take up to 10 seconds, and each read may wait up to 20 seconds.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);


            updateTotalSize = httpConnection.getContentLength();
            // Only a 404 is rejected here; other statuses go on to getInputStream.
            if(httpConnection.getResponseCode() == 404)
            {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // false truncates any file left by an earlier download.
            fos = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[1024];
            int readsize = 0;
            // read returns -1 at end of stream, which ends the loop.
            while((readsize = is.read(buffer)) > 0)
            {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                if((currentSize == 0 || (int)((totalSize*100)/updateTotalSize)-10 >= currentSize))
                {
                    currentSize += 10;
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = currentSize;
                    handler.sendMessage(message);
                    progress = currentSize;
                    // The callback runs on the worker thread and receives progress boxed as an
                    // Integer.
                    if (callback!=null)
                        callback.onResult(progress);
                }
            }
            // Reached only when the whole body was read without an exception.
            handler.sendEmptyMessage(0);
            completed = true;
        }
        finally {
            // Runs on success and on failure; an exception still propagates to downloadRunnable
            // after cleanup.
            if(httpConnection != null)
            {
                httpConnection.disconnect();
            }
            if(is != null)
            {
                is.close();
            }
            if(fos != null)
            {
                fos.close();
            }
        }
        return totalSize;
    }

    /**
     * Handed to bound clients; it starts downloads and sets the progress callback on the owning
     * service.
     */
    public static class DownloadBinder extends Binder {
        final DownloadService service;

        public DownloadBinder(DownloadService service) {
            this.service = service;
        }

        public void startDownload() {

            // A call made while the previous download thread is still alive does nothing.
            if (service.downloadThread == null || !service.downloadThread.isAlive()) {
                service.progress = 0;
                service.showNotification();
                // This short-lived thread only creates and starts the real worker thread.
                new Thread() {
                    @Override
                    public void run() {
                        service.startDownload();
                    }
                }.start();
            }
        }

        public void setCallback(ICallbackResult callback) {
            service.callback = callback;
        }

    }
}
