/*
 * Tracks one pending touch to decide whether it becomes a long press: beginPress records position
 * and time and issues an id, isWithinSlop drops the id once the finger strays, and checkLongPress
 * confirms or cancels it. A pendingId of -1 means nothing is pending.
 */
package com.naver.epub.selection;

public class LongPressController {
	private EPubTimer timer;

	private boolean longPressed;

	private float downX;
	private float downY;
	private int idCounter;
	private int pendingId;
	private boolean longPressTriggered;
	private long downTime;

	public LongPressController(EPubTimer timer) {
		this.timer = timer;

		this.longPressed = false;
		this.pendingId = -1;
		this.idCounter = 0;
	}

	public void setLongPressed() {
		longPressed = true;
	}

	public boolean isLongPressed() {
		return longPressed;
	}

	public boolean hasPendingId() {
		return pendingId != -1;
	}

	public float getDownX() {
		return downX;
	}

	public float getDownY() {
		return downY;
	}

	/**
	 * The id cycles through 1 to 999 and then 0, since 999 + 1 wraps to 0; zero still counts as
	 * pending because only -1 means none.
	 */
	public int beginPress(float downX, float downY) {
		this.downX = downX;
		this.downY = downY;
		this.downTime = timer.mark();
		idCounter = (idCounter + 1) % 1000;
		pendingId = idCounter;
		return pendingId;
	}

	public void cancelPress() {
		longPressTriggered = longPressed = false;
		pendingId = -1;
	}

	/**
	 * Succeeds only for the id still pending and after more than 400 timer units since the press;
	 * any failure resets every flag.
	 */
	public boolean checkLongPress(int expected) {
		boolean success = pendingId == expected
				&& timer.mark() - downTime > 400.0;
		longPressTriggered = success;
		if (!success)
			cancelPress();

		return longPressTriggered;
	}

	/**
	 * The finger may move at most 10 units on each axis; moving further clears the pending id but
	 * leaves longPressed as it was.
	 */
	public boolean isWithinSlop(float currentX, float currentY) {
		boolean slopOK = hasPendingId()
				&& Math.abs(currentX - downX) <= 10
				&& Math.abs(currentY - downY) <= 10;
		if (!slopOK)
			pendingId = -1;
		return slopOK;
	}
}
