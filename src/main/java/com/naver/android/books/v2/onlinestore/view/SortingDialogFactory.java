/*
 * Builds a SortingDialogExecutor whose choice list fits the screen being sorted. A caller first
 * captures the screen's context, service type, category detail type, RunBy and current tab through
 * getInstance, then names one SortingDialog constant. getSortingDialogExecutor hands the stored
 * state to that constant, which picks a pair of string-array resources (labels and their matching
 * values) and constructs the executor with them. The factory keeps no other state, so one instance
 * can be asked for several executors.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;

public class SortingDialogFactory {

    /**
     * Each constant stands for one family of list screens, and the abstract method makes every
     * constant choose its own label and value array pair, so a new constant cannot be added
     * without deciding which arrays it shows.
     */
    public static enum SortingDialog {
        FreeContentList() {
            @Override
            SortingDialogExecutor getSortingDialogExecutor(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, int currentTab, RunBy runBy, OnSortingDialogExecutorListener sortingDialogExecutorListener, String categoryTypeValue) {
                // The label array and value array are always chosen as a pair, so the value at a
                // given position matches the label shown at that position.
                int sortingLabel;
                int sortingValue;
                // Only EBOOK gets the e-book arrays; every other service type, null included,
                // falls through to the novel/comic free arrays.
                if (NaverBooksServiceType.EBOOK == serviceType) {
                    sortingLabel = R.array.sort_type_ebook;
                    sortingValue = R.array.sort_type_ebook_value;
                } else {
                    sortingLabel = R.array.sort_type_novel_comic_free;
                    sortingValue = R.array.sort_type_novel_comic_free_value;
                }
                // The executor takes the value array before the label array, the reverse of the
                // order the locals are declared in.
                return new SortingDialogExecutor(context, serviceType, categoryType, currentTab, runBy, sortingDialogExecutorListener, sortingValue, sortingLabel, categoryTypeValue);
            }
        },
        CategoryDetailContentlList() {
            @Override
            SortingDialogExecutor getSortingDialogExecutor(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, int currentTab, RunBy runBy, OnSortingDialogExecutorListener sortingDialogExecutorListener, String categoryTypeValue) {
                int sortingLabel;
                int sortingValue;
                // The category checks run in order and stop at the first match, and a category not
                // listed here, or null, gets the normal category arrays; for example TIME_DEAL
                // yields sort_type_timedeal with sort_type_timedeal_value.
                if (categoryType == OnlineStoreCategoryDetailType.TIME_DEAL) {
                    sortingLabel = R.array.sort_type_timedeal;
                    sortingValue = R.array.sort_type_timedeal_value;
                } else if (categoryType == OnlineStoreCategoryDetailType.SERIAL_HOT) {
                    sortingLabel = R.array.sort_type_novel_serial_hot;
                    sortingValue = R.array.sort_type_novel_serial_hot_value;
                } else if (categoryType == OnlineStoreCategoryDetailType.SERIAL_FREE) {
                    sortingLabel = R.array.sort_type_novel_serial_free;
                    sortingValue = R.array.sort_type_novel_serial_free_value;
                } else if (categoryType == OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
                    sortingLabel = R.array.sort_type_free_from_today;
                    sortingValue = R.array.sort_type_free_from_today_value;
                } else {
                    sortingLabel = R.array.sort_type_normal_category;
                    sortingValue = R.array.sort_type_normal_category_value;
                }
                return new SortingDialogExecutor(context, serviceType, categoryType, currentTab, runBy, sortingDialogExecutorListener, sortingValue, sortingLabel, categoryTypeValue);
            }
        },
        CategoryDetailWithEventContentList() {
            @Override
            SortingDialogExecutor getSortingDialogExecutor(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, int currentTab, RunBy runBy, OnSortingDialogExecutorListener sortingDialogExecutorListener, String categoryTypeValue) {
                int sortingLabel;
                int sortingValue;

                // if, 웹툰/소설
                //    R.array.sort_type_event, R.array.sort_type_event_value
                // if, 전자책
                //    R.array.sort_type_normal_category_2, R.array.sort_type_normal_category_2_value
                if (NaverBooksServiceType.EBOOK == serviceType) {
                    sortingLabel = R.array.sort_type_normal_category_2;
                    sortingValue = R.array.sort_type_normal_category_2_value;
                } else {
                    sortingLabel = R.array.sort_type_event;
                    sortingValue = R.array.sort_type_event_value;
                }
                return new SortingDialogExecutor(context, serviceType, categoryType, currentTab, runBy, sortingDialogExecutorListener, sortingValue, sortingLabel, categoryTypeValue);
            }
        },
        ComicSerialContentList() {
            @Override
            SortingDialogExecutor getSortingDialogExecutor(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, int currentTab, RunBy runBy, OnSortingDialogExecutorListener sortingDialogExecutorListener, String categoryTypeValue) {
                // Serial lists use one fixed pair whatever the service type or category detail
                // type.
                int sortingLabel = R.array.sort_type_serial;
                int sortingValue = R.array.sort_type_serial_value;
                return new SortingDialogExecutor(context, serviceType, categoryType, currentTab, runBy, sortingDialogExecutorListener, sortingValue, sortingLabel, categoryTypeValue);
            }
        };

        /**
         * Package-private, so callers outside this package reach it only through the factory's
         * public getSortingDialogExecutor.
         */
        abstract SortingDialogExecutor getSortingDialogExecutor(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType, int currentTab, RunBy runBy, OnSortingDialogExecutorListener sortingDialogExecutorListener, String categoryTypeValue);
    }

    /**
     * Captured once at construction and passed unchanged to every executor this factory builds.
     */
    private Context context;
    private NaverBooksServiceType serviceType;
    private OnlineStoreCategoryDetailType categoryDetailType;
    private RunBy runby;
    private int currentTab;
    private String categoryTypeValue;

    /**
     * Private, so instances come only from the two getInstance overloads; the parameter order here
     * (runby, then currentTab) differs from the enum method's (currentTab, then runBy).
     */
    private SortingDialogFactory(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryDetailType, RunBy runby, int currentTab, String categoryTypeValue) {
        this.context = context;
        this.serviceType = serviceType;
        this.categoryDetailType = categoryDetailType;
        this.runby = runby;
        this.currentTab = currentTab;
        this.categoryTypeValue = categoryTypeValue;
    }

    /**
     * Overload for screens with no category type value; it stores null, which reaches the executor
     * as its categoryTypeValue.
     */
    public static SortingDialogFactory getInstance(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryDetailType, RunBy runby, int currentTab) {
        return new SortingDialogFactory(context, serviceType, categoryDetailType, runby, currentTab, null);
    }

    public static SortingDialogFactory getInstance(Context context, NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryDetailType, RunBy runby, int currentTab, String categoryTypeValue) {
        return new SortingDialogFactory(context, serviceType, categoryDetailType, runby, currentTab, categoryTypeValue);
    }

    /**
     * Delegates to the chosen constant, which is where the arrays are picked; the listener is
     * passed per call rather than stored, so executors from the same factory may report to
     * different listeners.
     */
    public SortingDialogExecutor getSortingDialogExecutor(SortingDialog sortingDialog, OnSortingDialogExecutorListener onSortingDialogExecutorListener) {
        return sortingDialog.getSortingDialogExecutor(context, serviceType, categoryDetailType, currentTab, runby, onSortingDialogExecutorListener, categoryTypeValue);
    }

}
