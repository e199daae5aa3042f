/*
 * An abstract row base that loads a cover image into the inherited thumbImage and swaps the
 * thumb_cover overlay between single/plural and normal/dimmed drawables. setThumbnail stores the
 * URL, position and age flags in inherited fields and clears the current image. It then either
 * shows an age placeholder or starts an asynchronous load through the shared Volley loader. Each
 * load callback compares its URL with the current thumbnailUrl, so a row reused for another item
 * ignores results that arrive late.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.naver.android.books.v2.mylibrary.ImageInfoContainer;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainer;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainerImpl;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailListener;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

/**
 * <pre>
 * 	1. 개요 : 썸네일 이미지를 가진 리스트 아이템
 * </pre>
 *
 */
public abstract class MyLibraryThumbnailListItemView extends ThumbnailListItemView {

    private static final String TAG = MyLibraryThumbnailListItemView.class.getSimpleName();

    /**
     * Can be null when the layout has no thumb_cover view, so both cover methods check for it
     * before use.
     */
    private ImageView thumbCover;

    public MyLibraryThumbnailListItemView(Context context) {
        super(context);
        init();
    }
    
    public MyLibraryThumbnailListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    
    private void init() {
        thumbCover = (ImageView)findViewById(R.id.thumb_cover);
    }
    
    /**
     * An age-restricted item without the enforce-visible flag gets the age placeholder background
     * and no image load. Otherwise the dummy background is set and isExistDrm picks the loader:
     * the DRM-aware container when true, the plain Volley request when false.
     */
    public void setThumbnail(String url, int pos, boolean isAgeRestriction, boolean thumbnailEnforceVisibleYn, boolean isExistDrm) {

	    thumbnailUrl = url;
	    position = pos;
	    ageRestriction = isAgeRestriction;
	    this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;

	    // Clears the previous bitmap first, so a reused row does not show the old cover while the
	    // new one loads.
	    thumbImage.setLocalImageBitmap(null);
	    thumbImage.setImageResource(android.R.color.transparent);


        if(isAgeRestriction && thumbnailEnforceVisibleYn == false) {
            thumbImage.setBackgroundResource(R.drawable.list_thumnail_19);
        } else {
            thumbImage.setBackgroundResource(R.drawable.list_thumnail_dum);
            if (isExistDrm) {
                setMyLibraryThumbnail();
            } else {
                setMyLibraryThumbnailOfNoneContent();
            }
        }
    }

    /*
        isExistDrm이 false일 경우에 사용
     */
    private void setMyLibraryThumbnailOfNoneContent() {
        // Errors are ignored, which leaves the placeholder background visible. Volley may call
        // onResponse immediately with a null bitmap when the image is not cached, and then again
        // once it has loaded.
        VolleySingleton.getInstance().getImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Applies the bitmap only if the row still wants this URL.
                if (response.getRequestUrl() != null && response.getRequestUrl().equals(thumbnailUrl)) {
                    thumbImage.setLocalImageBitmap(response.getBitmap());
                }
            }
        });
    }

    /**
     * A new container is built on each call, over the bitmap cache shared through VolleySingleton.
     * Failures leave the placeholder.
     */
    private void setMyLibraryThumbnail() {
        MyLibraryThumbnailImageContainer myLibraryThumbnailImageContainer = new MyLibraryThumbnailImageContainerImpl(VolleySingleton.getInstance().getBitmapCache());
        myLibraryThumbnailImageContainer.getThumbnailImage(thumbnailUrl, VolleySingleton.getInstance().getImageLoader(), new MyLibraryThumbnailListener() {
            @Override
            public void onFailLoadMyLibraryThumbnailImage() {
                //do nothing
            }

            @Override
            public void onCompleteLoadMyLibraryThumbnailImage(ImageInfoContainer infoContainer) {

                // Guards against a late result for a URL this row no longer shows.
                if (infoContainer.getUrl().equals(thumbnailUrl)) {
                    thumbImage.setLocalImageBitmap(infoContainer.getBitmap());
                }

            }
        });
    }


    /**
     * Picks the single-cover drawable for the layout type, dimmed or normal. A layout type not
     * listed leaves the current cover unchanged.
     */
    public void setThumbnailDisable(LibraryOptionConstants.LibraryLayout type, boolean isDisable) {

        if(thumbCover != null) {

            switch (type) {

                case LIST_TYPE:
                    if (isDisable) {
                        thumbCover.setImageResource(R.drawable.listview_cover_singular_dimmed);
                    } else {
                        thumbCover.setImageResource(R.drawable.listview_cover_singular);
                    }
                    break;

                case GRID_TYPE:
                    if (isDisable) {
                        thumbCover.setImageResource(R.drawable.coverview_cover_singular_dimmed);
                    } else {
                        thumbCover.setImageResource(R.drawable.coverview_cover_singular);
                    }
                    break;

                default:
                    break;
            }
        }
    }


	/**
	 * Counts below 2, including 0, use the single cover, and 2 or more use the plural one. For
	 * example, a group of 3 in list layout that is disabled gets listview_cover_plural_dimmed.
	 */
	public void setGroupThumbnailDisable(LibraryOptionConstants.LibraryLayout type, boolean isDisable, int contentCount) {
        if(thumbCover != null) {
            
            switch (type) {
            
                case LIST_TYPE:
                    if(contentCount < 2) {
                        if (isDisable) {
                            thumbCover.setImageResource(R.drawable.listview_cover_singular_dimmed);
                        } else {
                            thumbCover.setImageResource(R.drawable.listview_cover_singular);
                        }
                    } else {
                        if (isDisable) {
                            thumbCover.setImageResource(R.drawable.listview_cover_plural_dimmed);
                        } else {
                            thumbCover.setImageResource(R.drawable.listview_cover_plural);
                        }
                    }
                    break;
                    
                case GRID_TYPE:
                    if(contentCount < 2) {
                        if (isDisable) {
                            thumbCover.setImageResource(R.drawable.coverview_cover_singular_dimmed);
                        } else {
                            thumbCover.setImageResource(R.drawable.coverview_cover_singular);
                        }
                    } else {
                        if (isDisable) {
                            thumbCover.setImageResource(R.drawable.coverview_cover_plural_dimmed);
                        } else {
                            thumbCover.setImageResource(R.drawable.coverview_cover_plural);
                        }
                    }
                    break;
            
                default:
                    break;
            }
        }
	}
}
