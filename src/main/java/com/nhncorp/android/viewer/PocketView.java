package com.nhncorp.android.viewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dalrinex.m.dcf.DCFManager;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.Reader;
import com.solsavo.csdread.cBitmap;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.TimerTask;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {
	/**
	 * version name
	 */
	String ViewVersion		= "20141124(2.33)";
	
	private float PAGE_SPACE = 10;
	private int SCROLL_SPEED = 5;
	private int STRAIT_SPEED = 20;
	private float PAGING_DRAG = (float) 0.2;
	private float MagazineZoom = 1;
	private boolean StraitMode = false;

	private static final int GENERAL_MESSAGE_FIRST_PAGE = 1001;
	private static final int GENERAL_MESSAGE_LAST_PAGE = 1002;
	private static final int THREAD_PREVANIMATE = 1;
	private static final int THREAD_NEXTANIMATE = 2;
	private static final int THREAD_BACKANIMATE = 3;
	private static final int THREAD_NEXTGETBITMAP = 4;
	private static final int THREAD_ORGGETBITMAP = 5;
	private static final int THREAD_GETBITMAPSTOP = 6;
	private static final int THREAD_SCROLL = 6;

	private static final int LOG_DRM = 1;

	private boolean cancelThumbnail =false;

	private static final int OPENMODE_PAY = 0;
	private static final int OPENMODE_PREVIEW = 2;
	
	private static final int GETBITMAP = 0;
	private static final int GETJPG = 1;
	
	enum ContentMode {COMICS, NOVEL, MAGAZINE, CATALOG};
	/**
	 * Static, so one content object is shared by every PocketView in the process.
	 */
	private static mContent mImages;
	private int csdFileHandle;
	private String FilePath;
	private int nDpi;
	private int previewEndPage;
	/**
	 * Static, so a single Reader serves all instances.
	 */
	private static Reader csdReader=new Reader();
	private boolean mScrollBar;
	private ContentMode contentMode;
	private Bitmap screenSaveBitmap=null;
	private boolean isRotate;
	private short[] shorttest;

	private cBitmap pageImage;

	private boolean isNotFlick;
	private boolean isNextMove;
	private boolean isPrevMove;
	private boolean isNextMoveDown;
	private boolean isPrevMoveDown;
	private boolean isDebugMode;

	private boolean isMultiTouch;
	
	private long lStart, lEnd;
	private DCFManager dcfManager;
	
	private Point TouchPoint = new Point();
	private Point upPt = new Point();

	private Long prevTouchTime = (long) 0;
	private Long currTouchTime = (long) 0;
	private Long availableMem;
	
	private boolean isOpenComplete = false;
	private boolean isCalcelOpen = false;
	private BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

	private String saveFileName = "sdcard/10293827321234.jpg";

	private boolean isThumbnail = false;
	private boolean pageSet= false;
	private int getCsdMode = -1;

	private boolean slideMode = true;
	private ByteArrayInputStream byteIS = null;
	private boolean isAllClear = false;
	private boolean isDrag = false;
	
	private int logType = -1;
		
	private boolean pageEffect = true;
	private boolean isLogWrite = false;

	private class labelInfo {
		public int Order;
		public int Page;
		public String Title;

		public labelInfo() {}
	}

	private ArrayList<labelInfo> mLabelInfo = new ArrayList<labelInfo>();
	private TouchController TouchController;

	/* Define an interface that we use to send messages back to the app. */
	public interface IPocketViewListener {
		enum ToolType {GENERAL, ZOOM};

		boolean pvZoomWillChange(PocketView sender, float oldZoom, float newZoom);
		boolean pvZoomDidChange(PocketView sender, float oldZoom, float newZoom);
		boolean pvShowToolbox(PocketView sender, ToolType toolType);
		boolean pvPageRecalculated(PocketView sender, int pageNum, int type);
		boolean pvPageWillChange(PocketView sender, int oldPageNum, int newPageNum);
		boolean pvPageDidChange(PocketView sender, int oldPageNum, int newPageNum);
		boolean pvTouchClickedAt(android.graphics.Point aPt);
		boolean pvThumbnailDecoded(PocketView mView, Bitmap pThumbnail, int nPageNo);
		
		void pvOutOfPageMsg(PocketView sender, int type);
		void pvCsdException(PocketView sender, int code);
		
		void pvOpenSuccess(PocketView sender, int code);
		void pvCloseSuccess(PocketView sender, int code);
		
		void pvOutOfMemory(PocketView msender, boolean isPvOpen);
	}

	/* The activity that creates an instance of this view can pass in
	 * an object that implements the IPocketViewListener interface,
	 * which allows the PocketView object to send messages back to its parent.
	 */
	IPocketViewListener InterfaceObject;
	private PocketViewThread pocketViewThread;
	private StraitScrollThread straitScrollThread;
	
	public class ClickInfo{
		float clickX = 0;
		float clickY = 0;
		Long clickTime = (long)0;
		
		/**
		 * Copies the field values, so later changes to getClick do not affect this object.
		 */
		public void setClick(ClickInfo getClick){
			clickX = getClick.clickX;
			clickY = getClick.clickY;
			clickTime = getClick.clickTime;
		}
		
		public void setClick(float _x, float _y, Long _time){
			clickX = _x;
			clickY = _y;
			clickTime = _time;
		}
		
		public float getClickX(){
			return clickX;
		}

		public float getClickY(){
			return clickY;
		}

		public Long getClickTime(){
			return clickTime;
		}
		
	}
	
	private ClickInfo currClick;
	private ClickInfo prevClick;
	private ClickInfo currDrag;
	private ClickInfo prevDrag;

	
	/**
	 * Created without a Looper, so it runs on the thread that builds the view. Every branch
	 * touches views, so messages must be handled there.
	 */
	Handler pvHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg == null)
				return;

			// Messages that arrive after the content is gone are dropped, since every branch below
			// dereferences mImages.mcsdPages.
			if (mImages == null || mImages.mcsdPages == null)
				return;

			if (msg.what == 2) {
				shadowVisible(false);
			} else if (msg.what == 3) {

				freeMemory();

			} else if (msg.what == 9) {//get Bitmap

				try {
					// A result of 1 means a bitmap is ready. Throwable is caught so that an
					// OutOfMemoryError during decode is reported through ApiNotify(7, page, 7)
					// instead of ending the UI thread.
					if (getBitmap(msg.arg2, mImages.isMagazine) == 1) {
						drawableImageSet(msg.arg2);
					}
				} catch (Throwable e) {
					writeLogExceptionMemory(7f, e.getMessage());
					ApiNotify(7, msg.arg2, 7);
				}

				// In StraitMode the position is kept, so continuous scrolling is not reset to the
				// top-left.
				if (!StraitMode)
					Set_Left_Top();
				
			} else if (msg.what == 119) {//get JPEG
				
				drawableImageSet(msg.arg2);

				if (!StraitMode)
					Set_Left_Top();
				
			} else if (msg.what == 10) {

				// Both checks run independently. While getCsdMode is still -1, this message does
				// nothing.
				if (getCsdMode == GETBITMAP) {
					mImages.mcsdPages.get(mImages.currPage).imageView.setImageBitmap(BitmapFactory.decodeByteArray(mImages.jpgData, 0, mImages.jpgData.length,bitmapOptions));
				} 
				if (getCsdMode == GETJPG) {
					readJPEG(msg.arg2);
				}
			} else if (msg.what == 8) {
				try{
					if (JPEGOperations(mImages.currPage) == 1) {

						drawableImageSet(mImages.currPage);

						mImages.mcsdPages.get(mImages.currPage).mwidth = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicWidth();
						mImages.mcsdPages.get(mImages.currPage).mheight = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicHeight();
						// The fit scale maps the page width to the display width. For example, a
						// 1440-wide page on a 720-wide display gives 0.5, and with currZoom 2 the
						// final scale is 1.0.
						mImages.mcsdPages.get(mImages.currPage).mscale = (float) (mImages.displayWidth) / (float) (mImages.mcsdPages.get(mImages.currPage).mwidth);

						mImages.width = mImages.mcsdPages.get(mImages.currPage).mwidth;
						mImages.height = mImages.mcsdPages.get(mImages.currPage).mheight;
						mImages.scale = mImages.mcsdPages.get(mImages.currPage).mscale * mImages.currZoom;

						// A page taller than the display is positioned from its own scaled centre;
						// a shorter one is centred on the display.
						if (mImages.height * mImages.scale > mImages.displayHeight)
							mImages.setCurrPos(mImages.width/2 * mImages.scale, mImages.height / 2 * mImages.scale, mImages.scale);
						else
							mImages.setCurrPos(mImages.displayWidth / 2, mImages.displayHeight / 2, mImages.scale);

						TouchController.resetPosAndScale(mImages.width/2 * mImages.scale, mImages.centerY, mImages.scale);
						// At zoom 1 the page is refitted to the screen; any other zoom keeps the
						// computed position and just redraws.
						if (mImages.currZoom != 1.0f) {
							mImages.DrawContent();
						} else {
							FitMatrixSet(mImages.currPage, false);
						}
					}
				}catch(Exception mE){
					ApiNotify(8, mImages.currPage, 0);
				}
				// Memory is freed whether or not the JPEG step succeeded or threw.
				freeMemory();
			} else if (msg.what == 6) {//free memory
				freeMemory();
			} else if (msg.what == 7) {//current View free Memory
				freeMemory(msg.arg2);
			} else if(msg.what == 11){
				
				// The page is brought forward first, then the shadow is raised above it, so the
				// saved screen covers the page.
				FitMatrixSet(msg.arg1, false);
				mImages.mcsdPages.get(msg.arg1).imageView.bringToFront();
					mImages.ShadowImg1.bringToFront();
					mImages.ShadowImg1.setImageBitmap(screenSaveBitmap);
			}else if (msg.what == 99) {//전체보기 Image off
				// Hides every page around the current one except currPage + 1; the branch below
				// keeps currPage - 1 instead.
				imageHideSet(mImages.currPage);
				imageHideSet(mImages.currPage+2);
				imageHideSet(mImages.currPage-1);
				imageHideSet(mImages.currPage-2);
				
			}else if (msg.what == 98) {//전체보기 Image off
				imageHideSet(mImages.currPage);
				imageHideSet(mImages.currPage-2);
				imageHideSet(mImages.currPage+1);
				imageHideSet(mImages.currPage+2);
			}  else if (msg.what == 12) {
				// The saved screen image is dropped only while the thread is animating.
				if(pocketViewThread.Animate){
				screenSaveBitmap = null;
				mImages.ShadowImg1.setImageBitmap(null);
				}
				FlipImageMatrixSet(false);
				
			}else if (msg.what == 13) {//next animation
				// Next-page drag: the current page slides left by the drag offset in arg1, and the
				// following page is laid one display width to its right, so the two stay edge to
				// edge.
				if (msg.arg2 >= 0 && msg.arg2 <= mImages.lastPage) {
						RectF srcF2 = new RectF(0,0, mImages.mcsdPages.get(msg.arg2).mwidth, mImages.mcsdPages.get(msg.arg2).mheight);
						RectF dstF2 = new RectF(mImages.minX - msg.arg1,mImages.minY, mImages.maxX - msg.arg1,mImages.maxY);
						imageMatrixSet(srcF2, dstF2, msg.arg2);
						if(msg.arg2 + 1 <= mImages.lastPage){
						// A neighbour whose drawable is still null has not been decoded yet, so it
						// is left unplaced instead of being sized from a missing image.
						if(mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable() != null){
							float yWidth = mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable().getIntrinsicWidth();
							float yHeight = mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable().getIntrinsicHeight();
							// Neighbour pages are fitted to the display width. For example, with a
							// 720x1280 display and a 1000x1000 drawable, yScale is 0.72, the drawn
							// height is 720, y1 = (1280 - 720) / 2 = 280 and y2 = 280 + 720 =
							// 1000, so the page is centred vertically.
							float yScale = (float) mImages.displayWidth / yWidth;
							float y1, y2;
							
							// A page taller than the screen once scaled is top-aligned at 0 rather
							// than centred, so its top edge stays visible during the slide.
							if(yHeight * yScale > mImages.displayHeight){
								y1 = 0;
							}else{
								y1 = (float) (mImages.displayHeight - yHeight * yScale) / 2;
							}
							if(yHeight * yScale > mImages.displayHeight){
								y2 = yHeight * yScale;
							}else{
								y2 = (float) (mImages.displayHeight - yHeight * yScale) / 2 + yHeight * yScale;
							}
							
							RectF srcF = new RectF(0,0, yWidth, yHeight);
							RectF dstF = new RectF(-msg.arg1 + mImages.displayWidth, y1, -msg.arg1 + mImages.displayWidth * 2, y2);
							imageMatrixSet(srcF, dstF, msg.arg2+1);
						}
						}
					} 
				
			}else if (msg.what == 14) {//pre animation
				// Previous-page drag: only the lower bound of arg2 is checked here, unlike the
				// upper bound in the next-page case.
				if (msg.arg2 >= 0) {
						RectF srcF2 = new RectF(0,0, mImages.mcsdPages.get(msg.arg2).mwidth, mImages.mcsdPages.get(msg.arg2).mheight);
						RectF dstF2 = new RectF(mImages.minX + msg.arg1,mImages.minY, mImages.maxX + msg.arg1,mImages.maxY);
						imageMatrixSet(srcF2, dstF2, msg.arg2);

						if(msg.arg2 - 1 >= 0){
						if(mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable() != null){
							float yWidth = mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable().getIntrinsicWidth();
							float yHeight = mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable().getIntrinsicHeight();
							float yScale = (float) mImages.displayWidth / yWidth;
							float y1, y2;
							if(yHeight * yScale > mImages.displayHeight){
								y1 = 0;
							}else{
								y1 = (float) (mImages.displayHeight - yHeight * yScale) / 2;
							}
							if(yHeight * yScale > mImages.displayHeight){
								y2 = yHeight * yScale;
							}else{
								y2 = (float) (mImages.displayHeight - yHeight * yScale) / 2 + yHeight * yScale;
							}
							
							RectF srcF = new RectF(0,0, yWidth, yHeight);
							// The previous page sits one display width to the left, with its right
							// edge at the drag offset.
							RectF dstF = new RectF(-mImages.displayWidth + msg.arg1, y1, msg.arg1, y2);
							imageMatrixSet(srcF, dstF, msg.arg2-1);
						}
						}
					} 
				
			}else if (msg.what == 15) {//pre animation
				// Moves the current page right by arg1 and places page arg2 + 1 one width to its
				// left.
				if (msg.arg2 >= 0 && msg.arg2 <= mImages.lastPage) {
					
						RectF srcF2 = new RectF(0,0, mImages.mcsdPages.get(msg.arg2).mwidth, mImages.mcsdPages.get(msg.arg2).mheight);
						RectF dstF2 = new RectF(mImages.minX + msg.arg1,mImages.minY, mImages.maxX + msg.arg1,mImages.maxY);
						imageMatrixSet(srcF2, dstF2, msg.arg2);

						if(msg.arg2 + 1 <= mImages.lastPage){
						if(mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable() != null){
							float yWidth = mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable().getIntrinsicWidth();
							float yHeight = mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable().getIntrinsicHeight();
							float yScale = (float) mImages.displayWidth / yWidth;
							float y1, y2;
							if(yHeight * yScale > mImages.displayHeight){
								y1 = 0;
							}else{
								y1 = (float) (mImages.displayHeight - yHeight * yScale) / 2;
							}
							if(yHeight * yScale > mImages.displayHeight){
								y2 = yHeight * yScale;
							}else{
								y2 = (float) (mImages.displayHeight - yHeight * yScale) / 2 + yHeight * yScale;
							}
							RectF srcF = new RectF(0,0, yWidth, yHeight);
							RectF dstF = new RectF(-mImages.displayWidth + msg.arg1, y1, msg.arg1, y2);
							imageMatrixSet(srcF, dstF, msg.arg2+1);
						}
						}
					} 
				
			}else if (msg.what == 16) {//next animation
				// Moves the current page left by arg1 and places page arg2 - 1 one width to its
				// right.
				if (msg.arg2 >= 0) {
						RectF srcF2 = new RectF(0,0, mImages.mcsdPages.get(msg.arg2).mwidth, mImages.mcsdPages.get(msg.arg2).mheight);
						RectF dstF2 = new RectF(mImages.minX - msg.arg1,mImages.minY, mImages.maxX - msg.arg1,mImages.maxY);
						imageMatrixSet(srcF2, dstF2, msg.arg2);

						if(msg.arg2 - 1 >= 0){
						if(mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable() != null){
							float yWidth = mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable().getIntrinsicWidth();
							float yHeight = mImages.mcsdPages.get(msg.arg2-1).imageView.getDrawable().getIntrinsicHeight();
							float yScale = (float) mImages.displayWidth / yWidth;
							float y1, y2;
							if(yHeight * yScale > mImages.displayHeight){
								y1 = 0;
							}else{
								y1 = (float) (mImages.displayHeight - yHeight * yScale) / 2;
							}
							if(yHeight * yScale > mImages.displayHeight){
								y2 = yHeight * yScale;
							}else{
								y2 = (float) (mImages.displayHeight - yHeight * yScale) / 2 + yHeight * yScale;
							}
							
							RectF srcF = new RectF(0,0, yWidth, yHeight);
							RectF dstF = new RectF(-msg.arg1 + mImages.displayWidth, y1, -msg.arg1 + mImages.displayWidth * 2, y2);
							imageMatrixSet(srcF, dstF, msg.arg2-1);
						}
						}
					} 
			}else if (msg.what == 100) {
				mImages.DrawContent();
			}else if (msg.what == 20) {
				FitMatrixSetAll(msg.arg2);
			}else if (msg.what == 101) {//JPEG Decode - Exception	
				
				writeLogExceptionMemory(8f, "101 Exception");
				// For this code the page number comes in arg1, not arg2 as in the bitmap case.
				ApiNotify(7, msg.arg1, 8);
			}else if (msg.what == 300) {//현재페이지 크기정보 set
				drawableImageSizeSet(msg.arg2);
			} else {
				// Any other code is forwarded to the listener with arg1 and arg2 unchanged, then
				// memory is freed.
				ApiNotify(msg.what, msg.arg1, msg.arg2);
				freeMemory();
			}
		}
	};

	// reports a single tap unless it falls in the middle third shortly after the previous one
	TimerTask TabTask = new TimerTask() {
		@Override
		public void run() {
			// The window is 300 ms. With a 720-wide display the middle third is x from 240 to 480,
			// using integer division. A tap there within 300 ms of the previous one is not
			// reported.
			if (Math.abs(currClick.clickTime.longValue() - prevClick.clickTime.longValue()) > 300L
					|| currClick.getClickX() < mImages.displayWidth / 3
					|| currClick.getClickX() > mImages.displayWidth * 2 / 3) {
				ApiNotify(3, (int) currClick.getClickX(), (int) currClick.getClickY());
			}
		}
	};
	
	private Animation mTranslateAnimation1 ;
	private Animation mTranslateAnimation2 ;
	private Animation mTranslateAnimation3 ;

}
