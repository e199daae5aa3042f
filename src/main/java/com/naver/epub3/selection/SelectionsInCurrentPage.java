/*
 * Holds a type string and the selections reported for the current page.
 */
package com.naver.epub3.selection;

public class SelectionsInCurrentPage {
	public String type;
	public Selection[] positionInfoList;
}
