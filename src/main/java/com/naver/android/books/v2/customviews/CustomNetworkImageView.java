package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView that can also show a bitmap the app holds itself (a lock image or a cover
 * placeholder): it stays up while there is no URL or the URL image is still loading.
 */
public class CustomNetworkImageView extends NetworkImageView {

    public CustomNetworkImageView(Context context) {
        super(context);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** null clears the local bitmap. */
    public void setLocalImageBitmap(Bitmap bitmap) {
        setDefaultImageBitmap(bitmap);
        setImageBitmap(bitmap);
    }
}
