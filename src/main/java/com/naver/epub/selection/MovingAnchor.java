/*
 * Each constant describes which end of the selection a drag is moving. changeSelection applies a
 * drag and returns the next anchor, hasNextChange tells a drag loop whether to run again, and the
 * offset, move and boundary methods compute where the start or end should go. NONE picks an end
 * from where the touch is, START and END move their end and hand over to STOP, and STOP changes
 * nothing.
 */
package com.naver.epub.selection;

import android.graphics.RectF;

public enum MovingAnchor {
	/**
	 * No end is chosen yet; the touch position relative to the selection rectangle decides one.
	 */
	NONE {
		@Override
		public MovingAnchor changeSelection(float left, float top,
				float right, float bottom, float currentX, float currentY,
				float movedX, float movedY, SelectionOperator operator) {
			RectF rect = new RectF(left, top, right, bottom);
			// RectF.contains excludes the right and bottom edges, so a point exactly on those
			// edges fails here and falls through to STOP at the end.
			if (rect.contains(currentX, currentY)) {
				return STOP;
			}
			else if (currentX < left || currentY < top) {
				return START;
			}
			else if (currentX > right || currentY > bottom)
				return END;
			return STOP;
		}

		@Override
		public boolean hasNextChange() {
			return false;
		}

		// Unlike the default, a touch with no anchor makes no operator call and reports false.
		@Override
		public boolean touch(boolean leftIsStart, SelectionOperator operator) {
			return false;
		}
	},
	
	/**
	 * Moves the selection start; its grab area sits above the start point.
	 */
	START {
		@Override
		public MovingAnchor changeSelection(float left, float top,
				float right, float bottom, float currentX, float currentY,
				float movedX, float movedY, SelectionOperator operator) {
			// Moves the start and then ends the change chain, because STOP has no next change.
			operator.changeStartPosition(movedX, movedY);
			return STOP;
		}

		@Override
		public boolean hasNextChange() {
			return true;
		}

		// The x offset is measured from the left edge alone, with no grab area.
		@Override
		public float draggingXOffsetFromBoundary(float left, float top,
				float right, float bottom, float currentX, float lastX) {
			return currentX - left;
		}

		@Override
		public float draggingYOffsetFromBoundary(float left, float top,
				float right, float bottom, float currentY, float lastY) {
			// Uses the start grab area at scale 1, from 67 above the start point to 13 below it.
			// With top 200 the area spans 133 to 213, so y 100 gives -33, y 150 gives 0 and y 250
			// gives 37.
			SelectionRect rect = boundary(left, top, right, bottom, 0, 0, 1.0f);
			if (rect.top <= currentY && currentY <= rect.bottom) {
				return 0;
			}
			else if (currentY < rect.top) {
				return currentY - rect.top;
			}
			else
				return currentY - rect.bottom;
		}

		@Override
		public float moveBoundaryXTo(float left, float top, float right,
				float bottom, float xOffset, float yOffset) {
			return left + xOffset;
		}

		@Override
		public float moveBoundaryYTo(float left, float top, float right,
				float bottom, float xOffset, float yOffset) {
			return top + yOffset;
		}

		@Override
		public SelectionRect boundary(float left, float top, float right,
				float bottom, float containerWidth, float containerHeight,
				float scale) {
			return SelectionGrabber.startGrabber(left, top, scale);
		}
	},

	/**
	 * Moves the selection end; its grab area hangs below the end point.
	 */
	END {
		@Override
		public MovingAnchor changeSelection(float left, float top,
				float right, float bottom, float currentX, float currentY,
				float movedX, float movedY, SelectionOperator operator) {
			operator.changeEndPosition(movedX, movedY);
			return STOP;
		}

		@Override
		public boolean hasNextChange() {
			return true;
		}

		@Override
		public float draggingXOffsetFromBoundary(float left, float top,
				float right, float bottom, float currentX, float lastX) {
			return currentX - right;
		}

		@Override
		public float draggingYOffsetFromBoundary(float left, float top,
				float right, float bottom, float currentY, float lastY) {
			// Uses the end grab area at scale 1, from 13 above the end point to 67 below it, so a
			// y inside it gives 0 and one outside gives the distance past the nearer edge.
			SelectionRect rect = boundary(left, top, right, bottom, 0, 0, 1.0f);
			if (rect.top <= currentY && currentY <= rect.bottom) {
				return 0;
			}
			else if (currentY < rect.top) {
				return currentY - rect.top;
			}
			else
				return currentY - rect.bottom;
		}

		@Override
		public float moveBoundaryXTo(float left, float top, float right,
				float bottom, float xOffset, float yOffset) {
			// Measured from the right edge, so a touch 20 past right moves the end 20 further
			// right.
			return right + xOffset;
		}

		@Override
		public float moveBoundaryYTo(float left, float top, float right,
				float bottom, float xOffset, float yOffset) {
			return bottom + yOffset;
		}

		@Override
		public SelectionRect boundary(float left, float top, float right,
				float bottom, float containerWidth, float containerHeight,
				float scale) {
			return SelectionGrabber.endGrabber(right, bottom, scale);
		}
	},

	/**
	 * Final state: changeSelection returns STOP itself, and hasNextChange is false, so a drag loop
	 * ends here.
	 */
	STOP {
		public MovingAnchor changeSelection(float left, float top,
				float right, float bottom, float currentX, float currentY,
				float movedX, float movedY, SelectionOperator operator) {
			return this;
		}

		public boolean shouldSelectionKeepGoing() {
			return false;
		}

		// Touching while stopped clears the whole selection through the operator.
		@Override
		public boolean touch(boolean leftIsStart, SelectionOperator operator) {
			operator.clear();
			return true;
		}
	};

	public abstract MovingAnchor changeSelection(float left, float top,
			float right, float bottom, float currentX, float currentY,
			float movedX, float movedY, SelectionOperator operator);

	/**
	 * Shared by START and END: a touch resumes the selection and reports true.
	 */
	public boolean touch(boolean leftIsStart, SelectionOperator operator) {
		operator.resume();
		return true;
	}

	public boolean shouldSelectionKeepGoing() {
		return true;
	}

	/**
	 * False by default, so NONE and STOP end a drag loop; START and END override it to true.
	 */
	public boolean hasNextChange() {
		return false;
	}

	public float draggingXOffsetFromBoundary(float left, float top,
			float right, float bottom, float currentX, float lastX) {
		return 0;
	}

	public float draggingYOffsetFromBoundary(float left, float top,
			float right, float bottom, float currentY, float lastY) {
		return 0;
	}

	public float moveBoundaryXTo(float left, float top, float right,
			float bottom, float xOffset, float yOffset) {
		return 0.0f;
	}

	public float moveBoundaryYTo(float left, float top, float right,
			float bottom, float xOffset, float yOffset) {
		return 0.0f;
	}

	/**
	 * Anchors without a grab area (NONE and STOP) cover the whole container from the origin.
	 */
	public SelectionRect boundary(float left, float top, float right,
			float bottom, float containerWidth, float containerHeight,
			float scale) {
		return new SelectionRect(0, 0, containerWidth, containerHeight);
	}
}
