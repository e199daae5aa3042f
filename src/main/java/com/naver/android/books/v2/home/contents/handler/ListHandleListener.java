/*
 * Receives a section's list already matched to its card layout. There is one callback per layout,
 * each typed by the element that layout shows: events, contents, content groups or reviews.
 * ListHandlerExecutor decides which callback fires.
 */
package com.naver.android.books.v2.home.contents.handler;

import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Review;

import java.util.List;

public interface ListHandleListener {
    public void onHandleListForPager(List<Event> dataSource);
    public void onHandleListForCard(List<Content> dataSource);
    public void onHandleListForFocusCard(List<Content> dataSource);

    public void onHandleListForTopCard(List<ContentGroup> dataSource);
    public void onHandleListForGroupCard(List<ContentGroup> dataSource);

    public void onHandleListForThemeCard(List<Content> dataSource);

    public void onHandleListForReviewCard(List<Review> dataSource);

    /**
     * Called for the REVIEW card type with the section's content list, not its review list.
     */
    public void onHandleListForPassageCard(List<Content> dataSource);

    public void onHandleListForTable(List<Content> dataSource);

    public void onHandleListForBanner(List<Event> dataSource);

    public void onHandleListForTextLink(List<ContentGroup> dataSource);
    public void onHandleListForKeywordCard(List<ContentGroup> dataSource);
}
