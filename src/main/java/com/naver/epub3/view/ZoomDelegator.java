package com.naver.epub3.view;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.repository.EPub3Navigator;

/**
 * ZoomView delegator
 */
public class ZoomDelegator {
	private ZoomView zoomView;
	private ZoomSizeChangeListener sizeChangeListener;
	private EPub3Navigator navigator;
	private boolean enabled;
	private boolean restoreZoomValue;

	/**
	 * Constructor
	 * @param zoomView
	 * @param ePub3Navigator
	 */
	public ZoomDelegator(ZoomView zoomView, EPub3Navigator ePub3Navigator, ZoomSizeChangeListener zoomSizeChangeListener) {
		this.zoomView = zoomView;
		this.sizeSet = false;
		this.navigator = ePub3Navigator;
		this.enabled = true;
		this.restoreZoomValue = false;
		this.sizeChangeListener = zoomSizeChangeListener;
	}

	/**
	 * Both slots must be 1, set by markReady, before a zoom is applied. Each applied zoom clears
	 * them, so one markReady allows one zoom.
	 */
	private int[] movePending = new int[2];
	/**
	 * Stays false until fitToEdge or fitToCenter succeeds. Until then updateDisplaySize fits the
	 * page instead of applying zoom.
	 */
	private boolean sizeSet;

	public void updateDisplaySize(boolean transition) {
		if (!sizeSet) {
			EPubLogger.debug("setDisplaySize", "ePub3Navigator.fixedContentNavigator().isPortrait() : " + navigator.getFixedNavigator().isPortrait());
			// portrait, landscape 상관없이 무조건 center 에서 fit 상태로 한다

			if (navigator.getFixedNavigator().isPortrait()) {
				fitToEdge(transition);
			}
			else {
				fitToCenter();
			}
			// This only acts if the ready flags are still set. A successful fitToEdge above clears
			// them, and this call then returns at once.
			fitToCenter();
		} else {
			applyZoomIfReady(transition, false);
		}
	}

	private float computeEdgeX(boolean transition) {
		// Integer math. With width 1000: 1000/4-1 = 249 when transition is true, 1000*3/4+1 = 751
		// otherwise.
		return transition ? zoomView.getWidth() / 4 - 1 : zoomView.getWidth() * 3 / 4 + 1;
	}

	public void markReady() {
		movePending[0] = 1;
		movePending[1] = 1;
	}

	private void resetReadyFlags() {
		movePending[0] = 0;
		movePending[1] = 0;
	}

	public void restoreZoom(boolean transition) {
		if(restoreZoomValue) {
			// The restore is one-shot; the flag is cleared whether or not it ran.
			zoomToPageEdge(transition);
		}
		restoreZoomValue = false;
	}

