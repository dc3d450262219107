/*
 * Starts the download service with a URL and a title, then binds to it. Once connected, it
 * registers a callback and triggers the download through the service's binder.
 */
package com.welvilia.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welvilia.manor.interf.ICallbackResult;
import com.welvilia.manor.service.DownloadService;

public class UIHelper {

    /**
     * 启动下载
     */
    public static void startDownload(final Context context, final String apkUrl, final String title) {
        // The callback ignores every result it receives.
        final ICallbackResult callback = new ICallbackResult() {
            @Override
            public void onResult(Object result) {
            }
        };

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", apkUrl);
        intent.putExtra("title", title);
        context.startService(intent);
        // BIND_AUTO_CREATE creates the service if needed; the cast in onServiceConnected requires
        // onBind to return a DownloadService.DownloadBinder.
        context.bindService(intent, new ServiceConnection() {

            public void onServiceDisconnected(ComponentName name) {

            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                binder.setCallback(callback);
                binder.startDownload();
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
