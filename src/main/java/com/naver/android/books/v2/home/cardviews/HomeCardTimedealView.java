/*
 * Shows a time-deal card: a title and description from the section, plus up to three content slots
 * filled from the section's content list. The constructors size and pad the card, and
 * onLayoutInflated collects the three slot views and the touch area that initialize and onClick
 * later use. initialize hides every slot, then shows and binds one slot per content in order. A
 * tap on the touch area reports the whole section to the listener and, when the card runs inside
 * the novel home view, sends a click-log event chosen by the category code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.util.Device;

import java.util.ArrayList;

/**
 * 타임딜
 */
public class HomeCardTimedealView extends HomeCardLinearLayout implements View.OnClickListener {
    /**
     * Holds the item1, item2 and item3 slot views in that order, so content index i always lands
     * in slot i; it is filled in onLayoutInflated and must exist before initialize runs.
     */
    private ArrayList<HomeCardTimedealItemView> items;
    private TextView title;
    private TextView description;
    /**
     * The single clickable area of the card; this view is its click listener, so a tap anywhere in
     * it goes to onClick below.
     */
    private LinearLayout touchLayout;

    public HomeCardTimedealView(Context context) {
        super(context);
        // Each constructor calls changeAttributes after super, so the layout params, orientation
        // and padding are set the same way whichever constructor is used.
        changeAttributes();
    }

    public HomeCardTimedealView(Context context, RunBy runBy) {
        super(context, runBy);
        changeAttributes();
    }

    public HomeCardTimedealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeAttributes();
    }

    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
        super.initialize(type, section, listener);

        title.setText(section.sectionName);
        description.setText(section.sectionDescription);

        // Every slot is hidden first so that slots beyond the current content count stay hidden,
        // even if an earlier call had shown them.
        for (int i = 0; i < items.size(); i++) { // 나머지는 모두 hide
            items.get(i).setVisibility(View.GONE);
        }

        // Binds at most as many slots as exist; for example, 2 contents show item1 and item2 and
        // leave item3 hidden, while 5 contents fill all 3 slots and ignore the last 2.
        for (int i = 0; i < Math.min(section.contentList.size(), items.size()); i++) {
            HomeCardTimedealItemView item = items.get(i);
            Content content = section.contentList.get(i);
            item.setVisibility(View.VISIBLE);
            item.setSection(section);
            // Passes this card's run context and category code down to the slot before its
            // initialize call, so the slot binds with the same values the card has.
            item.setRunBy(getRunBy());
            item.setCategoryCode(getCategoryCode());
            item.initialize(type, content, listener);
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        items = new ArrayList<HomeCardTimedealItemView>();
        items.add((HomeCardTimedealItemView) findViewById(R.id.item1));
        items.add((HomeCardTimedealItemView) findViewById(R.id.item2));
        items.add((HomeCardTimedealItemView) findViewById(R.id.item3));

        title = (TextView) findViewById(com.naver.epub.R.id.title);
        description = (TextView) findViewById(R.id.description);
        touchLayout = (LinearLayout) findViewById(R.id.touchLayout);
        touchLayout.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_timedeal;
    }

    protected void changeAttributes() {
        // Sized as an AbsListView row: full width, with the height wrapping the content.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);

        // Tablets lay the card's children side by side; other devices stack them.
        if (Device.getIsTablet()) {
            this.setOrientation(HORIZONTAL);
        } else {
            this.setOrientation(VERTICAL);
        }

        this.setPadding((int) getResources().getDimension(R.dimen.v2_home_card_padding_left),
                (int) getResources().getDimension(R.dimen.v2_home_card_padding_top),
                (int) getResources().getDimension(R.dimen.v2_home_card_padding_right),
                (int) getResources().getDimension(R.dimen.v2_home_card_padding_bottom));

    }



    @Override
    public void onClick(View v) {
        // The click-log event is sent only inside this check, so with no listener a tap neither
        // reports the section nor logs anything.
        if (getListener() != null) {
            getListener().onHomeCardActionSection(getType(), getSection());

            NClickMethod method = NClickMethod.getMethod(getRunBy());
            method.nclick(getType(), getSection(), getCategoryCode());
        }
    }

    /**
     * Picks the click-logging behaviour from where the card runs: HOME and UNKNOWN log nothing,
     * and SERIAL logs by category code.
     */
    private enum NClickMethod {
        HOME {
            public void nclick(ContentServiceType type, Section section,String categoryCode) {
            }
        },
        SERIAL {
            public void nclick(ContentServiceType type, Section section,String categoryCode) {
                // TextUtils.equals tolerates a null category code; a null or unmatched code falls
                // through every branch and nothing is enqueued.
                if (TextUtils.equals(categoryCode, "ROMANCE")) {
                    NClicks.getInstance().enqueue("nmh.timemore", 0, 0);
                } else if (TextUtils.equals(categoryCode, "FANTASY")) {
                    NClicks.getInstance().enqueue("nfh.timemore", 0, 0);
                } else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
                    NClicks.getInstance().enqueue("nwh.timemore", 0, 0);
                } else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
                    NClicks.getInstance().enqueue("nhh.timemore", 0, 0);
                } else if (TextUtils.equals(categoryCode, "MYSTERY")) {
                    NClicks.getInstance().enqueue("nmh.timemore", 0, 0);
                }
            }
        },
        UNKNOWN {
            public void nclick(ContentServiceType type, Section section,String categoryCode) {
            }
        };

        public static NClickMethod getMethod(RunBy runBy) {
            // RunBy.HOME_FRAGMENT maps to HOME and RunBy.NOVEL_HOME_VIEW to SERIAL; any other
            // value, including null, maps to UNKNOWN.
            return (runBy == RunBy.HOME_FRAGMENT) ? HOME :
                    (runBy == RunBy.NOVEL_HOME_VIEW) ? SERIAL : UNKNOWN;
        }

        public abstract void nclick(ContentServiceType type, Section section,String categoryCode);
    }


}