	public float getCurrentZoom() {
		return zoomView.getCurrentZoomValue();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 현재 zoom 값을 유지해야 하는 상태인지 확인한다
	 */
	private boolean isZoomAllowed() {
		boolean isDVerticalWritingAndAutoSplitted = navigator.getFixedNavigator().isVerticalWritingAndAutoSplitted();
		// Zoom is kept on spread pages and on auto-split vertical writing.
		return isDVerticalWritingAndAutoSplitted || navigator.getFixedNavigator().isSpreadPage(navigator.getFixedNavigator().getCurrentPage());
	}

	public void applyZoomIfReady(boolean transition, boolean forceZoom) {
		if(isReady()) {
			applyZoom(transition, forceZoom);
			resetReadyFlags();
		}
	}

	/**
	 * zoom 과 offset 좌표를 동시에 설정하기 위한 처리 관련 메소드
	 * @param restoreSize
	 * @param forceZoom
	 */
	private void applyZoom(boolean restoreSize, boolean forceZoom) {
		navigator.getFixedNavigator().setTransition(restoreSize);
		float targetOffsetX = computeEdgeX(restoreSize);

		// A pending reset takes priority over everything else and is cleared once applied.
		if (navigator.getFixedNavigator().needsZoomReset()) {
			if (navigator.getFixedNavigator().isPortrait()) {
				zoomView.zoomTo(ZoomView.PORTRAIT_ZOOM, targetOffsetX, zoomView.getHeight() / 2);
			}
			else {
				zoomView.zoomTo(1.0f, targetOffsetX, zoomView.getHeight() / 2);
			}
			navigator.getFixedNavigator().setNeedsZoomReset(false);
		}
		else {
			if (isZoomAllowed()) {
				// In portrait, zoom is capped at PORTRAIT_ZOOM.
				if (zoomView.getCurrentZoomValue() > ZoomView.PORTRAIT_ZOOM && navigator.getFixedNavigator().isPortrait()) {
					zoomView.zoomTo(ZoomView.PORTRAIT_ZOOM, targetOffsetX, zoomView.getHeight() / 2);
				}
				else {
					zoomView.zoomTo(zoomView.getZoom(), targetOffsetX, zoomView.getHeight() / 2);
				}
				syncNavigator();
			}
			else {
				if (forceZoom) {
					// scale 이 변하지 않아야 되는 경우라도 offset 좌표를 재설정해야 한다
					zoomView.zoomTo(zoomView.getZoom(), targetOffsetX, zoomView.getHeight() / 2);
					syncNavigator();
				}
				else {
					// zoom 이 1 을 넘는 경우 restoreZoomValue 를 설정해
					// 이후 zoom 이 복원 될 수 있도록 한다
					if(zoomView.getZoom() > 1.f) {
						restoreZoomValue = true;
					} else {
						restoreZoomValue = false;
					}
					zoomView.zoomTo(1.0f, targetOffsetX, zoomView.getHeight() / 2);
				}
			}
		}
	}

	private boolean isReady() {
		return zoomView != null && movePending[0] == 1 && movePending[1] == 1;
	}

	public void zoomInToEdge() {
		zoomToEdge(true);
	}

	public void zoomOutToEdge() {
		zoomToEdge(false);
	}

	private void zoomToEdge(boolean transition) {
		// Unlike applyZoomIfReady, this skips the ready check and does not clear the flags.
		applyZoom(transition, true);
	}

	/**
	 * zoom 사용 여부를 설정한다.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Portrait 여부에 따라 화면에 적절하다고 생각되는 Zoom Level 을 적용한다.
	 */
	public void zoomToPageEdge(boolean transition) {
		if (navigator.getFixedNavigator().isPortrait()) {
			float editMode = computeEdgeX(transition);
			zoomView.zoomTo(ZoomView.PORTRAIT_ZOOM, editMode, zoomView.getHeight() / 2);
		}
		else {
			zoomView.zoomTo(1.0f, zoomView.getWidth() / 2, zoomView.getHeight() / 2);
		}
	}

	/**
	 * Portrait 모드에서 보기에 적절하다고 생각되는 level 로 zoom 한다
	 * transition 에 따라 offsetX 를 1/4 또는 3/4 지점에서 잡는다
	 */
	public void fitToEdge(boolean transition) {
		if (isReady()) {
			float offset = computeEdgeX(transition);
			zoomView.zoomTo(ZoomView.PORTRAIT_ZOOM, offset, zoomView.getHeight() / 2);
			sizeSet = true;
			resetReadyFlags();
		}
	}

	/**
	 * Landscape 모드에서 화면을 정중앙에 맞추도록 한다
	 */
	public void fitToCenter() {
		if (!isReady()) {
			return;
		}

		zoomView.zoomTo(1.0f, zoomView.getWidth() / 2, zoomView.getHeight() / 2);
		sizeSet = true;
		resetReadyFlags();
	}

	private void syncNavigator() {
		navigator.getFixedNavigator().refreshPage(false, navigator.getFixedNavigator().getCurrentPage());
	}

}
