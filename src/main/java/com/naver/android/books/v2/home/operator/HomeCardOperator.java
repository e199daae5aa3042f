/*
 * Ends the home-card action chain by turning each action into navigation. Event targets go through
 * EventTargetMover, contents open the title end screen, and groups and category or special
 * sections open a category detail screen. Series groups and domain tabs hand a DomainFragment to
 * FragmentReplacer, and unknown group target types show a dialog. Built with the no-argument
 * parent constructor, it has no next link and never calls super, while the decorators hold it and
 * use its getters so the screens they start share its activity, fragment manager and run-by value.
 */
package com.naver.android.books.v2.home.operator;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.naver.android.books.v2.dialog.GeneralDialogFragment;
import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.home.EventTargetMover;
import com.naver.android.books.v2.home.contents.GroupTargetType;
import com.naver.android.books.v2.main.FragmentReplacer;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

public class HomeCardOperator extends HomeCardDecorator {

    private Activity activity = null;
    private FragmentManager fragmentManager = null;
    private RunBy runBy = null;

    public HomeCardOperator(Activity _activity, FragmentManager _fragmentmanager, RunBy _runby) {
        this.activity = _activity;
        this.fragmentManager = _fragmentmanager;
        this.runBy = _runby;
    }

    @Override
    public void onHomeCardActionEvent(ContentServiceType _contentServiceType, Event _event) {
        if (_event != null) {
            // A new mover is built for each non-null event; null events are ignored.
            EventTargetMover eventTargetMover = new EventTargetMover(activity, fragmentManager, _event, _contentServiceType.getServiceType(), runBy);
            eventTargetMover.move();
        }
    }

    @Override
    public void onHomeCardActionContent(ContentServiceType _contentServiceType, Content _content) {
        if (_content != null) {
            // The content number, service type and age restriction come from the content itself
            // rather than from _contentServiceType.
            TitleEndActivity.runTitleEndActivityWithSelfAuth(this.activity, _content.contentsNo, _content.serviceType, -1, _content.ageRestrictionType, ContentsTypeCode.CONTENTS);
        }
    }

    @Override
    public void onHomeCardActionGroup(ContentServiceType _contentServiceType, ContentGroup _group) {
        if (_group != null) {
            // Groups without a target type are classified by their code: a code that parses as an
            // int opens a genre-number list, and anything else opens a special list.
            if (TextUtils.isEmpty(_group.groupTargetType)) {
                OnlineStoreCategoryDetailType type = OnlineStoreCategoryDetailType.SPECIAL;
                try {
                    // Only the parse's success matters. "12" gives GENRENO, while "abc", a null
                    // code, or one past int range such as "3000000000" throws
                    // NumberFormatException and keeps SPECIAL.
                    Integer.parseInt(_group.groupCode);
                    type = OnlineStoreCategoryDetailType.GENRENO;
                } catch (NumberFormatException e) {
                    // non-numeric group codes stay SPECIAL
                }
                CategoryDetailActivity.runCategoryDetailActivity(this.activity, _contentServiceType.getServiceType(), "", type, _group.groupCode, this.runBy);
            } else {
                // Once a target type is set, that type picks the screen, and the group code is
                // passed as the parameter in every case.
                switch (GroupTargetType.getEnum(_group.groupTargetType)) {
                    case CATEGORY: {
                        CategoryDetailActivity.runCategoryDetailActivity(this.activity, _contentServiceType.getServiceType(), "", OnlineStoreCategoryDetailType.GENRENO, _group.groupCode, this.runBy);
                    }
                    break;

                    case SPECIAL: {
                        CategoryDetailActivity.runCategoryDetailActivity(this.activity, _contentServiceType.getServiceType(), "", OnlineStoreCategoryDetailType.SPECIAL, _group.groupCode, this.runBy);
                    }
                    break;

                    case HASHTAG: {
                        // Hashtag lists are the only group screens given a title, taken from
                        // groupTitle; the other cases pass an empty string.
                        CategoryDetailActivity.runCategoryDetailActivity(this.activity, _contentServiceType.getServiceType(), _group.groupTitle, OnlineStoreCategoryDetailType.HASH_TAG, _group.groupCode, this.runBy);
                    }
                    break;

                    case SERIES: {
                        // Series groups open the domain screen on its SERIES tab, scoped to the
                        // group code, instead of a category list.
                        FragmentReplacer.replaceTo(this.fragmentManager, DomainFragment.createDomainFragment(_contentServiceType, HomeMoreType.SERIES, _group.groupCode), "DomainFragment");
                    }
                    break;

                    // Target types with no case above show a general dialog instead of navigating.
                    default: {
                        GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(801);
                        dialogFragment.show(this.fragmentManager, "dialog");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onHomeCardActionSection(ContentServiceType _contentServiceType, Section _section) {
        if (_section != null) {
            // Only CATEGORY and SPECIAL are handled here: the detail type comes from the moreType
            // itself and the section parameter serves as the category code. Other types are left
            // to the decorators in front of this link.
            switch (_section.moreType) {
                case CATEGORY:
                case SPECIAL: {
                    CategoryDetailActivity.runCategoryDetailActivity(this.activity, _contentServiceType.getServiceType(), "", _section.moreType.getCategoryDetailType(), _section.parameter, this.runBy);
                }
                break;
            }
        }

    }

    @Override
    public void onHomeCardActionDomain(ContentServiceType _contentServiceType, int _tab) {
        // Hands FragmentReplacer a DomainFragment for the given tab, tagged "DomainFragment" as in
        // the other domain navigations.
        FragmentReplacer.replaceTo(this.fragmentManager, DomainFragment.createDomainFragment(_contentServiceType, _tab), "DomainFragment");
    }

    @Override
    public void onHomeCardActionScrollControl(int position, int offset) {

    }

    /**
     * Read by HomeCardMainDecorator and HomeCardNovelDecorator so the screens they start use the
     * same activity, fragment manager and run-by value.
     */
    public Activity getActivity() {
        return this.activity;
    }

    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public RunBy getRunBy() {
        return this.runBy;
    }

}
