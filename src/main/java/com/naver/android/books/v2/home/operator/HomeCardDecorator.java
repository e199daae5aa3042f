/*
 * Forwards every home-card action (events, contents, groups, sections, domain tabs and list scroll
 * requests) to a wrapped listener of the same type, which builds a chain. Subclasses override a
 * callback, do their own step, then call super so the action moves on to the next link. A link
 * built without a wrapped listener ends the chain and drops the action.
 */
package com.naver.android.books.v2.home.operator;

import com.naver.android.books.v2.home.cardviews.OnHomeCardActionListener;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardDecorator implements OnHomeCardActionListener {

    /**
     * Next link in the chain; it stays null when the no-argument constructor is used, which makes
     * this instance the last link.
     */
    private HomeCardDecorator decorator = null;

    public HomeCardDecorator() {
    }

    /**
     * Wraps _decorator so each callback below is passed on to it unchanged.
     */
    public HomeCardDecorator(HomeCardDecorator _decorator) {
        this.decorator = _decorator;
    }

    @Override
    public void onHomeCardActionEvent(ContentServiceType _contentServiceType, Event _event) {
        // A null link drops the action silently; the same null check guards every forwarding
        // method below.
        if (this.decorator != null) {
            this.decorator.onHomeCardActionEvent(_contentServiceType, _event);
        }
    }

    @Override
    public void onHomeCardActionContent(ContentServiceType _contentServiceType, Content _content) {
        if (this.decorator != null) {
            this.decorator.onHomeCardActionContent(_contentServiceType, _content);
        }

    }

    @Override
    public void onHomeCardActionGroup(ContentServiceType _contentServiceType, ContentGroup _group) {
        if (this.decorator != null) {
            this.decorator.onHomeCardActionGroup(_contentServiceType, _group);
        }
    }

    @Override
    public void onHomeCardActionSection(ContentServiceType _contentServiceType, Section _section) {
        if (this.decorator != null) {
            this.decorator.onHomeCardActionSection(_contentServiceType, _section);
        }
    }

    @Override
    public void onHomeCardActionDomain(ContentServiceType _contentServiceType, int _tab) {
        if (this.decorator != null) {
            this.decorator.onHomeCardActionDomain(_contentServiceType, _tab);
        }
    }

    @Override
    public void onHomeCardActionScrollControl(int position, int offset) {
        if (this.decorator != null) {
            this.decorator.onHomeCardActionScrollControl(position, offset);
        }
    }


}
