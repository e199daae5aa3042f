/*
 * Base for title-end info tabs that holds the TitleEndSynopsisItem set by the owner and declares
 * the listener, update and recycle hooks each tab implements. Subclasses read the item through
 * getTitleEndSynopsisItem. setTitleEndSynopsisItem only stores it, so a tab that reads it during
 * update must be given it first.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public abstract class TitleEndInfoBaseView extends NaverBooksBaseView {

	private TitleEndSynopsisItem synopsisItem;

	public TitleEndInfoBaseView(Context context) {
		super(context);
	}

	public TitleEndInfoBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleEndSynopsisItem(TitleEndSynopsisItem tesItem) {
		this.synopsisItem = tesItem;
	}

	public TitleEndSynopsisItem getTitleEndSynopsisItem() {
		return synopsisItem;
	}

	public abstract void setContentListListener(IContentListListener l);

	public abstract void setOnBtnClickListener(ITitleEndBtnClickListener l);

	public abstract void update();

	public abstract void recycleView();
}
