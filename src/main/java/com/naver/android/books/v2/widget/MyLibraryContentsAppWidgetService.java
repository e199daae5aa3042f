/*
 * Collection service that feeds the library widget with at most four items, each from a factory
 * created without badge loading. viewsFor fills one item view with title, author, thumbnail and a
 * click fill-in intent. The thumbnail comes from local or Volley caches through the item, and a
 * blocking HTTP download is used only when those yield nothing. Age-restricted items that are not
 * purchased show a placeholder image.
 */
package com.naver.android.books.v2.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nhn.android.nbooks.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyLibraryContentsAppWidgetService extends RemoteViewsService implements ContentsRemoteViewsFactory.ContentsRemoteViewsProvider{

    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        // false means onDataSetChanged never requests badges.
        return new ContentsRemoteViewsFactory(this, false);
    }

    public int displayLimit() {
        // Caps the number of title groups kept by the factory's reload loop.
        return 4;
    }

    public RemoteViews viewsFor(final ContentsRemoteViewsFactory.ContentsItem item) {
        final Context context = getApplicationContext();
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_mylibrary_contents_item);
        views.setTextViewText(R.id.widget_item_contents_name, item.title);
        views.setTextViewText(R.id.widget_item_contents_author, item.author);
        
        // The listener runs synchronously inside getThumbnailPath, so the thumbnail is set before
        // views is returned.
        item.getThumbnailPath(new ContentsRemoteViewsFactory.ContentsBitmapLoadListener() {
            
            @Override
            public void onLoadBitmap(Bitmap bitmap) {
                if (bitmap == null) {
                    bitmap = getBitmapFromURL(item.thumbnailImageUrl);
                }
                setThumbnail(views, bitmap, item.ageRestrictionType, item.thumbnailEnforceVisibleYn);
            }
        });
        // This fill-in intent is merged into the receiver's LAUNCH_VIEWER template when the
        // thumbnail is tapped.
        views.setOnClickFillInIntent(R.id.widget_thumbnail, MyLibraryAppWidgetViewerLauncherActivity.buildIntentForViewerActivity(context, item.data()));
        
        return views;
    }

    private Bitmap getBitmapFromURL(String strURL)  {
        Bitmap bitmap;
        // Only strings matching Patterns.WEB_URL are fetched; anything else, including null or
        // empty, yields null.
        if (!TextUtils.isEmpty(strURL) && Patterns.WEB_URL.matcher(strURL).matches()) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(strURL);
                connection = 
                        (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 5000 ms; a timeout is an IOException and
                // yields null.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoInput(true);
                
                connection.connect();
                
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream returns null for data it cannot decode.
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } catch(IOException e) {
                bitmap = null;
            } finally {
                // Runs on success and failure alike, after the stream is closed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        else {
            bitmap = null;
        }
        
        return bitmap;
        
    }

    private void setThumbnail(RemoteViews thumbnailImageView, Bitmap bitmap, boolean ageResriction, boolean thumnailEnforceVisibleYn) {
        // Restricted and not purchased always shows the age placeholder, whatever the bitmap.
        // Otherwise the bitmap is shown, or the dummy image when it is null.
        if (ageResriction && ! thumnailEnforceVisibleYn) {
            thumbnailImageView.setImageViewResource(R.id.widget_thumbnail, R.drawable.list_thumnail_19);
        } else {
            if (bitmap != null) {
                thumbnailImageView.setImageViewBitmap(R.id.widget_thumbnail, bitmap);
            } else {
                thumbnailImageView.setImageViewResource(R.id.widget_thumbnail, R.drawable.list_thumnail_dum);
            }
        }
    }
}
