/*
 * Sends one section to exactly one ListHandleListener callback, chosen by the card type given at
 * construction. The constructor only stores its arguments; execute does the dispatch each time it
 * is called.
 */
package com.naver.android.books.v2.home.contents.handler;

import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.Section;

@Deprecated
public class ListHandlerExecutor{

    private Section section;
    private HomeCardType homeCardType;
    private ListHandleListener listHandleListener;


    public ListHandlerExecutor(Section section, HomeCardType homeCardType, ListHandleListener listener) {
        this.section = section;
        this.homeCardType = homeCardType;
        this.listHandleListener = listener;
    }

    public void execute() {
        // homeCardType and listHandleListener must be non-null. The lists are passed on as they
        // are, so a section field can reach the callback as null.
        switch (homeCardType) {
            case PAGER:
                listHandleListener.onHandleListForPager(section.eventList);
                break;
            case CARD:
                listHandleListener.onHandleListForCard(section.contentList);
                break;
            case FOCUS_CARD:
                listHandleListener.onHandleListForFocusCard(section.contentList);
                break;
            case TOP_CARD:
                listHandleListener.onHandleListForTopCard(section.contentGroupList);
                break;
            case GROUP_CARD:
                listHandleListener.onHandleListForGroupCard(section.contentGroupList);
                break;
            case THEME_CARD:
                listHandleListener.onHandleListForThemeCard(section.contentList);
                break;
            case REVIEW_CARD:
                listHandleListener.onHandleListForReviewCard(section.reviewList);
                break;
            // REVIEW and REVIEW_CARD differ: REVIEW shows passages from contentList, while
            // REVIEW_CARD uses reviewList.
            case REVIEW:
                listHandleListener.onHandleListForPassageCard(section.contentList);
                break;
            case TABLE:
                listHandleListener.onHandleListForTable(section.contentList);
                break;
            case BANNER:
                listHandleListener.onHandleListForBanner(section.eventList);
                break;
            case TEXT_LINK:
                listHandleListener.onHandleListForTextLink(section.contentGroupList);
                break;
            case KEYWORD_CARD:
                listHandleListener.onHandleListForKeywordCard(section.contentGroupList);
                break;
            // Any card type not listed falls back to the plain card callback with contentList, so
            // a new HomeCardType still gets a callback.
            default:
                listHandleListener.onHandleListForCard(section.contentList);
        }
    }

}
