/*
 * Shows two different, randomly chosen event banners from a section side by side, and hides the
 * card when the section has fewer than two events. Each image view carries its Event as a tag so
 * the shared click handler knows which banner was tapped. On a click the handler passes that event
 * to the listener, then logs a click code chosen from the card's RunBy and category code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.naver.android.books.v2.customviews.RatioKeepingNetworkImageView;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;

import java.util.Random;

public class HomeCardTwinBannerView extends HomeCardLinearLayout implements View.OnClickListener {
    private RatioKeepingNetworkImageView image2;
    private RatioKeepingNetworkImageView image1;

    public HomeCardTwinBannerView(Context context) {
        super(context);
    }

    public HomeCardTwinBannerView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTwinBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener) {
        super.initialize(serviceType, section, listener);
        // Two distinct indices are required, and with a single event the retry loop below could
        // never finish.
        if (section.eventList.size() < 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // A new Random on each initialize means a re-initialized card may show a different
            // pair.
            Random random = new Random();
            int one = random.nextInt(section.eventList.size());
            int two;
            // Redraws until the second index differs from the first. With n events each draw
            // succeeds with chance (n-1)/n, so with n = 2 it takes two draws on average.
            do {
                two = random.nextInt(section.eventList.size());
            } while (one == two);
            Event banner1 = section.eventList.get(one);
            Event banner2 = section.eventList.get(two);
            image1.setImageUrl(banner1.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
            image2.setImageUrl(banner2.thumbnailImageURL, VolleySingleton.getInstance().getImageLoader());
            // The tags are read back and cast to Event in onClick.
            image1.setTag(banner1);
            image2.setTag(banner2);
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        image1 = (RatioKeepingNetworkImageView) findViewById(R.id.image1);
        image2 = (RatioKeepingNetworkImageView) findViewById(R.id.image2);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_twinbanner;
    }

    @Override
    public void onClick(View view) {
        if (getListener() != null) {
            Event event = (Event) view.getTag();
            getListener().onHomeCardActionEvent(getType(), event);
            NClickMethod method = NClickMethod.getMethod(getRunBy());
            method.nclick(getCategoryCode());
        }
    }
    
    /**
     * Selects the click-logging behaviour by the card's RunBy; only SERIAL actually logs anything.
     */
    private enum NClickMethod {
        HOME {
            @Override
            public void nclick(String categoryCode) {
                // Nclick이 따로 없다.
            }
        }, 
        SERIAL {
            @Override
            public void nclick(String categoryCode) {
                // TextUtils.equals tolerates a null category code, and a category outside these
                // five logs nothing.
                if (TextUtils.equals(categoryCode, "ROMANCE")) {
                    NClicks.getInstance().enqueue("nrh.subbanner", 0, 0);
                } else if (TextUtils.equals(categoryCode, "FANTASY")) {
                    NClicks.getInstance().enqueue("nfh.subbanner", 0, 0);
                } else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
                    NClicks.getInstance().enqueue("nwh.subbanner", 0, 0);
                } else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
                    NClicks.getInstance().enqueue("nhh.subbanner", 0, 0);
                } else if (TextUtils.equals(categoryCode, "MYSTERY")) {
                    NClicks.getInstance().enqueue("nmh.subbanner", 0, 0);
                }
            }
        },
        UNKNOWN {
            @Override
            public void nclick(String categoryCode) {
                // Do Nothing
            }
        };
        
        public static NClickMethod getMethod(RunBy runBy) {
            // Any RunBy other than HOME_FRAGMENT or NOVEL_HOME_VIEW maps to UNKNOWN, whose nclick
            // does nothing.
            return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
        }
        
        public abstract void nclick(String categoryCode);
    }
}
