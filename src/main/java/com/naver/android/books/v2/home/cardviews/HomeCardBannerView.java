/*
 * Banner card that shows one event picked at random from a section's event list, loading its
 * thumbnail through the shared Volley image loader over a background color parsed from the event.
 * A click passes the type and event to the card listener, then records a click code chosen by the
 * view's RunBy. Home screens log per service type, the novel home view logs per category code, and
 * any other source logs nothing.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.naver.android.books.v2.home.contents.EventTargetType;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;

import java.util.List;
import java.util.Random;

public class HomeCardBannerView extends HomeCardLinearLayout implements View.OnClickListener {

    /**
     * Each constant implements nclick for one kind of caller; getMethod maps HOME_FRAGMENT to
     * HOME, NOVEL_HOME_VIEW to SERIAL and every other RunBy to UNKNOWN.
     */
    private enum NClickMethod {
        HOME {
           @Override
           public void nclick(ContentServiceType serviceType,
                   Event event, String categoryCode) {
        	   // For COMIC, a trailer event logs a different code than other events; service types
        	   // other than the three tested log nothing.
        	   if (serviceType == ContentServiceType.NOVEL)
    			   NClicks.getInstance().enqueue(
    					   "nmn.evtbanner", 
    					   0, 0);
       		   else if (serviceType == ContentServiceType.COMIC)
       			   if (TextUtils.equals(event.targetType, EventTargetType.TRAILER.toString()))
           	  		   NClicks.getInstance().enqueue(
           					   "bhc.rbtra", 
           					   0, 0);
       			   else
           	  		   NClicks.getInstance().enqueue(
           					   "cmn.evtbanner", 
           					   0, 0);
       		   else if (serviceType == ContentServiceType.EBOOK)
       			   NClicks.getInstance().enqueue(
       					   "emn.evtbanner", 
       					   0, 0);
           }
        },
        SERIAL {
           @Override
           public void nclick(ContentServiceType serviceType,
                   Event event, String categoryCode) {
        	   // Only the five listed category codes log; any other or null code records nothing.
        	   if (TextUtils.equals(categoryCode, "ROMANCE"))
        		      NClicks.getInstance().enqueue(
    	                      "nrh.linebanner", 
    	                      0, 0);
           	   else if (TextUtils.equals(categoryCode, "FANTASY"))
           		   NClicks.getInstance().enqueue(
           				   "nfh.linebanner", 
           				   0, 0);
           	   else if (TextUtils.equals(categoryCode, "CHIVALRY"))
           		   NClicks.getInstance().enqueue(
           				   "nwh.linebanner", 
           				   0, 0);
           	   else if(TextUtils.equals(categoryCode, "HISTORY_N_WAR"))
           		   NClicks.getInstance().enqueue(
           				   "nhh.linebanner", 
           				   0, 0);
           	   else if(TextUtils.equals(categoryCode, "MYSTERY"))
           		   NClicks.getInstance().enqueue(
           				   "nmh.linebanner", 
           				   0, 0);
           }
        },
        UNKNOWN {
           @Override
           public void nclick(ContentServiceType serviceType,
                   Event event, String categoryCode) {
           }
        };

        public static NClickMethod getMethod(RunBy runBy) {
           return  (runBy == RunBy.HOME_FRAGMENT)
                     ? HOME
                     : (runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN);
        }

        public abstract void nclick(
              ContentServiceType serviceType,
              Event event, String categoryCode);
    }

    private CustomNetworkImageView bannerImageView;

    public HomeCardBannerView(Context context) {
        super(context);
    }

    public HomeCardBannerView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType type, Section section,
            OnHomeCardActionListener listener) {
        // section.eventList must be non-empty, since nextInt needs a positive bound and throws
        // IllegalArgumentException on zero.
        super.initialize(type, selectEvent(section.eventList), listener);
        bannerImageView.setImageUrl(getEvent().thumbnailImageURL, VolleySingleton.getInstance()
                .getImageLoader());

        try {
            // backgroundColor is stored without the hash, e.g. FFFFFF becomes #FFFFFF; a value
            // parseColor rejects falls back to transparent.
            bannerImageView.setBackgroundColor(Color.parseColor("#" + getEvent().backgroundColor));
        } catch (IllegalArgumentException e) {
            bannerImageView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        // The whole card is the click target, handled by onClick below.
        bannerImageView = (CustomNetworkImageView) findViewById(R.id.bannerImageView);
        setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_banner;
    }

    @Override
    public void onClick(View view) {
        // Without a listener a click is ignored and no click code is logged.
        if (getListener() != null) {
            getListener().onHomeCardActionEvent(getType(), getEvent());

            /**
             * Get Nclick method regarding RunBy
             */
            NClickMethod method = NClickMethod.getMethod(this.getRunBy());
            method.nclick(getType(), getEvent(), getCategoryCode());
        }
    }

    private Event selectEvent(List<Event> list) {
        // Each index from 0 to size-1 is equally likely; e.g. three events give each a
        // one-in-three chance per initialize call.
        Random random = new Random();
        return list.get(random.nextInt(list.size()));
    }
}
