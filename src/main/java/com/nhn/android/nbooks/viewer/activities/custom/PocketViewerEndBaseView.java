/*
 * Abstract view that keeps an open mode, -1 until setOpenMode runs, and a NextContentInfo entry;
 * subclasses render the entry in fillContent.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.view.NaverBooksBaseView;
import com.nhn.android.nbooks.viewer.entry.NextContentInfo;

public abstract class PocketViewerEndBaseView extends NaverBooksBaseView {

	//리스트 선택 이벤트의 이동의미가 되는 openMode값에 따른 구현을 위한 변수
	protected int openMode = -1;

	//넘어가는 기준되는 NextContentInfo 객체
	protected NextContentInfo content;

	public PocketViewerEndBaseView(Context context) {
		super(context);
	}

	public PocketViewerEndBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOpenMode(int openMode) {
		this.openMode = openMode;
	}

	/**
	 * Stores the entry before calling fillContent, so getContentInfo already returns it while the
	 * subclass fills its views.
	 */
	public void setContentInfo(NextContentInfo contentInfo) {
		this.content = contentInfo;
		fillContent(contentInfo);
	}

	protected abstract void fillContent(NextContentInfo contentInfo);
	
	public NextContentInfo getContentInfo() {
		return content;
	}
}
