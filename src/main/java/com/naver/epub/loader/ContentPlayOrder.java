/*
 * One entry of a book's reading order or table of contents, holding an order id, a title and a
 * source that may carry a fragment after '#'. The source is split on demand into a file path and
 * an anchor, and hidden entries report an empty title.
 */
package com.naver.epub.loader;

public class ContentPlayOrder implements TableOfContentsItem{
	
	private String orderId;
	private String title;
	private String source;
	private boolean visible;
	private int playOrder;
	private int paragraphCount;
	
	/**
	 * For entries without a real title, the given title also becomes the order id and the entry is
	 * hidden, so getTitle returns an empty string.
	 */
	public ContentPlayOrder(String title, String source) {
		this(title, title, source, false);
	}
	
	public ContentPlayOrder(String orderId, String title, String source) {
		this(orderId, title, source, true);
	}
	
	public ContentPlayOrder(String orderId, String title, String source, boolean visible){
		this.orderId = orderId;
		this.title = title;
		this.source = source;
		this.visible = visible;
	}
	
	public int getPlayOrder() {
		return playOrder;
	}
	
	public void setPlayOrder(int playOrder) {
		this.playOrder = playOrder;
	}

	@Override
	public void setOrder(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String getAnchor() {
		// For example, "ch1.xhtml#sec2" gives "sec2", and a source with no '#' gives an empty
		// anchor.
		String[] pathInfo = source.split("#");
		if (pathInfo.length < 2) return "";

		return pathInfo[1];
	}
	
	public String getRawTitle() {
		return title;
	}
	
	public boolean equals(Object obj){
		// Two entries are equal when their order ids, raw titles and file paths without anchor all
		// match; anchor and visibility are not compared.
		ContentPlayOrder target = (ContentPlayOrder)obj;
		
		return order().equals(target.order()) &&
				getRawTitle().equals(target.getRawTitle()) &&
					getFilePath().equals(target.getFilePath());
	}

	public String getFilePath() {
		// "ch1.xhtml#sec2" gives "ch1.xhtml". A source of just "#" splits to an empty array,
		// because trailing empty strings are dropped, so it yields an empty path.
		String[] pathInfo = source.split("#");

		if (pathInfo.length == 0) return "";

		return pathInfo[0];
	}
	
	@Override
	public String getFileName() {
		return getFilePath();
	}

	@Override
	public String getTitle() {
		if (isVisible()) {
			return getRawTitle();
		}
		return "";
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public String order() {
		return orderId;
	};


	@Override
	public String getContentId() {
		return getAnchor();
	}

	@Override
	public void setParagraphCount(int paragraphCount) {
		this.paragraphCount = paragraphCount;
	}

	@Override
	public int getParagraphCount() {
		return paragraphCount;
	}

	public int getTotalParagraphCount() {
		return paragraphCount;
	}
}
