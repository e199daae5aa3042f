/*
 * Binds a thumbnail URL into a network image view in a list row. An empty URL only sets a default
 * drawable, and an age-restricted item gets a placeholder instead of its real image. The public
 * setThumbnail records the URL, position and restriction flag. The protected overload then picks
 * the default image and starts the load through the shared Volley image loader.
 */
package com.nhn.android.nbooks.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.utils.DebugLogger;

public abstract class ThumbnailListItemView extends NaverBooksBaseView {

    private static final String TAG = "ThumbnailListItemView";

    protected CustomNetworkImageView thumbImage;
    protected int scrollState;
    protected int position;
    protected boolean ageRestriction;
    protected String thumbnailUrl;
    protected boolean thumbnailEnforceVisibleYn;

    public ThumbnailListItemView(Context context) {
        super(context);
        // The base constructor has already inflated the layout, so the thumb image can be found
        // here; it stays null if the layout has no view with that id.
        init();
    }

    public ThumbnailListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        thumbImage = (CustomNetworkImageView) findViewById(R.id.thumb_img);
    }

    public void setThumbnail(String thumbUrl, int position) {
        setThumbnail(thumbUrl, position, false);
    }

    public void setThumbnail(String thumbUrl, int position, boolean ageRestriction) {
        // An empty or null URL leaves the stored URL, position and flag as they were, only resets
        // the default image, and starts no load.
        if (TextUtils.isEmpty(thumbUrl)) {
            if (thumbImage != null) {
                thumbImage.setDefaultImageResId(R.drawable.v2_img_defaultimg_124);
            }

            DebugLogger.w(TAG, "setThumbnail(). thumbUrl is empty.");

        } else {
            this.thumbnailUrl = thumbUrl;
            this.position = position;
            this.ageRestriction = ageRestriction;

            setThumbnail(ageRestriction);

        }
    }

    /**
     * Reads the thumbnailUrl field that the caller set, and unlike the empty-URL branch it does
     * not check thumbImage for null.
     */
    protected void setThumbnail(boolean ageRestriction) {

        if (ageRestriction) {
            // Age-restricted items show a placeholder instead of loading the real thumbnail
            thumbImage.setDefaultImageResId(R.drawable.list_thumnail_19);
            // The stored URL is cleared, so after an age-restricted bind the field no longer holds
            // the real thumbnail address.
            thumbnailUrl = null;
        } else {
            thumbImage.setDefaultImageResId(R.drawable.v2_img_defaultimg_124);
        }

        thumbImage.setImageUrl(thumbnailUrl, VolleySingleton.getInstance().getImageLoader());

    }

}
