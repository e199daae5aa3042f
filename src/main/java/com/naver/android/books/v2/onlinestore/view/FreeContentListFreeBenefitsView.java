/*
 * Shows a promotional banner that features one content item, picked at random, from either a
 * time-deal list or a free-from-today list. The constructors inflate the layout and route every
 * clickable child to this view's onClick. initialize then stores the lists, picks one item per
 * list, reveals the matching tab-like click areas and chooses which item to show first.
 * showTimeDealItem and showFreeFromTodayItem switch the visible item, the colours and the selected
 * tab, and record categoryDetailType, which the touchLayout click later passes to the
 * free-benefits end page. Tapping an item opens that content's title end page.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.onlinestore.activity.FreeBenefitsEndPageActivity;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.nclicks.FreeBenefitsNClicks;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

import java.util.List;
import java.util.Random;

public class FreeContentListFreeBenefitsView extends LinearLayout implements View.OnClickListener {

    /**
     * True once initialize has received a non-null time-deal list; decides which click areas can
     * be revealed and which item can be shown.
     */
    private boolean existTimeDealContent;
    private boolean existFreeFromTodayContent;
    /**
     * Set by whichever show method ran last and null until one of them runs; it is sent along with
     * the touchLayout click.
     */
    private OnlineStoreCategoryDetailType categoryDetailType;
    private NaverBooksServiceType serviceType;
    /**
     * The single item picked at random from its list in initialize; it is opened when its item
     * view is tapped.
     */
    private Content timeDealContent;
    private Content freeFromTodayContent;
    private TextView timeDealClickArea;
    private View divider;
    private TextView freeFromTodayClickArea;
    private FreeBenefitsItemView timeDealItem;
    private FreeBenefitsItemView freeFromTodayItem;
    private View line;
    private List<Content> timeDealContentList;
    private List<Content> freeFromTodayContentList;

    public FreeContentListFreeBenefitsView(Context context) {
        super(context);
        layoutInflate(context);
        existTimeDealContent = false;
        existFreeFromTodayContent = false;
    }

    public FreeContentListFreeBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflate(context);
        existTimeDealContent = false;
        existFreeFromTodayContent = false;
    }

    /**
     * Must be called after construction and before any item is tapped, because the picked contents
     * are only set here. Either list may be null to mark that category as absent, but a non-null
     * list must hold at least one entry, since Random.nextInt(0) throws IllegalArgumentException.
     */
    public void initialize(NaverBooksServiceType serviceType, List<Content> timeDealContentList,
            List<Content> freeFromTodayContentList) {
        this.serviceType = serviceType;
        this.timeDealContentList = timeDealContentList;
        this.freeFromTodayContentList = freeFromTodayContentList;

        if (timeDealContentList != null) {
            existTimeDealContent = true;
            // nextInt(size) returns an index from 0 to size-1, so with 3 items each one has a
            // one-in-three chance of being picked.
            timeDealContent = this.timeDealContentList.get(new Random().nextInt(this.timeDealContentList.size()));
            timeDealItem.initialize(timeDealContent, true);
        }

        if (freeFromTodayContentList != null) {
            existFreeFromTodayContent = true;
            freeFromTodayContent = this.freeFromTodayContentList.get(new Random().nextInt(this.freeFromTodayContentList
                    .size()));
            freeFromTodayItem.initialize(freeFromTodayContent, false);
        }

        // Both steps read the exist flags set above, so they must run after the two list checks.
        setClickAreaVisibility();
        showFreeBenefitsContents();
    }

    /**
     * Picks the starting item. With both categories present it flips a coin: nextInt(2) returns 0
     * or 1, so each category has half the chance. With only one category present it shows that
     * one, and with neither it changes nothing.
     */
    public void showFreeBenefitsContents() {
        if (existTimeDealContent) {
            if (existFreeFromTodayContent) {
                if ((new Random().nextInt(2)) == 0) {
                    showTimeDealItem();
                } else {
                    showFreeFromTodayItem();
                }
            } else {
                showTimeDealItem();
            }
        } else {
            if (existFreeFromTodayContent) {
                showFreeFromTodayItem();
            }
        }
    }

    /**
     * Only ever sets views VISIBLE and never hides them, so an absent category keeps whatever
     * visibility the layout gives it. The divider appears only when both categories exist.
     */
    private void setClickAreaVisibility() {
        if (existTimeDealContent) {
            timeDealClickArea.setVisibility(View.VISIBLE);
            if (existFreeFromTodayContent) { // Case 1. timedeal O, freefromtoday O
                divider.setVisibility(View.VISIBLE);
                freeFromTodayClickArea.setVisibility(View.VISIBLE);
            }
        } else {
            if (existFreeFromTodayContent) { // Case 2. timedeal X, freefromtoday O
                freeFromTodayClickArea.setVisibility(View.VISIBLE);
            }
        }
    }

    private void layoutInflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // can be found with this view's findViewById.
        inflater.inflate(R.layout.v2_free_list_free_benefits_view, this, true);
        onLayoutInflated(context);
    }

    private void onLayoutInflated(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        timeDealClickArea = (TextView) findViewById(R.id.timedeal_click_area);
        divider = (View) findViewById(R.id.divider);
        freeFromTodayClickArea = (TextView) findViewById(R.id.free_from_today_click_area);

        timeDealItem = (FreeBenefitsItemView) findViewById(R.id.timedeal_item);
        freeFromTodayItem = (FreeBenefitsItemView) findViewById(R.id.free_from_today_item);
        line = (View) findViewById(R.id.line);

        // Every clickable child, plus touchLayout, routes to onClick, which tells them apart by
        // view id.
        timeDealClickArea.setOnClickListener(this);
        freeFromTodayClickArea.setOnClickListener(this);

        timeDealItem.setOnClickListener(this);
        freeFromTodayItem.setOnClickListener(this);

        findViewById(R.id.touchLayout).setOnClickListener(this);
    }

    /**
     * Each show method sets the whole state at once: category type, background and line colours,
     * which item is visible and which click area is selected. Both methods touch the same views,
     * so switching back and forth leaves nothing stale.
     */
    private void showTimeDealItem() {
        categoryDetailType = OnlineStoreCategoryDetailType.TIME_DEAL;
        setBackgroundColor(Color.parseColor("#715BD4"));
        line.setBackgroundColor(Color.parseColor("#664ED6"));
        timeDealItem.setVisibility(View.VISIBLE);
        freeFromTodayItem.setVisibility(View.GONE);
        timeDealClickArea.setSelected(true);
        freeFromTodayClickArea.setSelected(false);
    }

    private void showFreeFromTodayItem() {
        categoryDetailType = OnlineStoreCategoryDetailType.FREE_FROM_TODAY;
        setBackgroundColor(Color.parseColor("#00ACC1"));
        line.setBackgroundColor(Color.parseColor("#009FB2"));
        timeDealItem.setVisibility(View.GONE);
        freeFromTodayItem.setVisibility(View.VISIBLE);
        timeDealClickArea.setSelected(false);
        freeFromTodayClickArea.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Click areas only switch the shown item, items open the title end page, and touchLayout
        // opens the end page for whichever category is currently shown. Each branch first logs its
        // own click statistic.
        switch (view.getId()) {
            case R.id.touchLayout:
                FreeBenefitsNClicks.more(serviceType);
                FreeBenefitsEndPageActivity.runFreeBenefitsEndPageActivity(getContext(), serviceType, null,
                        categoryDetailType, RunBy.UNKNOWN);
                break;
            case R.id.timedeal_click_area:
                FreeBenefitsNClicks.timeDealClickArea(serviceType);
                if (!timeDealItem.isSelected()) {
                    showTimeDealItem();
                }
                break;
            case R.id.free_from_today_click_area:
                FreeBenefitsNClicks.freeFromTodayClickArea(serviceType);
                // The list check keeps the free-from-today item from being shown when no
                // free-from-today content was given.
                if (!freeFromTodayItem.isSelected() && freeFromTodayContentList != null) {
                    showFreeFromTodayItem();
                }
                break;
            case R.id.timedeal_item:
                FreeBenefitsNClicks.timeDealItem(serviceType);
                runTitleEndActivity(timeDealContent);
                break;
            case R.id.free_from_today_item:
                FreeBenefitsNClicks.freeFromTodayItem(serviceType);
                runTitleEndActivity(freeFromTodayContent);
                break;
        }
    }

    /**
     * Opens the title end page using the content's number, service type and age restriction. The
     * content must be non-null, so initialize must have supplied the matching list.
     */
    private void runTitleEndActivity(Content content) {
        TitleEndActivity.runTitleEndActivityWithSelfAuth(getContext(), content.contentsNo, content.serviceType, -1,
                content.ageRestrictionType, ContentsTypeCode.CONTENTS);
    }
}
