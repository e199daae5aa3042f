/*
 * Tracks the curl point for one page turn. startCurl seeds it from the configuration and the touch
 * point, updateCurl moves it with the finger, and stepAnimation moves it on its own until the page
 * reports that it is finished. After each move the point is clamped and passed to page.fold.
 * startCurl must run first, because curlPoint and lastPoint are null until then.
 */
package com.naver.epub.render;

import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.render.elements.Page;
import com.naver.epub.render.elements.PageEdge;
import com.naver.epub.transition.CurlEffectConfiguration;

public class PageUI {

	private boolean forward;
	private CurlEffectConfiguration curlConfiguration;
	private CustomPoint curlPoint;
	private int pageWidth;
	private int pageHeight;
	private CustomPoint lastPoint;
	private Page page;
	
	public PageUI(int width, int height, CurlEffectConfiguration curlConfiguration, Page page) {
		this.pageWidth = width;
		this.pageHeight = height;
		this.curlConfiguration = curlConfiguration;
		this.page = page;
		this.forward = false;
	}

	/**
	 * Keeps the point within pageWidth of the corner (pageWidth, 0) by pulling it back along the
	 * line to that corner, then raises y to at least 1. With width 400, the point (-100, 0)
	 * becomes (0, 1).
	 */
	private CustomPoint clampPoint(CustomPoint p) {
		CustomPoint limit = new CustomPoint(pageWidth, 0);
		if (p.distance(limit) > pageWidth) {
			CustomPoint clamped = limit.plus(p.minus(limit).normalize().scale(pageWidth));
			p = clamped; 
		}
		if (p.getY() < 1) {
			p.setY(1);
		}
		return p;
	}

	private float doubled(float v) {
		return 2 * v;
	}

	protected boolean isPastEdge(CustomPoint point) {
		return lastPoint.isLeftOf(point);
	}

	public PageEdge getPageEdge() {
		return page.getEdge();
	}

	public void startCurl(CustomPoint point, boolean forward) {
		// The forward argument only shapes this first point; the animation direction comes from
		// updateCurl or setForward.
		curlPoint = curlConfiguration.computeCurlPoint(pageWidth, pageHeight, point, forward);
		lastPoint = point;
		page.fold(curlPoint);
	}
	
	public void updateCurl(CustomPoint p, boolean vertical) {
		// The curl point moves horizontally twice as far as the finger did since lastPoint.
		curlPoint.subtractX(doubled(p.diffX(lastPoint)));
		 
		if (vertical) {
			curlPoint.increaseY(p.diffY(lastPoint));
		} else {
			curlPoint.subtractY(p.diffY(lastPoint));
		}

		curlPoint = this.clampPoint(curlPoint);
		this.forward = this.isPastEdge(p);
		setLastPoint(p);
		page.fold(curlPoint);
	}
	
	public boolean stepAnimation(float step) {
		// The step is at least 2 and is then doubled, so a step of 1 moves x by 4, with the sign
		// flipped when not moving forward.
		if (step < 2) {
			step = 2;
		}
		step = doubled(step);
		if (!this.forward) {
			step *= -1; 
		}
		curlPoint.reduceX(step);
		curlPoint = this.clampPoint(curlPoint);
		page.fold(curlPoint);
		return page.isFinished();
	}
	
	public void setForward(boolean forward) {
		this.forward = forward;
	}
	
	public void setLastPoint(CustomPoint lastPoint) {
		this.lastPoint = lastPoint;
	}
}
