/*
 * Card showing the first event of a section as a quoted sentence: the copy phrase, the section
 * name, the event title, and a small cover given the same event. A tap anywhere on the card
 * forwards the event to the listener and logs a click.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardSentenceView extends HomeCardLinearLayout implements View.OnClickListener {

    private TextView review;
    private TextView title;
    private TextView copy;
    private HomeCardSmallCoverView cover;    
    
   
    public HomeCardSentenceView(Context context) {
        super(context);
    }

    public HomeCardSentenceView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardSentenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener) {
        // Needs a non-empty eventList. The section supplies only its name and is not stored,
        // because the event overload of initialize is used.
        super.initialize(serviceType, section.eventList.get(0), listener);
        
        copy.setText(getEvent().copyPhrase);
        review.setText(section.sectionName);
        title.setText(getEvent().title);
        cover.setEvent(getEvent());
    }

    @Override
    public void onLayoutInflated(Context context) {
        review = (TextView)findViewById(R.id.review);
        title = (TextView)findViewById(R.id.title);
        copy = (TextView)findViewById(R.id.copy);
        cover = (HomeCardSmallCoverView)findViewById(R.id.cover);
        // The card itself is the click target, not any child view.
        setOnClickListener(this);
    }   

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_sentence;
    }
    
    @Override
    public void onClick(View v) {
        if(getListener() != null) {
            getListener().onHomeCardActionEvent(getType(), getEvent());
            // Same log code regardless of service type, sent only when a listener exists.
            NClicks.getInstance().enqueue("emn.review", 0, 0);
        }    
    }
}
