/*
 * Top bar of the favorite works list, with category and sort buttons. The selected category and
 * sort indexes live in the shared FavoriteWorkItemList singleton, so a re-created bar restores
 * them. A button click records which one was pressed and calls showDialog. In the three edit modes
 * with items selected, showDialog asks for confirmation before opening the chosen dialog;
 * otherwise it opens it directly. Picking a new category stores it, lets the subclass update its
 * request string, shows a progress dialog and reloads from item 1.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.FavoriteListData;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.FavoriteViewMode;
import com.nhn.android.nbooks.favorite.FavoriteWorkItemList;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public abstract class FavoriteWorkListBaseTopView extends FavoriteListBaseTopView<Content, FavoriteListData> implements View.OnClickListener{
    private TextView categoryBtn;
    /**
     * Local copy of the category index, kept in step with the singleton.
     */
    private int currentCategoryIdx;
    private String[] mCategoryItems;
    /**
     * These two flags record which button started the dialog path; each is cleared once its dialog
     * is shown.
     */
    private boolean isCategoryBtnClicked = false;
    private boolean isSortBtnClicked = false;

    public FavoriteWorkListBaseTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        favoriteListLayout = findViewById(R.id.favorite_work_list_layout);
        categoryBtn = (TextView)findViewById(R.id.btn_category);
        categoryBtn.setOnClickListener(this);

        initSortInfo();
        initCategoryInfo();
    }

    /**
     * Reads the singleton rather than the local field, so it reflects changes made from other
     * views.
     */
    protected int getcurrentCategoryIdx() {
        return getSingletonFavoriteItemList().getCategoryIndex();
    }

    protected void setcurrentCategoryIdx(int currentCategoryIdx) {
        // An out-of-range index falls back to 0: with 4 categories, 5 or -1 both store 0.
        this.currentCategoryIdx = currentCategoryIdx < 0 || currentCategoryIdx > (mCategoryItems.length - 1) ? 0 : currentCategoryIdx;
        getSingletonFavoriteItemList().setCategoryIndex(this.currentCategoryIdx);
    }

    @Override
    public void setTotalCountText(int totalCount) {
        // The formatted string is parsed as HTML so any markup in the resource is rendered.
        totalCountText.setText(Html.fromHtml(getResources().getString(R.string.color_total_volume_cnt_fmt, totalCount)));
    }

    private void initCategoryInfo(){
        mCategoryItems = getResources().getStringArray(R.array.mylibrary_category_list);
        // Restores the last category from the singleton, so a re-created bar shows the same
        // choice.
        currentCategoryIdx = getSingletonFavoriteItemList().getCategoryIndex();
        setCategoryText(currentCategoryIdx);
    }

    private void showCategoryDialog(){
        AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(getContext());
        alert.setTitle(getResources().getString(R.string.mylibrary_select_category));
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int category) {
                // The dialog is dismissed before the list is reloaded.
                dialog.dismiss();
                // log
                FavoriteNClicks.sortCategoryList(category);
                categoryList(category);
            }
        };
        // The current index is preselected in the choice list.
        alert.setSingleChoiceItems(mCategoryItems, currentCategoryIdx, listener);
        alert.create().show();

    }

    public void categoryList(int category) {

        // Picking the category already selected returns without a request.
        if (currentCategoryIdx != category) { // 카테고리 바뀐경우에만 호출을 한다.

            currentCategoryIdx = category;
            getSingletonFavoriteItemList().setCategoryIndex(currentCategoryIdx);

            // Runs after the index is stored, so the subclass sees the new category.
            setCurrentRequestCategoryString();

            setCategoryText(currentCategoryIdx);

            // The progress dialog is shown over the topmost activity for the duration of the
            // request.
            ProgressDialogHelper.show(ActivityStack.getTopActivity());

            // A category change restarts paging at item 1 with a page of 30.
            requestContentList(1,30);
        }
    }

    public  void setCategoryText(int category){
        // Clamps a local copy only, leaving the stored index unchanged; the label gets a trailing
        // space.
        int currentCategoryIdx = category < 0 || category > (mCategoryItems.length - 1) ? 0 : category;
        categoryBtn.setText(String.format("%s ", mCategoryItems[currentCategoryIdx]));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sort:
                FavoriteNClicks.sort();
                // The sort branch is checked first in showDialog, so sort wins if both flags are
                // set.
                isSortBtnClicked = true;
                showDialog();
                break;
            case R.id.btn_category:
                FavoriteNClicks.sortCategory();
                isSortBtnClicked = false;
                isCategoryBtnClicked = true;
                showDialog();
                break;
        }
    }

    @Override
    protected void showDialog() {
        // Only the content, author and hashtag edit modes need the selection check.
        if (viewMode == FavoriteViewMode.CONTENTS_EDIT.getViewMode()
                || viewMode == FavoriteViewMode.AUTHOR_EDIT.getViewMode()
                || viewMode == FavoriteViewMode.HASHTAG_EDIT.getViewMode()) {

            // With items selected, OK opens the chosen dialog; Cancel does nothing and leaves the
            // flags set.
            if (getSingletonFavoriteItemList().isSeletedItem()) {

                AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(getContext());
                alertDialogbuilder.setTitle(R.string.id_ok);
                alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
                alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(isSortBtnClicked){
                            showSortDialog();
                            isSortBtnClicked = false;
                        }else if(isCategoryBtnClicked){
                            showCategoryDialog();
                            isCategoryBtnClicked = false;
                        }
                    }
                });

                alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);
                Dialog alertDialog = alertDialogbuilder.create();
                // Any exception from show is printed and the dialog is skipped.
                try {
                    alertDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if(isSortBtnClicked){
                    showSortDialog();
                    isSortBtnClicked = false;
                }else if(isCategoryBtnClicked){
                    showCategoryDialog();
                    isCategoryBtnClicked = false;
                }
            }

        } else {
            if(isSortBtnClicked){
                showSortDialog();
                isSortBtnClicked = false;
            }else if(isCategoryBtnClicked){
                showCategoryDialog();
                isCategoryBtnClicked = false;
            }
        }
    }

    @Override
    protected String getCurrentRequestOrderString() {
        String selectedOrder = null;
        // Indexes 0, 1 and 2 map to update, regDate and titleName; any other index falls back to
        // regDate, the same as 1.
        switch (getcurrentSortIdx()) {
            case 0:
                selectedOrder = "update";
                break;
            case 1:
                selectedOrder = "regDate";
                break;
            case 2:
                selectedOrder = "titleName";
                break;
            default:
                selectedOrder = "regDate";
                break;
        }
        return selectedOrder;
    }

    @Override
    protected FavoriteItemList<Content, FavoriteListData> getSingletonFavoriteItemList() {
        // Every favorite works view shares this one instance, along with its category, sort and
        // selection state.
        return FavoriteWorkItemList.getInstance();
    }

    /**
     * Called after a category change, before the list is requested.
     */
    protected abstract void setCurrentRequestCategoryString();
}
