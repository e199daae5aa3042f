package com.nhncorp.android.viewer;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalrinex.m.dcf.DCFManager;
import com.dalrinex.m.io.DCFFileInitializeException;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.Reader;
import java.util.ArrayList;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {

	private static mContent mImages;
	
	private String FilePath;
	
	private DCFManager dcfManager;
	
	private float PAGE_SPACE = 10f;
	private int SCROLL_SPEED = 5;
	
	private boolean StraitMode = false;	
			
	
	private int csdFileHandle;
	
	private boolean isOpenComplete = false;
	private boolean isCalcelOpen = false;
	
	private int logType = -1;
		
	private int previewEndPage;
	
	private TouchController TouchController;
	
	IPocketViewListener InterfaceObject;
	
	public interface IPocketViewListener{
		
		public enum ToolType { GENERAL, ZOOM}
		
		abstract boolean pvTouchClickedAt(Point p);
		abstract boolean pvPageDidChange(PocketView pv, int oldPage, int newPage);
		abstract boolean pvPageWillChange(PocketView pv, int oldPage, int newPage);
		abstract boolean pvZoomDidChange(PocketView pv, float oldZoom, float newZoom);
		abstract boolean pvZoomWillChange(PocketView pv, float oldZoom, float newZoom);
		abstract boolean pvShowToolbox(PocketView pv, ToolType type);
		abstract boolean pvThumbnailDecoded(PocketView pv, Bitmap thumb, int index);
		abstract boolean pvPageRecalculated(PocketView pv, int current, int total);
		abstract void pvOpenSuccess(PocketView pv, int errorCode);
		abstract void pvCloseSuccess(PocketView pv, int errorCode);
		abstract void pvOutOfMemory(PocketView pv, boolean toClose);
		abstract void pvCsdException(PocketView pv, int errorCode);
		abstract void pvOutOfPageMsg(PocketView pv, int direction);
		
	}
	
	
	//애니메이션 구현 쓰레드
	public class ZoomAnimateThread extends Thread {
		private Message msg;
		float newZoomLevel;
		Handler mHandler;
		boolean Animate;
				
		ZoomAnimateThread(Handler _mHandler, float _newZoomLevel, boolean _Animate) {
			newZoomLevel = _newZoomLevel;
			mHandler = _mHandler;
			Animate = _Animate;
		}

		@Override
		public void run() {
			// Target scale maps the zoom level onto fit-to-width. For example, a zoom of 2 with
			// displayWidth 720 and page width 1440 gives 2 * 720 / 1440 = 1.0.
			float newScale = newZoomLevel * ((float)mImages.displayWidth/mImages.width);
			float DistanceScale = Math.abs(newScale - mImages.scale);			
			
			int i = 0;
			
			//animation
			while (i < 50 && newScale > mImages.scale) {
				mImages.scale += (DistanceScale / 20);

				float newMaxx = mImages.centerX + ((mImages.width / 2) * newScale);
				float newMinx = mImages.centerX - ((mImages.width / 2) * newScale);
				float newMaxy = mImages.centerY + ((mImages.height / 2) * newScale);
				float newMiny = mImages.centerY - ((mImages.height / 2) * newScale);
				
				// If a page edge would sit more than 50 px inside the screen, the page is
				// recentred horizontally rather than leaving a gap.
				if(newMaxx < mImages.displayWidth - 50 || newMinx > 50){
					
					mImages.centerX = mImages.displayWidth/2;		
				}
				
				if(newMaxy < mImages.displayHeight -50 || newMiny > 50){
					mImages.centerY = mImages.displayHeight/2;
					
				}					
				
				mImages.setCurrPos(mImages.centerX, mImages.centerY,mImages.scale);
				
				// One message with what = 100 is posted per animation frame, so the handler sees
				// every intermediate scale.
				msg = Message.obtain(mHandler, 100, 0, 0);
				mHandler.sendMessage(msg);
										
				SystemClock.sleep(SCROLL_SPEED);
				
				i++;
			}
			
			// After the loop the scale is snapped to the exact target and the page is recentred,
			// whatever the last step reached.
			mImages.scale = newScale;
			mImages.centerX = mImages.displayWidth/2;
			mImages.centerY = mImages.displayHeight/2;
			mImages.setCurrPos(mImages.centerX, mImages.centerY,mImages.scale);
			
			msg = Message.obtain(mHandler, 100, 0, 0);
			mHandler.sendMessage(msg);
						
			// At zoom 1 the stored fit position of the current page replaces the computed one.
			if(newZoomLevel == 1.0f){
				mImages.setScreenFitPos(mImages.currPage);				
			}
		}
	}	
	
	class csdOpenAsync extends AsyncTask<Integer, Integer, Integer> {
		
		@Override
		protected void onPreExecute() {
			isOpenComplete = false;
		}

		/**
		 * Result codes: 1 opened, 0 handle 0, -4 password check failed, -5 cancelled, -6 handle
		 * -100, -7 close threw, -8 open threw, otherwise a DCF error code plus 1000.
		 */
		@Override
		protected Integer doInBackground(Integer... arg) {
			int[] csdMaxPages = new int[1];	
			
			try{		
				// Handles 0 and -100 mean no file is open, so close(0L) is called instead of
				// closing a real handle.
				if(csdFileHandle != 0 && csdFileHandle != -100) {				
					Reader.close((long)csdFileHandle);
				} else {
					Reader.close(0L);
				}
			} catch (Throwable e) {				
				return -7;
			}			
			
			try{
				csdFileHandle = (int)Reader.open(csdMaxPages, FilePath, null, dcfManager);
			} catch (DCFFileInitializeException e) {	
				if(logType == 0 || logType == 1){
					Log.d("D2RCSD", "DCFFileInitializeException => " + e.getErrorCode() + "1000" );
				}				
				return e.getErrorCode() + 1000;

			} catch (Throwable e) {				
				return -8;
			}
						
			if(csdFileHandle == -100){
				return -6;
			}
			
			if(Reader.hasPassword4JETPACK(csdFileHandle) != 0) {
				if(Reader.checkPassword4JETPACK(csdFileHandle, "PASSWORD_PLACEHOLDER".getBytes()) == 0) {
					return -4;
				}
			}
						
			// 사용자가 cancel 한 경우
			if(isCalcelOpen){
				return -5;
			}			
									
			if(csdFileHandle != 0 && csdFileHandle != -100){				
				// Both lastPage and previewEndPage take the page count reported through the
				// one-element array.
				mImages.lastPage = previewEndPage = csdMaxPages[0];
				mImages.currPage = 0;
				mImages.load(getContext().getResources(), false);			

				return 1;				

			} else {		

				return 0;
			}
		}
		
		protected void onProgressUpdate() {
		}
		
		@Override
		protected void onPostExecute(Integer errorCode) {		
			// csdCloseAsync polls this flag, so a close issued during an open waits until this
			// method runs.
			isOpenComplete = true;
			if(mImages != null){
				if(mImages.mcsdPages != null){
					// The page list is emptied before csdPageSet runs.
					mImages.mcsdPages.removeAll(mImages.mcsdPages);
				}							
			}			
			
			if(mImages != null){
				mImages.currZoom = 1f;
			}			
			
			if(mImages != null){
				mImages.currPage = 0;
			}
			
			if(mImages != null){
				mImages.firstLoad = true;	
			}
			
			if(mImages != null){				
				mImages.isMove = false;	
			}			
			
			csdPageSet();
				
			if(errorCode == 1){			
				docLabelParser();						
			}
			
			// The pv argument is always null here, so listeners must not rely on it.
			InterfaceObject.pvOpenSuccess(null, errorCode);							
		}
	
	}	
	
	class csdCloseAsync extends AsyncTask<Integer, Integer, Integer> {
		
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(Integer... arg) {
			// Polls every 100 ms until an open has posted its result. The flag starts false, so
			// this only proceeds after some open completes.
			while(!isOpenComplete){				
				SystemClock.sleep(100);
			}		
			
			return csdCloseFile() ? 1 : -1;
		}
		
		protected void onProgressUpdate() {
		}
		
		@Override
		protected void onPostExecute(Integer errorCode) {	
			InterfaceObject.pvCloseSuccess(null, errorCode);
		}
	
	}	
	
	class mContent{
		
		private float minX, maxX, minY, maxY, centerX,centerY, scale;
		private float minPanX, maxPanX, minPanY, maxPanY, centerPanX,centerPanY;
		private int width, height, displayWidth, displayHeight;
		private int slideX;
		private ArrayList<csdPages> mcsdPages = new ArrayList<csdPages>();		
		private int openMode = 0;
		private int currPage = -1;
		private int prevPage=-1;
		private int nextPage=-1;
		private int lastPage=-1, straitPages = 40;		
		private int PagingMilliSecond = 5;	
		private boolean landscapeMode = false;
		private boolean isMagazine = false;		
		private boolean isFlick = false;
		private boolean isStraitEnd = false;
		private int StraitStart,StraitEnd;		
		private float currZoom = 1f;	
		private float scrollBarWidth = 11f;
		private int  MessageStatus = -1;
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Matrix mMatrix = new Matrix();
		private byte[] jpgData;
		private int Shadow1_Width, Shadow1_Height, Shadow2_Width, Shadow2_Height, sBarH1_Width, sBarH1_Height, sBarH2_Width, sBarH2_Height, sBarH3_Width, sBarH3_Height
					, sBarV1_Width, sBarV1_Height, sBarV2_Width, sBarV2_Height, sBarV3_Width, sBarV3_Height ;
		private ImageView ShadowImg1, ShadowImg2,sBarH1,sBarH2,sBarH3,sBarV1,sBarV2,sBarV3;
		private Drawable gr30, gr320; 
		private boolean reverseView = false, firstLoad, isMove;
		IPocketViewListener interfaceObject;
		
		public mContent(Resources res, IPocketViewListener interfaceObj){
			currPage = 0;
			currZoom = 1f;		
			firstLoad = true;
			isMove = false;
			isMagazine = false;	
			interfaceObject = interfaceObj;
			
			//init csd
			mcsdPages.add(new csdPages());
			
			getMetrics(res);		
			                                     
			
		}
		
		private void getMetrics(Resources res) {			
			
			DisplayMetrics metrics = res.getDisplayMetrics();
			
			// Width is the longer side in landscape and the shorter in portrait, whichever metrics
			// field holds it. For example, 720x1280 in landscape gives 1280 wide and 720 high.
			if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				displayWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
			} else {

				displayWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
			}
			
			if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				displayHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
			} else {

				displayHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
			}
			
		}
		
		public void load(Resources res, boolean isFirst){
			
			getMetrics(res);
			
			float cx = displayWidth / 2;
			float cy = displayHeight / 2;
			// Fits the page width to the screen. When isFirst is true the position is left
			// untouched.
			float sc = (float)displayWidth/width;
			
			if(!isFirst)
				setCurrPos(cx, cy, sc);
		}
		
		public void reload(Resources res, boolean isRotate, float _centerX, float _centerY, float _scale) {
			
			
			
			// 현재 이미지의 좌,우 상,하값
			float ws = width / 2f * scale;
			float hs = height / 2f * scale;

			float oldMinX = centerX - ws;
			float oldMinY = centerY - hs;
			float oldMaxX = centerX + ws;
			float oldMaxY = centerY + hs;

			// centerX, centerY left, top
			float newCenterX = (width / 2) * scale;
			float newCenterY = (height / 2) * scale;

			// 이전 중심점 비율 
			float ratioX = (_centerX - (displayWidth / 2)) / (displayWidth / 2);
			float ratioY = (_centerY - (displayHeight / 2)) / (displayHeight / 2);			
			
			float nowViewX = -minX;
			float nowViewY = -minY;
			
			
			// Captured before the page reloads, so the rotation branch runs only if displayWidth
			// differs afterwards.
			int beforeDisplayWidth = displayWidth;
			
			for(int i = 0; i < mcsdPages.size(); i++){
				mcsdPages.get(i).pageReload(res);
			}
			
			// 가로와 세로모드가 변경되었을 경우에만 처리			
			if(beforeDisplayWidth != displayWidth){				
				
				// Offsets are rescaled by the new aspect ratio. For example, 1280/720 is about
				// 1.78.
				nowViewX = nowViewX * ((float) displayWidth / displayHeight);
				nowViewY = nowViewY * ((float) displayWidth / displayHeight);
				
				float imageCenterX = (width / 2f * scale) * ((float) displayWidth / displayHeight);
				float imageCenterY = (height / 2f * scale) * ((float) displayWidth / displayHeight);		
				
				float distanceX = nowViewX - imageCenterX; 
				float distanceY = nowViewY - imageCenterY; 
				
				newCenterX = -distanceX;
				newCenterY = -distanceY;
				
				float newMinX = newCenterX - imageCenterX;
				float newMinY = newCenterY - imageCenterY;
				float newMaxX = newCenterX + imageCenterX;
				float newMaxY = newCenterY + imageCenterY;
				
				// 이미지가 왼쪽에 붙었을 경우
				if(newMinX >= 0){
					newCenterX = imageCenterX;
				}
				
				// 윗쪽에 붙었을 경우
				if (newMinY >= 0) {
					newCenterY = imageCenterY;
				}
				
				// 오른쪽에 붙었을 경우
				if(newMaxX < displayWidth){
					newCenterX = displayWidth - imageCenterX;
				}
				
				// 아래에 붙었을 경우
				if (newMaxY < displayHeight) {
					newCenterY = displayHeight - imageCenterY;
				}
				
				// 위 아래가 가능한 경우
				if(height * scale < displayHeight){
					newCenterY = (mImages.displayHeight / 2);
				}
				
			}
			
			// In strait mode the position is kept unless the screen was rotated.
			if (isRotate || !StraitMode) {
				setCurrPos(newCenterX, newCenterY, mcsdPages.get(currPage).mscale * currZoom);
			}
			
			if(currZoom == 1.0f){
				if((mImages.height * mImages.scale) < mImages.displayHeight){
					mImages.setScreenFitPos(mImages.currPage);				
				}			
			}			
					
			
			mImages.DrawContent();
	

		}
		
		public void unload(){
			// Iterates backwards so that removing an entry does not shift entries not yet visited.
			for(int i = mcsdPages.size() -1; i>=0; i--){
				if(mcsdPages.get(i).csdBitmap){				
					mcsdPages.get(i).csdBitmap = false;
					mcsdPages.remove(i);
				}
			}	

		}

		private void setScreenFitPos(int page) {
			
			if(page >= 0){
				width = mcsdPages.get(page).mwidth;
				height = mcsdPages.get(page).mheight;
				centerX = mcsdPages.get(page).mcenterX;
				centerY = mcsdPages.get(page).mcenterY;
				scale = mcsdPages.get(page).mscale;
				minX = mcsdPages.get(page).mminX;
				minY = mcsdPages.get(page).mminY;
				maxX = mcsdPages.get(page).mmaxX;
				maxY = mcsdPages.get(page).mmaxY;
				isFlick = false;
				currZoom = 1f;
			}
		}

		private boolean setCurrPos(float centerX, float centerY, float scale) {
			float ws = width / 2f * scale;
			float hs = height / 2f * scale;
			
			float newMinX = centerX - ws;
			float newMinY = centerY - hs;
			float newMaxX = centerX + ws;
			float newMaxY = centerY + hs;
			
			this.centerX = centerX;			
			this.centerY = centerY;
			this.scale = scale;
			this.minX = newMinX;
			this.minY = newMinY;
			this.maxX = newMaxX;
			this.maxY = newMaxY;			
			// Zoom is the displayed width over the screen width, rounded to 3 decimals. For
			// example, (1440 - 0) / 720 gives 2.0.
			currZoom = (float)Math.round(((maxX-minX) / (float)displayWidth) * 1000) / 1000;
			
			return true;
		}
		
		public void panMove(int x, int y) { 
			this.minPanX = x;
			this.minPanY = y;
			
			// centerX, centerY left, top
			this.centerPanX = minPanX + ((width / 2) * scale);
			this.centerPanY = minPanY + ((height / 2) * scale);
			
			this.maxPanX = centerPanX + ((width / 2) * scale);
			this.maxPanY = centerPanY + ((height / 2) * scale);
			
			// While this is set, DrawContent draws through drawPan instead of the normal path.
			isPan = true;			
			
			mImages.DrawContent();			
		}
		
		public boolean setZoom(float zoomLevel, boolean Animate) {
			boolean zoomed = false;
			
			float sc = zoomLevel * ((float)displayWidth/width);
			
			float x = displayWidth / 2;
			float y = displayHeight / 2;
			
			// Rejects any zoom whose page scale falls below 1.0. For example, a zoom of 1 with
			// displayWidth 720 and width 1440 gives 0.5 and returns false.
			if(sc < 1.0f) {
				
				return zoomed;				
			} else {
				if(!isMagazine || (height * sc) < displayHeight){
					setCurrPos(x, y, sc);
				} else {
					// A magazine page taller than the screen is placed with its top-left corner at
					// the origin instead of centred.
					setCurrPos((mImages.width/2) * sc, (mImages.height/2) * sc,sc);
				}
				
				mImages.DrawContent();
				
				zoomed = true;
			}
			
			return zoomed;
		}
		
		public void setStraitFromToPages(){
			// Pages are grouped in blocks of straitPages. For example, currPage 85 with 40 per
			// block gives 80..119, then StraitEnd is clamped to lastPage - 1.
			this.StraitStart = (currPage/straitPages)* straitPages;
			this.StraitEnd = ((currPage/straitPages)* straitPages) + straitPages - 1;
		
			if(StraitEnd >= mImages.lastPage){
				StraitEnd = mImages.lastPage-1;
			}			
		}		
		
		
		public boolean containsPoint(float scrnX, float scrnY) {
			return scrnX >= minX && scrnX <= maxX && scrnY >= minY && scrnY <= maxY;
		}		

		private boolean isPan = false;
		
		public void DrawContent(){
			
			if(mImages.isPan){
				mImages.drawPan();			
			}
			else{		
				if (StraitMode)
					StraitMode();
				else
					drawCsd();
			}	
		}
		
		public void drawPan() {	
			
			if(mImages != null && mImages.mcsdPages != null){
				if (currPage >= 0) {											
					if (StraitMode) {
						// The current page is drawn only once its bitmap is flagged as loaded.
						if (mcsdPages.get(currPage).csdBitmap) {
							float srcWidth = mcsdPages.get(currPage).mwidth;
							float srcHeight = mcsdPages.get(currPage).mheight;

							RectF srcF = new RectF(0, 0, srcWidth, srcHeight);

							float dstLeft = (int) minPanX;
							float dstTop =  (int) minPanY;

							float dstRight = (int) maxPanX;
							float dstBottom = (int) maxPanY;

							RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);
							imageMatrixSet(srcF, dstF, currPage);						
						}

						if(prevPage >= 0){
							float srcWidth = mcsdPages.get(prevPage).mwidth;
							float srcHeight = mcsdPages.get(prevPage).mheight;

							RectF srcF = new RectF(0, 0, srcWidth, srcHeight);

							float dstLeft = (int) (minPanX );
							// The previous page is drawn above the current one with a PAGE_SPACE
							// gap, and its height is taken from its own mmaxY.
							float dstTop = (int) (minPanY - mcsdPages.get(prevPage).mmaxY - PAGE_SPACE);							
							float dstRight = (int) (maxPanX);
							float dstBottom = (int) (minPanY - PAGE_SPACE);			

							RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);		
							imageMatrixSet(srcF, dstF, prevPage);
						}	

						if(nextPage >= 0){
							float srcWidth = mcsdPages.get(nextPage).mwidth;
							float srcHeight = mcsdPages.get(nextPage).mheight;

							RectF srcF = new RectF(0, 0, srcWidth, srcHeight);

							float dstLeft = (int) (minPanX);
							// The next page starts PAGE_SPACE below the current page's bottom
							// edge.
							float dstTop = (int) (maxPanY + PAGE_SPACE);

							float dstRight = (int) (maxPanX);
							float dstBottom = (int) (maxPanY + PAGE_SPACE + mcsdPages.get(nextPage).mmaxY);						

							RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);

							imageMatrixSet(srcF, dstF, nextPage);
						}	

					} else {

						// In landscape the current page is drawn only when its bitmap is loaded;
						// portrait draws it unconditionally.
						if(displayWidth > displayHeight){
							if (mcsdPages.get(currPage).csdBitmap) {
								float srcWidth = mcsdPages.get(currPage).mwidth;
								float srcHeight = mcsdPages.get(currPage).mheight;

								RectF srcF = new RectF(0, 0, srcWidth, srcHeight);

								float dstLeft = (int) minPanX;
								float dstTop = (int) minPanY;
								float dstRight = (int) maxPanX;
								float dstBottom = (int) maxPanY;					

								RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);					

								imageMatrixSet(srcF, dstF, currPage);
							}	
						} else {
							float srcWidth = mcsdPages.get(currPage).mwidth;
							float srcHeight = mcsdPages.get(currPage).mheight;

							RectF srcF = new RectF(0, 0, srcWidth, srcHeight);

							float dstLeft = (int) minPanX;
							float dstTop = (int) minPanY;
							float dstRight = (int) maxPanX;
							float dstBottom = (int) maxPanY;					

							RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);				

							imageMatrixSet(srcF, dstF, currPage);
						}						
					}
				}
			}		

		}
	}	
	
	
	private class labelInfo{
		public String Title;
		public int Page;
		public int Order;
		
		public labelInfo(){}
	}	
}
