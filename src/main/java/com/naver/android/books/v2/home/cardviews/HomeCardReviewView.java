/*
 * Card that shows the first event of a section as a review. It displays the section name as
 * heading, the event description, the title and copy phrase on two lines, and an icon loaded
 * through the shared Volley image loader. The whole card is clickable, forwarding the event to the
 * listener and logging a click. onMeasure stretches the background image to the card's measured
 * height.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;

public class HomeCardReviewView extends HomeCardLinearLayout implements View.OnClickListener {
    
    private TextView description;
    private TextView review;
    private TextView copy;
    private ImageView background;
    private CustomNetworkImageView icon;

    public HomeCardReviewView(Context context, RunBy runBy) {
        super(context, runBy);
    }
    
    public HomeCardReviewView(Context context) {
        super(context);
    }

    public HomeCardReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card's height is known only after the parent measure, so the background is sized
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast requires the background to sit inside a RelativeLayout in the card's layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) background.getLayoutParams();
        params.height = getMeasuredHeight();
        background.setLayoutParams(params);
    }

    @Override
    public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener) {
        // Only the first event is used, and an empty eventList throws IndexOutOfBoundsException.
        // The event overload is called, so the section itself is not stored and getSection stays
        // null.
        super.initialize(serviceType, section.eventList.get(0), listener);

        description.setText(getEvent().description);
        review.setText(section.sectionName);
        // CR LF puts the title and copy phrase on separate lines.
        copy.setText(getEvent().title + "\r\n" + getEvent().copyPhrase);
        icon.setImageUrl(getEvent().thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
    }

    @Override
    public void onLayoutInflated(Context context) {
        description = (TextView)findViewById(R.id.description);
        review = (TextView)findViewById(R.id.review);
        copy = (TextView)findViewById(R.id.copy);
        background = (ImageView)findViewById(R.id.background);
        icon = (CustomNetworkImageView)findViewById(R.id.icon);
        setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_review;
    }

    @Override
    public void onClick(View v) {
        if(getListener() != null) {
            getListener().onHomeCardActionEvent(getType(), getEvent());
            // The logged code is the same for every service type, and nothing is logged without a
            // listener.
            NClicks.getInstance().enqueue("cmn.review", 0, 0);
        }
    }
}
