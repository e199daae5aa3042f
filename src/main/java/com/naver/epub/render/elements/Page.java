package com.naver.epub.render.elements;

/**
 * Managing a page of the book using its {@link PageEdge}
 *
 */
public interface Page {
	
	/**
	 * Fold this page using the param
	 * @param finger
	 */
	public void fold(CustomPoint finger);
	
	/**
	 * Returns this page's {@link PageEdge}
	 * @return
	 */
	public PageEdge getEdge();
	
	/**
	 * Returns if folding page is finished. True if finished, false otherwise
	 * @return
	 */
	public boolean isFinished();
}
