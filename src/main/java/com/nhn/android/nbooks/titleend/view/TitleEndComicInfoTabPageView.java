/*
 * Comic info tab page; all behaviour comes from TitleEndInfoTabPageBaseView, and this class only
 * supplies the comic layout resource through getLayoutResourceId.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class TitleEndComicInfoTabPageView extends TitleEndInfoTabPageBaseView {

	public TitleEndComicInfoTabPageView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	public TitleEndComicInfoTabPageView(Context context, String serviceType) {
		super(context, serviceType);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_comic_tab_info_page;
	}
}
