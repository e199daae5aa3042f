/*
 * Forwards every PageBoundary call to a target that can be swapped, so callers keep one reference
 * while the layout mode changes.
 */
package com.naver.epub3.selection.page;

public class PageBoundaryDelegator implements PageBoundary {

	/**
	 * Null until setDelegator runs; any call before then throws NullPointerException.
	 */
	private PageBoundary delegatee;

	@Override
	public boolean isTwoPageMode() {
		return delegatee.isTwoPageMode();
	}

	@Override
	public float rightBorder(float handlerRight) {
		return delegatee.rightBorder(handlerRight);
	}

	@Override
	public float topBorder(float lineHeight) {
		return delegatee.topBorder(lineHeight);
	}

	public void setDelegator(PageBoundary pageBoundary) {
		this.delegatee = pageBoundary;
	}
}
