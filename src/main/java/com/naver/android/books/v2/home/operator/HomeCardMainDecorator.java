/*
 * Adds main-home behaviour in front of a HomeCardOperator: each override does its own step and
 * then calls super, which forwards to the operator given to the constructor. Hashtag group taps
 * are logged before the operator opens the hashtag list. Section taps of the domain, time-deal and
 * free-today types are routed here, while the operator covers category and special sections.
 * Scroll requests move the list of the genre page the pager is showing, and callbacks that only
 * call super add nothing of their own.
 */
package com.naver.android.books.v2.home.operator;

import android.text.TextUtils;

import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.home.contents.GroupTargetType;
import com.naver.android.books.v2.home.genre.HomeGenreView;
import com.naver.android.books.v2.home.genre.HomeGenreViewAdapter;
import com.naver.android.books.v2.home.main.HomeMainViewPager;
import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.onlinestore.activity.FreeBenefitsEndPageActivity;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardMainDecorator extends HomeCardDecorator {

    private HomeCardOperator operator = null;
    private HomeMainViewPager pager = null;
    private HomeGenreViewAdapter adapter = null;

    public HomeCardMainDecorator(HomeCardOperator _operator, HomeMainViewPager _manviewpager, HomeGenreViewAdapter _adapter) {
        // Passing the operator to super makes it the next link, so every super call below ends in
        // HomeCardOperator's handling; it is also kept in operator for its activity, fragment
        // manager and run-by getters.
        super(_operator);

        this.operator = _operator;
        this.pager = _manviewpager;
        this.adapter = _adapter;
    }

    @Override
    public void onHomeCardActionEvent(ContentServiceType _contentServiceType, Event _event) {
        super.onHomeCardActionEvent(_contentServiceType, _event);
    }

    @Override
    public void onHomeCardActionContent(ContentServiceType _contentServiceType, Content _content) {
        super.onHomeCardActionContent(_contentServiceType, _content);
    }

    @Override
    public void onHomeCardActionGroup(ContentServiceType _contentServiceType, ContentGroup _group) {
        // Only hashtag groups of comic or novel services are logged, and an empty or null
        // groupTargetType skips logging. The operator's navigation still runs afterwards for every
        // group.
        if (!TextUtils.isEmpty(_group.groupTargetType)
                && GroupTargetType.getEnum(_group.groupTargetType) == GroupTargetType.HASHTAG) {
            if (_contentServiceType == ContentServiceType.COMIC) {
                NClicks.getInstance().enqueue("cmn.tag", 0, 0);
            } else if (_contentServiceType == ContentServiceType.NOVEL) {
                NClicks.getInstance().enqueue("nmn.tag", 0, 0);
            }
        }

        super.onHomeCardActionGroup(_contentServiceType, _group);
    }

    @Override
    public void onHomeCardActionSection(ContentServiceType _contentServiceType, Section _section) {
        // The cases here and the CATEGORY and SPECIAL cases in HomeCardOperator do not overlap, so
        // after super each moreType causes at most one screen change; any other type does nothing
        // here.
        switch (_section.moreType) {
            case TOP:
            case FREE:
            case SERIES:
            case EVENT: {
                FragmentReplacer.replaceTo(this.operator.getFragmentManager(), DomainFragment.createDomainFragment(_contentServiceType, _section.moreType), "DomainFragment");
            }
            break;

            case TIME_DEAL: {
                // No category code is passed on the main home, unlike the novel serial home, which
                // narrows the same list to its current genre.
                FreeBenefitsEndPageActivity.runFreeBenefitsEndPageActivity(this.operator.getActivity(), _contentServiceType.getServiceType(), null, OnlineStoreCategoryDetailType.TIME_DEAL, this.operator.getRunBy());
            }
            break;

            case FREE_TODAY: {
                FreeBenefitsEndPageActivity.runFreeBenefitsEndPageActivity(this.operator.getActivity(), _contentServiceType.getServiceType(), null, OnlineStoreCategoryDetailType.FREE_FROM_TODAY, this.operator.getRunBy());
            }
            break;
        }

        // Runs after the switch, so the operator's category and special handling still applies to
        // sections not matched above.
        super.onHomeCardActionSection(_contentServiceType, _section);
    }

    @Override
    public void onHomeCardActionDomain(ContentServiceType _contentServiceType, int _tab) {
        super.onHomeCardActionDomain(_contentServiceType, _tab);
    }

    @Override
    public void onHomeCardActionScrollControl(int position, int offset) {
        // The adapter holds one genre view per pager page, so looking it up by the current item
        // scrolls the visible page. For example, page 2 with position 5 and offset 0 puts item 5
        // at the top of page 2's list.
        HomeGenreView genre = this.adapter.getGenreView(this.pager.getCurrentItem());
        genre.getListView().setSelectionFromTop(position, offset);
        super.onHomeCardActionScrollControl(position, offset);
    }
}
