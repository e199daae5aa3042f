/*
 * Getter and setter contract for a table-of-contents entry: order id, play order, file name,
 * anchor, content id, title, visibility and paragraph count.
 */
package com.naver.epub.loader;

public interface TableOfContentsItem {
	
	public abstract int getPlayOrder(); 
	public abstract void setPlayOrder(int playOrder);
	public abstract void setOrder(String orderId);
	public abstract String getAnchor();
	public abstract String getFileName() ;
	public abstract String getTitle();
	public abstract boolean isVisible() ;
	public abstract String order();
	public abstract String getContentId();
	public abstract void setParagraphCount(int paragraphCount);
	public abstract int getParagraphCount();

}
