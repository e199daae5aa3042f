/*
 * Clickable view that opens a quick menu. A click logs an event and asks QuickMenuController for
 * menu data. The controller answers through onCompletedRequestQuickMenuData, which opens a popup
 * list anchored to this view. The first entry adds or removes a favorite depending on the reported
 * state. A second, preview entry appears only when preview content exists. setQuickMenuDataInfo
 * must be called before the first click, because onClick and the popup handlers read
 * quickMenuDataInfo, and the controller gets its content from it.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.QuickMenuController;
import com.nhn.android.nbooks.entry.QuickMenuDataInfo;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class QuickMenuView extends NaverBooksBaseView implements View.OnClickListener, OnQuickMenuControllerListener {

    /**
     * Built in init with this view as its listener, so its results return to
     * onCompletedRequestQuickMenuData.
     */
    private QuickMenuController quickMenuController;
    private QuickMenuDataInfo quickMenuDataInfo;

    /**
     * Rebuilt for each popup. Index 0 is the favorite action, and index 1 is preview when present.
     */
    private String[] MENU_LIST;

    public QuickMenuView(Context context) {
        super(context);
        init();
    }

    public QuickMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.quick_menu_layout;
    }

    private void init() {
        setOnClickListener(this);
        quickMenuController = new QuickMenuController(getActivity(), this);
    }

    /**
     * Replacing the info also replaces the content that the controller acts on in later requests.
     */
    public void setQuickMenuDataInfo(QuickMenuDataInfo quickMenuDataInfo) {
        this.quickMenuDataInfo = quickMenuDataInfo;
        quickMenuController.setQuickMenuDataInfo(quickMenuDataInfo.getContent());
    }

    /**
     * No popup opens here. It appears only after the controller calls back with data.
     */
    @Override
    public void onClick(View view) {
        OnlineStoreNClicks.quickMenu(quickMenuDataInfo.getContent().getServiceType(), quickMenuDataInfo.getOnlineStoreDomainPageTab(),
                                     quickMenuDataInfo.getOnlineStoreCategoryDetailType(), quickMenuDataInfo.getCategoryTyepValue());
        quickMenuController.requestQuickMenuData();

    }

    /**
     * Example: concerned with a preview gives the list [remove favorite, preview]. Not concerned
     * without a preview gives only [add favorite].
     */
    private void showPopUpMenu(final boolean isConcerned, boolean isExistPreViewContent) {
        if (isExistPreViewContent == true) {
            MENU_LIST = new String[2];
            MENU_LIST[1] = getResources().getString(R.string.quick_menu_preview);
        } else {
            MENU_LIST = new String[1];
        }
        if (isConcerned) {
            MENU_LIST[0] = getResources().getString(R.string.quick_menu_remove_favorite);
        } else {
            MENU_LIST[0] = getResources().getString(R.string.quick_menu_add_favorite);
        }

        // The popup and its adapter both use a themed wrapper of the activity, so the list rows
        // take the transparent AppCompat light style.
        final ListPopupWindow mListPopupWindow = new ListPopupWindow(new ContextThemeWrapper(getActivity(),
                R.style.Theme_AppCompat_Light_Transparent));
        mListPopupWindow.setAdapter(new ArrayAdapter<String>(new ContextThemeWrapper(getActivity(),
                R.style.Theme_AppCompat_Light_Transparent), R.layout.list_popup_window_layout, R.id.text_item, MENU_LIST));
        mListPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.popup_memnu_width));
        mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setAnchorView(this);

        // Position 0 is always the favorite entry. Any other position can only be the preview
        // entry, which exists only in the two-item list. isConcerned is captured when the popup is
        // built, so the logged event reflects the state at the moment the menu opened.
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mListPopupWindow.dismiss();
                if (position == 0) {
                    if (isConcerned) {
                        OnlineStoreNClicks.quickMenuFavoriteRemove(quickMenuDataInfo.getContent().getServiceType(), quickMenuDataInfo.getOnlineStoreDomainPageTab(),
                                                                   quickMenuDataInfo.getOnlineStoreCategoryDetailType(), quickMenuDataInfo.getCategoryTyepValue());
                    } else {
                        OnlineStoreNClicks.quickMenuFavoriteAdd(quickMenuDataInfo.getContent().getServiceType(), quickMenuDataInfo.getOnlineStoreDomainPageTab(),
                                                                quickMenuDataInfo.getOnlineStoreCategoryDetailType(), quickMenuDataInfo.getCategoryTyepValue());
                    }
                    // The controller receives no add-or-remove flag here, only the request.
                    quickMenuController.requestFavorite();
                } else {
                    OnlineStoreNClicks.quickMenuPreview(quickMenuDataInfo.getContent().getServiceType(), quickMenuDataInfo.getOnlineStoreDomainPageTab(),
                                                        quickMenuDataInfo.getOnlineStoreCategoryDetailType(), quickMenuDataInfo.getCategoryTyepValue());
                    quickMenuController.requestPreview();
                }

            }

        });

        // Modal, so the popup takes focus while it is showing.
        mListPopupWindow.setModal(true);
        mListPopupWindow.show();
    }

    @Override
    public void onCompletedRequestQuickMenuData(boolean isConcerned, boolean isExistPreViewContent) {
        showPopUpMenu(isConcerned, isExistPreViewContent);
    }

    /**
     * Delegates to the controller, which owns the login listener.
     */
    public void removeLoginListener() {
        quickMenuController.removeLoginListener();
    }

}
