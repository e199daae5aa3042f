package com.nhn.android.nbooks.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

/**
 * Talks to PreviewDownloadService: binds to it and sends it download and cancel requests (content
 * id in arg1, volume in arg2). Requests made before the service is connected are sent once it is.
 * Screens register their Messengers here to hear the results.
 */
public class PreviewDownloadController {
    private static final String TAG = "PreviewDownloadController";
    private static PreviewDownloadController instance;

    private Messenger service;
    private boolean binding;
    private final ArrayList<Message> pending = new ArrayList<Message>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (PreviewDownloadController.this) {
                service = new Messenger(binder);
                binding = false;
                for (Message msg : pending) {
                    send(msg);
                }
                pending.clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (PreviewDownloadController.this) {
                service = null;
            }
        }
    };

    private PreviewDownloadController() {
    }

    public static synchronized PreviewDownloadController getInstance() {
        if (instance == null) {
            instance = new PreviewDownloadController();
        }
        return instance;
    }

    public void requestPreviewContentDownload(int contentId, int volume) {
        post(Message.obtain(null, PreviewDownloadService.MSG_REQUEST_DOWNLOAD_PARAM, contentId, volume));
    }

    public void cancelPreviewContentDownload(int contentId, int volume) {
        post(Message.obtain(null, PreviewDownloadService.MSG_CANCEL_DOWNLOAD_PARAM, contentId, volume));
    }

    public void addMessenger(Messenger messenger) {
        PreviewDownloadService.addMessenger(messenger);
    }

    public void removeMessenger(Messenger messenger) {
        PreviewDownloadService.removeMessenger(messenger);
    }

    private synchronized void post(Message msg) {
        if (service != null && PreviewDownloadService.getInstance() != null) {
            send(msg);
            return;
        }
        service = null;
        pending.add(msg);
        if (!binding) {
            Context context = NaverBooksApplication.getContext();
            binding = context.bindService(new Intent(context, PreviewDownloadService.class), connection,
                    Context.BIND_AUTO_CREATE);
            if (!binding) {
                DebugLogger.e(TAG, "PreviewDownloadService could not be bound.");
                pending.clear();
            }
        }
    }

    private void send(Message msg) {
        try {
            service.send(msg);
        } catch (RemoteException e) {
            DebugLogger.e(TAG, "send() " + e.getMessage());
        }
    }
}
