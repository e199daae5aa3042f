package com.naver.epub.render.elements;

/**
 * Helper class describing a page of a book
 *
 */
public class PageEdge {
	
	private CustomPoint start;
	private CustomPoint edgeBottom;
	private CustomPoint edgeTop;
	private CustomPoint foldedBottom;
	private CustomPoint foldedTop;
	private CustomPoint end;
	private int width;
	private int height;
	private boolean flipped;

	/**
	 * Default constructor
	 * @param width
	 * @param height
	 * @param flipped
	 */
	public PageEdge(int width, int height, boolean flipped) {
		this.edgeBottom = new CustomPoint();
		this.edgeTop = new CustomPoint();
		// Starts at X 10 rather than 0, so a fresh page does not already count as finished in
		// PageImpl.isFinished.
		this.foldedBottom = new CustomPoint(10, 0);
		this.foldedTop = new CustomPoint();
		this.width = width;
		this.height = height;
		this.flipped = flipped;
		if (flipped) {
			this.start = new CustomPoint(width, 0);
			this.end = new CustomPoint(width, height);
		} else {
			this.start = new CustomPoint(width, height);
			this.end = new CustomPoint(width, 0);
		}
	}
	
	/**
	 * Create a copy of the given edge object including all of its points
	 * @param edge
	 * @return
	 */
	public static PageEdge copyEdge(PageEdge edge) {
		PageEdge res = new PageEdge(edge.width, edge.height, edge.flipped);
		res.start = new CustomPoint(edge.start.getX(), edge.start.getY());
		res.edgeBottom = new CustomPoint(edge.edgeBottom.getX(), edge.edgeBottom.getY());
		res.edgeTop = new CustomPoint(edge.edgeTop.getX(), edge.edgeTop.getY());
		res.foldedBottom = new CustomPoint(edge.foldedBottom.getX(), edge.foldedBottom.getY());
		res.foldedTop = new CustomPoint(edge.foldedTop.getX(), edge.foldedTop.getY());
		res.end = new CustomPoint(edge.end.getX(), edge.end.getY());
		return res;
	}
	
	/**
	 * Returns true when the folded top point lies beyond the page edge opposite the anchored
	 * corner (negative Y, or Y above height when flipped)
	 * @return
	 */
	private boolean isFoldedUpward() {
		return flipped ? foldedTop.getY() > height : foldedTop.getY() < 0; 
	}
	
	/**
	 * Fold this edge
	 * @param finger
	 */
	public void fold(CustomPoint finger) {
		// dx and dy are the argument's distances from the anchored corner, (width, height) or
		// (width, 0) when flipped. d is half that distance.
		float dx = width - finger.getX();
		float dy = 0f;
		if (flipped) {
			dy = finger.getY();
		} else {
			dy = height - finger.getY();
		}
		float d = (float) Math.sqrt(dx * dx + dy * dy) / 2f;
		// When dx is 0 the ratio is infinite, the angle is pi/2, and the bottom X clamps to 0.
		// When both dx and dy are 0 the results are NaN.
		double xToYRatio = dy / dx;
		double angle = Math.atan(xToYRatio);
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		// Example: dx 60, dy 80 give d 50, cos 0.6, sin 0.8, so the bottom point sits 83.3 left of
		// width and the top point 62.5 from the anchored edge. Math.max keeps X from going below
		// 0.
		foldedBottom.setX((float) Math.max(0, width - (d / cos)));
		foldedTop.setX(width);
		if (flipped) {
			foldedBottom.setY(0);
			foldedTop.setY((float) (d / sin));
		} else {
			foldedBottom.setY(height);
			foldedTop.setY((float) (height - (d / sin)));
		}
		if (isFoldedUpward()) {
			float overshoot = flipped ? height - foldedTop.getY() : foldedTop.getY();
			foldedTop.setX(width + (float) (xToYRatio * overshoot));
			edgeTop.setX(width + (float) (Math.tan(angle * 2) * overshoot));
			if (flipped) {
				edgeTop.setY(height);
			} else {
				edgeTop.setY(0);
			}
		} else {
			// When foldedTop.y lies within the page, edgeTop simply mirrors foldedTop.
			foldedTop.copyTo(edgeTop);
		}
	}
	
	/**
	 * set position of bottom edge equal to parameter
	 * @param finger
	 */
	public void moveEdgeBottom(CustomPoint finger) {
		edgeBottom.setX(width - finger.getX());
		if (flipped) {
			edgeBottom.setY(finger.getY());
		} else {
			edgeBottom.setY(height - finger.getY());
		}
	}

	/**
	 * get ending point of this edge
	 * @return
	 */
	public CustomPoint getEnd() {
		// Getters return the live points, so changes by callers alter this edge.
		return end;
	}
	
	/**
	 * get folded bottom point of this edge
	 * @return
	 */
	public CustomPoint getFoldedBottom() {
		return foldedBottom;
	}
	
	/**
	 * get folded top point of this edge
	 * @return
	 */
	public CustomPoint getFoldedTop() {
		return foldedTop;
	}
	
	/**
	 * get edge bottom point of this edge
	 * @return
	 */
	public CustomPoint getEdgeBottom() {
		return edgeBottom;
	}
	
	/**
	 * get edge top point of this edge
	 * @return
	 */
	public CustomPoint getEdgeTop() {
		return edgeTop;
	}
	
	/**
	 * get angle in folded edge state. in degrees
	 * @return
	 */
	public float getFoldAngle() {
		// Continuing the example, atan(83.3 / 62.5) is 53.13 degrees; doubled plus 180 gives
		// 286.26 when not flipped.
		if (flipped) {
			return 180f - ((float) Math.toDegrees(
					(float) Math.atan((width - foldedBottom.getX()) / foldedTop.getY())) * 2f);
		}
		return ((float) Math.toDegrees(
				(float) Math.atan((width - foldedBottom.getX()) / (height - foldedTop.getY()))) * 2f) + 180f;
	}

	/**
	 * Returns starting point of this edge
	 * @return
	 */
	public CustomPoint getStart() {
		return start;
	}

	@Override
	public String toString() {
		return "folded bottom X: " + getFoldedBottom().getX() + " Y: " + getFoldedBottom().getY() 
				+ "\n" + "folded top X: " + getFoldedTop().getX() + " Y: " + getFoldedTop().getY()
				+ "\n" + "edge top X: " + getEdgeTop().getX() + " Y: " + getEdgeTop().getY() 
				+ "\n" + "edge bottom X: " + getEdgeBottom().getX() + " Y: " + getEdgeBottom().getY()
				+ "\n";
	}
}
