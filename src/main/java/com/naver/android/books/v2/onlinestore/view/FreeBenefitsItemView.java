/*
 * A list row for a free-benefits item. Either constructor inflates the layout and looks up the
 * child views. initialize then fills in the age mark, thumbnail, optional band with the
 * free-volume count, remaining-time tag, title, genre, author line and volume total. The Content
 * and thumbnail URL are kept so that setThumbnail() can reload the image later, which requires
 * initialize to have run first.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;

import java.util.Locale;

public class FreeBenefitsItemView extends LinearLayout {
    private TextView tag;

    private ImageView restrict19Image;

    private TextView title;

    private TextView author;

    private TextView genre;

    private TextView count;

    private TextView band;

    private CustomNetworkImageView thumbImage;

    private Content content;

    private String thumbnailImageURL;

    public FreeBenefitsItemView(Context context) {
        super(context);
        layoutInflate(context);
    }

    public FreeBenefitsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflate(context);
    }

    public void initialize(Content content, boolean isDisplayingBand) {
        this.content = content;
        Locale currentLocale = getContext().getResources().getConfiguration().locale;

        // An age restriction of 19 or more shows the 19 mark.
        if (content.ageRestrictionType >= 19) {
            restrict19Image.setVisibility(View.VISIBLE);
        } else {
            restrict19Image.setVisibility(View.GONE);
        }

        // "화" is used for serials and "권" otherwise; a finished serial with totalVolumeCount 30
        // ends up as "총 30화(완결)".
        String unit = "권";
        if (content.serialYn) {
            unit = "화";
        }

        String totalCnt = String.format(currentLocale, "%1$d" + unit, content.totalVolumeCount);

        String totalCntTermination = "(미완결)";
        if (content.terminationYn) {
            totalCntTermination = "(완결)";
        }

        setThumbnail(content.thumbnailImageURL, new AgeRestrictionChecker(content.ageRestrictionType).isAgeRestriction());
        thumbnailImageURL = content.thumbnailImageURL;

        // When false, the band's visibility is not touched, so it keeps its layout value or
        // whatever an earlier call set.
        if (isDisplayingBand) {
            band.setVisibility(View.VISIBLE);
            displayBand(content.serialYn);
        }

        if (!TextUtils.isEmpty(content.remainTimeString)) {
            tag.setText(content.remainTimeString);
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setText(null);
            tag.setVisibility(View.GONE);
        }

        // 제목
        title.setText(content.title);

        // 장르명
        genre.setText(content.genreName);

        // 저자
        if (TextUtils.equals(content.writingAuthorName, content.pictureAuthorName)) {
            // Identical names, including both empty or null, show one name; if one is empty the
            // other is shown; two different names are joined as "writer/picture".
            author.setText(content.writingAuthorName);
        } else if (TextUtils.isEmpty(content.writingAuthorName)) {
            author.setText(content.pictureAuthorName);
        } else if (TextUtils.isEmpty(content.pictureAuthorName)) {
            author.setText(content.writingAuthorName);
        } else {
            author.setText(content.writingAuthorName + "/" + content.pictureAuthorName);
        }

        count.setText("총 " + totalCnt + totalCntTermination);
    }

    private void displayBand(boolean isSeries) {
        // A free count of zero or less hides the band again, even though initialize has just made
        // it visible.
        if (content.freeVolumeCount < 1) {
            band.setVisibility(GONE);
            return;
        }

        if (isSeries) {
            // For example, freeVolumeCount 3 shows "3" followed by the serial suffix string.
            band.setText(content.freeVolumeCount + getContext().getResources().getString(R.string.v2_cover_band_serialY));
        } else {
            band.setText(content.freeVolumeCount + getContext().getResources().getString(R.string.v2_cover_band_serialN));
        }
    }

    private void layoutInflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.v2_free_list_free_benefits_item, this);
        onLayoutInflated(context);
    }

    private void onLayoutInflated(Context context) {
        tag = (TextView) findViewById(R.id.tag);
        restrict19Image = (ImageView) findViewById(R.id.icon_19);
        // The title id is taken from com.naver.epub.R, not from the app's own R.
        title = (TextView) findViewById(com.naver.epub.R.id.title);
        author = (TextView) findViewById(R.id.author);
        genre = (TextView) findViewById(R.id.genre);
        count = (TextView) findViewById(R.id.count);
        thumbImage = (CustomNetworkImageView) findViewById(R.id.thumb_img);
        band = (TextView) findViewById(R.id.band);
    }

    public void setThumbnail() {
        // content must already be set by initialize; otherwise reading ageRestrictionType throws a
        // NullPointerException.
        setThumbnail(thumbnailImageURL, new AgeRestrictionChecker(content.ageRestrictionType).isAgeRestriction());
    }

    private void setThumbnail(String thumbnailImageURL, boolean is19Age) {
        // With no URL, only the default image is set and no image request is made.
        if (TextUtils.isEmpty(thumbnailImageURL)) {
            if (thumbImage != null) {
                thumbImage.setDefaultImageResId(R.drawable.v2_img_defaultimg_124);
            }
        } else {
            if (is19Age) {
                thumbImage.setDefaultImageResId(R.drawable.list_thumnail_19);
                // For age-restricted items the local URL is nulled, so the 19 placeholder shows
                // instead of the cover. The parameter shadows the field, so the stored URL is
                // unchanged.
                thumbnailImageURL = null;
            } else {
                thumbImage.setDefaultImageResId(R.drawable.v2_img_defaultimg_124);
            }
            thumbImage.setImageUrl(thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
        }
    }
}
