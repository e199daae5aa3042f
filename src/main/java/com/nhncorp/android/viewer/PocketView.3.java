package com.nhncorp.android.viewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.Reader;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas{   
	
	private static mContent mImages;
	
	private int csdFileHandle;
	private TouchController TouchController;
	IPocketViewListener InterfaceObject;
	private PocketViewThread pocketViewThread;
	private StraitScrollThread straitScrollThread;
	private ClickInfo currDrag;
	private ClickInfo prevDrag;
	
	// 지정한 페이지로 이동
	public int moveToPage(final int newPage, boolean Animate){
		int BitmapResult = -1;
		final int prevPage = mImages.currPage;
		
		// Re-requesting the current page only redraws. pvPageDidChange is not sent.
		if (!mImages.firstLoad && newPage == mImages.currPage) {
			setCurrentPosition();
			mImages.DrawContent();
			InterfaceObject.pvPageWillChange(this, prevPage, newPage);
			return newPage;
		}
		
		// Return codes: -1 below the first page, -2 past the last page or past previewEndPage in
		// open mode 2, -5 while a move runs, -6 before page 0 has a view.
		if(newPage < 0) {
			InterfaceObject.pvOutOfPageMsg(this, 1001);	
			return -1;
		}
		if(newPage > mImages.lastPage -1) {
			InterfaceObject.pvOutOfPageMsg(this,1002);
			return -2;
		}
		if(mImages.openMode == 2 && newPage  >previewEndPage	 ) {
			InterfaceObject.pvOutOfPageMsg(this, 1002);
			return -2;
		}
		
		if(mImages.isMove)
			return -5;
		
		if(mImages.mcsdPages.get(0).imageView==null)
			return -6;
		
		if(mImages.currZoom < 1)
			mImages.currZoom =  1;
		
		// At zoom 1 the fit is based on the previous page, otherwise on the target page.
		if(!StraitMode)
		FitMatrixSetAll(mImages.currZoom == 1f ? prevPage : newPage);
		// 인접 페이지로 이동할 때
		if(!mImages.firstLoad && !StraitMode && Math.abs(newPage - mImages.currPage) == 1 && (mImages.mcsdPages.get(mImages.currPage).mscale == mImages.scale||!mImages.isMagazine)) {
			isNotFlick  = true;
			// Adjacent moves animate only at zoom 1. Other zooms fall through to a full reload.
			if(!StraitMode && mImages.currZoom == 1.0f) {
				MovePageAnimate(newPage, Animate);
				return newPage;
			}
			
			if( StraitMode) {
				mImages.currPage = newPage;
				mImages.setStraitFromToPages();
				setCurrentPosition();
				mImages.DrawContent();
				return newPage;
			}
		}
		
		// 초기화
		if(!mImages.firstLoad && mImages.mcsdPages.size()>newPage) {
			mImages.width = mImages.mcsdPages.get(newPage).mwidth;
			mImages.height = mImages.mcsdPages.get(newPage).mheight;
			mImages.scale = mImages.mcsdPages.get(mImages.currPage).mscale * mImages.currZoom;
		}
		
		InterfaceObject.pvPageWillChange(this, prevPage, newPage);
		try{
			BitmapResult = getBitmap(newPage, mImages.isMagazine);
 			if(BitmapResult!=-1){
 				mImages.currPage = newPage;
 				// Result 1 means a new decode, so the drawable must be attached. Result 0 reuses
 				// the existing image.
 				if(BitmapResult == 1)
 					drawableImageSet(mImages.currPage);;
			    mImages.width = mImages.mcsdPages.get(mImages.currPage).mwidth;
			    mImages.height = mImages.mcsdPages.get(mImages.currPage).mheight;
			    mImages.scale = mImages.mcsdPages.get(mImages.currPage).mscale * mImages.currZoom;
			    // Resources are loaded once, after the first page decodes successfully.
			    if(mImages.firstLoad) {
			    	mImages.load(this.getContext().getResources(),true);
					mImages.firstLoad = false;
			    }
			    setCurrentPosition();
 			}
		}catch(Throwable e){
			writeLogExceptionMemory(2f, e.getMessage()); 
			
			// The codes 2 to 6 passed here and to the log identify which load step failed.
			ApiNotify(7, newPage, 2f) ;
		}
		
		// Frees pages outside the new window before neighbours are decoded. Non-magazine mode then
		// reloads ±2, which matches its window of 2.
		freeMemory();
		
		// 매거진이 아닐 때 앞뒤 두 번째 페이지 로드
		if(!mImages.isMagazine) {
			try{
				int pageNo = newPage-2; 
				BitmapResult = getBitmap(pageNo,mImages.isMagazine);
				if(BitmapResult!=-1){
					mImages.prevPage = newPage - 1;
				}
				if(BitmapResult == 1)
					drawableImageSet(newPage-2);
				// Result 0 means the page two away was already decoded. The current page's view is
				// raised so it stays on top of it.
				if(BitmapResult == 0)
					mImages.mcsdPages.get(newPage).imageView.bringToFront();
			}catch(Throwable e){
				writeLogExceptionMemory(3f, e.getMessage());
				ApiNotify(7,newPage-2, 3f) ; 
			}
			
			try{
				int pageNo = newPage+2; 
				BitmapResult = getBitmap(pageNo,mImages.isMagazine);
				if(BitmapResult!=-1){
	 				mImages.nextPage = newPage + 1;
				}
				if(BitmapResult == 1)
					drawableImageSet(newPage + 2);
				if(BitmapResult == 0)
					mImages.mcsdPages.get(newPage).imageView.bringToFront();
			}catch(Throwable e){ 
				writeLogExceptionMemory(4f, e.getMessage());
				ApiNotify(7, newPage+2, 4f) ;
			}
		}
		
		// 앞뒤 페이지 로드
		try{
			int pageNo = newPage-1; 
			BitmapResult = getBitmap(pageNo,mImages.isMagazine);
			if(BitmapResult!=-1){
				mImages.prevPage = newPage - 1;
				if(BitmapResult == 1)
					drawableImageSet(newPage-1);
			}else mImages.prevPage = -1; 
		}catch(Throwable e){
			mImages.prevPage = -1; 
			writeLogExceptionMemory(5f, e.getMessage());
			ApiNotify(7, newPage-1, 5f) ;
		}
		
		try{ 
			int pageNo = newPage+1; 
			BitmapResult =  getBitmap(pageNo,mImages.isMagazine);
			if(BitmapResult!=-1){
 				mImages.nextPage = newPage + 1;
				if(BitmapResult == 1) 
					drawableImageSet(newPage+1);
			}else mImages.nextPage = -1;
		}catch(Throwable e){
			mImages.nextPage = -1;
			writeLogExceptionMemory(6f, e.getMessage());
			ApiNotify(7,newPage+1 ,6f) ;
		}
		
		// The strait range is rebuilt only after prevPage and nextPage are final.
		if(StraitMode)
			mImages.setStraitFromToPages();
		
		InterfaceObject.pvPageDidChange(this,prevPage, mImages.currPage);
		
		mImages.DrawContent();
				
		if(mImages.isMagazine){
			// Magazines restart the scroll thread in mode 5 at the new page.
			straitScrollThread.setThreadMode(5);
			straitScrollThread.setResume(mImages.currPage);
		}
		
		return newPage;
	}
	
	
	private boolean cancelThumbnail = false;
	private int nDpi;
	private boolean StraitMode=false;
	private int previewEndPage;
	private boolean isNotFlick;
	private Point TouchPoint  = new Point();
	private Point upPt = new Point();
	private Long prevTouchTime = 0l, currTouchTime = 0l;
	
	// 썸네일 이미지를 가져오는 메서드
	public int requestThumbnailImages(int frompage, int topage,  Point onePageSize) {
		
		if(frompage<0||topage<0||frompage > topage )
			return 0;
		
		// For example, pages 3 to 5 give three indexes. Negative or inverted ranges return 0.
		int count = (topage+1)-frompage;
		if(frompage <= topage){ 
			int[] thumblst = new int[count];
			
			for(int i=frompage;i<=topage;i++){ 
				thumblst[i - frompage] = i;
			}
			
			requestThumbnailImages(thumblst, onePageSize);
			return 1;
		}

	   return -1;
	}
	 
	public boolean requestThumbnailImages(int[] indexs,  Point onePageSize) {
		float tmpFloat = onePageSize.y/(float)onePageSize.x;
		Point tmpSize = new Point();
		Point imageSize = new Point();
		for(int i=0; i<=indexs.length-1;i++){
			Bitmap ThumbsBitmap=null;
			int pageNo = indexs[i];
			int nLen = Reader.getMetaValueLength(this.csdFileHandle, pageNo);
			byte[] bThumbs = null;
			// Stops the whole batch and returns false. Pages earlier in the list have already been
			// sent to the listener.
			if (nLen <= 2) return false;
			bThumbs = new byte[nLen];
			Reader.getMetaValue(this.csdFileHandle, pageNo, bThumbs);
			try {
				ThumbsBitmap =  BitmapFactory.decodeByteArray(bThumbs, 0, bThumbs.length);
				if (ThumbsBitmap != null) {
					tmpSize.set((int)(ThumbsBitmap.getWidth() * tmpFloat), ThumbsBitmap.getHeight());
					// Fits the thumbnail inside onePageSize and keeps its aspect ratio. With a box
					// of 100x200 and a bitmap of 300x400, tmpSize is (600,400), so the width is
					// fitted and the result is 100x133.
					if(tmpSize.y  < tmpSize.x) {
						imageSize.set(onePageSize.x,(int)(ThumbsBitmap.getHeight() * onePageSize.x/(float)ThumbsBitmap.getWidth()));
					} else
						imageSize.set((int)(ThumbsBitmap.getWidth() * onePageSize.y/(float)ThumbsBitmap.getHeight()),onePageSize.y);
					ThumbsBitmap = Bitmap.createScaledBitmap(ThumbsBitmap, imageSize.x, imageSize.y, true);
				}
			} catch (Exception e) {
				ThumbsBitmap = null;
			}
			
			// The listener is called even when decoding failed, with a null bitmap.
			InterfaceObject.pvThumbnailDecoded(this,ThumbsBitmap,pageNo);
			bThumbs = null;
			// The cancel flag is checked only after each page is delivered, and it is always reset
			// on exit.
			if(cancelThumbnail)
				break;
		}
		cancelThumbnail = false;
		return true;
	}
	

	public int requestThumbnailImage(int pageno,  Point onePageSize) {
		cancelThumbnail = true;
		int[] thumblst = null;
			thumblst = new int[]{pageno};
	
		if(pageno<0||pageno>mImages.lastPage-1){
			cancelThumbnail = false;
			return -1;
		}
			requestThumbnailImages(thumblst, onePageSize);
			return pageno;

	}
	
	
	public boolean cancelThumbnailRequests() {
		cancelThumbnail = false;
		return true;
	}
	
	// 책갈피 기능 메서드, 현재는 빈 문자열을 리턴
	public String getBookmarkUriForCurrentPosition() {
		
		return "";
	}
	
	// bookmarkUri 문자열의 페이지 번호, 현재는 항상 0을 리턴
	public int getPageNumberForBookmark(String bookmarkUri) {
		
		return 0;
	}
	
	// 책갈피 위치의 첫 문단, 현재는 항상 null 리턴
	public String getFirstParagraphForBookmark(String bookmarkUri) {
		
		return null;
	}
	
	
	
	private boolean isMultiTouch;
	private boolean isRotate;
	private long lStart;
	private boolean isDebugMode;
	
	// 터치 이벤트 처리, 스와이프 시 페이지 이동
	public boolean relayTouchEvent(MotionEvent event) {
		boolean result = false;
		mImages.isPan = false;
		if(event == null)
			return result;
		
		// Touches are handled only after open completes, while no move is running and the worker
		// thread is suspended. Otherwise the down point is reset so a later ACTION_UP cannot count
		// as a swipe.
		if(isOpenComplete && !mImages.isMove && pocketViewThread.isSuspend()) {
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isRotate = false;
				TouchPoint.x = (int)event.getX();
				TouchPoint.y = (int)event.getY();
				prevTouchTime = currTouchTime;
				currTouchTime = event.getDownTime();
				// Stops strait scrolling and seeds both drag samples with the down point.
				if(StraitMode) {
					straitScrollThread.setThreadMode(-1);
					prevDrag.setClick(event.getX(), event.getY(), event.getEventTime());
					currDrag.setClick(event.getX(), event.getY(), event.getEventTime());
				}
				break;
			case MotionEvent.ACTION_UP:
				if(StraitMode) {
					isDebugMode = false;
					// Fling scrolling (mode 6) starts only for single-touch releases.
					if(!isMultiTouch) {
						straitScrollThread.setThreadMode(6);
						straitScrollThread.setResume(-1);
					}
				} else if(mImages.currPage < mImages.lastPage && !StraitMode && mImages.currZoom == 1.0f && !isMultiTouch) {
					upPt.x = (int)event.getX();
					upPt.y = (int)event.getY();
					// 가로 이동이 세로 이동의 두 배를 넘을 때만 스와이프로 판단
					if(TouchPoint.x != 0 && Math.abs(TouchPoint.x - upPt.x) > Math.abs(TouchPoint.y - upPt.y) * 2) {
						if(TouchPoint.x - upPt.x > 50) {
							if(mImages.reverseView)
								moveToPage(mImages.currPage - 1, true);
							else
								moveToPage(mImages.currPage + 1, true);
						}
						if(upPt.x - TouchPoint.x > 50) {
							if(mImages.reverseView)
								moveToPage(mImages.currPage + 1, true);
							else
								moveToPage(mImages.currPage - 1, true);
						}
					}
				}
				scrollBarHide(true);
				isRotate = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if(StraitMode) {
					isDebugMode = false;
					// Shifts samples so prevDrag and currDrag always hold the last two points.
					prevDrag.setClick(currDrag);
					currDrag.setClick(event.getX(), event.getY(), event.getEventTime());
				}
				scrollBarHide(false);
				break;
			default:
				break;
			}
			result = TouchController.onTouchEvent(event);
		} else {
			TouchPoint.x = 0;
			TouchPoint.y = 0;
		}
		
		return result;
	}
	
	public int getBitmap(int pageno, boolean isMagazine) throws Throwable {
		int result = -1;
		nDpi = Reader.getPageDpi(this.csdFileHandle, pageno);
		float fZoom = (nDpi / 72f) * 100;
		float fZoomMagazine;
		if (!mImages.isMagazine) {
			fZoomMagazine  = (nDpi / 72f) * 100;
		}
	
		// Returns -1 out of range and 0 when the page is already decoded (never for magazines).
		// Otherwise it returns the JPEG operation result, or 1 if that operation throws.
		if (pageno >= 0 && pageno <= mImages.lastPage - 1) {
			if (mImages.mcsdPages.get(pageno).csdBitmap == true && !isMagazine)
				result = 0;
			else {
				result = 1;
				try {
					result = mImages.isMagazine ? JPEGOperationsThumb(pageno) : JPEGOperations(pageno);
				} catch(Exception e) {}
			}
		}else return -1;
		
		return result;
	}
	
	public void freeMemory() {
		
		int leftLen = 2;
		
		if(!mImages.isMagazine) {
			leftLen = 2;
		}else leftLen = 1;
		
		lStart = System.currentTimeMillis();
		for (int i = 0; i < mImages.mcsdPages.size(); i++) {
			
			// Keeps decoded images only within currPage ± leftLen (2, or 1 for magazines). For
			// example, currPage 5 keeps pages 3 to 7 and clears the rest. This runs after currPage
			// is updated, so the window is centred on the new page.
			if ((i < mImages.currPage - leftLen) || (i > mImages.currPage + leftLen)) {
				
				if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {
					mImages.mcsdPages.get(i).imageView.setImageDrawable(null);
					mImages.mcsdPages.get(i).csdBitmap = false;
				}
			}
		}
	}
	
	public void freeMemory(int pageno) {
		if(pageno<=mImages.lastPage && pageno>=0) {
			 
			mImages.mcsdPages.get(pageno).imageView.setImageBitmap(null);
			mImages.mcsdPages.get(pageno).csdBitmap = false;
		}
	}

	// straitMode next Page
	public boolean straitNextPage(boolean isMagazine){
		
		int val = 3;
		if (!mImages.isMagazine)
			val = 3;
		else
			val = 2;
		
		if(mImages.nextPage>=0){ 
			if (!isMagazine)
				InterfaceObject.pvPageWillChange(this, mImages.currPage,mImages.currPage + 1);

			if(StraitGetBitmap(mImages.currPage+val))
				mImages.nextPage = mImages.currPage + val;
			else mImages.nextPage = -1; 
			
			mImages.nextPage = mImages.currPage + 2;
			mImages.currPage = mImages.currPage + 1;
			mImages.prevPage = mImages.currPage - 1; 
			
			if(!isMagazine)
			InterfaceObject.pvPageDidChange(this,mImages.prevPage, mImages.currPage);
		}
		
		return true;
	}
	
	
	public boolean straitPrevPage(boolean isMagazine){
		
		int val = 3;
		if (!mImages.isMagazine)
			val = 3;
		else
			val = 2;
		
		if(mImages.prevPage>=0){
			if (!isMagazine)
			InterfaceObject.pvPageWillChange(this, mImages.currPage,mImages.currPage-1);
 
		if(StraitGetBitmap(mImages.currPage-val))
				mImages.prevPage = mImages.currPage - val;
			else mImages.prevPage = -1; 
			
			mImages.nextPage = mImages.currPage + 1;
			mImages.currPage = mImages.currPage - 1;
			mImages.prevPage = mImages.currPage; 
			if(!isMagazine)
			InterfaceObject.pvPageDidChange(this,mImages.nextPage, mImages.currPage);
		}
		
		return true;
	}
	

	
	public boolean StraitGetBitmap(int pageno) {
		boolean result = false;
		if(pageno<0||pageno>mImages.lastPage-1)
			return result;
		
		int max = pageno;
		// Schedules a decode only when the worker is idle (runMode -1). Returns true if the page
		// is queued or already decoded.
		if(pocketViewThread.runMode == -1){
			 
		if(!mImages.mcsdPages.get(pageno).csdBitmap){
			
			pocketViewThread.newPage = max;
			pocketViewThread.setResume(4);
			result = true;
		}else
			result = true;
		}
		
		return result ;
    }
	
		 
	// MovePageAnimate pager 애니메이션관련 메서드
	
	public boolean MovePageAnimate(int pageNo,boolean Animate) {
		boolean isMoved	 = true;
		if(!(pageNo>=0 && pageNo<=mImages.lastPage) || !pocketViewThread.isSuspend())
			return false;
		
				
		if (pageNo != mImages.currPage)
			InterfaceObject.pvPageWillChange(this, mImages.currPage, pageNo);

		pocketViewThread.setSlide(Animate);
		pocketViewThread.newPage = pageNo;
		FlipImageMatrixSet(true);
		// Worker modes: 2 forward, 1 backward, 3 same page.
		if (pageNo > mImages.currPage)
			pocketViewThread.setResume(2);
		else if (pageNo < mImages.currPage)
			pocketViewThread.setResume(1);
		else if (pageNo == mImages.currPage)
			pocketViewThread.setResume(3);
		
		return isMoved;
	}
	
	
	private boolean isOpenComplete  = false;
	
	@Override
	public void getPositionAndScale(TouchController.PositionAndScale objPosAndScaleOut) {
		objPosAndScaleOut.set(mImages.getCenterX(), mImages.getCenterY(), mImages.getScale());
		
		 if(isRotate)
		{
		}
	   
	 }
	
}
