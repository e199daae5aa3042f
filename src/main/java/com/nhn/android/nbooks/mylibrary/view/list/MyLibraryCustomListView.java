/*
 * A library view for list mode. It finds the list component and the empty layout, and creates a
 * list adapter with the login state at construction. It then points the inherited adapter and
 * absListView fields, which the base view works through, at that pair. changeAdapter restores that
 * pair whenever the view option is not grid. refresh also scrolls back to the first row.
 */
package com.nhn.android.nbooks.mylibrary.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.mylibrary.adapters.MyLibraryBaseAdapter;
import com.nhn.android.nbooks.mylibrary.adapters.MyLibraryListAdapter;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryBaseView;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryListComponent;

public class MyLibraryCustomListView extends MyLibraryBaseView {
    protected MyLibraryListComponent lv;
    private MyLibraryListAdapter mAdapter;

    private LibraryViewOption mViewOption;

    public MyLibraryCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewOption = LibraryViewOption.getInstance();
        // The list is set up only while lv is unset, so a second call does not create another
        // adapter.
        if (lv == null) {
            initCustomListView();
        }
    }

    @Override
    public void refresh() {
        // The first row is selected only after the parent's refresh, and only when an adapter
        // exists.
        super.refresh();

        // ListView 스크롤 위치 reset
        if (adapter != null)
            lv.setSelection(0);
    }

    private void initCustomListView() {
        lv = (MyLibraryListComponent) findViewById(R.id.mylibrary_list_view);

        emptyView = (LinearLayout) findViewById(R.id.mylibrary_empty_layout);

        // The login state is read once, at the moment the adapter is created.
        mAdapter = new MyLibraryListAdapter(getContext(), LogInHelper.getInstance().isLoggedIn());
        // The adapter is kept in mAdapter as well, so changeAdapter can put it back after the
        // shared field has pointed elsewhere.
        adapter = mAdapter;

        absListView = lv;

        ((ListView) absListView).setAdapter(adapter);
        // This view handles the item clicks and context menus for the list it installs.
        setOnItemClickListener(this);
        setOnCreateContextMenuListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.mylibrary_custom_listview;
    }

    public MyLibraryBaseAdapter getAdatper() {
        return adapter;
    }

    public AbsListView getAbsListView() {
        return absListView;
    }

    @Override
    protected void changeAdapter() {
        // In grid mode the shared fields are left as they are.
        if (!mViewOption.isGrid()) {
            adapter = mAdapter;
            absListView = lv;
        }
    }

}
