/*
 * Base for end panels that show a cover image. fillContent turns the content's thumbnail URL into
 * a sized request and hands it to the thumbnailImage that the subclass assigns, using the image
 * loader from VolleySingleton. Subclasses must set thumbnailImage before fillContent runs.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

public abstract class PocketViewerEndThumbnailView extends PocketViewerEndBaseView {

    public PocketViewerEndThumbnailView(Context context) {
        super(context);
    }

    public PocketViewerEndThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected CustomNetworkImageView thumbnailImage;

    @Override
    protected void fillContent(NextContentInfo content) {
        if (content != null) {
            requestThumbnailImage(content.thumbnailImageURL);
        }
    }

    private void requestThumbnailImage(String thumbnailImageUrl) {
        if (!TextUtils.isEmpty(thumbnailImageUrl)) {
            // For example, a URL ending "cover.jpg" becomes "cover.jpg?type=m194". An empty or
            // null URL skips loading entirely.
            String thumbnailUrl = thumbnailImageUrl + "?type=m194";
            setThumbnail(thumbnailUrl);
        }
    }

    private void setThumbnail(String thumbnailUrl) {

        // Reads the inherited content field, not the URL argument. When that content is age
        // restricted, list_thumnail_19 becomes the default image before setImageUrl starts the
        // load.
        if (content != null) {
            AgeRestrictionChecker ageRestrictionChecker = new AgeRestrictionChecker(content.ageRestrictionType);
            if (ageRestrictionChecker.isAgeRestriction()) {
                thumbnailImage.setDefaultImageResId(R.drawable.list_thumnail_19);
            }
        }

       thumbnailImage.setImageUrl(thumbnailUrl, VolleySingleton.getInstance().getImageLoader());
    }
}
