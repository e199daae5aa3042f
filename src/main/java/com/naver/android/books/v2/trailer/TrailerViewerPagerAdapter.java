/*
 * Builds one pager page per trailer resource. Images load through Volley's image loader, videos
 * show a play button that hands the URL to an external player, web videos get an embedded web
 * view, and unknown formats show an empty-content message. Each web view is recorded with its page
 * position, so the activity can reload the one being left, destroy them all on pause, and query or
 * exit full-screen mode. destroyItem drops a web view from that record when the pager discards its
 * page. setDataSet must be called before getCount is used.
 */
package com.naver.android.books.v2.trailer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.TrailerResource;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrailerViewerPagerAdapter extends PagerAdapter implements View.OnClickListener, TrailerMovieFullScreenManageable {
    private static final String TAG = "TrailerViewerPagerAdapter";

    /**
     * The constant names must match resourceFormat strings exactly, because valueOf maps them.
     */
    enum ResourceType {
        IMAGE, VIDEO, WEBVIDEO, UNDEFINE
    }

    private final Context context;
    private List<TrailerResource> resourceList;
    /**
     * Web views that are currently alive, with their positions. instantiateItem adds entries,
     * destroyItem removes them, and destroyWebView clears them all.
     */
    private final List<WebViewInfo> trailerWebViewList;

    public TrailerViewerPagerAdapter(Context context) {
        this.context = context;
        trailerWebViewList = new ArrayList<WebViewInfo>();
    }

    @Override
    public int getCount() {
        return resourceList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its wrapping LinearLayout, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout.LayoutParams layoutParams;
        LinearLayout wrappingView = new LinearLayout(context);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wrappingView.setLayoutParams(layoutParams);
        wrappingView.setGravity(Gravity.CENTER);

        String resourceFormat = resourceList.get(position).resourceFormat;
        ResourceType resourceType;
        try {
            // An unknown or differently cased format falls back to UNDEFINE and shows the
            // empty-content text.
            resourceType = ResourceType.valueOf(resourceFormat);
        } catch (IllegalArgumentException e) {
            resourceType = ResourceType.UNDEFINE;
        }
        DebugLogger.d(TAG, "trailer resoure=" + resourceList.get(position).resourceURL);

        switch (resourceType) {
        	case IMAGE:
        		RatioKeepingWideStandardNetworkImageView imageView = new RatioKeepingWideStandardNetworkImageView(context);
                imageView.setImageUrl(resourceList.get(position).resourceURL, 
                		VolleySingleton.getInstance().getImageLoader());
        		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                wrappingView.addView(imageView);
                break;
            case VIDEO:
                ImageButton playMovieBtn = new ImageButton(context);
                playMovieBtn.setImageResource(R.drawable.v2_btn_play_movie);
                playMovieBtn.setBackgroundResource(R.drawable.transparent_img);
                playMovieBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                playMovieBtn.setOnClickListener(this);
                // The position tag lets the shared onClick find the resource URL for the pressed
                // button.
                playMovieBtn.setTag(position);
                wrappingView.addView(playMovieBtn);
                break;
            case WEBVIDEO:
                TrailerWebView webView = new TrailerWebView(context);
                DisplayMetrics metrics = NaverBooksApplication.getContext().getResources().getDisplayMetrics();
                // The height is 56 percent of the screen width: 1080 px wide gives 60480/100,
                // truncated to 604 px.
                webView.setLayoutParams(new ViewGroup.LayoutParams(metrics.widthPixels, (metrics.widthPixels * 56)/100));
                webView.loadUrl(resourceList.get(position).resourceURL);
                wrappingView.addView(webView);
                trailerWebViewList.add(new WebViewInfo(position, webView));
                break;
            default:
            	TextView textView = new TextView(context);
            	textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            	textView.setGravity(Gravity.CENTER);
            	textView.setText(context.getResources().getText(R.string.trailer_viewer_empty_content));
            	wrappingView.addView(textView);
            	break;
        }

        // The pager's ordering uses the returned object, not the child index, so inserting at
        // index 0 is fine.
        container.addView(wrappingView, 0);
        return wrappingView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each wrapper holds exactly one child, so its first child is the content view.
        View childeObj = ((LinearLayout) object).getChildAt(0);
        if (childeObj instanceof TrailerWebView) {
            // Clears web storage for all web views before destroying this one.
            WebStorage.getInstance().deleteAllData();
            ((TrailerWebView) childeObj).destroy();
            // the list holds WebViewInfo wrappers, so match on the wrapped web view
            Iterator<WebViewInfo> iterator = trailerWebViewList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getTrailerWebView() == childeObj) {
                    iterator.remove();
                }
            }
        }
        container.removeView((View) object);
    }

    public void setDataSet(ArrayList<TrailerResource> resourceList) {
        this.resourceList = resourceList;
        // Notifying makes an attached pager ask for the count and pages again.
        this.notifyDataSetChanged();
    }

    private void playVideo(String videoURL) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoURL), "video/*");
        // If no app can play the video, the thrown exception is caught and only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLogger.d(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the page position set in instantiateItem.
        int pos = (Integer) v.getTag();
        playVideo(resourceList.get(pos).resourceURL);
    }

    public void destroyWebView() {
        // Storage is cleared and every recorded web view destroyed; the list is then emptied so
        // later lookups never reach a destroyed view.
        WebStorage.getInstance().deleteAllData();
        for (WebViewInfo webViewInfo : trailerWebViewList) {
            webViewInfo.getTrailerWebView().destroy();
        }
        trailerWebViewList.clear();
    }

    /**
     * Reloading the web view at the given position is how this method pauses its video; only the
     * first entry with that position is reloaded.
     */
    public void pauseWebView(int position) {
        for (WebViewInfo webViewInfo : trailerWebViewList) {
            if (webViewInfo.getPosition() == position) {
                webViewInfo.getTrailerWebView().reload();
                break;
            }
        }
    }

    @Override
    public boolean isFullScreenMode() {
        boolean isFullScreen = false;
        for (WebViewInfo webViewInfo : trailerWebViewList) {
            if (webViewInfo.getTrailerWebView().isFullScreenMode()) {
                isFullScreen = true;
                break;
            }
        }
        return isFullScreen;
    }

    @Override
    public void hideFullScreenView() {
        // Every web view in full-screen mode is exited, while isFullScreenMode stops at the first
        // match.
        for (WebViewInfo webViewInfo : trailerWebViewList) {
            if (webViewInfo.getTrailerWebView().isFullScreenMode()) {
                webViewInfo.getTrailerWebView().hideFullScreenView();
            }
        }
    }

    /**
     * Pairs a web view with the page position it was created for, so pauseWebView can find it by
     * position.
     */
    public static class WebViewInfo {
        private int position;
        private TrailerWebView trailerWebView;

        public WebViewInfo(int position, TrailerWebView trailerWebView) {
            this.position = position;
            this.trailerWebView = trailerWebView;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public TrailerWebView getTrailerWebView() {
            return trailerWebView;
        }
    }
}
