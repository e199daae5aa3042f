/*
 * Shows one event's thumbnail as a page in the home card pager and turns a tap on it into a
 * listener callback plus a click-log entry. onLayoutInflated finds and wires the image view, so it
 * must run before initialize, which stores the event through the base class and loads its
 * thumbnail URL through the shared Volley image loader. On a click the listener is told first, and
 * the log code then depends on both the event's target type and the card's service type.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.naver.android.books.v2.home.contents.EventTargetType;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Event;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;

public class HomeCardPagerItemView extends HomeCardLinearLayout implements View.OnClickListener {

    private CustomNetworkImageView backgroundImageView;

    public HomeCardPagerItemView(Context context) {
        super(context);
    }

    public HomeCardPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType serviceType, Event event, OnHomeCardActionListener listener) {
        super.initialize(serviceType, event, listener);
        // backgroundImageView is assigned in onLayoutInflated, so calling initialize before
        // inflation would dereference a null field.
        backgroundImageView.setImageUrl(event.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
    }

    @Override
    public void onLayoutInflated(Context context) {
        backgroundImageView = (CustomNetworkImageView)findViewById(R.id.backgroundImageView);
        // Only the image is clickable, not the whole card.
        backgroundImageView.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_pager_item;
    }

    @Override
    public void onClick(View v) {
        // With no listener nothing happens, not even logging.
        if(getListener() != null) {
            getListener().onHomeCardActionEvent(getType(), getEvent());
        
            // TextUtils.equals is false when targetType is null, so such events reach the listener
            // but are not logged. Example: target CONTENTS on a COMIC card logs "cmn.rblist", and
            // EVENT on an EBOOK card logs "emn.rbevt". Other service types log nothing.
            if(TextUtils.equals(getEvent().targetType, EventTargetType.CONTENTS.toString())) {
                if(getType() == ContentServiceType.NOVEL){
                	NClicks.getInstance().enqueue("nmn.rblist", 0, 0);
                }else if(getType() == ContentServiceType.COMIC){
                	NClicks.getInstance().enqueue("cmn.rblist", 0, 0);
                }else if(getType() == ContentServiceType.EBOOK){
                	NClicks.getInstance().enqueue("emn.rblist", 0, 0);
                }
            }
            else if(TextUtils.equals(getEvent().targetType, EventTargetType.EVENT.toString())) {
                if(getType() == ContentServiceType.NOVEL){
                	NClicks.getInstance().enqueue("nmn.rbevt", 0, 0);
                }else if(getType() == ContentServiceType.COMIC){
                	NClicks.getInstance().enqueue("cmn.rbevt", 0, 0);
                }else if(getType() == ContentServiceType.EBOOK){
                	NClicks.getInstance().enqueue("emn.rbevt", 0, 0);
                }
            }
        }
    }    
}
