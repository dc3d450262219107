package com.welvilia.manor.service;

import android.os.Binder;

import com.welvilia.manor.interf.ICallbackResult;

public class DownloadService$DownloadBinder extends Binder {
    final DownloadService service;

    public DownloadService$DownloadBinder(DownloadService service) {
        this.service = service;
    }

    public void startDownload() {

        if (service.downloadThread == null || !service.downloadThread.isAlive()) {
            service.progress = 0;
            service.showNotification();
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
