package com.nhncorp.android.viewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.nhncorp.android.viewer.touchcontroller.TouchController;

/*******************************************
 * 
 * PocketView : View 제어 클래스
 * 
 *******************************************/

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {
	private static mContent mImages;

	// contents 설정관련 변수
	private boolean isMultiTouch;
	private boolean isRotate;
	private int previewEndPage;

	// 여백 설정 변수
	private float PAGE_SPACE = 10;
	private float MagazineZoom = 1;

	// 스크롤 사용가능여부
	private boolean mScrollBar;

	// 연속모드인지 아닌지
	private boolean StraitMode = false;

	private Point TouchPoint = new Point();

	// TouchController
	private TouchController TouchController;

	// 페이지 처리 Thread
	private PocketViewThread pocketViewThread;

	IPocketViewListener InterfaceObject;

	// Flick mode
	private boolean isNextMove;
	private boolean isPrevMove;
	private boolean isNextMoveDown;
	private boolean isPrevMoveDown;

	private boolean isNotFlick;

	private ClickInfo prevClick;
	private ClickInfo currClick;

	// Flick Mode
	@Override
	public void selectObject(TouchController.PositionAndScale objPosAndScale, TouchController.PointInfo touchPoint) {
		float xOffNew = objPosAndScale.getXOff();
		float yOffNew = objPosAndScale.getYOff();
		float scaleNew = objPosAndScale.getScale();
		float tempMinX = mImages.minX;
		float tempMinY = mImages.minY;
		float tempMaxX = mImages.maxX;
		float tempMaxY = mImages.maxY;
		float tempScale = mImages.scale;
		float tempWidth = mImages.width;
		float tempHeight = mImages.height;
		float tempCneterX = mImages.centerX;
		// Relative distance of the current scale from the width-fit scale (displayWidth / width).
		// Example: displayWidth 480 and width 600 give a fit of 0.8, so a scale of 0.84 gives
		// |0.84 - 0.8| / 0.8 = 0.05.
		float tempScaleEdge = Math.abs(tempScale
				- (mImages.displayWidth / tempWidth))
				/ (mImages.displayWidth / tempWidth);

		if (!isRotate) {
			if (touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) {
				// A tap is a single-finger release no more than 20 px from TouchPoint on either
				// axis (see getSimpleDistance).
				if (!isMultiTouch
						&& (getSimpleDistance(TouchPoint.x, TouchPoint.y,
								touchPoint.getX(), touchPoint.getY()) <= 20)) {
					// The left and right thirds send notification 3 with the tap point. The middle
					// third schedules TabTask after 300 ms.
					if ((touchPoint.getX() < mImages.displayWidth / 3)
							|| (touchPoint.getX() > mImages.displayWidth * 2 / 3)) {
						ApiNotify(3,
								(int) touchPoint.getX(), (int) touchPoint
										.getY());
					} else {
						Handler tabHandler = new Handler();
						tabHandler.postDelayed(TabTask, 300);
						// prevClick must take currClick before currClick is overwritten, or the
						// two clicks stay equal.
						prevClick.setClick(currClick);
						currClick.setClick(touchPoint.getX(),
								touchPoint.getY(),
								Long.valueOf(System.currentTimeMillis()));
					}
				} else if (StraitMode
						&& (getSimpleDistance(TouchPoint.x, TouchPoint.y,
								touchPoint.getX(), touchPoint.getY()) > 30)) {
					// Straight Mode+ ActionUP시 시그널 처리
					mImages.DrawContent(); // 화면 그리기

					// -1 means no pending message. In StraitMode the first release only sets
					// isStraitEnd, and the listener is told on the next one.
					if (mImages.MessageStatus != -1) {
						if (mImages.isStraitEnd) {
							InterfaceObject.pvOutOfPageMsg(this,
									mImages.MessageStatus);
							mImages.MessageStatus = -1;
						} else {
							mImages.isStraitEnd = true;
						}
					}

				} else {
					mImages.DrawContent(); // 기본 다시 그리기
					if (mImages.MessageStatus != -1) {
						InterfaceObject.pvOutOfPageMsg(this,
								mImages.MessageStatus);
						mImages.MessageStatus = -1;
					}
				}

				// Snaps to the fitted position only when the scale is within 10% of the fit scale
				// but not exactly on it, so 0.05 snaps and 0.0 does not.
				if (tempScaleEdge > 0.0 && tempScaleEdge < 0.1) { // Edge Scale 근접시 변환
					mImages.setScreenFitPos(mImages.currPage);

					float maxYCopy = yOffNew + mImages.height / 2
							* mImages.scale;
					float minYCopy = yOffNew - mImages.height / 2
							* mImages.scale;

					// Centering: if the page fits vertically it is centered. Otherwise a gap at
					// the top or bottom is closed.
					if (!StraitMode) { // Centering
						if (minYCopy > 0 && maxYCopy < mImages.displayHeight)
							yOffNew = mImages.displayHeight / 2;
						else if (minYCopy > 0)
							yOffNew -= minYCopy;
						else if (maxYCopy < mImages.displayHeight)
							yOffNew += mImages.displayHeight - maxYCopy;
					}

					mImages.setCurrPos(mImages.displayWidth / 2, yOffNew,
							mImages.scale);
					mImages.DrawContent(); // 화면 그리기
					ApiNotify(2,
							1 + tempScaleEdge, 1);
				}
			}

			if (touchPoint.isDown()) {

				// ACTION Down 시마다 flick Move인지 검사
				isNextMoveDown = (Math.abs((int) mImages.maxX
						- mImages.displayWidth) < 20 ? true : false);
				isPrevMoveDown = (Math.abs((int) mImages.minX + 0) < 20 ? true
						: false);
				// Double tap only counts in the middle half of the width.
				if (touchPoint.isDoubleTap()
						&& touchPoint.getX() > mImages.displayWidth / 4
						&& touchPoint.getX() < mImages.displayWidth * 3 / 4) { // 확대,축소
					// mapScale starts as the width-fit scale. Example: displayWidth 480 and mwidth
					// 600 give 0.8. Magazine pages at currZoom in [1, 2) go to 1.6, other pages
					// below 1.5 go to 1.2, and otherwise the page returns to fit.
					float mapScale = (float) mImages.displayWidth
							/ mImages.mcsdPages.get(mImages.currPage).mwidth;

					if (mImages.isMagazine) {
						if (mImages.currZoom >= 1
								&& mImages.currZoom < 2) {
							mapScale *= 2;
							if (tempMaxX - tempMinX > mImages.displayWidth) {
								// The offset is the page center, so mapScale * half size puts the
								// left and top edges at 0.
								xOffNew = mapScale * (tempWidth / 2);
								yOffNew = mapScale * (tempHeight / 2);
								if ((tempMaxY - tempMinY) < mImages.displayHeight) {
									yOffNew = mImages.displayHeight / 2;
								}
							} else {
								xOffNew = mImages.displayWidth / 2;
								yOffNew = mImages.displayHeight / 2;
							}
						} else {
							xOffNew = mImages.displayWidth / 2;
							yOffNew = mImages.displayHeight / 2;
						}
					} else {
						if (mImages.currZoom < 1.5f) {
							mapScale *= 1.5f;
							xOffNew = mImages.displayWidth / 2;
							yOffNew = mImages.displayHeight / 2;
						} else {
							xOffNew = mImages.displayWidth / 2;
							yOffNew = mImages.displayHeight / 2;
						}
					}

					// 현재 위치 설정
					mImages.setCurrPos(xOffNew, yOffNew, mapScale);
					MagazineZoom = mapScale;
					// tempScale is reused here as the new scale's relative distance from fit, for
					// notifications 4 and 2.
					tempScale = Math.abs(mapScale
							- (mImages.displayWidth / tempWidth))
							/ (mImages.displayWidth / tempWidth);
					ApiNotify(4,
							1 + tempScaleEdge, 1 + tempScale);
					ApiNotify(2,
							1 + tempScaleEdge, 1 + tempScale);
					mImages.DrawContent(); // 화면 그리기
				}
			}

			else if (!StraitMode && touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) { // 연속보기 아닐때 flick 관련 검사
				// Flick flags are set only when zoomed with more than 20 px of horizontal travel.
				// They are cleared at the end of every such release.
				if (mImages.currZoom != 1
						&& (Math.abs(TouchPoint.x - (int) touchPoint.getX()) > 20)) {
					isNextMove = (Math.abs((int) mImages.maxX
							- mImages.displayWidth) < 20 ? true : false);
					isPrevMove = (Math.abs((int) mImages.minX + 0) < 20 ? true
							: false);
				}
				shadowVisible(false);
				isNotFlick = false;
				// flick mode 동작

				// Double tap 제외
				if (!touchPoint.isDoubleTap() && !isMultiTouch
						&& Math.abs(TouchPoint.x - touchPoint.getX()) > Math
								.abs(TouchPoint.y - touchPoint.getY()) * 1.5) {

					if (isNextMove && isNextMoveDown
							&& TouchPoint.x > touchPoint.getX()) {
						// reverseView swaps which page a swipe direction leads to.
						if (mImages.reverseView)
							moveToPage(mImages.currPage - 1, false);

						else
							moveToPage(mImages.currPage + 1, false);

					} else if (isPrevMove && isPrevMoveDown
							&& TouchPoint.x < touchPoint.getX()) {
						if (mImages.reverseView)
							moveToPage(mImages.currPage + 1, false);

						else
							moveToPage(mImages.currPage - 1, false);

					}
				}

				isNextMove = false;
				isPrevMove = false;
			}
			// isMultiTouch stays set until release, so the release that ends a pinch is not taken
			// as a tap or flick.
			if (touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) {
				isMultiTouch = false;
			}
		}
	}

	// Interface - View Zoom시, Current Pos Fix
	@Override
	public boolean setPositionAndScale(TouchController.PositionAndScale newObjPosAndScale,
			TouchController.PointInfo touchPoint) {
		// True only when the new position is applied at the end. False means the move was refused
		// or already handled here.
		boolean ret = false;

		float xOffNew = newObjPosAndScale.getXOff();
		float yOffNew = newObjPosAndScale.getYOff();
		float scaleNew = newObjPosAndScale.getScale();

		// 이전 zoom, offset 저장
		float tempMinX = mImages.minX;
		float tempMaxX = mImages.maxX;
		float tempMaxY = mImages.maxY;
		float tempMinY = mImages.minY;
		float tempScale = mImages.scale;
		float tempWidth = mImages.width;
		float tempHeight = mImages.height;
		float tempCneterX = mImages.centerX;
		float tempCneterY = mImages.centerY;

		if (!isRotate) {
			isMultiTouch = false;

			if (!touchPoint.isMultiTouch()) {

				if (!StraitMode) { // 연속 보기 아닐때 중심점 상하 편차 보정
					// Paged mode: a downward drag that would bring the top edge to 0 or below is
					// refused. An upward drag past the bottom is clamped so the bottom edge meets
					// displayHeight.
					if (yOffNew > mImages.centerY
							&& mImages.minY + (yOffNew - mImages.centerY) >= 0
							&& !StraitMode) {
						return false;
					} else if (yOffNew < tempCneterY
							&& tempMaxY - (tempCneterY - yOffNew) <= mImages.displayHeight) {
						yOffNew = mImages.displayHeight - mImages.height / 2
								* mImages.scale;
					}

					if ((!StraitMode) && (mImages.minY > 0)
							&& (mImages.minY < mImages.displayHeight)) {
						yOffNew = mImages.displayHeight / 2;
					}

					// 확대 상태에서 좌우 끝을 벗어나면 CenterX 고정
					if (!StraitMode
							&& mImages.currZoom > 1
							&& (xOffNew - mImages.width / 2 * mImages.scale > 0 || mImages.width
									/ 2 * mImages.scale + xOffNew < mImages.displayWidth)) {
						xOffNew = mImages.centerX;
					}

					if (!StraitMode && mImages.currZoom == 1) { // 기본 줌일때 CenterX 고정
						xOffNew = mImages.centerX;
					}
				}
				// 연속 보기 일때
				else {
					if (xOffNew - mImages.width / 2 * mImages.scale > 0
							|| mImages.width / 2 * mImages.scale + xOffNew < mImages.displayWidth) { // 좌우 끝을 벗어나면 CenterX 고정
						xOffNew = mImages.centerX;
					}
				}
			}
			// Multitouch일때
			else {
				isNextMoveDown = false;
				isPrevMoveDown = false;
				isMultiTouch = true;

				// Pinch limits are relative to the page mscale: up to 10x for a magazine, 5x
				// otherwise, and never down to 1x. Example: mscale 0.8 allows scales above 0.8 and
				// below 8.0 for a magazine.
				if (scaleNew > tempScale) {
					float StartScale = 0;
					StartScale = 1
							* mImages.mcsdPages.get(mImages.currPage).mscale;
					if (scaleNew >= (mImages.isMagazine ? 10 : 5) * StartScale)
						return false;
					ApiNotify(2,
							1 + Math.abs(tempScale
									- (mImages.displayWidth / tempWidth))
									/ (mImages.displayWidth / tempWidth), 1
									+ Math.abs(scaleNew
											- (mImages.displayWidth / tempWidth))
									/ (mImages.displayWidth / tempWidth));
				} else if (scaleNew < tempScale) {
					float StartScale = 0;
					StartScale = 1
							* mImages.mcsdPages.get(mImages.currPage).mscale;

					if (scaleNew <= 1 * StartScale)
						return false;
					ApiNotify(2,
							1 + Math.abs(tempScale
									- (mImages.displayWidth / tempWidth))
									/ (mImages.displayWidth / tempWidth), 1
									+ Math.abs(scaleNew
											- (mImages.displayWidth / tempWidth))
									/ (mImages.displayWidth / tempWidth));
				}

				// Page bounds after the pinch. If any side shows a gap, the position is corrected
				// and applied here, and the method returns false.
				float maxXCopy = xOffNew + tempWidth / 2 * scaleNew;
				float minXCopy = xOffNew - tempWidth / 2 * scaleNew;
				float maxYCopy = yOffNew + tempHeight / 2 * scaleNew;
				float minYCopy = yOffNew - tempHeight / 2 * scaleNew;
				float SizeYCopy = mImages.displayHeight;

				if (minXCopy > 0 || minYCopy > 0
						|| maxXCopy < mImages.displayWidth
						|| maxYCopy < mImages.displayHeight) {
					if (minXCopy > 0 && maxXCopy < mImages.displayWidth)
						xOffNew = mImages.displayWidth / 2;
					else if (minXCopy > 0)
						xOffNew -= minXCopy;
					else if (maxXCopy < mImages.displayWidth)
						xOffNew += mImages.displayWidth - maxXCopy;

					// Continuous mode only closes gaps at StraitStart and StraitEnd. Elsewhere it
					// keeps a page edge that was on screen from jumping past the middle.
					if (StraitMode) {
						if ((mImages.currPage == mImages.StraitStart)
								&& (minYCopy > 0)) {
							yOffNew -= minYCopy;
						} else if ((mImages.currPage == mImages.StraitEnd)
								&& (maxYCopy < mImages.displayHeight)) {
							yOffNew += mImages.displayHeight - maxYCopy;

						} else if ((tempMaxY > mImages.displayHeight / 2)
								&& (tempMaxY < mImages.displayHeight)
								&& maxYCopy < mImages.displayHeight / 2) {
							yOffNew += tempMaxY - maxYCopy;
						} else if ((tempMinY > 0)
								&& (tempMinY < mImages.displayHeight / 2)
								&& minYCopy > mImages.displayHeight / 2) {
							yOffNew -= minYCopy - tempMinY;
						}
					} else {
						if (minYCopy > 0 && maxYCopy < mImages.displayHeight)
							yOffNew = mImages.displayHeight / 2;
						else if (minYCopy > 0)
							yOffNew -= minYCopy;
						else if (maxYCopy < mImages.displayHeight)
							yOffNew += mImages.displayHeight - maxYCopy;
					}
					mImages.setCurrPos(xOffNew, yOffNew, scaleNew);
					mImages.DrawContent(); // 화면 그리기
					ret = false;
					return ret;
				}
			}
			// MessageStatus 1001 marks the top and 1002 the bottom. selectObject reports them on
			// release.
			if (StraitMode) { // 연속보기시 페이지 경계 처리
				mImages.setStraitFromToPages();

				if (isStraitTopCheck(yOffNew, tempCneterY)) {
					ret = false;
					mImages.MessageStatus = 1001;
					return ret;
				} else if (isStraitBottomCheck(yOffNew, tempCneterY)) {
					ret = false;
					mImages.MessageStatus = 1002;
					return ret;
				}

				if (yOffNew > mImages.centerY) {
					mImages.MessageStatus = -1;
					mImages.isStraitEnd = false;
				}

				if (yOffNew < mImages.centerY
						&& (int) mImages.maxY < mImages.displayHeight / 2) {
					// Pages change only while pocketViewThread is suspended. Otherwise the move is
					// refused.
					if (!pocketViewThread.isSuspend()) {
						return false;
					}
					if (straitNextPage(false)) {
						ret = false;
						// The page center is set so the new page's top sits PAGE_SPACE below
						// mid-screen. Example: displayHeight 800 and a scaled height 1000 give a
						// center of 910 and a top of 410.
						yOffNew = (mImages.displayHeight / 2)
								+ ((mImages.currZoom * mImages.mcsdPages
										.get(mImages.currPage).mmaxY) - (mImages.currZoom * mImages.mcsdPages
										.get(mImages.currPage).mminY)) / 2;
						yOffNew = yOffNew + PAGE_SPACE;

						scaleNew = mImages.mcsdPages.get(mImages.currPage).mscale
								* mImages.currZoom;
						tempScale = mImages.currZoom;
						mImages.setScreenFitPos(mImages.currPage);
						mImages.setCurrPos(xOffNew, yOffNew, scaleNew);
						return ret;
					} else { // 다음 페이지가 없을시 메모리 관리
						freeMemory(); // 모든 메모리 관리
					}
				}

				if (yOffNew > mImages.centerY
						&& (int) mImages.minY > mImages.displayHeight / 2) {
					if (!pocketViewThread.isSuspend()) {
						return false;
					}
					if (straitPrevPage(false)) {
						ret = false;
						yOffNew = (mImages.displayHeight / 2)
								- ((mImages.currZoom * mImages.mcsdPages
										.get(mImages.currPage).mmaxY) - (mImages.currZoom * mImages.mcsdPages
										.get(mImages.currPage).mminY)) / 2;
						yOffNew = yOffNew - PAGE_SPACE;
						scaleNew = mImages.mcsdPages.get(mImages.currPage).mscale
								* mImages.currZoom;
						tempScale = mImages.currZoom;
						mImages.setScreenFitPos(mImages.currPage);
						mImages.setCurrPos(xOffNew, yOffNew, scaleNew);
						return ret;
					} else { // 이전 페이지가 없을시 메모리 관리
						freeMemory(); // 모든 메모리 관리
					}
				}
			}

			// 세로 화면에서 기본 줌으로 화면 높이에 맞을 때는 이동하지 않음
			if (!StraitMode
					&& !touchPoint.isMultiTouch()
					&& mImages.currZoom == 1
					&& mImages.displayWidth < mImages.displayHeight
					&& tempHeight * tempScale <= mImages.displayHeight) {
				ret = false;
			} else {
				mImages.setCurrPos(xOffNew, yOffNew, scaleNew);
				mImages.DrawContent(); // 화면 그리기
				ret = true;
			}

		}

		return ret;
	}

	/**
	 * Larger of |dx| and |dy|. Example: (0,0) and (3,15) give 15.
	 */
	private static double getSimpleDistance(float x1, float y1, float x2,
			float y2) {
		double dx, dy;
		dx = x1 > x2 ? x1 - x2 : x2 - x1;
		dy = y1 > y2 ? y1 - y2 : y2 - y1;
		return dx > dy ? dx : dy;
	}

	/**
	 * True when dragging up on one of the last pages with the bottom edge reaching displayHeight.
	 */
	private boolean isStraitBottomCheck(float convertYoff, float originYoff) {

		if (convertYoff < originYoff
				&& convertYoff < mImages.displayHeight / 2 + PAGE_SPACE
				+ mImages.height / 2 * mImages.scale
				&& (mImages.currPage == previewEndPage
						|| mImages.currPage >= mImages.lastPage - 1 || mImages.currPage >= mImages.StraitEnd)
				&& mImages.maxY - (originYoff - convertYoff) <= mImages.displayHeight) {
			return true;
		} else
			return false;

	}

	/**
	 * Also sets MessageStatus to 1001 itself when it returns true.
	 */
	private boolean isStraitTopCheck(float convertYoff, float originYoff) {
		boolean ret = false;
		if (convertYoff > originYoff
				&& (mImages.currPage == 0 || mImages.currPage == mImages.StraitStart)
				&& convertYoff - mImages.height / 2 * mImages.scale > 0) {
			ret = true;
			mImages.MessageStatus = 1001;
		}

		return ret;

	}

	private void bitmapRecycle(Bitmap b) {
		if (b != null) {
			b.recycle();
		}
	}

	/**
	 * The thread is resumed before redrawing and re-positioning the current page.
	 */
	public void refresh() {
		pocketViewThread.setResume(-1);
		reDrawPocketView();
		moveToPage(mImages.currPage, false);
	}

	// 페이지 수만큼 csdPages와 ImageView 생성
	public void csdPageSet() {
		int csdPageSize = mImages.mcsdPages.size();
		if (csdPageSize < mImages.lastPage + 1) {
			int i;
			for (i = csdPageSize; i <= mImages.lastPage; i++) {
				mImages.csdPagesAdd();
			}
			for (i = 0; i <= mImages.lastPage; i++) {
				if (mImages.mcsdPages.get(i).imageView == null) {
					mImages.mcsdPages.get(i).imageView = new ImageView(getContext());
					addView(mImages.mcsdPages.get(i).imageView);
					// MATRIX scale type makes the image matrix alone control placement.
					mImages.mcsdPages.get(i).imageView.setScaleType(ImageView.ScaleType.MATRIX);
				}
			}
		}
	}

	public void imageMatrixSet(RectF src, RectF dst, int page) {
		mImages.mMatrix.reset();
		mImages.mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
		mImages.mcsdPages.get(page).imageView.setImageMatrix(mImages.mMatrix);
	}

	// 화면 밖 좌표로 보내 페이지 숨기기
	public void imageHideSet(int page) {
		// The page is mapped onto a zero-size rect at (-1,-1), so nothing is drawn on screen.
		// Out-of-range pages are ignored.
		if (page >= 0 && page < mImages.mcsdPages.size()) {
			RectF srcF = new RectF(0, 0, mImages.mcsdPages.get(page).mwidth,
					mImages.mcsdPages.get(page).mheight);
			RectF dstF = new RectF(-1, -1, -1, -1);
			mImages.mMatrix.setRectToRect(srcF, dstF, Matrix.ScaleToFit.FILL);
			mImages.mcsdPages.get(page).imageView.setImageMatrix(mImages.mMatrix);
		}
	}

	// 현재 페이지 주변(앞뒤 2페이지) 숨기기
	public void imageHideSet2(int page) {
		if (page >= 0 && page < mImages.mcsdPages.size()) {
			// Hides page-2 through page+2, skipping the page itself and indices outside the list.
			for (int i = page - 2; i <= page + 2; i++) {
				if (i != page && i >= 0 && i < mImages.mcsdPages.size()) {
					RectF srcF = new RectF(0, 0, mImages.mcsdPages.get(i).mwidth,
							mImages.mcsdPages.get(i).mheight);
					RectF dstF = new RectF(-1, -1, -1, -1);
					mImages.mMatrix.setRectToRect(srcF, dstF, Matrix.ScaleToFit.FILL);
					mImages.mcsdPages.get(i).imageView.setImageMatrix(mImages.mMatrix);
				}
			}
		}
	}

	public void defaultMatrixSet(int page) {
		mImages.setScreenFitPos(page);
		RectF srcF = new RectF(0, 0, mImages.mcsdPages.get(page).mwidth,
				mImages.mcsdPages.get(page).mheight);
		// Bounds are truncated to whole pixels.
		RectF dstF = new RectF((int) mImages.minX, (int) mImages.minY, (int) mImages.maxX, (int) mImages.maxY);
		imageMatrixSet(srcF, dstF, page);
	}

	// 페이지, 그림자, 스크롤바 표시 순서 설정
	public void imageOrderSet(int currPage, boolean isNext, float zoomLevel) {
		// The last bringToFront ends on top. Going forward the current page covers the next, and
		// going back the previous page covers the current. Shadows and scroll bars always end
		// above the pages.
		if (isNext) {
			if (currPage < mImages.lastPage - 1) {
				mImages.mcsdPages.get(currPage + 1).imageView.bringToFront();
			}
			mImages.mcsdPages.get(currPage).imageView.bringToFront();
		} else {
			mImages.mcsdPages.get(currPage).imageView.bringToFront();
			if (currPage > 0) {
				mImages.mcsdPages.get(currPage - 1).imageView.bringToFront();
			}
		}
		mImages.ShadowImg1.bringToFront();
		mImages.ShadowImg2.bringToFront();
		mImages.sBarH1.bringToFront();
		mImages.sBarH2.bringToFront();
		mImages.sBarH3.bringToFront();
		mImages.sBarV1.bringToFront();
		mImages.sBarV2.bringToFront();
		mImages.sBarV3.bringToFront();
	}

	public void FlipImageMatrixSet(boolean visible) {
		RectF src = new RectF(0, 0, mImages.displayWidth, mImages.displayHeight);
		RectF dst;
		// An identical source and destination give an identity matrix.
		if (visible) {
			dst = src;
		} else {
			dst = new RectF(-1, -1, -1, -1);
		}
		mImages.mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
		mImages.ShadowImg1.setImageMatrix(mImages.mMatrix);
	}

	public void shadow2MatrixSet(RectF src, RectF dst) {
	}

	public void shadowVisible(boolean visible) {
	}

	public void scrollBarHide(boolean isHide) {
		if (!isHide) {
			// Bars are shown only when zoomed, in continuous mode, or when the page is taller than
			// the screen.
			if (mImages.currZoom != 1 || StraitMode || mImages.height * mImages.scale > mImages.displayHeight) {
				mScrollBar = true;
				mImages.sBarH1.bringToFront();
				mImages.sBarH2.bringToFront();
				mImages.sBarH3.bringToFront();
				mImages.sBarV1.bringToFront();
				mImages.sBarV2.bringToFront();
				mImages.sBarV3.bringToFront();
				mImages.sBarV1.setVisibility(View.VISIBLE);
				mImages.sBarV2.setVisibility(View.VISIBLE);
				mImages.sBarV3.setVisibility(View.VISIBLE);
				mImages.sBarH1.setVisibility(View.VISIBLE);
				mImages.sBarH2.setVisibility(View.VISIBLE);
				mImages.sBarH3.setVisibility(View.VISIBLE);
				mImages.DrawContent();
			}
		} else {
			mImages.sBarV1.setVisibility(View.INVISIBLE);
			mImages.sBarV2.setVisibility(View.INVISIBLE);
			mImages.sBarV3.setVisibility(View.INVISIBLE);
			mImages.sBarH1.setVisibility(View.INVISIBLE);
			mImages.sBarH2.setVisibility(View.INVISIBLE);
			mImages.sBarH3.setVisibility(View.INVISIBLE);
			mScrollBar = false;
		}
	}

}
