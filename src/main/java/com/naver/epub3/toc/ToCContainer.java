/*
 * Callback that receives table-of-contents entries one at a time, with the same four values that
 * ToCItem's constructor takes.
 */
package com.naver.epub3.toc;

public interface ToCContainer {

	void tocItem(int mLevel, String mTitle, String mHref, int mOrder);

}
