/*
 * One row of the download list: it inflates the row layout, hands it to a ContentDownloadBtnView
 * that drives the button images, and exposes setters that update thumbnail, title, info text and
 * button state together. Callers report waiting, progress or completion through setWaitingText,
 * setDownloadingText and setDownloadedTime. Each of these sets the info text, its color and a
 * button state code. On completion the optional auto-delete listener is told the content id and
 * volume of the item set by setDownloadItemData.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;

public class ContentDownloadItemView extends LinearLayout {

    private static final String TAG = "ContentDownloadItemView";
    private CustomNetworkImageView thumbnailView;
    private TextView titleView;
    private ContentDownloadBtnView downloadBtnLayout;
    private TextView infoTextView;
    private ImageView mDividerImage;

    private IAutoDeleteListener autoDeleteListener;

    private DownloadedContentList.DownloadItemData item;

    public ContentDownloadItemView(Context context) {
        super(context);
        init(context);
    }

    public ContentDownloadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added as a child, so it sits inside
        // this LinearLayout. The button helper is built on the same inflated view and is not
        // itself added to the hierarchy.
        View view = inflate(getContext(), R.layout.content_download_item, null);

        thumbnailView = (CustomNetworkImageView) view.findViewById(R.id.thumb_img);
        titleView = (TextView) view.findViewById(R.id.TitleView);
        infoTextView = (TextView) view.findViewById(R.id.InfoTextView);
        mDividerImage = (ImageView) view.findViewById(R.id.divider_line);

        downloadBtnLayout = new ContentDownloadBtnView(getContext(), view);

        addView(view);

        thumbnailView.setDefaultImageResId(R.drawable.list_thumnail_dum);
    }

    public void setIAutoDeleteListener(final IAutoDeleteListener autoDeleteListener) {
        this.autoDeleteListener = autoDeleteListener;
    }

    public void setThumbnail(String imageUrl) {
        thumbnailView.setImageUrl(imageUrl, VolleySingleton.getInstance().getImageLoader());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDownloadedTime(long downloadedTime) {
        // Shows the last progress image (100 maps to index 9) and state 300, the completed button.
        downloadBtnLayout.setProgress(100);
        downloadBtnLayout.updateDownloadImage(300);

        infoTextView.setTextColor(getContext().getResources().getColor(R.color.download_complete));
        infoTextView.setText(DBUtil.longToAPMDataString(downloadedTime));

        // The listener call reads item, so setDownloadItemData has to be called before completion
        // whenever a listener is set.
        if (autoDeleteListener != null)
            autoDeleteListener.onAutoDelete(item.getData().getContentId(), item.getData().getVolume());
    }

    public void setDownloadingText(long downloadedSize, long contentLength) {

        // The percentage is computed in long arithmetic, so large sizes don't overflow: 524288 of
        // 2097152 bytes gives 25, which the button shows as band index 2. A zero or negative size
        // shows 0.
        if(0 < downloadedSize && 0 < contentLength)
        {
            DebugLogger.i(TAG, "setDownloadingText:" + (int)((downloadedSize * 100) / contentLength));
            setProgress((int)((downloadedSize * 100) / contentLength));
        }
        else
        {
            DebugLogger.i(TAG, "setDownloadingText: 0");
            setProgress(0);
        }

        // Byte counts become megabytes; here dowloadedSizeMB is the total length and savedSizeMB
        // the bytes received so far.
        float dowloadedSizeMB = contentLength / 1024F / 1024F;
        float savedSizeMB = downloadedSize / 1024F / 1024F;

        // 각각 다른 단위의 내장 최소 크기는 소수점 이하 1자리로 제한하도록 한다. (0.1MB)
        if (dowloadedSizeMB == savedSizeMB && savedSizeMB > 0 && savedSizeMB < 0.1F) {
            savedSizeMB = (float) 0.1;
        }

        // For example, a 51200-byte total is about 0.049 MB and is shown as 0.1.
        if ((dowloadedSizeMB) > 0 && (dowloadedSizeMB) < 0.1F) {
            dowloadedSizeMB = (float) 0.1;
        }
        infoTextView.setTextColor(getContext().getResources().getColor(R.color.downloading));
        String progressText = String.format(getContext().getString(R.string.downloaded_size_fmt), (dowloadedSizeMB), savedSizeMB);
        infoTextView.setText(progressText);
    }

    public void setWaitingText() {
        downloadBtnLayout.updateDownloadImage(1);
        infoTextView.setTextColor(getContext().getResources().getColor(R.color.downloading));
        infoTextView.setText(R.string.waiting);
    }

    public void setProgress(int progress) {
        downloadBtnLayout.setProgress(progress);
        downloadBtnLayout.updateDownloadImage(200);
    }

    public void setDownloadItemData(DownloadedContentList.DownloadItemData item)
    {
        this.item = item;
    }

    public interface IAutoDeleteListener {
        void onAutoDelete(int contentId, int volume);
    }

    public interface OnBtnClickListener
    {
        void onCancelBtnClick(int contentId, int volume);
    }

    public void setDividerColor(int color){
        this.mDividerImage.setBackgroundColor(color);
    }

    public void setListDividerDrawable(Drawable listDividerDrawable){
        this.mDividerImage.setBackgroundDrawable(listDividerDrawable);
    }
}
