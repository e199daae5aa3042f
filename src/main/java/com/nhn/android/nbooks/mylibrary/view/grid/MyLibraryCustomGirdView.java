/*
 * Grid version of the library list view. It places a grid component and a grid adapter into the
 * base view's shared adapter, absListView and emptyView fields. The base class's list handling
 * then works on the grid. The adapter is created once, using the login state at construction.
 * changeAdapter sets those fields back to the grid pair only while the view option is in grid
 * mode.
 */
package com.nhn.android.nbooks.mylibrary.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.mylibrary.adapters.MyLibraryBaseAdapter;
import com.nhn.android.nbooks.mylibrary.adapters.MyLibraryGridAdapter;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryBaseView;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryGridComponent;

/** 
 * 내 서재 커스텀 GridView Class.
 */
public class MyLibraryCustomGirdView extends MyLibraryBaseView {

    protected MyLibraryGridComponent gv;

    private LibraryViewOption mViewOption;

    private MyLibraryGridAdapter mAdapter;

    public MyLibraryCustomGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewOption = LibraryViewOption.getInstance();
        // The grid is looked up and wired only while gv is unset.
        if (gv == null) {
            initCustomGridView();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        if (adapter != null) {
            // After a refresh that has an adapter, the grid scrolls back to its first item.
            gv.setSelection(0);
        }
    }


    private void initCustomGridView() {
        gv = (MyLibraryGridComponent) findViewById(R.id.mylibrary_grid_view);
        emptyView = (LinearLayout) findViewById(R.id.mylibrary_empty_layout);
        // The login state is read once here and passed to the adapter.
        mAdapter = new MyLibraryGridAdapter(getContext(), LogInHelper.getInstance().isLoggedIn());
        // Fills the base class's adapter and list fields, so shared code acts on this grid.
        adapter = mAdapter;
        absListView = gv;
        ((GridView) absListView).setAdapter(adapter);


        // The grid's horizontal spacing is set from a dimension given in pixels.
        int columnWidth = (int) this.getResources().getDimensionPixelSize(R.dimen._155px);
        gv.setGridViewHorizontalSpacing(columnWidth);

        // Registers this view as the handler for both item clicks and context-menu creation.
        setOnItemClickListener(this);
        setOnCreateContextMenuListener(this);
    }


    protected int getLayoutResourceId() {
        return R.layout.mylibrary_custom_gridview;
    }

    public MyLibraryBaseAdapter getAdatper() {
        return adapter;

    }

    public AbsListView getAbsListView() {
        return absListView;
    }

    @Override
    protected void changeAdapter() {
        // In list mode, the fields are left unchanged.
        if (mViewOption.isGrid()) {
            adapter = mAdapter;
            absListView = gv;
        }
    }
}
