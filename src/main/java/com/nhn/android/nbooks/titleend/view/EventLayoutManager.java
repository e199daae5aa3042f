/*
 * Shows one promotion for a title. It picks the event with the lowest order value and, by its
 * target type, shows either the single-event or package-event icon, fills in the title text and
 * makes both layouts visible. With a null or empty list, or a type outside the two handled ones,
 * no view is touched.
 */
package com.nhn.android.nbooks.titleend.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.home.contents.EventTargetType;
import com.nhn.android.nbooks.entry.EventCollection;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventLayoutManager {

    private List<EventCollection> eventCollections;

    public EventLayoutManager(List<EventCollection> eventCollections) {
        this.eventCollections = eventCollections;
    }

    public void layout(View infoLayout, LinearLayout eventLayout, TextView eventInfo, TextView eventIcon, TextView setEventIcon) {
        if (eventCollections != null && !eventCollections.isEmpty()) {
            // The sort happens inside this call, so the stored list is reordered in place.
            EventCollection eventCollection = getEventCollectionForShow();
            switch (EventTargetType.getEnum(eventCollection.eventTypeCode)) {
            case EVENT:
                eventIcon.setVisibility(View.VISIBLE);
                // Only one icon shows at a time; each case hides the other.
                setEventIcon.setVisibility(View.GONE);
                eventInfo.setText(eventCollection.eventTitle);
                eventLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            case PACKAGE_EVENT:
                setEventIcon.setVisibility(View.VISIBLE);
                eventIcon.setVisibility(View.GONE);
                eventInfo.setText(eventCollection.eventTitle);
                eventLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            // Other target types leave all visibility unchanged.
            default:
                break;
            }
        }
    }

    /**
     * Sorts the stored list by ascending eventOrder and returns the first entry; for example,
     * orders 3, 1, 2 yield the entry with 1. Ties keep their input order because Collections.sort
     * is stable. An empty list throws here, which is why layout checks first.
     */
    public EventCollection getEventCollectionForShow() {
        Collections.sort(eventCollections, new Comparator<EventCollection>() {
            @Override
            public int compare(EventCollection lhs, EventCollection rhs) {
                return lhs.eventOrder < rhs.eventOrder ? -1 : lhs.eventOrder > rhs.eventOrder ? 1 : 0;
            }
        });
        return eventCollections.get(0);
    }
}
