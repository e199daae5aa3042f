/*
 * Turns a page by fake-dragging the pager one step every 5 ms while touch stays disabled. It then
 * ends the drag and re-enables touch, so the caller must have begun the fake drag.
 */
package com.naver.comicviewer.view.slide;

class SlidePageViewDragTask implements Runnable {

	SlidePageView slidePageView;
	int dragStep;
	int direction;
	int remainingDistance;
	
	@Override
	public void run() {
		if (!slidePageView.touchEnabled) {
			slidePageView.viewPager.fakeDragBy(dragStep * direction);
			
			remainingDistance -= dragStep;
		}
		
		if (remainingDistance > 0 && !slidePageView.touchEnabled) {
			slidePageView.handler.postDelayed(this, 5);
		} else {
			slidePageView.viewPager.endFakeDrag();
			
			slidePageView.touchEnabled = true;
		}
	}

}
