/*
 * Draws a book or event cover: a local placeholder bitmap, a network image loaded through the
 * shared Volley image loader, and a time-deal band. setContent clears the image, shows the
 * placeholder that matches the age restriction, and requests the thumbnail only for http or https
 * URLs that pass the age check. Placeholder bitmaps are decoded once per drawable id and kept in a
 * static map shared by every instance and subclass.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;

import java.util.HashMap;

public class HomeCardCoverView extends HomeCardFrameLayout {
  protected ImageView shadowImageView;
  protected ImageView effectImageView;
  protected CustomNetworkImageView coverImageView;
  protected TextView band;

  /**
   * Subclasses overwrite these ids in their constructors, and getDefaultCoverBitmap reads them as
   * cache keys.
   */
  protected int defaultCoverId = R.drawable.v2_cover148_default;
  protected int default19CoverId = R.drawable.v2_cover148_19_default;

  /**
   * Created lazily on first use. Because it is keyed by drawable id, subclasses with different
   * placeholders share one map without clashing.
   */
  protected static HashMap<Integer, Bitmap> defaultCoverPool;

  public HomeCardCoverView(Context context) {
    super(context);
  }

  public HomeCardCoverView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setContent(Content content) {
    if (content != null) {

      // initialize
      coverImageView.setLocalImageBitmap(null);
      // Clears any local bitmap and URL left from earlier content before the new placeholder is
      // shown.
      coverImageView.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
      // Only ageRestrictionType 19 selects the adult placeholder.
      coverImageView.setLocalImageBitmap(getDefaultCoverBitmap(content.ageRestrictionType == 19));

      if (!TextUtils.isEmpty(content.thumbnailImageURL) && (URLUtil.isHttpUrl(content.thumbnailImageURL) || URLUtil.isHttpsUrl(content.thumbnailImageURL))) {
        AgeRestrictionChecker checker = new AgeRestrictionChecker(content.ageRestrictionType, false);
        // For restricted content no URL is set, so the placeholder stays visible.
        if (!checker.isAgeRestriction()) {
          coverImageView.setImageUrl(content.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
        }
      }

      setBandTitle(content);
    }
  }

  protected void setBandTitle(Content content) {
    if (content.timeDealYn) {
      band.setText(R.string.title_time_deal);
      band.setVisibility(VISIBLE);
    } else {
      band.setVisibility(GONE);
    }
  }

  @Override
  public void setEvent(Event event) {
    // A null event leaves the view exactly as it was.
    if (event != null) {

      // initialize
      coverImageView.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());

      // Events get no placeholder. A missing or non-http(s) URL leaves the image cleared.
      if (!TextUtils.isEmpty(event.thumbnailImageURL) && (URLUtil.isHttpUrl(event.thumbnailImageURL) || URLUtil.isHttpsUrl(event.thumbnailImageURL))) {
        coverImageView.setImageUrl(event.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
      }
    }
  }

  /**
   * Looks up the id matching isAdult and decodes and stores it on a miss. For example, the first
   * non-adult call from a Cover124View decodes v2_img_defaultimg_124, and later calls from any
   * instance reuse that bitmap. A null decode result is stored as null, so the decode is tried
   * again next time.
   */
  private Bitmap getDefaultCoverBitmap(boolean isAdult) {
    if (defaultCoverPool == null) {
      defaultCoverPool = new HashMap<Integer, Bitmap>();
    }

    Bitmap bitmap;
    if (isAdult) {
      bitmap = defaultCoverPool.get(default19CoverId);
    } else {
      bitmap = defaultCoverPool.get(defaultCoverId);
    }

    if (bitmap == null) {
      int resId = isAdult ? default19CoverId : defaultCoverId;
      bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
      defaultCoverPool.put(resId, bitmap);
    }

    return bitmap;
  }

  @Override
  public void onLayoutInflated(Context context) {
    shadowImageView = (ImageView) findViewById(R.id.shadowImageView);
    effectImageView = (ImageView) findViewById(R.id.effectImageView);
    coverImageView = (CustomNetworkImageView) findViewById(R.id.coverImageView);
    band = (TextView) findViewById(R.id.band);
  }

  @Override
  public int getSubviewResourceId() {
    return R.layout.v2_home_card_cover;
  }
}
