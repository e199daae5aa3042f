/*
 * Receives the actions card views report: taps on content, a group, a section, an event or a
 * domain, each with the card's service type. It also takes requests to control scrolling.
 */
package com.naver.android.books.v2.home.cardviews;

import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public interface OnHomeCardActionListener {
    void onHomeCardActionContent(ContentServiceType serviceType, Content content);

    void onHomeCardActionGroup(ContentServiceType serviceType, ContentGroup group);

    void onHomeCardActionSection(ContentServiceType serviceType, Section section);

    void onHomeCardActionEvent(ContentServiceType serviceType, Event event);

    /**
     * HomeCardTopView passes 1 here when its title bar is tapped.
     */
    void onHomeCardActionDomain(ContentServiceType serviceType, int domain);

    void onHomeCardActionScrollControl(int startPosition, int delayTime);
}
