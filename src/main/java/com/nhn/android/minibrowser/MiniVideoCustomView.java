/*
 * Shows a web page's fullscreen video over the activity that hosts the fragment, and takes it back
 * down. On a show request, the video view is wrapped in a black holder that swallows touches and
 * is added to the activity's decor view. The web view is then hidden, the window goes fullscreen
 * and immersive, and landscape is locked if the page host contains a configured domain.
 * onHideCustomView reverses these steps from the saved orientation and system UI flags and tells
 * the page's callback the view is gone. A non-null customView marks an active session, so shows
 * and hides are expected in pairs and a second show is refused.
 */
package com.nhn.android.minibrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.system.SystemInfo;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebView;

public class MiniVideoCustomView implements OnVideoCustomViewListener{

    /**
     * Black backdrop around the video; onTouchEvent returns true, so every touch reaching it is
     * consumed rather than passed to the web view below in the decor view.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(0xff000000);
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }        

    protected static final FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Same full size as fullscreenParams plus Gravity.CENTER; the two-argument show uses these,
     * the orientation-aware show uses fullscreenParams.
     */
    static final FrameLayout.LayoutParams centeredParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER);

    WebView webView;
    FrameLayout fullscreenHolder = null;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Activity orientation captured at show time, written back on hide only when forcedLandscape
     * is set.
     */
    private int savedOrientation = 0;
    /**
     * -1 means nothing saved; enterImmersiveMode fills it only when it changes the flags, and
     * onHideCustomView restores it and resets it to -1.
     */
    private int savedSystemUiVisibility = -1;
    private View customView = null;
    private boolean forcedLandscape = false;
    private Fragment fragment = null;
    /**
     * 0 is Android's SCREEN_ORIENTATION_LANDSCAPE value, requested for pages whose host matches a
     * landscape domain.
     */
    private int landscapeOrientation = 0;
    /**
     * Recomputed from isForceLandscapeUrl on every show, whereas forcedLandscape records whether
     * hide must restore savedOrientation.
     */
    private boolean forceLandscape = true;
    private String[] forceLandscapeDomains = null;
    private Handler handler;

    public void setForceLandscapeDomain(String[] landscapeDomains) {
        forceLandscapeDomains = landscapeDomains;
    }

    public MiniVideoCustomView(WebView webView, Fragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }

    /**
     * Hides the web view 1200 ms later instead of at once, used only when SystemInfo reports the
     * landscape zoom problem. The handler is created on first use, and onHideCustomView empties
     * its queue so a pending hide cannot fire after the video closes.
     */
    private void hideWebViewLater() {
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.INVISIBLE);
            }
        }, 1200);
    }

    /**
     * ORs hide-navigation, fullscreen and sticky immersive onto the current decor flags; if all
     * three were already set nothing is saved, so hide leaves the flags as they are.
     */
    private void enterImmersiveMode() {
        final View decorView = fragment.getActivity().getWindow().getDecorView();
        if (decorView != null) {
            int uiOptions = decorView.getSystemUiVisibility();
            int newUiOptions = uiOptions;
            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            if (uiOptions != newUiOptions) {
                savedSystemUiVisibility = uiOptions;
                decorView.setSystemUiVisibility(newUiOptions);
            }
        }
    }

     /**
      * Adds or removes FLAG_FULLSCREEN in the window attributes; on removal the video view's
      * system UI is also reset to visible, and any exception from setAttributes is printed, not
      * thrown.
      */
     @SuppressLint("NewApi")
    private void setFullscreenAttribute(boolean isFullscreen) {
        Window window = fragment.getActivity().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (isFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        try {
            window.setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * val true writes 0 under the FLAG_FULLSCREEN mask and clears the flag, val false sets it; so
     * the two-argument show passes false to enter fullscreen and hide passes true to leave it.
     */
    private void applyFullscreen(boolean val) {
        int visibility = val ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        fragment.getActivity().getWindow().setFlags(visibility, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * True when the current URL's host contains any configured entry as a substring, so an entry
     * like "video" matches every host with that text; false if the web view, the domain list or
     * the host is null.
     */
    boolean isForceLandscapeUrl() {
        String[] landscapeDomains = forceLandscapeDomains;
        
        if (webView != null) {
            if (landscapeDomains != null) {
                Uri uri = Uri.parse(webView.getUrl());
                for (String landscape : landscapeDomains) {
                    if (uri.getHost() != null && uri.getHost().indexOf(landscape) != -1 ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return LayoutInflater.from(fragment.getActivity()).inflate(R.layout.minibrowser_video_loading_progress, null);
    }

    @Override
    public boolean isShowing() {
        // Non-null only between a successful show and the next hide, the same test
        // isVisiableOverlayView uses.
        return fullscreenHolder != null;
    }

    public boolean isVisiableOverlayView() {
        return fullscreenHolder != null;
    }

    @Override
    public boolean onHideCustomView() {
        // Cancels a pending delayed hide and makes the web view visible before checking for a
        // video, so these run even when the method then returns false.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);                
        }
        webView.setVisibility(View.VISIBLE);
        if (customView == null) {
            return false;
        }

        FrameLayout decor = (FrameLayout) fragment.getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenHolder);

        fullscreenHolder = null;
        customView = null;
        try {
            // Fields are already cleared here, and any exception thrown by the page's callback is
            // swallowed so the orientation and system UI restoration below still runs.
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {}

        // Landscape sessions clear fullscreen through the window attributes and restore the saved
        // orientation; other sessions only undo the applyFullscreen(false) made at show time.
        if (forcedLandscape) {
            setFullscreenAttribute(false);
            fragment.getActivity().setRequestedOrientation(savedOrientation);
            webView.requestLayout();
            forcedLandscape = false;
        } else {
            applyFullscreen(true);
        }

        if (savedSystemUiVisibility != -1) {
            decor.setSystemUiVisibility(savedSystemUiVisibility);
            savedSystemUiVisibility = -1;
        }
        return true;
    }

    @Override
    public boolean onShowCustomView(View view,
            WebChromeClient.CustomViewCallback callback) {
        // A show while a video is already up is refused: the new callback is told at once that its
        // view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return false;
        }

        // Decided before the holder is built so the orientation switch is requested first and the
        // old orientation is saved only in the landscape case.
        forceLandscape = isForceLandscapeUrl();

        if (forceLandscape) {
            forcedLandscape = true;
            savedOrientation = fragment.getActivity().getRequestedOrientation();
            fragment.getActivity().setRequestedOrientation(landscapeOrientation);
        } else {
            forcedLandscape = false;
        }

        FrameLayout decor = (FrameLayout) fragment.getActivity().getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(fragment.getActivity());
        fullscreenHolder.addView(view, centeredParams);
        decor.addView(fullscreenHolder, centeredParams);

        customView = view;
        customViewCallback = callback;
        applyFullscreen(false);

        // On devices with the zoom problem a landscape page stays visible briefly while rotating;
        // otherwise it is hidden immediately.
        if (forceLandscape && SystemInfo.hasZoomProblemInVideoLandscape()) {
            hideWebViewLater();
        } else {
            webView.setVisibility(View.INVISIBLE);
        }

        enterImmersiveMode();

         return true;
    }
    
    /**
     * Always saves the orientation and sets forcedLandscape, so hide restores the orientation even
     * when the page asked for its own; the requested orientation is used unless the host matches a
     * landscape domain.
     */
    @Override
    public boolean onShowCustomView(View view,
            WebChromeClient.CustomViewCallback callback, int requestedOrientation) {

        if (customView != null) {
            callback.onCustomViewHidden();
            return false;
        }

        savedOrientation = fragment.getActivity().getRequestedOrientation();
        forcedLandscape = true;

        FrameLayout decor = (FrameLayout) fragment.getActivity().getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(fragment.getActivity());
        fullscreenHolder.addView(view, MiniVideoCustomView.fullscreenParams);
        decor.addView(fullscreenHolder, MiniVideoCustomView.fullscreenParams);

        customView = view;
        try {
            // Fullscreen here goes through window attributes rather than applyFullscreen, which
            // fits hide's forcedLandscape branch clearing it the same way.
            setFullscreenAttribute(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        customViewCallback = callback;

        forceLandscape = isForceLandscapeUrl();
        if (forceLandscape && SystemInfo.hasZoomProblemInVideoLandscape()) {
            hideWebViewLater();
        } else {
            webView.setVisibility(View.INVISIBLE);
        }

        if (forceLandscape) {
            fragment.getActivity().setRequestedOrientation(landscapeOrientation);
        } else {
            fragment.getActivity().setRequestedOrientation(requestedOrientation);
        }

        enterImmersiveMode();
        
        return true;
    }
}
