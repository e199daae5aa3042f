/*
 * Shared base for the favorite-author top views. Its constructor inflates the subclass's layout
 * into this view, hides the category button, keeps the author list layout and sets up sorting. It
 * also ties every subclass to one shared FavoriteAuthorItemList and maps the sort index to a
 * request order key.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.entry.FavoriteAuthorListData;
import com.nhn.android.nbooks.favorite.FavoriteAuthorItemList;
import com.nhn.android.nbooks.favorite.FavoriteItemList;

/**
 * カスタムListviewと利用レイヤーの親クラス。
 *
 */
public abstract class FavoriteAuthorListBaseTopView extends FavoriteListBaseTopView<AuthorDetail, FavoriteAuthorListData> implements View.OnClickListener  {
    /**
     * コンストラクタ。
     *
     * @param context コンテキスト
     */
    public FavoriteAuthorListBaseTopView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutResourceId is the subclass override, and it is called before the subclass
        // constructor body runs. Overrides must therefore return a constant and read no subclass
        // fields.
        mInflater.inflate(getLayoutResourceId(), this, true);
        findViewById(R.id.btn_category).setVisibility(View.GONE);
        favoriteListLayout = findViewById(R.id.favorite_author_list_layout);
        initSortInfo();

    }

    // エラー表示時はソート表示も隠す
    @Override
    protected void showErrorView(boolean isEmptyView) {
        super.showErrorView(isEmptyView);
        // Hides the sort controls after the base error view appears, so sorting is not offered
        // over an error or empty state.
        findViewById(R.id.sort_view).setVisibility(View.GONE);
    }


    @Override
    protected FavoriteItemList<AuthorDetail, FavoriteAuthorListData> getSingletonFavoriteItemList() {
        // Both the list and edit top views get this same instance, so data, counts and sort index
        // stored by one are seen by the other.
        return FavoriteAuthorItemList.getInstance();
    }

    protected String getCurrentRequestOrderString() {
        String orderString;
        
        // Example: index 1 gives "authorRegDate". Any index outside 0 to 2 falls back to "update",
        // the same key as index 0.
        switch (getcurrentSortIdx()) {
            case 0:
                orderString = "update"; // latest
                break;
            case 1:
                orderString = "authorRegDate"; // new
                break;
            case 2:
                orderString = "authorName"; // name order
                break;
            default:
                orderString = "update"; // latest
                break;
        }

        return orderString;
    }
}
