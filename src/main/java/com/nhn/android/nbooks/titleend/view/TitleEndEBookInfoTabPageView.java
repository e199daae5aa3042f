/*
 * Info tab page for e-book titles: it keeps all behaviour of TitleEndInfoTabPageBaseView and only
 * supplies the e-book info page layout through getLayoutResourceId.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class TitleEndEBookInfoTabPageView extends TitleEndInfoTabPageBaseView {
	
	public TitleEndEBookInfoTabPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TitleEndEBookInfoTabPageView(Context context, String serviceType) {
		super(context, serviceType);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_ebook_tab_info_page;
	}
}
