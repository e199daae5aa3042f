/*
 * Turns a finger drag into new start or end positions for the selection, remembering the previous
 * touch between calls.
 */
package com.naver.epub.selection;

public class DragController {
	private float lastX;
	private float lastY;

	private SelectionOperator operator;

	public DragController(SelectionOperator operator) {
		this.operator = operator;
		lastX = 0;
		lastY = 0;
	}

	public void setLastTouch(float x, float y) {
		lastX = x;
		lastY = y;
	}

	/**
	 * Runs until the returned anchor reports no further change: START and END return STOP and stop
	 * after one pass, while NONE may return START or END, which then gives a second pass.
	 */
	public void dragAnchor(MovingAnchor anchor, float currentX, float currentY,
			float left, float top, float anchorWidth, float right,
			float bottom, float anchorHeight) {
		MovingAnchor mover = anchor;
		do {
			float xOffset = mover.draggingXOffsetFromBoundary(left, top, right,
					bottom, currentX, lastX);
			float yOffset = mover.draggingYOffsetFromBoundary(left, top, right,
					bottom, currentY, lastY);
			lastX = currentX;
			lastY = currentY;
			// The y limits are narrowed by half the anchor width at the top and half the anchor
			// height at the bottom, and are passed in as top and bottom to the move methods.
			float movingY = top + anchorWidth / 2.0f;
			float maxY = bottom - anchorHeight / 2.0f;
			mover = mover.changeSelection(left, top, right, bottom, currentX,
					currentY, mover.moveBoundaryXTo(left, movingY, right, maxY,
							xOffset, yOffset), mover
							.moveBoundaryYTo(left, movingY, right, maxY,
									xOffset, yOffset), operator);
		} while (mover.hasNextChange());
	}
}
