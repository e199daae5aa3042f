/*
 * Sits in front of other handlers while a long press may still be pending, holding back small
 * moves and replaying the down event once the finger strays too far.
 */
package com.naver.epub.selection;

import com.naver.epub.selection.event.EventHandler;

public class RelayEventHandler implements EventHandler {
	private LongPressController longPressController;
	private MotionEventRegenerator regenerator;
	private long eventTime;

	public RelayEventHandler(long eventTime,
			LongPressController longPressController,
			MotionEventRegenerator regenerator) {
		this.longPressController = longPressController;
		this.regenerator = regenerator;
		this.eventTime = eventTime;
	}

	public boolean handle(float x, float y, boolean wasHandledHere) {
		// Read before isWithinSlop, because that call clears the pending id when the move goes
		// past the slop.
		boolean hasPendingId = longPressController.hasPendingId();
		// A move that is still within the slop is held back so the long press can still fire.
		if (hasPendingId && longPressController.isWithinSlop(x, y)) {
			return false;
		}
		if (hasPendingId) {
			// Past the slop the press is given up: the original down is replayed at the stored
			// time and the press state is reset.
			regenerator.regenerateDown(eventTime);
			longPressController.cancelPress();
		}
		return wasHandledHere;
	}
}
