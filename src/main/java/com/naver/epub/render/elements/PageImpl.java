package com.naver.epub.render.elements;

/**
 * Implementation of {@link Page} backed by a single {@link PageEdge}
 *
 */
public class PageImpl implements Page {
	private PageEdge edge;
	private int width;
	
	/**
	 * Default constructor
	 * @param width
	 * @param height
	 * @param flipped
	 */
	public PageImpl(int width, int height, boolean flipped) {
		this.edge = new PageEdge(width, height, flipped);
		this.width = width;
	}

	@Override
	public PageEdge getEdge() {
		return edge;
	}
	
	@Override
	public void fold(CustomPoint finger) {
		// moveEdgeBottom must run first, because fold reads the edge bottom point it sets.
		edge.moveEdgeBottom(finger);
		edge.fold(edge.getEdgeBottom());
	}

	@Override
	public boolean isFinished() {
		float x = edge.getFoldedBottom().getX();
		// Finished once the folded bottom X lies within 1 of either page side.
		return x < 1 || x > width - 1;
	}

}
