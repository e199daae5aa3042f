/*
 * Shows a single-choice sort dialog and remembers the chosen index. The choices come from two
 * parallel string-array resources, one with sort codes and one with display names. The constructor
 * loads both arrays and picks a default index, and execute logs a stat, creates the dialog on
 * first use and shows it again on later calls. Picking a different item updates the index, logs a
 * sort stat chosen by tab, category and service, and passes the new code to the listener. Both
 * getters read the same index, so the two arrays must have the same length.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;

public class SortingDialogExecutor implements SortingDialogExecutable {
    private int currentTab;
    private OnlineStoreCategoryDetailType categoryType;
    private Context context;
    private NaverBooksServiceType serviceType;
    private RunBy runBy;
    private OnSortingDialogExecutorListener sortingDialogExecutorListener;
    private AlertDialog mSortDlg = null;
    private String[] mSortCodeItems;
    private String[] mSortNameItems;
    private int mCurrentSortIdx;
    private String categoryTypeValue;

    /**
     * sortCodeArrayId and sortNameArrayId must be parallel arrays, and a default index of 1 needs
     * at least two entries in each.
     */
    public SortingDialogExecutor(Context context,
                                 NaverBooksServiceType serviceType,
                                 OnlineStoreCategoryDetailType categoryType,
                                 int currentTab,
                                 RunBy runBy,
                                 OnSortingDialogExecutorListener sortingDialogExecutorListener,
                                 int sortCodeArrayId,
                                 int sortNameArrayId,
                                 String categoryTypeValue) {
        this.context = context;
        this.runBy = runBy;
        this.sortingDialogExecutorListener = sortingDialogExecutorListener;
        this.serviceType = serviceType;
        this.categoryType = categoryType;
        this.currentTab = currentTab;
        this.categoryTypeValue = categoryTypeValue;

        mSortCodeItems = context.getResources().getStringArray(sortCodeArrayId);
        mSortNameItems = context.getResources().getStringArray(sortNameArrayId);
        initSortIndex();
    }

    /**
     * Recomputes the default index. A dialog already stored in mSortDlg is not rebuilt, so it
     * keeps the checked item it was created with.
     */
    public void initSortIndex() {

        // 정렬 목록의 두 번째 항목(1) 또는 첫 번째 항목(0)을 기본으로 선택한다.
        if (runBy == RunBy.VIEWER_END_ACTIVITY || runBy == RunBy.NOVEL_HOME_VIEW) {
            this.mCurrentSortIdx = 1;
        } else {
            if (serviceType == NaverBooksServiceType.NOVEL && categoryType == OnlineStoreCategoryDetailType.HASH_TAG) {
                this.mCurrentSortIdx = 1;
            } else {
                this.mCurrentSortIdx = 0;
            }
        }
    }

    @Override
    public void execute() {
        // The stat is logged on every call, including those that reuse a dialog built earlier.
        OnlineStoreNClicks.select(serviceType, currentTab, categoryType);

        if (mSortDlg == null) {
            initSortDialog();
        }
        mSortDlg.show();
    }

    @Override
    public String getSelectedSortCode() {
        // Reads the codes array at the current index; the name getter below reads the names array
        // at the same index.
        return mSortCodeItems[mCurrentSortIdx];
    }

    @Override
    public String getSelectedSortName() {
        return mSortNameItems[mCurrentSortIdx];
    }


    /**
     * Builds the dialog once, and it is reused after that. The names array supplies the visible
     * labels, and the current index is passed in as the checked item at creation time.
     */
    private void initSortDialog() {
        AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(context);

        // 제목
        alert.setTitle(context.getResources().getString(R.string.sort));

        // 취소 이벤트
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling logs its own stat and leaves the index and the listener untouched.
                OnlineStoreNClicks.cancel(serviceType, currentTab);
            }
        });

        // 선택 아이템들
        alert.setSingleChoiceItems(mSortNameItems, mCurrentSortIdx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int sortId) {
                // The dialog closes on any tap, but tapping the already selected item logs nothing
                // and does not call the listener.
                dialog.dismiss();
                if (sortId != mCurrentSortIdx) {
                    mCurrentSortIdx = sortId;
                    // Stats are routed first by the raw tab index (4, then 3), then by category,
                    // then by service. A combination with no matching branch logs nothing but
                    // still reaches the listener below.
                    if (currentTab == 4) {
                        if (serviceType == NaverBooksServiceType.NOVEL) {
                            OnlineStoreNClicks.novelSerialSort(sortId);
                        } else if (serviceType == NaverBooksServiceType.COMIC) {
                            OnlineStoreNClicks.comicSerialSort(sortId);
                        }
                    } else if (currentTab == 3) {
                        if (serviceType == NaverBooksServiceType.NOVEL) {
                            OnlineStoreNClicks.novelFreeSort(sortId);
                        } else if (serviceType == NaverBooksServiceType.COMIC) {
                            OnlineStoreNClicks.comicFreeSort(sortId);
                        } else if (serviceType == NaverBooksServiceType.EBOOK) {
                            OnlineStoreNClicks.ebookFreeSort(sortId);
                        }
                    } else {
                        if (categoryType == OnlineStoreCategoryDetailType.EVENT) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                OnlineStoreNClicks.novelEventSort(sortId);
                            } else if (serviceType == NaverBooksServiceType.COMIC) {
                                OnlineStoreNClicks.comicEventSort(sortId);
                            } else if (serviceType == NaverBooksServiceType.EBOOK) {
                                OnlineStoreNClicks.ebookEventSort(sortId);
                            }
                        } else if (categoryType == OnlineStoreCategoryDetailType.HASH_TAG) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                OnlineStoreNClicks.novelTagListSort(sortId);
                            } else if (serviceType == NaverBooksServiceType.COMIC) {
                                OnlineStoreNClicks.comicTagListSort(sortId);
                            }
                        } else if (categoryType == OnlineStoreCategoryDetailType.TIME_DEAL) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                OnlineStoreNClicks.novelTimeDealListSort(sortId);
                            } else if (serviceType == NaverBooksServiceType.COMIC) {
                                OnlineStoreNClicks.comicTimeDealListSort(sortId);
                            }
                        } else if (categoryType == OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                OnlineStoreNClicks.novelFreeFromTodayListSort(sortId);
                            } else if (serviceType == NaverBooksServiceType.COMIC) {
                                OnlineStoreNClicks.comicFreeFromTodayListSort(sortId);
                            }
                        } else if (categoryType == OnlineStoreCategoryDetailType.SERIAL_HOT) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                // SERIAL_HOT and SERIAL_FREE pass categoryTypeValue to the stat
                                // and log only for NOVEL.
                                OnlineStoreNClicks.novelSerialHotListSort(categoryTypeValue, sortId);
                            }
                        } else if (categoryType == OnlineStoreCategoryDetailType.SERIAL_FREE) {
                            if (serviceType == NaverBooksServiceType.NOVEL) {
                                OnlineStoreNClicks.novelSerialFreeListSort(categoryTypeValue, sortId);
                            }
                        } else if (serviceType == NaverBooksServiceType.NOVEL) {
                            OnlineStoreNClicks.novelCategorySort(sortId);
                        } else if (serviceType == NaverBooksServiceType.COMIC) {
                            OnlineStoreNClicks.comicCategorySort(sortId);
                        } else if (serviceType == NaverBooksServiceType.EBOOK) {
                            OnlineStoreNClicks.ebookCategorySort(sortId);
                        }
                    }
                    // The listener receives the code, not the name. The index was already updated
                    // above, so getSelectedSortName returns the matching name at this point.
                    sortingDialogExecutorListener.onSelectedSortingDialog(mSortCodeItems[sortId]);
                }
            }
        });
        mSortDlg = alert.create();
    }

}
