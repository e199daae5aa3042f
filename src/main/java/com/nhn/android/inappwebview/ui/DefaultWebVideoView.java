package com.nhn.android.inappwebview.ui;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.webkit.WebChromeClient;

/**
 * Used when no video listener is set: a full-screen video view ends its custom view when the video
 * completes or fails.
 */
public class DefaultWebVideoView implements OnVideoCustomViewListener {
    ViewGroup mContainer;
    WebChromeClient.CustomViewCallback mCallback;

    public DefaultWebVideoView(ViewGroup container) {
        mContainer = container;
    }

    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        mCallback = callback;
        View child = mContainer.getFocusedChild();
        if (child instanceof VideoView) {
            VideoView video = (VideoView) child;
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onHideCustomView();
                }
            });
            video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    onHideCustomView();
                    return true;
                }
            });
            video.start();
        }
        return true;
    }

    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback, int requestedOrientation) {
        return onShowCustomView(view, callback);
    }

    @Override
    public boolean onHideCustomView() {
        if (mCallback == null) {
            return false;
        }
        WebChromeClient.CustomViewCallback callback = mCallback;
        mCallback = null;
        callback.onCustomViewHidden();
        return true;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public boolean isShowing() {
        return mCallback != null;
    }
}
