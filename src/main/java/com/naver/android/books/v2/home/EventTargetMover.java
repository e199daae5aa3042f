/*
 * Turns a home event or banner into navigation: the public constructors copy target type, key, URL
 * and age restriction out of an Event or HomeBanner, and move() dispatches on the target type.
 * Content, category-detail and trailer targets start their activities with the key; web targets
 * open a web view; serial targets swap in a series-tab DomainFragment. Unlisted types show dialog
 * 801. The fragment manager is optional: when null, serial targets do nothing and the dialog is
 * shown directly instead of as a fragment.
 */
package com.naver.android.books.v2.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.naver.android.books.v2.dialog.AlertDialogFactory;
import com.naver.android.books.v2.dialog.GeneralDialogFragment;
import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.home.contents.EventTargetType;
import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.trailer.TrailerType;
import com.naver.android.books.v2.trailer.TrailerViewerActivity;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.onlinestore.activities.OnlineStoreWebViewActivity;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

public class EventTargetMover {
    private Activity activity;
    private FragmentManager fragmentManager;
    private EventTargetType targetType;
    private String targetKey;
    private String targetUrl;
    /**
     * Passed unchanged to the title-end screen; the other targets ignore it.
     */
    private int ageRestrictionType;
    /**
     * Converted to ContentServiceType only for serial targets, and passed as a string for content
     * targets.
     */
    private NaverBooksServiceType contentServiceType;
    private RunBy runBy;

    private EventTargetMover(Activity activity, FragmentManager fragmentManager,
            EventTargetType targetType, String targetKey, String targetUrl,
            int ageRestrictionType, NaverBooksServiceType contentServiceType, RunBy runBy) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.targetType = targetType;
        this.targetKey = targetKey;
        this.targetUrl = targetUrl;
        this.contentServiceType = contentServiceType;
        this.ageRestrictionType = ageRestrictionType;
        this.runBy = runBy;
    }

    public EventTargetMover(Activity activity, FragmentManager fragmentManager, Event event,
            NaverBooksServiceType contentServiceType, RunBy runBy) {
        // EventTargetType.getEnum maps the raw type string; move() switches on the result, and a
        // switch on a null enum throws NullPointerException.
        this(activity, fragmentManager, EventTargetType.getEnum(event.targetType),
                event.targetKey, event.targetUrl, event.ageRestrictionType, contentServiceType,
                runBy);
    }

    public EventTargetMover(Activity activity, FragmentManager fragmentManager,
            HomeBanner homeBanner, NaverBooksServiceType contentServiceType, RunBy runBy) {
        this(activity, fragmentManager, EventTargetType.getEnum(homeBanner.targetType),
                homeBanner.targetKey, homeBanner.targetUrl, homeBanner.ageRestrictionType,
                contentServiceType, runBy);
    }

    public void move() {
        switch (targetType) {
            case CONTENTS:
                // For content and trailer targets the key must parse as an integer;
                // Integer.valueOf throws NumberFormatException otherwise, before any activity
                // starts.
                TitleEndActivity.runTitleEndActivityWithSelfAuth(activity,
                        Integer.valueOf(targetKey), contentServiceType.toString(),
                        -1, ageRestrictionType,
                        ContentsTypeCode.CONTENTS);
                break;
            case EVENT:
                // Event, package-event and special targets share one call and differ only in the
                // detail type passed.
                CategoryDetailActivity.runCategoryDetailActivity(activity, contentServiceType, "",
                        OnlineStoreCategoryDetailType.EVENT, targetKey, runBy);
                break;
            case PACKAGE_EVENT:
                CategoryDetailActivity.runCategoryDetailActivity(activity, contentServiceType, "",
                        OnlineStoreCategoryDetailType.PACKAGE_EVENT, targetKey, runBy);
                break;
            case WEBINAPP: {
                // The web view receives the target URL under the extra key url; the target key is
                // not used.
                Intent intent = new Intent(activity, OnlineStoreWebViewActivity.class);
                intent.putExtra("url", targetUrl);
                activity.startActivity(intent);
            }
                break;
            case TRAILER:
                TrailerViewerActivity.runTrailerViewerActivity(activity, Integer.valueOf(targetKey),
                        runBy, TrailerType.CONTENTS, false);
                break;
            case TRAILER_EVENT:
                TrailerViewerActivity.runTrailerViewerActivity(activity, Integer.valueOf(targetKey),
                        runBy, TrailerType.EVENT, false);
                break;
            case TRAILER_PACKAGE_EVENT:
                TrailerViewerActivity.runTrailerViewerActivity(activity, Integer.valueOf(targetKey),
                        runBy, TrailerType.PACKAGE_EVENT, false);
                break;
            case SPECIAL:
                CategoryDetailActivity.runCategoryDetailActivity(activity, contentServiceType, "",
                        OnlineStoreCategoryDetailType.SPECIAL, targetKey, runBy);
                break;
            case SERIAL:
                // Without a fragment manager a serial target does nothing; otherwise the key
                // becomes the group code of a DomainFragment that initialize maps to tab 1.
                if (fragmentManager != null) {
                    ContentServiceType type = ContentServiceType
                            .getContentServiceType(contentServiceType);

                    FragmentReplacer.replaceTo(
                            fragmentManager,
                            DomainFragment.createDomainFragment(type, HomeMoreType.SERIES,
                                    targetKey), DomainFragment.TAG);
                }
                break;
            default:
                // Any other target type shows dialog 801, through a DialogFragment when a fragment
                // manager exists, or as a plain dialog on the activity.
                if (fragmentManager != null) {
                    GeneralDialogFragment dialog = GeneralDialogFragment
                            .newInstance(801);
                    dialog.show(fragmentManager, "dialog");
                } else {
                    Dialog dialog = new AlertDialogFactory(activity)
                            .getDialog(801);
                    dialog.show();
                }
                break;
        }
    }
}
