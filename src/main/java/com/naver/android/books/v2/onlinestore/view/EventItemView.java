/*
 * Shows one event banner: an image loaded from the event's URL and a circular badge with the
 * remaining time. setContent first resets the image, text and badge background, so a view given
 * new content keeps nothing from the content it showed before. Null content leaves the view as it
 * was.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class EventItemView extends NaverBooksBaseView {

	private RatioKeepingWideStandardNetworkImageView eventImageView;		// 이벤트 이미지
	private TextView remainTimeStringTextView;

    public EventItemView(Context context) {
        super(context);

        init();
    }

    public EventItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_sub_event_item;
    }

    private void init() {
    	eventImageView = (RatioKeepingWideStandardNetworkImageView) findViewById(R.id.eventImageView);
    	remainTimeStringTextView = (TextView) findViewById(R.id.remainTimeStringTextView);
    }

    public void setContent(EventCollection content) {
        if (content != null) {

        	eventImageView.setDefaultImageResId(R.drawable.v2_sub_eventimg_default);
        	// A null URL cancels any earlier image so that the default image shows.
        	eventImageView.setImageUrl(null, VolleySingleton.getInstance().getImageLoader());
        	remainTimeStringTextView.setText("");
        	// A background resource of 0 removes the circle badge until remaining-time text is
        	// present.
        	remainTimeStringTextView.setBackgroundResource(0);

			// Only URLs that URLUtil accepts as http or https are loaded; anything else keeps the default
			// image.
			if (!TextUtils.isEmpty(content.eventImageURL)
					&& (URLUtil.isHttpUrl(content.eventImageURL) || URLUtil.isHttpsUrl(content.eventImageURL))) {
				eventImageView.setImageUrl(content.eventImageURL, VolleySingleton.getInstance().getImageLoader());
			}

			if (!TextUtils.isEmpty(content.remainTimeString)) {
				// Both spellings, with and without a space, are shown as the same two-line text.
				if (TextUtils.equals(content.remainTimeString, "오늘마감") ||
						TextUtils.equals(content.remainTimeString, "오늘 마감")) {
					remainTimeStringTextView.setText("오늘\n마감");
				} else {
					remainTimeStringTextView.setText(content.remainTimeString);
				}
				// The circle background is applied only when there is text to show in it.
				remainTimeStringTextView.setBackgroundResource(R.drawable.v2_img_circle);
			}

        }
    }
}
