/*
 * Shared header for favorite list screens, generic over the item type T and the list data type L
 * of a FavoriteItemList that each subclass supplies. It inflates the subclass layout and owns the
 * total-count text, the sort button and an info panel that takes the place of the list area for
 * errors or an empty list. Tapping sort may first ask for confirmation in edit modes, then shows a
 * single-choice dialog. A new choice is stored in the shared list, turned into an order string by
 * the subclass, and reloads the first 30 items through requestContentList. Subclasses route their
 * results into setError, setListEmptyText, hideErrorView and setTotalCountText.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.FavoriteViewMode;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * 즐겨찾기 Base 상단 View
 * 
 */
public abstract class FavoriteListBaseTopView<T, L> extends LinearLayout
        implements View.OnClickListener {

    /**
     * Read from the ViewOption styled attribute and compared with FavoriteViewMode values to pick
     * the empty text and the edit-mode confirmation.
     */
    protected int viewMode;
    protected View infoTextLayout;
    protected TextView infoTextView;
    protected TextView subInfoTextView;
    protected LinearLayout subInfoTextViewForEmpty;
    protected TextView totalCountText;
    protected TextView sortBtn;
    /**
     * Local copy of the shared list's sort index, which sortList compares new choices against.
     */
    protected int currentSortIdx;
    /**
     * Sort labels, null until initSortInfo runs; the index checks use its length.
     */
    protected String mSortItems[];
    /**
     * List area swapped with infoTextLayout by hideErrorView and showErrorView. This class never
     * assigns it, so a subclass must set it before those methods run.
     */
    protected View favoriteListLayout;

    public FavoriteListBaseTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflaterService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutResourceId runs inside this constructor, before subclass fields are
        // initialized, so it must return a constant. Inflating with attach true is what lets
        // findViewById below find the children.
        inflaterService.inflate(getLayoutResourceId(), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewOption);
        // Attribute index 0, with a default of 0 when unset; the TypedArray is recycled right
        // after.
        viewMode = a.getInteger(0, 0);
        a.recycle();

        infoTextLayout = findViewById(R.id.info_text_layout);
        infoTextView = (TextView) findViewById(R.id.info_text_view);
        subInfoTextView = (TextView) findViewById(R.id.sub_info_text_view);
        subInfoTextViewForEmpty = (LinearLayout) findViewById(R.id.sub_info_text_view_for_empty);

        totalCountText = (TextView) findViewById(R.id.list_item_count);
        sortBtn = (TextView) findViewById(R.id.btn_sort);
        sortBtn.setOnClickListener(this);
    }

    protected abstract int getLayoutResourceId();
    protected abstract FavoriteItemList<T, L> getSingletonFavoriteItemList();
    protected abstract void setServiceType(String serviceType);
    protected abstract void setContentListListener(IContentListListener listener);
    protected abstract void onListCompleted(AbstractContentListWorker worker, ContentListRequest request);
    protected abstract void onListFailed(AbstractContentListWorker worker);
    protected abstract void requestContentList(int paramStartPos, int display);            
    protected abstract String getCurrentRequestOrderString();
    protected abstract void setCurrentRequestOrderString();
    protected abstract void refresh();
    
    protected void setSortEnabled(boolean flag) {
        sortBtn.setEnabled(flag);
    }
    
    protected void setError(ContentListRequest request) {
        // errorCode must be non-null, since a switch on a null String throws NullPointerException.
        // Codes "200" and "500" change nothing, and any unlisted code shows type 101.
        switch (request.errorCode) {
            case "100":
                setErrorText(102, "");
                break;
            case "200":
            case "500":
                break;
            case "400":
                setErrorText(105, "");
                break;
            case "300":
                setErrorText(104, request.errorMsg);
                break;
            case "201":
                setErrorText(106, request.errorMsg);
                break;
            default:
                setErrorText(101, "");
                break;
        }
    }

    protected void hideErrorView() {
        infoTextLayout.setVisibility(View.GONE);
        favoriteListLayout.setVisibility(View.VISIBLE);
    }

    protected void setListEmptyText() {
        infoTextView.setText(R.string.favorite_no_result_text);
        // Hashtag edit and view modes get their own empty-list prefix text.
        if (viewMode == FavoriteViewMode.HASHTAG_EDIT.getViewMode() ||
                viewMode == FavoriteViewMode.HASHTAG_VIEW.getViewMode()) {
            subInfoTextView.setText(R.string.favorite_hashtag_empty_message_prefix);
        } else {
            subInfoTextView.setText(R.string.favorite_empty_message_prefix);
        }
        
        showErrorView(true);
    }

    protected void setErrorText(int errorType, String errMsg) {
        // Types 104 and 106 show only the server message and leave subInfoTextView with its
        // earlier text. An unknown type is logged, but the panel is still shown.
        switch (errorType) {
            case 100:
                infoTextView.setText(getResources().getString(R.string.v2_network_error_message_1));
                subInfoTextView.setText(getResources().getString(R.string.v2_network_error_message_2));
                break;
            case 101:
                infoTextView.setText(getResources().getString(R.string.v2_http_error_400_message_1));
                subInfoTextView.setText(getResources().getString(R.string.v2_http_error_400_message_2));
                break;
            case 102:
                infoTextView.setText(getResources().getString(R.string.v2_server_error_100_message_1));
                subInfoTextView.setText(getResources().getString(R.string.v2_server_error_100_message_2));
                break;
            case 104:
                infoTextView.setText(errMsg);
                break;
            case 105:
                infoTextView.setText(getResources().getString(R.string.v2_server_error_400_message_1));
                subInfoTextView.setText(getResources().getString(R.string.v2_server_error_400_message_2));
                break;
            case 106:
                infoTextView.setText(errMsg);
                break;
            default:
                DebugLogger.e(getClass().getName(), "errorType not defined (" + errorType + ")");
                break;
        }

        showErrorView(false);
    }

    protected void showErrorView(boolean isEmptyView) {
        // The empty variant also shows the extra empty-state layout; in both cases the list area
        // is hidden.
        if (isEmptyView) {
            subInfoTextView.setVisibility(View.VISIBLE);
            subInfoTextViewForEmpty.setVisibility(View.VISIBLE);
            
        } else {
            subInfoTextView.setVisibility(View.VISIBLE);
            subInfoTextViewForEmpty.setVisibility(View.GONE);
        }
        
        infoTextLayout.setVisibility(View.VISIBLE);
        favoriteListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sort:
                FavoriteNClicks.sort();
                showDialog();
                break;
        }
    }

    protected int getcurrentSortIdx() {
        // Reads the shared list rather than currentSortIdx, so it reflects changes made through
        // any holder of the same list.
        return getSingletonFavoriteItemList().getSortIndex();
    }

    protected void setcurrentSortIdx(int sortIdx) {
        currentSortIdx = sortIdx;
        // Out-of-range values fall back to 0; for example, with four labels both -1 and 4 become
        // 0. The clamped value is then written back to the shared list.
        if (currentSortIdx < 0 || currentSortIdx > mSortItems.length - 1) {
            currentSortIdx = 0;
        }
        getSingletonFavoriteItemList().setSortIndex(currentSortIdx);
    }

    protected void setTotalCountText(int totalCount) {
        totalCountText.setText(Html.fromHtml(getResources().getString(R.string.total_person_cnt_fmt, totalCount)));
    }

    protected void initSortInfo() {
        mSortItems = getResources().getStringArray(R.array.favorite_hashtag_sort_list);
        // Taken without clamping; setSortText clamps it for display only.
        currentSortIdx = getSingletonFavoriteItemList().getSortIndex();
        setSortText(currentSortIdx);
    }

    protected void showSortDialog() {
        AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(getContext());
        alert.setTitle(getResources().getString(R.string.sort));
        alert.setSingleChoiceItems(mSortItems, currentSortIdx, new DialogInterface.OnClickListener() {
            // sortId is the chosen position in mSortItems, and the dialog closes before the reload
            // starts.
            public void onClick(DialogInterface dialog, int sortId) {
                dialog.dismiss();
                FavoriteNClicks.sortAuthorList(sortId);
                sortList(sortId);
            }
        });

        alert.create().show();
    }
    
    public void sortList(int idx) {
        // Choosing the current sort again does nothing. Otherwise the steps run as index, order
        // string, label, then a reload from start 1. The order string must be set before
        // requestContentList because the request reads it. The subclass list callbacks dismiss the
        // progress dialog shown here.
        if (currentSortIdx != idx) {
            currentSortIdx = idx;
            getSingletonFavoriteItemList().setSortIndex(currentSortIdx);
            setCurrentRequestOrderString();
            setSortText(currentSortIdx);
            ProgressDialogHelper.show(ActivityStack.getTopActivity());
            requestContentList(1, 30);
        }
    }

    public void setSortText(int curIndex) {
        if (curIndex < 0 || curIndex > mSortItems.length - 1) {
            curIndex = 0;
        }
        // A trailing space is appended to the label.
        sortBtn.setText(String.format("%s ", mSortItems[curIndex]));
    }

    protected void showDialog() {
        // In edit modes with a selected item, a confirmation comes first, and only OK opens the
        // sort dialog; cancel does nothing.
        if ((viewMode == FavoriteViewMode.CONTENTS_EDIT.getViewMode() ||
                viewMode == FavoriteViewMode.AUTHOR_EDIT.getViewMode() ||
                viewMode == FavoriteViewMode.HASHTAG_EDIT.getViewMode()) 
                    && getSingletonFavoriteItemList().isSeletedItem()) {
            AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(getContext());
            alertDialogbuilder.setTitle(R.string.id_ok);
            alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
            alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    showSortDialog();
                }
            });
            alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);

            final Dialog alertDialog = alertDialogbuilder.create();
            // If showing the dialog throws, the stack trace is printed and no sort dialog appears.
            try {
                alertDialog.show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else {
            showSortDialog();
        }
    }

    protected void controlSortedBtn() {
        // Sorting is enabled only when the shared list reports at least one item.
        if (getSingletonFavoriteItemList().getTotalCount() > 0) {
            setSortEnabled(true);
        } else {
            setSortEnabled(false);
        }
    }
}
