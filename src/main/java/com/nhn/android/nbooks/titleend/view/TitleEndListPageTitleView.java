/*
 * Title bar view for the list page; it only names the layout resource it supplies to its base view
 * and has just the XML attribute constructor.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class TitleEndListPageTitleView extends NaverBooksBaseView {
    public TitleEndListPageTitleView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
	return R.layout.title_end_list_page_title;
    }
}
