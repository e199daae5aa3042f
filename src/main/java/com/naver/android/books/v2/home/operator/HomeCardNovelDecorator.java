/*
 * Adds novel serial home behaviour in front of a HomeCardOperator, using the same chain: each
 * override does its own step and then calls super, which forwards to the operator. Section taps
 * for the time-deal list and the serial hot and free lists open screens filtered by the category
 * code of the genre page currently shown in the serial home's pager. Scroll requests move that
 * view's content list, and the other callbacks pass straight through to the operator.
 */
package com.naver.android.books.v2.home.operator;

import com.naver.android.books.v2.onlinestore.activity.FreeBenefitsEndPageActivity;
import com.naver.android.books.v2.onlinestore.novelhome.NovelSerialHomeGenre;
import com.naver.android.books.v2.onlinestore.novelhome.NovelSerialHomeView;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardNovelDecorator extends HomeCardDecorator {

    private HomeCardOperator operator;
    private NovelSerialHomeView serialHomeview;

    public HomeCardNovelDecorator(HomeCardOperator _operator, NovelSerialHomeView _serialhomeview) {
        // The operator becomes the next link and also supplies the activity and run-by value for
        // the screens started below.
        super(_operator);

        this.operator = _operator;
        this.serialHomeview = _serialhomeview;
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
        super.onHomeCardActionGroup(_contentServiceType, _group);
    }

    @Override
    public void onHomeCardActionSection(ContentServiceType _contentServiceType, Section _section) {
        // A null section returns before the genre lookup and before super, so the operator never
        // sees it.
        if (_section == null) {
            return;
        }

        // The pager's current index selects the matching entry in getGenres(); the cast assumes
        // that list holds NovelSerialHomeGenre items.
        int position = this.serialHomeview.getPager().getCurrentItem();
        NovelSerialHomeGenre genre = (NovelSerialHomeGenre) this.serialHomeview.getGenres().get(position);

        switch (_section.moreType) {
            case TIME_DEAL: {
                // Passing genre.categoryCode narrows the time-deal page to the selected genre,
                // where the main home passes null.
                FreeBenefitsEndPageActivity.runFreeBenefitsEndPageActivity(this.operator.getActivity(), _contentServiceType.getServiceType(), genre.categoryCode, OnlineStoreCategoryDetailType.TIME_DEAL, this.operator.getRunBy());
            }
            break;

            // Both serial lists use the section's own name as the screen title; other moreType
            // values reach the operator through super.
            case SERIAL_HOT: {
                CategoryDetailActivity.runCategoryDetailActivity(this.operator.getActivity(), _contentServiceType.getServiceType(), _section.sectionName, OnlineStoreCategoryDetailType.SERIAL_HOT, genre.categoryCode, this.operator.getRunBy());
            }
            break;

            case SERIAL_FREE: {
                CategoryDetailActivity.runCategoryDetailActivity(this.operator.getActivity(), _contentServiceType.getServiceType(), _section.sectionName, OnlineStoreCategoryDetailType.SERIAL_FREE, genre.categoryCode, this.operator.getRunBy());
            }
            break;
        }

        super.onHomeCardActionSection(_contentServiceType, _section);
    }

    @Override
    public void onHomeCardActionDomain(ContentServiceType _contentServiceType, int _tab) {
        super.onHomeCardActionDomain(_contentServiceType, _tab);
    }

    @Override
    public void onHomeCardActionScrollControl(int position, int offset) {
        // Scrolls the serial home's single content list, not a per-genre page, before the
        // operator's empty scroll handler runs.
        this.serialHomeview.getContent().getListView().setSelectionFromTop(position, offset);

        super.onHomeCardActionScrollControl(position, offset);
    }
}
