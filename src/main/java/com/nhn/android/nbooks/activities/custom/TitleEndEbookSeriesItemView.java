/*
 * Series-mode e-book list row that reuses CatalogMagazineEbookContentView, swaps in its own row
 * layout and ignores every setBackgroundResource call, so no cell background is set through it.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

/**
 * 목록 아이템 뷰 : 이비엔드(Ebook Serial Mode)
 * 
 */
public class TitleEndEbookSeriesItemView extends CatalogMagazineEbookContentView {

	public TitleEndEbookSeriesItemView(Context context) {
		super(context);
	}

	public TitleEndEbookSeriesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_list_item_content_series;
	}

	@Override
	public void setBackgroundResource(int resid) {
		//셀 배경을 적용하지 않는다.
	}
}
