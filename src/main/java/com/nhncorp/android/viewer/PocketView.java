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
import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.graphics.Matrix;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;
import com.solsavo.csdread.LibCsdDataException;
import com.solsavo.csdread.LibCsdFileException;
import com.solsavo.csdread.LibCsdMemoryException;
import com.solsavo.csdread.LibCsdNormalException;
import com.solsavo.csdread.LibCsdUnknownException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import com.dalrinex.m.io.DCFFileInitializeException;
import android.graphics.Rect;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {
	/**
	 * version name
	 */
	String ViewVersion		= "20141124(2.33)";
	
	/**
	 * Vertical gap in pixels between stacked pages in continuous mode; it is used by StraitMode(),
	 * drawPan, the page-switch offsets and isStraitBottomCheck, and setStraitPageGap replaces it.
	 */
	private float PAGE_SPACE = 10;
	/**
	 * Pause in milliseconds between the scale steps of ZoomAnimateThread.
	 */
	private int SCROLL_SPEED = 5;
	/**
	 * Pause in milliseconds between the scroll steps of a fling in StraitScrollThread mode 6, so a
	 * full 41-step fling lasts about 41 × 20 = 820 ms.
	 */
	private int STRAIT_SPEED = 20;
	private float PAGING_DRAG = (float) 0.2;
	/**
	 * Receives the scale chosen by the last double tap in selectObject.
	 */
	private float MagazineZoom = 1;
	/**
	 * True for continuous (vertically stacked) viewing; it decides whether DrawContent calls
	 * StraitMode() or drawCsd() and which branches the touch callbacks take, and setMagazineMode
	 * forces it back to false.
	 */
	private boolean StraitMode = false;

	/**
	 * The same two values are passed as literals to pvOutOfPageMsg: 1001 when a move goes before
	 * the first page and 1002 when it goes past the last or past the preview limit.
	 */
	private static final int GENERAL_MESSAGE_FIRST_PAGE = 1001;
	private static final int GENERAL_MESSAGE_LAST_PAGE = 1002;
	/**
	 * Run-mode labels; the threads themselves switch on the bare numbers passed to setResume and
	 * setThreadMode.
	 */
	private static final int THREAD_PREVANIMATE = 1;
	private static final int THREAD_NEXTANIMATE = 2;
	private static final int THREAD_BACKANIMATE = 3;
	private static final int THREAD_NEXTGETBITMAP = 4;
	private static final int THREAD_ORGGETBITMAP = 5;
	private static final int THREAD_GETBITMAPSTOP = 6;
	private static final int THREAD_SCROLL = 6;

	private static final int LOG_DRM = 1;

	/**
	 * Set by requestThumbnailImage and tested after each page in requestThumbnailImages, which
	 * leaves its loop when it is true and then sets it back to false.
	 */
	private boolean cancelThumbnail =false;

	/**
	 * Open modes stored in mImages.openMode; with mode 2 moveToPage refuses pages above
	 * previewEndPage.
	 */
	private static final int OPENMODE_PAY = 0;
	private static final int OPENMODE_PREVIEW = 2;
	
	/**
	 * Values for getCsdMode, which selects how handler message 10 shows a page: decoding jpgData
	 * in memory or reading a JPEG file; its initial -1 matches neither, so message 10 then does
	 * nothing.
	 */
	private static final int GETBITMAP = 0;
	private static final int GETJPG = 1;
	
	enum ContentMode {COMICS, NOVEL, MAGAZINE, CATALOG}
	/**
	 * Static, so every PocketView shares one content object; each constructor replaces it and
	 * csdCloseFile sets it to null.
	 */
	private static mContent mImages;
	/**
	 * Native handle returned by Reader.open; 0 and -100 are both treated as no open file before
	 * any close, page or metadata call.
	 */
	private int csdFileHandle;
	private String FilePath;
	private int nDpi;
	/**
	 * Highest page index reachable in preview mode; opening sets it to the page count and
	 * setOpenMode may lower it.
	 */
	private int previewEndPage;
	private static Reader csdReader=new Reader();
	private boolean mScrollBar;
	private ContentMode contentMode;
	/**
	 * Bitmap shown in ShadowImg1 by handler message 11 and dropped by message 12 when the page
	 * thread's Animate flag is set.
	 */
	private Bitmap screenSaveBitmap=null;
	/**
	 * Set by reDrawPocketView; while true, selectObject and setPositionAndScale ignore touches,
	 * and relayTouchEvent clears it on the next down or up.
	 */
	private boolean isRotate;
	private short[] shorttest;

	private cBitmap pageImage;

	/**
	 * Flick flags: the Down pair records at touch-down whether the page's right or left edge is
	 * within 20 px of the screen edge, the plain pair records the same at release, and a flick
	 * page turn needs both of one pair.
	 */
	private boolean isNotFlick;
	private boolean isNextMove;
	private boolean isPrevMove;
	private boolean isNextMoveDown;
	private boolean isPrevMoveDown;
	private boolean isDebugMode;

	/**
	 * Set by setPositionAndScale during a pinch and cleared on ACTION_UP in selectObject; while
	 * set, taps, swipes and flicks are not acted on.
	 */
	private boolean isMultiTouch;
	
	private long lStart, lEnd;
	private DCFManager dcfManager;
	
	/**
	 * Position of the last accepted touch-down; relayTouchEvent zeroes it when touches are
	 * ignored, and its swipe test needs a non-zero x.
	 */
	private Point TouchPoint = new Point();
	private Point upPt = new Point();

	private Long prevTouchTime = (long) 0;
	private Long currTouchTime = (long) 0;
	private Long availableMem;
	
	/**
	 * False from csdOpenAsync.onPreExecute until onPostExecute; relayTouchEvent ignores touches
	 * until it is true, and closeFile and csdCloseAsync wait on it.
	 */
	private boolean isOpenComplete = false;
	/**
	 * Set by closeFile and clearMemory; both open paths return -5 when it is already set after
	 * Reader.open has returned.
	 */
	private boolean isCalcelOpen = false;
	/**
	 * Decode options for handler message 10 only: RGB_565 stores 2 bytes per pixel instead of 4.
	 */
	private BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

	private String saveFileName = "sdcard/10293827321234.jpg";

	private boolean isThumbnail = false;
	private boolean pageSet= false;
	private int getCsdMode = -1;

	private boolean slideMode = true;
	/**
	 * Stream over the JPEG bytes being turned into a Drawable; the finally blocks of both JPEG
	 * decoders close and null it.
	 */
	private ByteArrayInputStream byteIS = null;
	/**
	 * Chooses clearMemory's path: a full close with both threads stopped, or only dropping
	 * drawables and the native handle.
	 */
	private boolean isAllClear = false;
	private boolean isDrag = false;
	
	/**
	 * When 0 or 1, csdOpenAsync writes a debug log line for a DCF initialisation failure.
	 */
	private int logType = -1;
		
	/**
	 * Together with the per-move slide flag, enables the frame-by-frame slide in PocketViewThread;
	 * otherwise handler message 20 snaps the pages into place.
	 */
	private boolean pageEffect = true;
	/**
	 * Gates every write to the log file made through writelog.
	 */
	private boolean isLogWrite = false;

	/**
	 * One table-of-contents entry filled by docLabelParser: Order from a docLabel's order
	 * attribute, Title from the chapter text and Page from the page text, or -1 when that text is
	 * not a number.
	 */
	private class labelInfo {
		public int Order;
		public int Page;
		public String Title;

		public labelInfo() {}
	}

	/**
	 * Replaced on each parse; the getToc methods index it with 1-based orders.
	 */
	private ArrayList<labelInfo> mLabelInfo = new ArrayList<labelInfo>();
	/**
	 * The field has the same name as its class, so in expressions such as
	 * TouchController.resetPosAndScale(...) Java resolves to this instance, while
	 * TouchController.PositionAndScale in type positions still names the nested type.
	 */
	private TouchController TouchController;

	/* Define an interface that we use to send messages back to the app. */
	public interface IPocketViewListener {
		enum ToolType {GENERAL, ZOOM};

		/**
		 * This class ignores every boolean these callbacks return.
		 */
		boolean pvZoomWillChange(PocketView sender, float oldZoom, float newZoom);
		boolean pvZoomDidChange(PocketView sender, float oldZoom, float newZoom);
		boolean pvShowToolbox(PocketView sender, ToolType toolType);
		boolean pvPageRecalculated(PocketView sender, int pageNum, int type);
		boolean pvPageWillChange(PocketView sender, int oldPageNum, int newPageNum);
		boolean pvPageDidChange(PocketView sender, int oldPageNum, int newPageNum);
		boolean pvTouchClickedAt(android.graphics.Point aPt);
		boolean pvThumbnailDecoded(PocketView mView, Bitmap pThumbnail, int nPageNo);
		
		/**
		 * type is 1001 for a move before the first page or the top of a continuous block, 1002
		 * past the last page, the preview end or the bottom of a block.
		 */
		void pvOutOfPageMsg(PocketView sender, int type);
		/**
		 * code comes from JPEGOperations: -101 to -105 for the Reader's specific exception types
		 * and -100 for any other Throwable.
		 */
		void pvCsdException(PocketView sender, int code);
		
		/**
		 * Called with a null sender and the result of csdOpenAsync: 1 success, 0 zero handle, -4
		 * password, -5 cancelled, -6 bad handle, -7 close failure, -8 open failure, or a DCF error
		 * code plus 1000.
		 */
		void pvOpenSuccess(PocketView sender, int code);
		void pvCloseSuccess(PocketView sender, int code);
		
		/**
		 * isPvOpen is true when reached through ApiNotify code 7 (decode failures) and false
		 * through code 8 (magazine reload failures).
		 */
		void pvOutOfMemory(PocketView msender, boolean isPvOpen);
	}

	/* The activity that creates an instance of this view can pass in
	 * an object that implements the IPocketViewListener interface,
	 * which allows the PocketView object to send messages back to its parent.
	 */
	IPocketViewListener InterfaceObject;
	/**
	 * Both workers are created and started by the constructor, parked in checkState until resumed,
	 * and stopped by closeFile or clearMemory.
	 */
	private PocketViewThread pocketViewThread;
	private StraitScrollThread straitScrollThread;
	
	/**
	 * A screen position with a timestamp; currClick and prevClick hold the last two taps for
	 * double-tap suppression, currDrag and prevDrag the last two drag samples whose Y difference
	 * starts a fling.
	 */
	public class ClickInfo{
		float clickX = 0;
		float clickY = 0;
		Long clickTime = (long)0;
		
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
	 * Built without a Looper argument, so it dispatches on the looper of the thread that
	 * constructs the view; worker threads post numbered messages here so that ImageView and matrix
	 * changes happen on that thread, with arg1 and arg2 usually meaning source page or pixel
	 * offset and target page.
	 */
	Handler pvHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages still queued after csdCloseFile has nulled mImages are dropped here instead
			// of touching freed state.
			if (msg == null)
				return;

			if (mImages == null || mImages.mcsdPages == null)
				return;

			// 2 asks to hide the shadow layer, whose method body is empty.
			if (msg.what == 2) {
				shadowVisible(false);
			} else if (msg.what == 3) {

				// 3 trims decoded pages outside the window kept around currPage.
				freeMemory();

			} else if (msg.what == 9) {//get Bitmap

				// 9 decodes page arg2; getBitmap returns 1 for a new decode, 0 when the page is
				// already decoded and -1 out of range, so only a fresh image is measured by
				// drawableImageSet; any Throwable, including out-of-memory errors, goes to
				// pvOutOfMemory(true).
				try {
					if (getBitmap(msg.arg2, mImages.isMagazine) == 1) {
						drawableImageSet(msg.arg2);
					}
				} catch (Throwable e) {
					writeLogExceptionMemory(7f, e.getMessage());
					ApiNotify(7, msg.arg2, 7);
				}

				// Paged mode re-anchors the current page to the top-left when it is zoomed or
				// taller than the screen.
				if (!StraitMode)
					Set_Left_Top();
				
			} else if (msg.what == 119) {//get JPEG
				
				// 119 only measures and lays out the drawable already set on page arg2.
				drawableImageSet(msg.arg2);

				if (!StraitMode)
					Set_Left_Top();
				
			} else if (msg.what == 10) {

				// 10 shows mImages.jpgData either by decoding it with bitmapOptions or, in file
				// mode, through readJPEG.
				if (getCsdMode == GETBITMAP) {
					mImages.mcsdPages.get(mImages.currPage).imageView.setImageBitmap(BitmapFactory.decodeByteArray(mImages.jpgData, 0, mImages.jpgData.length,bitmapOptions));
				} 
				if (getCsdMode == GETJPG) {
					readJPEG(msg.arg2);
				}
			} else if (msg.what == 8) {
				try{
					// 8 replaces the current page with its full decode and re-fits it; for a
					// 720×1280 display and a 1440×2400 page, mscale = 0.5 and the scaled height
					// 1200 is below 1280, so at zoom 1 it is centred at (360, 640).
					if (JPEGOperations(mImages.currPage) == 1) {

						drawableImageSet(mImages.currPage);

						mImages.mcsdPages.get(mImages.currPage).mwidth = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicWidth();
						mImages.mcsdPages.get(mImages.currPage).mheight = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicHeight();
						mImages.mcsdPages.get(mImages.currPage).mscale = (float) (mImages.displayWidth) / (float) (mImages.mcsdPages.get(mImages.currPage).mwidth);

						mImages.width = mImages.mcsdPages.get(mImages.currPage).mwidth;
						mImages.height = mImages.mcsdPages.get(mImages.currPage).mheight;
						mImages.scale = mImages.mcsdPages.get(mImages.currPage).mscale * mImages.currZoom;

						// A page taller than the screen is centred at half its scaled size, which
						// puts its top-left corner at (0, 0).
						if (mImages.height * mImages.scale > mImages.displayHeight)
							mImages.setCurrPos(mImages.width/2 * mImages.scale, mImages.height / 2 * mImages.scale, mImages.scale);
						else
							mImages.setCurrPos(mImages.displayWidth / 2, mImages.displayHeight / 2, mImages.scale);

						// Gives TouchController the new position so the next gesture starts from
						// it instead of the old page's geometry.
						TouchController.resetPosAndScale(mImages.width/2 * mImages.scale, mImages.centerY, mImages.scale);
						// A zoomed view keeps its position and is only redrawn; at zoom 1
						// FitMatrixSet snaps the page to its fitted rectangle.
						if (mImages.currZoom != 1.0f) {
							mImages.DrawContent();
						} else {
							FitMatrixSet(mImages.currPage, false);
						}
					}
				}catch(Exception mE){
					// Failures here reach the host as pvOutOfMemory(false) through ApiNotify code
					// 8.
					ApiNotify(8, mImages.currPage, 0);
				}
				freeMemory();
			} else if (msg.what == 6) {//free memory
				freeMemory();
			} else if (msg.what == 7) {//current View free Memory
				// 7 drops the decoded image of page arg2 only; the page thread sends it at slide
				// start for the page that moves out of the kept window.
				freeMemory(msg.arg2);
			} else if(msg.what == 11){
				
				// 11 lays out page arg1 and raises it, then raises ShadowImg1 holding
				// screenSaveBitmap above it.
				FitMatrixSet(msg.arg1, false);
				mImages.mcsdPages.get(msg.arg1).imageView.bringToFront();
					mImages.ShadowImg1.bringToFront();
					mImages.ShadowImg1.setImageBitmap(screenSaveBitmap);
			}else if (msg.what == 99) {//전체보기 Image off
				// 99 and 98 hide the current page and three neighbours by mapping each to a
				// zero-size rectangle at (-1, -1) instead of changing visibility.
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
				// 12 drops the saved screen image only when the page thread animates, then
				// collapses ShadowImg1 off screen.
				if(pocketViewThread.Animate){
				screenSaveBitmap = null;
				mImages.ShadowImg1.setImageBitmap(null);
				}
				FlipImageMatrixSet(false);
				
			}else if (msg.what == 13) {//next animation
				// 13 is one slide frame: arg1 is the slide offset and arg2 the page, which moves
				// left by arg1 while page arg2+1 follows one screen width to its right; with
				// displayWidth 720 and arg1 180 that page's destination spans x 540 to 1260.
				if (msg.arg2 >= 0 && msg.arg2 <= mImages.lastPage) {
						RectF srcF2 = new RectF(0,0, mImages.mcsdPages.get(msg.arg2).mwidth, mImages.mcsdPages.get(msg.arg2).mheight);
						RectF dstF2 = new RectF(mImages.minX - msg.arg1,mImages.minY, mImages.maxX - msg.arg1,mImages.maxY);
						imageMatrixSet(srcF2, dstF2, msg.arg2);
						if(msg.arg2 + 1 <= mImages.lastPage){
						if(mImages.mcsdPages.get(msg.arg2+1).imageView.getDrawable() != null){
							// The incoming page is fitted to the screen width from its drawable's
							// size and centred vertically when shorter than the screen or
							// top-aligned when taller; a 1000×1500 page on 720×1280 scales by 0.72
							// to height 1080, so it spans y 100 to 1180.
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
							RectF dstF = new RectF(-msg.arg1 + mImages.displayWidth, y1, -msg.arg1 + mImages.displayWidth * 2, y2);
							imageMatrixSet(srcF, dstF, msg.arg2+1);
						}
						}
					} 
				
			}else if (msg.what == 14) {//pre animation
				// 14 moves page arg2 right by arg1 while page arg2-1 enters from the left,
				// covering x from arg1 - displayWidth to arg1.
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
							RectF dstF = new RectF(-mImages.displayWidth + msg.arg1, y1, msg.arg1, y2);
							imageMatrixSet(srcF, dstF, msg.arg2-1);
						}
						}
					} 
				
			}else if (msg.what == 15) {//pre animation
				// 15 has the geometry of 14 but brings in page arg2+1 from the left; the page
				// thread picks it instead of 13 when reverseView is set.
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
				// 16 has the geometry of 13 but brings in page arg2-1 from the right; the page
				// thread picks it instead of 14 when reverseView is set.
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
				// 100 redraws through DrawContent; the worker threads send it after changing
				// mImages positions off the handler's thread.
				mImages.DrawContent();
			}else if (msg.what == 20) {
				// 20 replaces the slide: page arg2 is placed at its fitted rectangle and every
				// other decoded page is moved one zoomed screen width to the right.
				FitMatrixSetAll(msg.arg2);
			}else if (msg.what == 101) {//JPEG Decode - Exception	
				
				// 101 reports that the neighbour due to slide in had no drawable when the slide
				// began, as pvOutOfMemory(true).
				writeLogExceptionMemory(8f, "101 Exception");
				ApiNotify(7, msg.arg1, 8);
			}else if (msg.what == 300) {//현재페이지 크기정보 set
				// 300 refreshes the stored size and fitted geometry of page arg2.
				drawableImageSizeSet(msg.arg2);
			} else {
				// Codes not matched above, such as 1 and 5 from the worker threads, are forwarded
				// to ApiNotify with arg1 and arg2 as its two values, then off-window pages are
				// trimmed.
				ApiNotify(msg.what, msg.arg1, msg.arg2);
				freeMemory();
			}
		}
	};

	// reports a single tap unless it falls in the middle third shortly after the previous one
	TimerTask TabTask = new TimerTask() {
		@Override
		public void run() {
			// Runs 300 ms after a middle-third tap posted by selectObject, so currClick is that
			// tap and prevClick the one before; taps at 1000 ms and 1200 ms differ by 200, so a
			// middle tap is not reported and the pair is left for double-tap handling.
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

	public PocketView(Context context) {
		this(context, null);
	}

	/**
	 * The hosting Context must implement IPocketViewListener, because callbacks are invoked on
	 * InterfaceObject without null checks.
	 */
	public PocketView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TouchController = new TouchController(this, context.getResources());
		if( context instanceof IPocketViewListener){
			InterfaceObject = (IPocketViewListener) context;
		}
		// Replaces the static shared content, so constructing a second PocketView discards the
		// first one's page state.
		mImages = new mContent(context.getResources(), InterfaceObject);

		// The threads start at once, but their run loops suspend immediately since runMode and
		// ThreadMode begin at -1 and 0, matching no case.
		pocketViewThread = new PocketViewThread(pvHandler);
		pocketViewThread.setStart();
		straitScrollThread = new StraitScrollThread(pvHandler);
		straitScrollThread.setStart();

		currClick = new ClickInfo();
		prevClick = new ClickInfo();
		currDrag = new ClickInfo();
		prevDrag = new ClickInfo();

		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inDither = true;
		bitmapOptions.inSampleSize = 1;

		// Added before any page view, so it starts below them; later code lifts it with
		// bringToFront when needed.
		mImages.ShadowImg1 = new ImageView(getContext());
		addView(mImages.ShadowImg1);
		mImages.ShadowImg1.setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * 내부 이벤트 번호를 리스너 콜백으로 전달
	 * @param msg 이벤트 번호
	 * @param arg1 첫 번째 값
	 * @param arg2 두 번째 값
	 */
	void ApiNotify(int msg, float arg1, float arg2) {
		// Float arguments are cast to int for page callbacks; codes 0, 1 and 6 all end in
		// pvPageDidChange, and code 9 shows the general toolbox when arg1 is 0 and the zoom
		// toolbox otherwise.
		switch (msg) {
		case 0:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 1:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 2:
			InterfaceObject.pvZoomDidChange(this, arg1, arg2);
			break;
		case 3:
			Point clickPoint = new Point();
			clickPoint.set((int) arg1, (int) arg2);
			InterfaceObject.pvTouchClickedAt(clickPoint);
			break;
		case 4:
			InterfaceObject.pvZoomWillChange(this, arg1, arg2);
			break;
		case 5:
			InterfaceObject.pvPageWillChange(this, (int) arg1, (int) arg2);
			break;
		case 6:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 7:
			InterfaceObject.pvOutOfMemory(this, true);
			break;
		case 8:
			InterfaceObject.pvOutOfMemory(this, false);
			break;
		case 9:
			if (arg1 == 0.0f) {
				InterfaceObject.pvShowToolbox(this, IPocketViewListener.ToolType.GENERAL);
				break;
			}
			InterfaceObject.pvShowToolbox(this, IPocketViewListener.ToolType.ZOOM);
			break;
		case 10:
			InterfaceObject.pvCsdException(this, (int) arg2);
			break;
		default:
			break;
		}
	}

	/**
	 * pv View Version을 반환
	 * @return view Version
	 */
	public String getVersion() {
		return ViewVersion;
	}

	/**
	 * 현재페이지를 반환
	 * @return 현재 페이지, 0부터 시작
	 */
	public int getCurrentPage() {
		return mImages.currPage;
	}

	/**
	 * 컨텐츠 페이지 수 반환
	 * @return 해당 컨텐츠 전체페이지
	 */
	public int getPageCount() {
		return mImages.lastPage;
	}

	/**
	 * 확대 배율 반환
	 * @return 1.0 = 기본, 1보다 작아지면 기본 배율 크기보다 작아진다
	 */
	public float getZoomLevel() {
		return mImages.currZoom;
	}

	/**
	 * 이미지 확대/축소
	 * 
	 * @param newZoomLevel
	 *            크기 배율(float) 1.0은 기본사이즈, 2.0은 200%, 1.0 미만은 거부
	 * @param animates
	 *            사용하지 않음, 항상 순간확대
	 * @return 정상 작동 여부
	 */
	public boolean setZoomLevel(float newZoomLevel, boolean animates) {
		// Values below 1.0 are rejected; otherwise setZoom computes scale = zoom × displayWidth /
		// width (zoom 2 on a 1440-wide page and 720-wide screen gives 1.0), and currZoom is then
		// set to the requested value; animates is not used.
		float oldzoom = mImages.currZoom;
		if (newZoomLevel < 1.0f) {
			return false;
		}
		mImages.setZoom(newZoomLevel, false);
		mImages.currZoom = newZoomLevel;
		return true;
	}

	/**
	 * 왼쪽하단 좌표를 반환
	 * @return origin 원점(왼쪽하단) 좌표의 x,y좌표의 정수형 point값
	 */
	public Point getOrigin() {
		// Reports the pan rectangle after panToPoint and the page rectangle otherwise;
		// relayTouchEvent leaves pan mode on every touch.
		if (mImages.isPan)
			return new Point((int) mImages.minPanX, (int) mImages.minPanY);
		return new Point((int) mImages.minX, (int) mImages.minY);
	}

	/**
	 * 왼쪽하단 좌표를 수정
	 * 
	 * @param ptNewOrigin
	 *            원점(왼쪽하단) 좌표의 x,y좌표의 정수형 point값
	 * @return 정상적으로 연산완료 했을경우 true
	 */
	public boolean panToPoint(Point ptNewOrigin) {
		// The point becomes the page's top-left corner in pan mode, and the page is redrawn at the
		// current scale.
		mImages.panMove(ptNewOrigin.x, ptNewOrigin.y);
		return true;
	}

	/**
	 * @return 가로 고정 여부 반환
	 */
	public boolean isLandscapeMode() {
		return mImages.landscapeMode;
	}

	/**
	 * @param isLandscape 가로고정 여부 설정
	 * @return 정상 작동 여부
	 */
	public boolean setLandscapeMode(boolean isLandscape) {

		mImages.setLandscapeMode(isLandscape);
		return true;
	}

	/**
	 * 단일보기, 연속보기 반환
	 * @return 연속보기 true, 단일보기 false
	 */
	public boolean isStraightMode() {
		return StraitMode;
	}

	/**
	 * @param isStraight
	 *            false : 단일보기, true : 연속보기
	 * @return 정상 작동 여부
	 */
	public boolean setStraightMode(boolean isStraight) {
		// Order matters: trim decoded pages, switch the mode, recompute the continuous block,
		// re-lay out at the current centre and scale, fit every view, then moveToPage on the same
		// page, which after the first load only repositions and redraws.
		freeMemory();
		StraitMode = isStraight;
		mImages.setStraitFromToPages();

		mImages.reload(getContext().getResources(), false, mImages.centerX, mImages.centerY, mImages.scale);
		FitMatrixSetAll(mImages.currPage);
		moveToPage(mImages.currPage, false);
		return true;
	}

	/**
	 * 연속보기 시 최대 페이지수를 정함 가로 모드일 경우에는 두배의 페이지수가 반영됨
	 * @param Pages 최대 페이지 수
	 * @return 정상 작동 여부
	 */
	public boolean setStraightModePages(int Pages) {
		// Sets the block size used by setStraitFromToPages; a block starts at currPage rounded
		// down to a multiple of it.
		mImages.setStraitPages(Pages);
		return true;
	}

	/**
	 * 페이지 넘길 시 애니메이션 속도 제어
	 * @param MilliSecond 속도 제어할 타임(밀리초)
	 */
	public void animationDuration(float MilliSecond) {
		mImages.setMovePageforMillisecond((int) MilliSecond);
	}

	/**
	 * @return 해당 컨텐츠 모드 반환
	 */
	public ContentMode getContentMode() {
		return contentMode;
	}

	/**
	 * 매거진 모드 설정 시 단일 보기로 전환
	 * @param isMagazine 해당 컨텐츠 매거진 모드 여부
	 * @return 정상 작동 여부
	 */
	public boolean setMagazineMode(boolean isMagazine) {
		// Magazine mode forces single-page view; it also makes getBitmap load each page's metadata
		// image and limits pinch zoom to 10× instead of 5×.
		mImages.isMagazine = isMagazine;
		StraitMode = false;
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * CSD 파일 오픈 : 비동기
	 * @param filePath CSD 파일 경로
	 * @param _dcfManager
	 * @return 오픈 성공여부 (1 성공)
	 */
	public int openFile(String filePath, DCFManager _dcfManager) {
		// Returns 1 at once; the real outcome reaches the host later through pvOpenSuccess, and
		// clearPreImageView first hides and drops the previous document's pages.
		FilePath = filePath;
		dcfManager = _dcfManager;

		clearPreImageView();

		/** csdReader 비동기 오픈 */
		csdOpenAsync Async = new csdOpenAsync();
		Async.execute();
		return 1;
	}

	/**
	 * CSD 파일 오픈 : 동기
	 * @return 1 성공, 0 열기 실패, -4 비밀번호, -5 열기 중단, -6 열기 오류, -7 닫기 오류
	 */
	public int csdFileOpen() {
		// Synchronous counterpart of csdOpenAsync: it closes any previous handle (passing 0 when
		// none), opens, checks the password and the cancel flag, and on success stores the page
		// count and centres the content, without building page slots or parsing the table of
		// contents.
		int[] csdMaxPages = new int[1];
		try {
			if(csdFileHandle != 0 && csdFileHandle != -100){
				Reader.close(csdFileHandle);
			}else {
				Reader.close(0L);
			}
		} catch (Throwable t) {
			return -7;
		}
		try {
			csdFileHandle = (int) Reader.open(csdMaxPages, FilePath, null, dcfManager);
		} catch (Throwable t) {
			return -6;
		}

		if(csdFileHandle == -100){
			return -6;
		}

		/** 패스워드 체크 */
		if (Reader.hasPassword(csdFileHandle) != 0
				&& Reader.checkPassword(csdFileHandle, "CSD_PASSWORD_PLACEHOLDER".getBytes()) == 0) {
			/** 패스워드 wrong */
			return -4;
		}

		// The cancel check comes after Reader.open has returned, so a cancelled open still leaves
		// the new handle in csdFileHandle.
		if(isCalcelOpen){
			return -5;
		}

		if (csdFileHandle == 0) {
	    	return 0;
		}

		// lastPage holds the page count, not the last index, so valid page indices run from 0 to
		// lastPage - 1.
		mImages.lastPage = csdMaxPages[0];
		previewEndPage = csdMaxPages[0];
		mImages.currPage = 0;
		mImages.load(getContext().getResources(), false);
		return 1;
	}

	/**
	 * 오픈 모드 설정
	 * @param openMode - 오픈 모드 (2 = 미리보기제한)
	 * @param PreViewPercent - 미리보기 퍼센트
	 * @param PreViewEndPage - 미리보기 마지막 페이지
	 * @return 설정 성공 여부
	 */
	public int setOpenMode(int openMode, int PreViewPercent, int PreViewEndPage) {
		// The mode is stored even when no file is open; a non-zero percent wins over
		// PreViewEndPage, so 10 percent of 200 pages gives previewEndPage 20; returns 0 for no
		// file, -1 for preview mode with an end past lastPage, else 1.
		int succOpenMode = 1;
		mImages.setOpenMode(openMode);

		if (csdFileHandle == 0 || csdFileHandle == -100)
			succOpenMode = 0;
		else {
			if( PreViewPercent != 0 )
				previewEndPage = (int)((mImages.lastPage * PreViewPercent ) / 100);
			else if( PreViewEndPage != 0 )
				previewEndPage = PreViewEndPage;

			if(mImages.openMode == 2 && previewEndPage > mImages.lastPage)
				succOpenMode = -1;
		}

		return succOpenMode;
	}

	/**
	 * 그림자 이미지 설정 (동작 없음)
	 * @param dr1 그림자 이미지 리소스
	 * @param dr2 그림자 이미지 리소스
	 */
	public void setShadow(int dr1, int dr2) {
	}

	/**
	 * 스크롤 막대 이미지 설정(v1, 동작 없음)
	 * @param dr1 스크롤 이미지 리소스
	 */
	public void setScrollBar(int dr1) {
	}

	/**
	 * 스크롤 막대 이미지 설정
	 * @param scrollBarh1 스크로바 이미지 리소스 가로 형태 1
	 * @param scrollBarh2 스크로바 이미지 리소스 가로 형태 2
	 * @param scrollBarh3 스크로바 이미지 리소스 가로 형태 3
	 * @param scrollBarv1 스크로바 이미지 리소스 세로 형태 1
	 * @param scrollBarv2 스크로바 이미지 리소스 세로 형태 2
	 * @param scrollBarv3 스크로바 이미지 리소스 세로 형태 3
	 */
	public void setScrollBar2(int scrollBarh1, int scrollBarh2, int scrollBarh3, int scrollBarv1, int scrollBarv2, int scrollBarv3){
		// Each resource is decoded only to read its size, and six bar ImageViews are added and
		// hidden at the end; it must run before any touch, because relayTouchEvent and
		// scrollBarHide use these views without null checks; any failure goes to
		// pvOutOfMemory(true).
		Bitmap tempBitmap;

		try {
			//set ScrollBar
			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh1);

			mImages.sBarH1_Width = tempBitmap.getWidth();
			mImages.sBarH1_Height = tempBitmap.getHeight();

			mImages.sBarH1 = new ImageView(getContext());
			addView(mImages.sBarH1);
			mImages.sBarH1.setImageResource(scrollBarh1);
			mImages.sBarH1.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh2);
			mImages.sBarH2_Width = tempBitmap.getWidth();
			mImages.sBarH2_Height = tempBitmap.getHeight();

			mImages.sBarH2 = new ImageView(getContext());
			addView(mImages.sBarH2);
			mImages.sBarH2.setImageResource(scrollBarh2);
			mImages.sBarH2.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh3);
			mImages.sBarH3_Width = tempBitmap.getWidth();
			mImages.sBarH3_Height = tempBitmap.getHeight();

			mImages.sBarH3 = new ImageView(getContext());
			addView(mImages.sBarH3);
			mImages.sBarH3.setImageResource(scrollBarh3);
			mImages.sBarH3.setScaleType(ImageView.ScaleType.MATRIX);



			tempBitmap = BitmapFactory.decodeResource(
					 		getResources(), scrollBarv1);
			mImages.sBarV1_Width = tempBitmap.getWidth();
			mImages.sBarV1_Height = tempBitmap.getHeight();

			mImages.sBarV1 = new ImageView(getContext());
			addView(mImages.sBarV1);
			mImages.sBarV1.setImageResource(scrollBarv1);
			mImages.sBarV1.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarv2);
			mImages.sBarV2_Width = tempBitmap.getWidth();
			mImages.sBarV2_Height = tempBitmap.getHeight();

			mImages.sBarV2 = new ImageView(getContext());
			addView(mImages.sBarV2);
			mImages.sBarV2.setImageResource(scrollBarv2);
			mImages.sBarV2.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarv3);
			mImages.sBarV3_Width = tempBitmap.getWidth();
			mImages.sBarV3_Height = tempBitmap.getHeight();

			mImages.sBarV3 = new ImageView(getContext());
			addView(mImages.sBarV3);
			mImages.sBarV3.setImageResource(scrollBarv3);
			mImages.sBarV3.setScaleType(ImageView.ScaleType.MATRIX);

			// Bars start hidden; scrollBarHide(false) shows them only while there is something to
			// scroll.
			scrollBarHide(true); //초기에는 숨겨야 함.
			tempBitmap.recycle();
		} catch(Exception e) {
			writeLogExceptionMemory(1.0f ,e.getMessage());
			ApiNotify(7, -1, 1);
		}
	}

	public void setAnimate(){
		// Prepares three animations without starting them: a 300 ms horizontal collapse to zero
		// width, its reverse, and a 700 ms move of 960 px to the left; the listeners do nothing.
		mTranslateAnimation1 = new ScaleAnimation( 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.7f);
		mTranslateAnimation1.setDuration(300);

		mTranslateAnimation1.setAnimationListener(new Animation.AnimationListener () {
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );

		mTranslateAnimation2 = new ScaleAnimation( 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.7f);
		mTranslateAnimation2.setDuration(300);

		mTranslateAnimation2.setAnimationListener(new Animation.AnimationListener () {
	         public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );

		mTranslateAnimation3 = new TranslateAnimation( 0.0f, -960.0f, 0.0f, 0.7f);
		mTranslateAnimation3.setDuration(700);

		mTranslateAnimation3.setAnimationListener(new Animation.AnimationListener () {
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );
	}

	/**
	 * The new handle is stored even when it is 0 or -100, and those two values, like a thrown
	 * error, return false.
	 */
	public boolean reopenFile(String filepath){
		int tempCsdFileHandle = 0;
		int[] csdMaxPages = new int[1];

		try {
			tempCsdFileHandle  = (int) Reader.open(csdMaxPages, filepath, null, dcfManager);
		} catch (Throwable t) {
			return false;
		}

		csdFileHandle = tempCsdFileHandle;
		if (tempCsdFileHandle == 0 || tempCsdFileHandle == -100) {
	    	return false;
		}
		return true;
	}

	/**
	 * After a rotation it recomputes metrics and every page's fitted geometry and, in paged mode,
	 * moves all decoded pages except the current one aside; isRotate blocks touch handling until
	 * the next down or up.
	 */
	public boolean reDrawPocketView(){
		isRotate = true;
		mImages.reload(getContext().getResources(), isRotate, mImages.centerX, mImages.centerY, mImages.scale);
		if(StraitMode == false){
			HideMatrixSetAll(mImages.currPage);
		}
		return true;
	}

	/**
	 * Blocks the caller in 30 ms sleeps while either worker is running, then stops both; if
	 * opening has not finished or no file is open, closing continues in csdCloseAsync, otherwise
	 * it closes at once and calls pvCloseSuccess(this, 1), returning false without a callback when
	 * the native close fails.
	 */
	public boolean closeFile() {
		boolean closeReturn = true;

		isCalcelOpen = true;
		// The state fields are private to the inner classes, but the enclosing class may read
		// them; 0 is RUNNING.
		while(pocketViewThread.state == 0 || straitScrollThread.state == 0)
		{
			SystemClock.sleep(30);
		}
		pocketViewThread.setStop();
		straitScrollThread.setStop();

		if(csdFileHandle == 0 || csdFileHandle == -100 || isOpenComplete == false){
			csdCloseAsync Async = new csdCloseAsync();
			Async.execute();
		}
		else{
			if(csdCloseFile()){
				InterfaceObject.pvCloseSuccess(this, 1);
			}else{
				closeReturn = false;
			}
		}


		return closeReturn;
	}

	/**
	 * Waits in the background until opening has finished, closes, and reports 1 or -1 through
	 * pvCloseSuccess with a null sender.
	 */
	class csdCloseAsync extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(Integer... unused) {
			while (isOpenComplete == false){
				SystemClock.sleep(100);
			}

			if(csdCloseFile()){
				return 1;
			}


			return -1;
		}

		protected void onProgressUpdate() {
		}

		@Override
		protected void onPostExecute(Integer RetResult) {
			InterfaceObject.pvCloseSuccess(null, RetResult);
		}
	}

	/**
	 * Clears every page drawable, empties the page list and nulls the static mImages before
	 * closing the native handle, so after it returns every path that reads mImages, including
	 * queued handler messages, must find it null.
	 */
	private boolean csdCloseFile(){
		//Reset ImageView SrcImage
		for (int i = 0; i < mImages.mcsdPages.size(); i++) {
			if (mImages.mcsdPages.get(i).imageView.getDrawable() != null)
				mImages.mcsdPages.get(i).imageView
						.setImageDrawable(null);
		}
		pageSet = false;

		/** remove all list and element */
		if( mImages != null && mImages.mcsdPages != null )
			mImages.mcsdPages.removeAll(mImages.mcsdPages);
		if (mImages.jpgData != null)
			mImages.jpgData = null;
		if (mImages != null)
			mImages = null;

		boolean closeReturn = true;

		try {
			if(csdFileHandle != 0 && csdFileHandle != -100){
				Reader.close(csdFileHandle);
			}else {
				Reader.close(0L);
			}
		} catch (Throwable t) {
			return false;
		}
		try{
			if(byteIS != null){
				byteIS.close();
			}
			byteIS = null;
		} catch (Exception e) {}

		this.destroyDrawingCache();
		return closeReturn;
	}
	
	// 지정한 페이지로 이동
	public int moveToPage(final int newPage, boolean Animate){
		// Returns newPage on success, -1 before the first page, -2 past the last page or the
		// preview limit, -5 while a slide runs and -6 when slot 0 has no view; adjacent moves at
		// zoom 1 are handed to the page thread, other moves decode synchronously here.
		int BitmapResult = -1;
		final int prevPage = mImages.currPage;
		
		// A request for the current page after the first load only repositions and redraws, and
		// fires pvPageWillChange but not pvPageDidChange.
		if (!mImages.firstLoad && newPage == mImages.currPage) {
			setCurrentPosition();
			mImages.DrawContent();
			InterfaceObject.pvPageWillChange(this, prevPage, newPage);
			return newPage;
		}
		
		if(newPage < 0) {
			InterfaceObject.pvOutOfPageMsg(this, 1001);	
			return -1;
		}
		// With 10 pages lastPage is 10, so 9 is the highest accepted index.
		if(newPage > mImages.lastPage -1) {
			InterfaceObject.pvOutOfPageMsg(this,1002);
			return -2;
		}
		// The comparison is strict, so previewEndPage itself can still be opened.
		if(mImages.openMode == 2 && newPage  >previewEndPage	 ) {
			InterfaceObject.pvOutOfPageMsg(this, 1002);
			return -2;
		}
		
		// isMove is set by the page thread for the length of a slide.
		if(mImages.isMove)
			return -5;
		
		if(mImages.mcsdPages.get(0).imageView==null)
			return -6;
		
		if(mImages.currZoom < 1)
			mImages.currZoom =  1;
		
		// Before moving, the current view is fitted and the rest pushed one screen right; at zoom
		// 1 the old page stays visible because the slide starts from it, while a zoomed move shows
		// the target at once.
		if(!StraitMode)
		FitMatrixSetAll(mImages.currZoom == 1f ? prevPage : newPage);
		// 인접 페이지로 이동할 때
		if(!mImages.firstLoad && !StraitMode && Math.abs(newPage - mImages.currPage) == 1 && (mImages.mcsdPages.get(mImages.currPage).mscale == mImages.scale||!mImages.isMagazine)) {
			isNotFlick  = true;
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
			// currPage changes only when the target decoded or was already decoded; the first
			// successful load also recomputes metrics through load and clears firstLoad.
			BitmapResult = getBitmap(newPage, mImages.isMagazine);
 			if(BitmapResult!=-1){
 				mImages.currPage = newPage;
 				if(BitmapResult == 1)
 					drawableImageSet(mImages.currPage);;
			    mImages.width = mImages.mcsdPages.get(mImages.currPage).mwidth;
			    mImages.height = mImages.mcsdPages.get(mImages.currPage).mheight;
			    mImages.scale = mImages.mcsdPages.get(mImages.currPage).mscale * mImages.currZoom;
			    if(mImages.firstLoad) {
			    	mImages.load(this.getContext().getResources(),true);
					mImages.firstLoad = false;
			    }
			    setCurrentPosition();
 			}
		}catch(Throwable e){
			// Any Throwable from decoding, including an out-of-memory error, reaches the host as
			// pvOutOfMemory(true) with the page number.
			writeLogExceptionMemory(2f, e.getMessage()); 
			
			ApiNotify(7, newPage, 2f) ;
		}
		
		// Trimming happens before neighbours are decoded so that images outside the new window are
		// released first.
		freeMemory();
		
		// 매거진이 아닐 때 앞뒤 두 번째 페이지 로드
		if(!mImages.isMagazine) {
			// Non-magazine documents also decode the pages two away; for newPage 5 the order is 3,
			// 7, 4, 6, matching the 3 to 7 window freeMemory keeps.
			try{
				int pageNo = newPage-2; 
				BitmapResult = getBitmap(pageNo,mImages.isMagazine);
				if(BitmapResult!=-1){
					mImages.prevPage = newPage - 1;
				}
				if(BitmapResult == 1)
					drawableImageSet(newPage-2);
				// When the far page was already decoded, the current page is raised above it so
				// the far page cannot cover it.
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
			// The immediate neighbours set prevPage and nextPage, or -1 outside the document;
			// continuous drawing and the continuous page switches rely on these two values.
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
		
		// Recomputes the continuous block because currPage may have crossed a block boundary.
		if(StraitMode)
			mImages.setStraitFromToPages();
		
		// pvPageDidChange reports the page actually shown, which stays the old page when decoding
		// the target failed.
		InterfaceObject.pvPageDidChange(this,prevPage, mImages.currPage);
		
		mImages.DrawContent();
				
		// For magazines getBitmap shows the page's metadata image first; scroll-thread mode 5 then
		// posts handler message 8, which decodes the full current page and re-fits it.
		if(mImages.isMagazine){
			straitScrollThread.setThreadMode(5);
			straitScrollThread.setResume(mImages.currPage);
		}
		
		return newPage;
	}
	
	// 썸네일 이미지를 가져오는 메서드
	public int requestThumbnailImages(int frompage, int topage,  Point onePageSize) {
		
		// Rejects negative or reversed ranges with 0; otherwise the pages are decoded
		// synchronously on the caller's thread and 1 is returned.
		if(frompage<0||topage<0||frompage > topage )
			return 0;
		
		// The range is inclusive: pages 3 to 5 give count 3 and the list [3, 4, 5].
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
		// Target box aspect as height over width; a 100×150 box gives 1.5.
		float tmpFloat = onePageSize.y/(float)onePageSize.x;
		Point tmpSize = new Point();
		Point imageSize = new Point();
		for(int i=0; i<=indexs.length-1;i++){
			Bitmap ThumbsBitmap=null;
			int pageNo = indexs[i];
			// Thumbnails are the images stored as page metadata, not renders of the page.
			int nLen = Reader.getMetaValueLength(this.csdFileHandle, pageNo);
			byte[] bThumbs = null;
			// A page with 2 or fewer metadata bytes ends the whole request at once, skipping the
			// remaining pages and leaving cancelThumbnail unchanged.
			if (nLen <= 2) return false;
			bThumbs = new byte[nLen];
			Reader.getMetaValue(this.csdFileHandle, pageNo, bThumbs);
			try {
				ThumbsBitmap =  BitmapFactory.decodeByteArray(bThumbs, 0, bThumbs.length);
				if (ThumbsBitmap != null) {
					// Compares the thumbnail's width scaled to the box aspect with its height:
					// with a 100×150 box, 200×400 gives (300, 400) and fits the height as 75×150,
					// while 400×200 gives (600, 200) and fits the width as 100×50.
					tmpSize.set((int)(ThumbsBitmap.getWidth() * tmpFloat), ThumbsBitmap.getHeight());
					if(tmpSize.y  < tmpSize.x) {
						imageSize.set(onePageSize.x,(int)(ThumbsBitmap.getHeight() * onePageSize.x/(float)ThumbsBitmap.getWidth()));
					} else
						imageSize.set((int)(ThumbsBitmap.getWidth() * onePageSize.y/(float)ThumbsBitmap.getHeight()),onePageSize.y);
					ThumbsBitmap = Bitmap.createScaledBitmap(ThumbsBitmap, imageSize.x, imageSize.y, true);
				}
			} catch (Exception e) {
				ThumbsBitmap = null;
			}
			
			// Called once per page, with a null bitmap when decoding or scaling failed.
			InterfaceObject.pvThumbnailDecoded(this,ThumbsBitmap,pageNo);
			bThumbs = null;
			if(cancelThumbnail)
				break;
		}
		// Cleared after the loop so the next request runs every page.
		cancelThumbnail = false;
		return true;
	}
	

	public int requestThumbnailImage(int pageno,  Point onePageSize) {
		// Setting the flag first makes the shared loop stop after this single page and then reset
		// the flag.
		cancelThumbnail = true;
		int[] thumblst = null;
			thumblst = new int[]{pageno};
	
		// Valid pages run from 0 to lastPage - 1; the flag is cleared before the early return.
		if(pageno<0||pageno>mImages.lastPage-1){
			cancelThumbnail = false;
			return -1;
		}
			requestThumbnailImages(thumblst, onePageSize);
			return pageno;

	}
	
	
	public boolean cancelThumbnailRequests() {
		// Sets the flag that requestThumbnailImages tests after each page to false.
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
	
	// 터치 이벤트 처리, 스와이프 시 페이지 이동
	public boolean relayTouchEvent(MotionEvent event) {
		// Returns TouchController's result, or false when the event is ignored.
		boolean result = false;
		// Any touch leaves pan mode, so later drawing uses the page rectangle again.
		mImages.isPan = false;
		if(event == null)
			return result;
		
		// Touches count only after opening completes, when no slide is running and the page thread
		// is idle; otherwise TouchPoint is zeroed so a later release cannot pass the swipe test.
		if(isOpenComplete && !mImages.isMove && pocketViewThread.isSuspend()) {
			switch(event.getAction()) {
			// The down position and time are kept for swipe, tap and flick tests; continuous mode
			// also stops any fling by setting the scroll thread to -1 and seeds both drag samples.
			case MotionEvent.ACTION_DOWN:
				isRotate = false;
				TouchPoint.x = (int)event.getX();
				TouchPoint.y = (int)event.getY();
				prevTouchTime = currTouchTime;
				currTouchTime = event.getDownTime();
				if(StraitMode) {
					straitScrollThread.setThreadMode(-1);
					prevDrag.setClick(event.getX(), event.getY(), event.getEventTime());
					currDrag.setClick(event.getX(), event.getY(), event.getEventTime());
				}
				break;
			// On release, continuous mode starts an inertial fling (mode 6) unless two fingers
			// were used; paged mode at zoom 1 tests for a swipe.
			case MotionEvent.ACTION_UP:
				if(StraitMode) {
					isDebugMode = false;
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
				// Bars hide on every release; ACTION_MOVE shows them again while there is
				// something to scroll.
				scrollBarHide(true);
				isRotate = false;
				break;
			// In continuous mode each move shifts the newer drag sample into prevDrag, so their Y
			// difference is the last step's speed for the fling.
			case MotionEvent.ACTION_MOVE:
				if(StraitMode) {
					isDebugMode = false;
					prevDrag.setClick(currDrag);
					currDrag.setClick(event.getX(), event.getY(), event.getEventTime());
				}
				scrollBarHide(false);
				break;
			default:
				break;
			}
			// The controller sees the event only after this class has recorded it.
			result = TouchController.onTouchEvent(event);
		} else {
			// The zeroed down point makes the swipe test at release fail for a gesture that began
			// while touches were ignored.
			TouchPoint.x = 0;
			TouchPoint.y = 0;
		}
		
		return result;
	}
	
	/**
	 * Returns -1 for a page outside 0 to lastPage - 1, 0 when a non-magazine page is already
	 * decoded, and otherwise the decoder's 1 or -1; an Exception from the decoder leaves the
	 * result at 1, and callers then rely on drawableImageSet returning early when no drawable was
	 * set.
	 */
	public int getBitmap(int pageno, boolean isMagazine) throws Throwable {
		int result = -1;
		nDpi = Reader.getPageDpi(this.csdFileHandle, pageno);
		float fZoom = (nDpi / 72f) * 100;
		float fZoomMagazine;
		if (!mImages.isMagazine) {
			fZoomMagazine  = (nDpi / 72f) * 100;
		}
	
		if (pageno >= 0 && pageno <= mImages.lastPage - 1) {
			// Magazine mode always decodes again, because mode 5 later replaces the metadata image
			// with the full page.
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
	
	/**
	 * Keeps decoded images only within currPage ± 2, or ± 1 for magazines; with currPage 10 pages
	 * 8 to 12 survive, and csdBitmap is cleared on the rest so getBitmap decodes them again.
	 */
	public void freeMemory() {
		
		int leftLen = 2;
		
		if(!mImages.isMagazine) {
			leftLen = 2;
		}else leftLen = 1;
		
		lStart = System.currentTimeMillis();
		for (int i = 0; i < mImages.mcsdPages.size(); i++) {
			
			if ((i < mImages.currPage - leftLen) || (i > mImages.currPage + leftLen)) {
				
				if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {
					mImages.mcsdPages.get(i).imageView.setImageDrawable(null);
					mImages.mcsdPages.get(i).csdBitmap = false;
				}
			}
		}
	}
	
	/**
	 * The list has lastPage + 1 slots, so index lastPage is still valid here.
	 */
	public void freeMemory(int pageno) {
		if(pageno<=mImages.lastPage && pageno>=0) {
			 
			mImages.mcsdPages.get(pageno).imageView.setImageBitmap(null);
			mImages.mcsdPages.get(pageno).csdBitmap = false;
		}
	}

	// straitMode next Page
	public boolean straitNextPage(boolean isMagazine){
		
		// Prefetch distance: 3 pages ahead, or 2 in magazine mode, judged from mImages.isMagazine
		// while the parameter only controls listener calls.
		int val = 3;
		if (!mImages.isMagazine)
			val = 3;
		else
			val = 2;
		
		// Moves only when there is a next page; the return value is true either way.
		if(mImages.nextPage>=0){ 
			if (!isMagazine)
				InterfaceObject.pvPageWillChange(this, mImages.currPage,mImages.currPage + 1);

			// The request goes to the page thread's mode 4, which only accepts it while idle.
			if(StraitGetBitmap(mImages.currPage+val))
				mImages.nextPage = mImages.currPage + val;
			else mImages.nextPage = -1; 
			
			// After the step currPage is old + 1, nextPage old + 2 and prevPage old; from page 4
			// it prefetches page 7 and ends on page 5.
			mImages.nextPage = mImages.currPage + 2;
			mImages.currPage = mImages.currPage + 1;
			mImages.prevPage = mImages.currPage - 1; 
			
			if(!isMagazine)
			InterfaceObject.pvPageDidChange(this,mImages.prevPage, mImages.currPage);
		}
		
		return true;
	}
	
	
	/**
	 * Mirror of straitNextPage with the same prefetch distance; the drag path passes false and
	 * gets will-change and did-change callbacks, while the fling path passes true and posts
	 * handler message 5 itself.
	 */
	public boolean straitPrevPage(boolean isMagazine){
		
		int val = 3;
		if (!mImages.isMagazine)
			val = 3;
		else
			val = 2;
		
		// Moves only when there is a previous page.
		if(mImages.prevPage>=0){
			if (!isMagazine)
			InterfaceObject.pvPageWillChange(this, mImages.currPage,mImages.currPage-1);
 
		if(StraitGetBitmap(mImages.currPage-val))
				mImages.prevPage = mImages.currPage - val;
			else mImages.prevPage = -1; 
			
			// After the step currPage is old - 1, nextPage is old and prevPage equals the new
			// currPage.
			mImages.nextPage = mImages.currPage + 1;
			mImages.currPage = mImages.currPage - 1;
			mImages.prevPage = mImages.currPage; 
			if(!isMagazine)
			InterfaceObject.pvPageDidChange(this,mImages.nextPage, mImages.currPage);
		}
		
		return true;
	}
	

	
	/**
	 * Returns false for a page outside 0 to lastPage - 1 or while the page thread is busy (runMode
	 * not -1); otherwise true, after scheduling a mode-4 decode when the page is not decoded yet.
	 */
	public boolean StraitGetBitmap(int pageno) {
		boolean result = false;
		if(pageno<0||pageno>mImages.lastPage-1)
			return result;
		
		int max = pageno;
		// setSuspend resets runMode to -1, so -1 means the page thread is idle.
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
		// Starts a slide on the page thread; it refuses a page outside 0 to lastPage or a running
		// thread, and returns true once the thread is resumed.
		boolean isMoved	 = true;
		if(!(pageNo>=0 && pageNo<=mImages.lastPage) || !pocketViewThread.isSuspend())
			return false;
		
				
		if (pageNo != mImages.currPage)
			InterfaceObject.pvPageWillChange(this, mImages.currPage, pageNo);

		// Per-move slide flag; the thread also needs pageEffect to animate.
		pocketViewThread.setSlide(Animate);
		pocketViewThread.newPage = pageNo;
		// Spreads ShadowImg1 over the whole screen before the slide begins.
		FlipImageMatrixSet(true);
		// Mode 2 for a higher page number and 1 for a lower one; mode 3, for the same page,
		// matches no case in run(), so the thread just suspends again.
		if (pageNo > mImages.currPage)
			pocketViewThread.setResume(2);
		else if (pageNo < mImages.currPage)
			pocketViewThread.setResume(1);
		else if (pageNo == mImages.currPage)
			pocketViewThread.setResume(3);
		
		return isMoved;
	}
	
	@Override
	public void getPositionAndScale(TouchController.PositionAndScale objPosAndScaleOut) {
		// TouchController computes new positions relative to this centre and scale.
		objPosAndScaleOut.set(mImages.getCenterX(), mImages.getCenterY(), mImages.getScale());
		
		 if(isRotate)
		{
		}
	   
	 }

	// Flick Mode
	@Override
	public void selectObject(TouchController.PositionAndScale objPosAndScale, TouchController.PointInfo touchPoint) {
		// Handles taps, snapping back to the fitted zoom, double-tap zoom and zoomed flick page
		// turns for each event TouchController passes in.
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
		// Relative distance of the current scale from the fit-to-width scale: width 1440 on a 720
		// screen fits at 0.5, so scale 0.525 gives 0.05, which the snap test below treats as close
		// enough to return to fit.
		float tempScaleEdge = Math.abs(tempScale
				- (mImages.displayWidth / tempWidth))
				/ (mImages.displayWidth / tempWidth);

		// Ignored right after a rotation until relayTouchEvent clears isRotate.
		if (!isRotate) {
			if (touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) {
				// A release within 20 px of the down point (the larger of the x and y distances)
				// counts as a tap; side thirds are reported at once, the middle third is delayed
				// 300 ms through TabTask so a double tap can suppress it.
				if (!isMultiTouch
						&& (getSimpleDistance(TouchPoint.x, TouchPoint.y,
								touchPoint.getX(), touchPoint.getY()) <= 20)) {
					if ((touchPoint.getX() < mImages.displayWidth / 3)
							|| (touchPoint.getX() > mImages.displayWidth * 2 / 3)) {
						ApiNotify(3,
								(int) touchPoint.getX(), (int) touchPoint
										.getY());
					} else {
						// TimerTask implements Runnable, so it can be posted to a Handler; the
						// clicks are updated right after posting, before the task runs.
						Handler tabHandler = new Handler();
						tabHandler.postDelayed(TabTask, 300);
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

					// The first continuous release past an end only arms isStraitEnd; the next
					// such release delivers pvOutOfPageMsg and clears MessageStatus.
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

				// A scale within 10 percent of fit snaps back to the fitted geometry with zoom 1,
				// keeping the vertical offset but pulling any exposed edge back inside in paged
				// mode.
				if (tempScaleEdge > 0.0 && tempScaleEdge < 0.1) { // Edge Scale 근접시 변환
					mImages.setScreenFitPos(mImages.currPage);

					// Edges computed from the snapped height and scale with the controller's
					// proposed vertical centre.
					float maxYCopy = yOffNew + mImages.height / 2
							* mImages.scale;
					float minYCopy = yOffNew - mImages.height / 2
							* mImages.scale;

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
					// Reports a zoom change from the old relative zoom (1 plus the edge distance)
					// to 1.
					ApiNotify(2,
							1 + tempScaleEdge, 1);
				}
			}

			// At every touch-down the flick-start flags record whether the right edge is within 20
			// px of the screen's right side and the left edge within 20 px of 0.
			if (touchPoint.isDown()) {

				// ACTION Down 시마다 flick Move인지 검사
				isNextMoveDown = (Math.abs((int) mImages.maxX
						- mImages.displayWidth) < 20 ? true : false);
				isPrevMoveDown = (Math.abs((int) mImages.minX + 0) < 20 ? true
						: false);
				// A double tap in the middle half toggles zoom: magazines go to twice the fit
				// scale from zoom 1 up to 2 and back to fit otherwise, other content to 1.5× below
				// zoom 1.5 and back to fit otherwise.
				if (touchPoint.isDoubleTap()
						&& touchPoint.getX() > mImages.displayWidth / 4
						&& touchPoint.getX() < mImages.displayWidth * 3 / 4) { // 확대,축소
					float mapScale = (float) mImages.displayWidth
							/ mImages.mcsdPages.get(mImages.currPage).mwidth;

					// With a 720 screen and 1440 page the fit scale 0.5 becomes 1.0; when the page
					// was wider than the screen it is centred at half its scaled size, putting its
					// left edge at 0, and a shorter page is centred vertically.
					if (mImages.isMagazine) {
						if (mImages.currZoom >= 1
								&& mImages.currZoom < 2) {
							mapScale *= 2;
							if (tempMaxX - tempMinX > mImages.displayWidth) {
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
					// The scale chosen by the double tap is kept in MagazineZoom.
					MagazineZoom = mapScale;
					tempScale = Math.abs(mapScale
							- (mImages.displayWidth / tempWidth))
							/ (mImages.displayWidth / tempWidth);
					// Sends will-change and did-change with relative zooms computed from the fit
					// scale.
					ApiNotify(4,
							1 + tempScaleEdge, 1 + tempScale);
					ApiNotify(2,
							1 + tempScaleEdge, 1 + tempScale);
					mImages.DrawContent(); // 화면 그리기
				}
			}

			else if (!StraitMode && touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) { // 연속보기 아닐때 flick 관련 검사
				// Only a zoomed release with more than 20 px horizontal travel records whether an
				// edge touches the screen side; at zoom 1 both flags stay false, so zoom-1 swipes
				// are left to relayTouchEvent.
				if (mImages.currZoom != 1
						&& (Math.abs(TouchPoint.x - (int) touchPoint.getX()) > 20)) {
					isNextMove = (Math.abs((int) mImages.maxX
							- mImages.displayWidth) < 20 ? true : false);
					isPrevMove = (Math.abs((int) mImages.minX + 0) < 20 ? true
							: false);
				}
				// The shadow is hidden and isNotFlick reset on every paged release.
				shadowVisible(false);
				isNotFlick = false;
				// flick mode 동작

				// Double tap 제외
				if (!touchPoint.isDoubleTap() && !isMultiTouch
						&& Math.abs(TouchPoint.x - touchPoint.getX()) > Math
								.abs(TouchPoint.y - touchPoint.getY()) * 1.5) {

					// A flick turns the page when horizontal travel exceeds 1.5× vertical and the
					// page edge touched the screen side both at down and at release; the direction
					// flips with reverseView.
					if (isNextMove && isNextMoveDown
							&& TouchPoint.x > touchPoint.getX()) {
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

				// Both release flags are reset so they never carry into the next gesture.
				isNextMove = false;
				isPrevMove = false;
			}
			// Releasing ends multi-touch state for the next gesture.
			if (touchPoint.getAction() == android.view.MotionEvent.ACTION_UP) {
				isMultiTouch = false;
			}
		}
	}

	// Interface - View Zoom시, Current Pos Fix
	@Override
	public boolean setPositionAndScale(TouchController.PositionAndScale newObjPosAndScale,
			TouchController.PointInfo touchPoint) {
		// Returns true only when this method applied the proposed position itself; false means the
		// move was rejected, clamped and drawn here, or turned into a page switch.
		boolean ret = false;

		// The controller's proposed centre and scale, adjusted below before use.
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

			// The single-finger branch only adjusts the proposed offsets; both branches may apply
			// them later.
			if (!touchPoint.isMultiTouch()) {

				if (!StraitMode) { // 연속 보기 아닐때 중심점 상하 편차 보정
					// In paged mode a downward drag is rejected once the top edge would reach 0 or
					// below, and an upward drag that would lift the bottom edge above the screen's
					// bottom pins the bottom to the screen instead.
					if (yOffNew > mImages.centerY
							&& mImages.minY + (yOffNew - mImages.centerY) >= 0
							&& !StraitMode) {
						return false;
					} else if (yOffNew < tempCneterY
							&& tempMaxY - (tempCneterY - yOffNew) <= mImages.displayHeight) {
						yOffNew = mImages.displayHeight - mImages.height / 2
								* mImages.scale;
					}

					// A page whose top lies inside the screen stays centred vertically.
					if ((!StraitMode) && (mImages.minY > 0)
							&& (mImages.minY < mImages.displayHeight)) {
						yOffNew = mImages.displayHeight / 2;
					}

					// 확대 상태에서 좌우 끝을 벗어나면 CenterX 고정
					if (!StraitMode
							&& mImages.currZoom > 1
							&& (xOffNew - mImages.width / 2 * mImages.scale > 0 || mImages.width
									/ 2 * mImages.scale + xOffNew < mImages.displayWidth)) {
						// When zoomed, a move that would expose the background at either side
						// keeps the current centre X.
						xOffNew = mImages.centerX;
					}

					// At zoom 1 horizontal dragging is locked; page turns come from swipes in
					// relayTouchEvent.
					if (!StraitMode && mImages.currZoom == 1) { // 기본 줌일때 CenterX 고정
						xOffNew = mImages.centerX;
					}
				}
				// 연속 보기 일때
				else {
					// Continuous mode also keeps centre X when a side of the page would come into
					// view.
					if (xOffNew - mImages.width / 2 * mImages.scale > 0
							|| mImages.width / 2 * mImages.scale + xOffNew < mImages.displayWidth) { // 좌우 끝을 벗어나면 CenterX 고정
						xOffNew = mImages.centerX;
					}
				}
			}
			// Multitouch일때
			else {
				// A pinch cancels any flick that began at touch-down.
				isNextMoveDown = false;
				isPrevMoveDown = false;
				isMultiTouch = true;

				// Pinch limits are relative to the page's fit scale: at most 10× for magazines and
				// 5× otherwise, and never below fit; a fit of 0.5 allows magazine scales up to
				// 5.0.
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

				// Page edges at the proposed centre and scale, used to keep background from
				// showing.
				float maxXCopy = xOffNew + tempWidth / 2 * scaleNew;
				float minXCopy = xOffNew - tempWidth / 2 * scaleNew;
				float maxYCopy = yOffNew + tempHeight / 2 * scaleNew;
				float minYCopy = yOffNew - tempHeight / 2 * scaleNew;
				float SizeYCopy = mImages.displayHeight;

				// If any side would show background the position is clamped and drawn here: a page
				// narrower than the screen is centred, otherwise the gap is closed, so a left edge
				// at x 30 shifts the centre left by 30.
				if (minXCopy > 0 || minYCopy > 0
						|| maxXCopy < mImages.displayWidth
						|| maxYCopy < mImages.displayHeight) {
					if (minXCopy > 0 && maxXCopy < mImages.displayWidth)
						xOffNew = mImages.displayWidth / 2;
					else if (minXCopy > 0)
						xOffNew -= minXCopy;
					else if (maxXCopy < mImages.displayWidth)
						xOffNew += mImages.displayWidth - maxXCopy;

					// In continuous mode only the block's first page is pulled up and only its
					// last pulled down; mid-block pages are kept from crossing the screen middle.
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
						// Paged mode uses the same centre-or-close-gap rule vertically.
						if (minYCopy > 0 && maxYCopy < mImages.displayHeight)
							yOffNew = mImages.displayHeight / 2;
						else if (minYCopy > 0)
							yOffNew -= minYCopy;
						else if (maxYCopy < mImages.displayHeight)
							yOffNew += mImages.displayHeight - maxYCopy;
					}
					// Drawn here and reported as false so the controller does not apply the
					// position again.
					mImages.setCurrPos(xOffNew, yOffNew, scaleNew);
					mImages.DrawContent(); // 화면 그리기
					ret = false;
					return ret;
				}
			}
			// Continuous mode: stops at the block or document ends, leaving MessageStatus for the
			// release handler, and switches the current page when it leaves the screen middle.
			if (StraitMode) { // 연속보기시 페이지 경계 처리
				mImages.setStraitFromToPages();

				// 1001 is delivered on release by selectObject.
				if (isStraitTopCheck(yOffNew, tempCneterY)) {
					ret = false;
					mImages.MessageStatus = 1001;
					return ret;
				} else if (isStraitBottomCheck(yOffNew, tempCneterY)) {
					ret = false;
					mImages.MessageStatus = 1002;
					return ret;
				}

				// Moving down clears the bottom-end state armed earlier.
				if (yOffNew > mImages.centerY) {
					mImages.MessageStatus = -1;
					mImages.isStraitEnd = false;
				}

				// When the current page's bottom rises above the middle, the next page becomes
				// current.
				if (yOffNew < mImages.centerY
						&& (int) mImages.maxY < mImages.displayHeight / 2) {
					if (!pocketViewThread.isSuspend()) {
						return false;
					}
					// The new page is centred so its top lies PAGE_SPACE below the middle: on a
					// 1280 screen with a 1000 px page and a 10 px gap the centre is 640 + 500 + 10
					// = 1150 and the top 650.
					if (straitNextPage(false)) {
						ret = false;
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

				// When the current page's top falls below the middle, the previous page becomes
				// current and is placed symmetrically above it.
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
				// In portrait at zoom 1 a page that fits the screen height does not move.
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
	 * Returns the larger of the x and y distances, so (0, 0) to (15, 25) gives 25; tap and drag
	 * thresholds use it.
	 */
	private static double getSimpleDistance(float x1, float y1, float x2,
			float y2) {
		double dx, dy;
		dx = x1 > x2 ? x1 - x2 : x2 - x1;
		dy = y1 > y2 ? y1 - y2 : y2 - y1;
		return dx > dy ? dx : dy;
	}

	/**
	 * True when moving up on the last page of the block, the document or the preview would lift
	 * the page bottom to or above the screen bottom.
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
	 * True when moving down on the first page of the document or block would put the page top
	 * below 0; it also records 1001 for the release message.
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
	 * Wakes the page thread with mode -1, which matches no case, so it suspends again; then
	 * rotation handling and a same-page moveToPage re-lay out the view.
	 */
	public void refresh() {
		pocketViewThread.setResume(-1);
		reDrawPocketView();
		moveToPage(mImages.currPage, false);
	}

	// 페이지 수만큼 csdPages와 ImageView 생성
	public void csdPageSet() {
		// Builds lastPage + 1 slots, one more than the page count (10 pages give 11 slots), each
		// with its own ImageView; the list only grows, and onPostExecute empties it first so every
		// slot is rebuilt.
		int csdPageSize = mImages.mcsdPages.size();
		if (csdPageSize < mImages.lastPage + 1) {
			int i;
			for (i = csdPageSize; i <= mImages.lastPage; i++) {
				mImages.csdPagesAdd();
			}
			// Views are added in page order, so later pages start above earlier ones until
			// bringToFront changes that.
			for (i = 0; i <= mImages.lastPage; i++) {
				if (mImages.mcsdPages.get(i).imageView == null) {
					mImages.mcsdPages.get(i).imageView = new ImageView(getContext());
					addView(mImages.mcsdPages.get(i).imageView);
					mImages.mcsdPages.get(i).imageView.setScaleType(ImageView.ScaleType.MATRIX);
				}
			}
		}
	}

	/**
	 * FILL stretches each axis independently so the source rectangle lands exactly on the
	 * destination; every caller shares mImages.mMatrix.
	 */
	public void imageMatrixSet(RectF src, RectF dst, int page) {
		mImages.mMatrix.reset();
		mImages.mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
		mImages.mcsdPages.get(page).imageView.setImageMatrix(mImages.mMatrix);
	}

	// 화면 밖 좌표로 보내 페이지 숨기기
	public void imageHideSet(int page) {
		// Hides a page by mapping it to a zero-size rectangle at (-1, -1), leaving its drawable
		// and visibility unchanged.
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
		// Hides the two pages on each side of page, skipping page itself and indices outside the
		// list.
		if (page >= 0 && page < mImages.mcsdPages.size()) {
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

	/**
	 * Places the page at its cached fitted rectangle, which also resets currZoom to 1.
	 */
	public void defaultMatrixSet(int page) {
		mImages.setScreenFitPos(page);
		RectF srcF = new RectF(0, 0, mImages.mcsdPages.get(page).mwidth,
				mImages.mcsdPages.get(page).mheight);
		RectF dstF = new RectF((int) mImages.minX, (int) mImages.minY, (int) mImages.maxX, (int) mImages.maxY);
		imageMatrixSet(srcF, dstF, page);
	}

	// 페이지, 그림자, 스크롤바 표시 순서 설정
	public void imageOrderSet(int currPage, boolean isNext, float zoomLevel) {
		// bringToFront puts a view on top, so the last call wins: moving forward leaves the
		// current page above the next, moving back leaves the previous above the current, with
		// shadows and bars topmost.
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

	/**
	 * Spreads ShadowImg1 across the screen when visible and shrinks it to a point at (-1, -1)
	 * otherwise.
	 */
	public void FlipImageMatrixSet(boolean visible) {
		RectF src = new RectF(0, 0, mImages.displayWidth, mImages.displayHeight);
		RectF dst;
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
			// Bars appear only when there is something to scroll: zoomed, continuous mode, or a
			// page taller than the screen.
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
	
	public boolean jpegWrite() 
	{
		return true;
	}
	
	public boolean readJPEG (int page) 
	{
    	// The page image is read from a file in the app's files directory by URI and the file is
    	// then deleted; csdBitmap is set whether or not an image loaded.
    	File read_file = new File(getContext().getFilesDir(), "d2rcsd1472.jpg");    	
    	mImages.mcsdPages.get(page).imageView.setImageURI(Uri.fromFile(read_file));
    	mImages.mcsdPages.get(page).csdBitmap = true;
    	
    	try 
    	{
    		read_file.delete();
		} catch (Exception e) 
		{
		}  	
		return true;
	}

	public void getOriginImages() 
	{
	}	

	/**
	 * Applies only in portrait at zoom 1: hides the incoming neighbour and orders it below the
	 * current page when moving forward or above it when moving back, keeping visible bars on top.
	 */
	private void viewFrontSet(int currPage, boolean next, float currZoom) {
		if (currZoom == 1.0F 
		&& mImages.displayWidth < mImages.displayHeight){
			if(next)
			{
				if(currPage < mImages.lastPage) {
					imageHideSet(currPage + 1);
					
					mImages.mcsdPages.get(currPage + 1).imageView.bringToFront();
					mImages.mcsdPages.get(currPage).imageView.bringToFront();
				}	
			}
			else
			{
				if(currPage > 0) {
					imageHideSet(currPage - 1);
					
					mImages.mcsdPages.get(currPage).imageView.bringToFront();
					mImages.mcsdPages.get(currPage - 1).imageView.bringToFront();
				}
			}
			
			if (mScrollBar) {
				mImages.sBarH1.bringToFront();
				mImages.sBarH2.bringToFront();				
				mImages.sBarH3.bringToFront();
									
				mImages.sBarV1.bringToFront();
				mImages.sBarV2.bringToFront();				
				mImages.sBarV3.bringToFront();			
			}	
		}
		
	}
	
	/**
	 * Sets the page thread's Animate flag, which handler message 12 reads.
	 */
	public void enablePageAnimation(boolean animate)
	{
		pocketViewThread.setAnimate(animate);
	}
	
	public void setPageEffect(boolean effect)
	{
		pageEffect = effect;
	}
	
/**
 * Every decoded page except Except_page is moved one zoomed screen width to the right of the
 * current layout.
 */
private void HideMatrixSetAll(int Except_page) {
		
		for(int i = 0; i < mImages.mcsdPages.size(); i++)
		{
			if(mImages.mcsdPages.get(i).imageView != null && mImages.mcsdPages.get(i).imageView.getDrawable() != null)
			{
				if(i != Except_page) FitMatrixSet(i, true);
			}
		}		
	}
	
	/**
	 * The given page goes to the current rectangle and every other decoded page one zoomed screen
	 * width to its right.
	 */
	private void FitMatrixSetAll(int page) {
		for(int i = 0; i < mImages.mcsdPages.size(); i++)
		{
			if(mImages.mcsdPages.get(i).imageView != null && mImages.mcsdPages.get(i).imageView.getDrawable() != null)
			{
				if(i == page)
					FitMatrixSet(i, false);
				else
					FitMatrixSet(i, true);
			}
		}		
	}
	
	/**
	 * Every page uses the current page's rectangle, offset right by displayWidth × currZoom when
	 * hidden; at a 720 screen and zoom 1 a hidden page starts at minX + 720.
	 */
	private void FitMatrixSet(int Page, boolean isHide) {
		float movePix = 0;
		if(isHide)
			movePix =  mImages.displayWidth * mImages.currZoom;
		if (Page >= 0 
			&& Page < mImages.mcsdPages.size() 
			&& mImages.mcsdPages.get(Page).imageView.getDrawable() != null){
	
			float width = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicHeight();	
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;
			// The current page is first re-anchored to the top-left when taller than the screen at
			// width fit.
			if (Page == mImages.currPage 
				&& mheight > (float) mImages.displayHeight){
				Set_Left_Top();
			}
			RectF srcF = new RectF (0, 0, mImages.mcsdPages.get(Page).mwidth, mImages.mcsdPages.get(Page).mheight);
			RectF dstF = new RectF (mImages.minX - movePix, mImages.minY, mImages.maxX - movePix, mImages.maxY);	
			imageMatrixSet (srcF, dstF, Page);
		}		
	}	
	
	/**
	 * Maps the drawable's intrinsic size onto the current page rectangle.
	 */
	private void zoomMatrixSet (int Page) {
		if (Page >= 0 
		&& Page < mImages.mcsdPages.size()) {
			
			float width = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(Page).imageView.getDrawable().getIntrinsicHeight();	
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;
			
			RectF srcF = new RectF (0F, 0F, width, height);
			RectF dstF = new RectF (mImages.minX, mImages.minY, mImages.maxX, mImages.maxY);	
			imageMatrixSet (srcF, dstF, Page);
		}	
	}
	
	/**
	 * Magazine path: shows the page's metadata image; 2 or fewer bytes count as no image and
	 * return -1, as does a handle that cannot be recovered.
	 */
	private int JPEGOperationsThumb(int Page) throws MalformedURLException, IOException {
		if(closeCheck() != 1)
			return -1;
		int retVal;
		int metaSize;
		metaSize = Reader.getMetaValueLength(csdFileHandle, Page);
		if (metaSize <= 2)
			return -1;

		byte[] metaValue = new byte[metaSize];
		Reader.getMetaValue(csdFileHandle, Page, metaValue);
		try {
			byteIS = new ByteArrayInputStream(metaValue);
			// Drawable.createFromStream decodes the whole stream here, so the stream is closed
			// right after in finally.
			mImages.mcsdPages.get(Page).imageView.setImageDrawable(Drawable.createFromStream(byteIS, "src"));
			
			metaValue = null;
			retVal = 1;
		} catch (Exception e) {
			writeLogExceptionMemory(9.0F, e.getMessage());
			ApiNotify(7, Page, 9.0F);
			retVal = -1;
		} finally {
			if(byteIS != null)
				byteIS.close();
			byteIS = null;
		}
		return retVal;
	}
	
	/**
	 * Full-page decode: the Reader returns the page as JPEG bytes, which become the ImageView's
	 * drawable; each Reader exception type is reported through pvCsdException with its own
	 * negative code and -1 is returned.
	 */
	private int JPEGOperations(int Page) throws MalformedURLException, IOException {
		if(closeCheck() != 1)
			return -1;
		int retVal;		
		try {
			try{
					mImages.jpgData = Reader.getBitmapJPG(csdFileHandle, Page);
			}catch(LibCsdNormalException LCS) {
				ApiNotify(10, Page, -101.0F);
				return -1;
			}catch(LibCsdMemoryException LCM) {
				ApiNotify(10, Page, -102.0F);
				return -1;
			}catch(LibCsdFileException LCF) {
				ApiNotify(10, Page, -103.0F);
				return -1;
			}catch(LibCsdDataException LCD) {
				ApiNotify(10, Page, -104.0F);
				return -1;
			}
			catch(LibCsdUnknownException LUE) {
				ApiNotify(10, Page, -105.0F);
				return -1;
			}
			catch(Throwable T) {
				ApiNotify(10, Page, -100.0F);
				return -1;
			}

			// Null bytes are reported (pvOutOfMemory(false) for magazines, true otherwise) yet the
			// method still returns 1.
			if(mImages.jpgData != null)
			{
				byteIS = new ByteArrayInputStream(mImages.jpgData);
				mImages.mcsdPages.get(Page).imageView.setImageDrawable(Drawable.createFromStream(byteIS, "src"));
			} else {
				if(mImages.isMagazine)
					ApiNotify(8, Page, 0.0F);
				else {
					writeLogExceptionMemory(10.0F, "Image Load Fail!");
					ApiNotify(7, Page, 10.0F);
				}
			}
			writeLogMemory(Page);
			// The JPEG bytes are released once the drawable is built.
			mImages.jpgData = null;
	
			retVal = 1;
		} catch (Exception e) {
			writeLogExceptionMemory(11.0F, e.getMessage());
			ApiNotify (7, Page, 11.0F);
			retVal = -1;
		} finally {
			if(byteIS != null)
				byteIS.close();
			byteIS = null;
		}
		return retVal;
	}	
	
	/**
	 * Measures a newly set drawable: csdBitmap is set, the size read, and mscale = displayWidth /
	 * width, so 1440 px on a 720 screen gives 0.5; the current page also updates the shared size
	 * and scale.
	 */
	private void drawableImageSet(int page) {
		if(page < 0 
		|| page >= mImages.mcsdPages.size()
		|| mImages.mcsdPages.get(page).imageView.getDrawable() == null) return;
		
		mImages.mcsdPages.get(page).csdBitmap = true;
		mImages.mcsdPages.get(page).mwidth  = mImages.mcsdPages.get(page).imageView.getDrawable().getIntrinsicWidth();
		mImages.mcsdPages.get(page).mheight = mImages.mcsdPages.get(page).imageView.getDrawable().getIntrinsicHeight();
		mImages.mcsdPages.get(page).mscale  = (float) mImages.displayWidth / (float) mImages.mcsdPages.get(page).mwidth;
		
		if (page == mImages.currPage){
			mImages.width  = mImages.mcsdPages.get(page).mwidth;
			mImages.height = mImages.mcsdPages.get(page).mheight;
			mImages.scale  = mImages.mcsdPages.get(page).mscale * mImages.currZoom;
		}
	
		// A measured page is first moved aside, and setPageInfo then caches its fitted rectangle.
		FitMatrixSet(page, true);				
		mImages.mcsdPages.get(page).setPageInfo(page);	
	}

	/**
	 * When zoomed or taller than the screen at width fit, the current page is centred at half its
	 * scaled size, putting its top-left corner at (0, 0).
	 */
	private void Set_Left_Top() {
		
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
			float width = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicWidth();
			float height  = mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable().getIntrinsicHeight();
			float scale =  (float) mImages.displayWidth / width;
			float mheight = height * scale;	
			
			if (mImages.currZoom > 1
			||  mheight > (float) mImages.displayHeight)
				mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
		}
	}
		
	private void drawableImageSizeSet(int page) {
		
		// Tests the current page's drawable, not the requested page's.
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
		
			if (page == mImages.currPage){
				mImages.width  = mImages.mcsdPages.get(page).mwidth;
				mImages.height = mImages.mcsdPages.get(page).mheight;
				mImages.scale  =  mImages.mcsdPages.get(page).mscale * mImages.currZoom;
			}				
			
			FitMatrixSet(page, true);
			mImages.mcsdPages.get(page).setPageInfo(page);
		}
	}
	
	private void setCurrentPosition() {
		
		if (mImages.mcsdPages.get(mImages.currPage).imageView.getDrawable() != null) {
			if (StraitMode) {
				// In continuous mode the first page of a block is top-anchored and the others
				// bottom-anchored; with blocks of 40, page 40 shows its top and page 41 its bottom
				// at the screen bottom.
				if (mImages.currPage%mImages.straitPages == 0)
					mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
				else
					mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.displayHeight - mImages.height/2*mImages.scale, mImages.scale);			
			}	
			else if ((float) mImages.height*mImages.scale < (float) mImages.displayHeight) {
				// A page shorter than the screen at the current scale is centred on screen.
				mImages.setCurrPos(mImages.displayWidth/2, mImages.displayHeight/2, mImages.scale);				
			}
			else {
				mImages.setCurrPos(mImages.width/2*mImages.scale, mImages.height/2*mImages.scale, mImages.scale);
			}
		}
	}
	
	// 파일 파싱중 닫혔을경우 열기위한 함수.	
	private int closeCheck() {		
		// Probes page 0's size at ratio 100; a width of 0 is taken as a lost handle and the file
		// is reopened once; returns -1 only when that reopen fails.
		int[] page_w = new int[1];
		int[] page_h = new int[1];		
		Reader.getPageSize(csdFileHandle, 0,100,page_w,page_h);
		if (page_w[0] == 0) {
			if(!reopenFile(FilePath)) return -1;			
			Reader.getPageSize(csdFileHandle,0,100, page_w,page_h);
 		}
		
		return 1;
	}
	
	private void clearPreImageView() {
		
		// Nothing to clear when no file is open or the content was released.
		if (csdFileHandle == 0 
		|| csdFileHandle == -100
		|| mImages == null
		|| mImages.mcsdPages== null)
			return;	
		
		for (int i=0 ; i<mImages.mcsdPages.size() ; i++) {
			imageHideSet(i);
			
			if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {			
				mImages.mcsdPages.get(i).imageView.setImageDrawable(null);	
				mImages.mcsdPages.get(i).csdBitmap = false;
			}
		}
	}	

	public boolean clearMemory() {
		// The full path repeats closeFile's thread shutdown and closes synchronously without a
		// callback; the other path drops drawables and the native handle but keeps the page list.
		if(isAllClear) {
			isCalcelOpen = true;
			while(pocketViewThread.state == 0 || straitScrollThread.state == 0)
				SystemClock.sleep(30);
				
			pocketViewThread.setStop();
			straitScrollThread.setStop();			
			return csdCloseFile();
		} else {		
			// Pages in the list stay, so the content object can be reused.
			for (int i = 0; i < mImages.mcsdPages.size(); i++) {			
				if (mImages.mcsdPages.get(i).imageView.getDrawable() != null) {
					mImages.mcsdPages.get(i).imageView.setImageDrawable(null);						
				}
			}
			try {
				if (csdFileHandle != 0
				 && csdFileHandle != -100) {
					
					Reader.close(csdFileHandle);
				}
				else {
					Reader.close(0L);
				}	
			} catch (Throwable T) {
				return false;
			}
			destroyDrawingCache();
		}	
		return true;
	}

	public boolean reloadPocketView() {
        int cPage = mImages.currPage;
        int[] csdMaxPages = new int[1];

        //Reader JNI check
		try {                         		
    		// Open errors are ignored, and the old handle is kept when Reader.open throws.
    		csdFileHandle = (int) Reader.open(csdMaxPages, FilePath, null, dcfManager);	
    	} catch (Throwable t) {    		
    	}
    	
    	csdPageSet();
    	// firstLoad and currPage 0 keep moveToPage from taking its same-page shortcut, so even
    	// page 0 is decoded again.
    	mImages.firstLoad = true;
    	mImages.currPage = 0;
    	moveToPage(cPage, false);
    	
        return true; 
	}		

	public void setReversePocketView(boolean isReverse)	{
		mImages.reverseView = isReverse;
	}	
	
	public void setLogWrite(int _logType)
	{
		logType = _logType;
	}
	
	/**
     * 매거진 목차 생성 전용 파서
     */
    private boolean docLabelParser()
    {
    	// The table of contents is read from the metadata at index lastPage, one past the last
    	// page, and is used only when its key contains a fixed marker; returns false when absent.
    	byte[] byteKey = new byte[1024];    	
        mLabelInfo = new ArrayList<labelInfo>();
        
		int metaValue =	Reader.getMetaValueLength(csdFileHandle, mImages.lastPage);		
		Log.d("D2RCSD", "metaValue=" + metaValue);
		if (metaValue <= 2) 
			return false;

		Reader.getMetaKey(csdFileHandle, mImages.lastPage, byteKey);
		String metaKey =  new String(byteKey);
		Log.d("D2RCSD", "metaKey=" + metaKey);
		// Both checks come before mLabelInfo is used, and the list was already reset above, so a
		// missing table leaves it empty.
		if (metaKey.indexOf("CSDMETA_NHNCOMIC_TOCXML") < 0)
			return false;
		
		byte[] arrayMeta = new byte[metaValue];		    	
    	Reader.getMetaValue (csdFileHandle, mImages.lastPage, arrayMeta);    	

		try 
		{
			int eventType;
	    	String StartTag = "";
	    	String EndTag = "";
	    	String ContentString = "";    			    	 
	    	    	
	    	// DOC Label element
			Integer LabelNumber = 0;
			
		    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		    XmlPullParser xpp = factory.newPullParser();			    
			
	    	String sXML = new String(arrayMeta);
	    	// The XML declaration text is rewritten before parsing.
	    	sXML = sXML.replace("<?xml", "<? xml");
	    	sXML = sXML.replace("\"?>", "\" ?>");
	    	
	    	xpp.setInput(new StringReader(sXML));

			eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) 
			{
				switch (eventType) 
				{
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG: 		
						// Each docLabel start tag opens a new entry, and the chapter and page
						// elements fill in the most recent one.
						StartTag = xpp.getName();	    	    		
				    	if (StartTag.equals ("docLabel"))
							{
								LabelNumber = Integer.parseInt(xpp.getAttributeValue(null,"order"));					    						    	
		    					mLabelInfo.add(new labelInfo());
		    					mLabelInfo.get(mLabelInfo.size() - 1).Order = LabelNumber;
							}
						break;
					case XmlPullParser.TEXT:
						ContentString = xpp.getText();
						break;
					case XmlPullParser.END_TAG:
						// An end tag pairs with the last start tag seen, so only text of the
						// innermost elements is captured.
						EndTag = xpp.getName();	    	    		
						if (StartTag.equals ("docTitle") && EndTag.equals ("docTitle"))
						{
							Log.d("D2RCSD", StartTag + "=" + ContentString);
						}
						
						if (StartTag.equals ("docVer") && EndTag.equals ("docVer"))
						{
							Log.d("D2RCSD", StartTag + "=" + ContentString);
						}
						
						if (StartTag.equals ("chapter") && EndTag.equals ("chapter"))
						{
							mLabelInfo.get(mLabelInfo.size() - 1).Title = ContentString;
						}
						if (StartTag.equals ("page") && EndTag.equals ("page"))
						{
							try
							{
							mLabelInfo.get(mLabelInfo.size() - 1).Page = Integer.parseInt(ContentString);				
							}

							catch( Throwable th)
							{
								// A page text that is not a number becomes -1, which gotoToc then
								// rejects through moveToPage.
								mLabelInfo.get(mLabelInfo.size() - 1).Page = -1;				
							}								
						}	
						break;
					default : 			   
				}
				eventType = xpp.next();	        	
			}		
		} catch (Exception e) {
			Log.d("D2RCSD", "xmlParse Exception:" + e.getMessage());
		}	
    				
    	// Returns true after the key check even when parsing stopped on an exception, keeping the
    	// entries read so far.
    	return true;
	}	
    /**
     * 목차 개수
     */
    public int getTocCount()
    {
    	return mLabelInfo.size();
    }
    
    /**
     * 목차 문자열
     */
    public String getTocString(int order)
    {
    	// Orders are 1-based, so valid values run from 1 to getTocCount().
    	if(order > mLabelInfo.size()) return null;    	
    	return mLabelInfo.get(order - 1).Title;
    }
    
    /**
     * 목차 해당 페이지
     */
    
    public int getTocPage(int order)
    {
    	if(order > mLabelInfo.size()) return -1;    	
    	return mLabelInfo.get(order - 1).Page;
    }
    
    /**
     * 목차 해당 페이지로 이동
     */
    public int gotoToc(int order)
    {
    	if(order > mLabelInfo.size()) return -1;    	
    	// Moves with animation and returns moveToPage's result.
    	return moveToPage(mLabelInfo.get(order - 1).Page, true);
    }
      
    /**
     * 로그 쓰기 설정
     */
    public boolean setLogWrite(boolean _isLogWrite)
    {
    	// Enabling logging writes a memory snapshot at once.
    	isLogWrite = _isLogWrite;      
    	writeLogViewerStartMemory();
    	
    	return isLogWrite;
    	
    }	    
     	
    /**
     * Appends one timestamped entry to a log file at the root of external storage, opening and
     * closing the file each time.
     */
    private void writelog(String sLog) {
        String sFileName = "pocketViewer.log";
        
        sFileName = Environment.getExternalStorageDirectory().getPath() + "/" + sFileName;
        
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/");
        
        if(false == file.exists()) {
         	 file.mkdir();
        }
        
        try {
        	BufferedWriter bw = new BufferedWriter(new FileWriter(sFileName, true));

        	// Entries over 2048 characters keep the first and last 512 joined by five dots, so a
        	// 3000-character entry becomes 1029 characters.
        	if (sLog.length() > 2048)            	
        		bw.write("["+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) +"]" + sLog.substring(0,512) + "....." + sLog.substring(sLog.length()-512, sLog.length()) + "\r");
        	else
        		bw.write("["+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) +"]" + sLog + "\r");
        	
        	bw.newLine(); 
        	bw.close(); 
        } catch (IOException ie) {
        	ie.printStackTrace(); 
        } 
    }          
        
    /**
     * Memory figures are logged in kilobytes.
     */
    private void writeLogViewerStartMemory()
    {
    	if(isLogWrite)
    		writelog("######### Viewer Start Memory Status ##########");
    	if(isLogWrite)
    		writelog("freeMemory:" + Long.toString(Runtime.getRuntime().freeMemory()/1024));
        if(isLogWrite)
        	writelog("maxMemory:" + Long.toString(Runtime.getRuntime().maxMemory()/1024));
        if(isLogWrite)
        	writelog("totalMemory:" + Long.toString(Runtime.getRuntime().totalMemory()/1024));
        if(isLogWrite)
        	writelog("NativeHeapFree:" + Long.toString(Debug.getNativeHeapFreeSize()/1024));
        if(isLogWrite)
        	writelog("NativeHeapAlloc:" + Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
        if(isLogWrite)
        	writelog("NativeHeapSize:" + Long.toString(Debug.getNativeHeapSize()/1024));

        if(isLogWrite)
        	writelog("Page Effect : " + pageEffect);        
    }

	private void writeLogMemory(float position)
	{
		if(isLogWrite)
			writelog("Load Page["+(int)position+"] NativeHeapAlloc:"+Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
	}

	/**
	 * position identifies the calling site, logged as an int.
	 */
	private void writeLogExceptionMemory(float position, String Method)
	{
		if(isLogWrite)
			writelog("Exception["+Method+"] Viewer["+(int)position+"] NativeHeapAlloc:"+Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
	}

	public void setStraitPageGap(int gap){
		PAGE_SPACE = gap;
	}

	/**
	 * Worker for magazine full-page reloads (mode 5) and continuous-mode flings (mode 6); the work
	 * runs on a separate Thread wrapping this Runnable, and each pass suspends at its end until
	 * setResume wakes it.
	 */
	public class StraitScrollThread extends Thread{

		/**
		 * Current state of the thread
		 */
		private int state = SUSPENDED;

		/**
		 * Page passed by setResume, used by mode 5.
		 */
		private int getPage;

		/** Thread is running */
		static final int RUNNING = 0;

		/** Thread is paused */
		static final int SUSPENDED = 1;

		/** Thread is over */
		static final int STOPPED = 2;

		/**
		 * 5 reloads a magazine page, 6 flings, -1 or anything else idles; a new touch sets -1,
		 * which stops a running fling at its next step.
		 */
		private int ThreadMode;

		private Message msg;
		private Handler mHandler;

		Thread thisThread;

		public StraitScrollThread(Handler _mHandler){
			mHandler = _mHandler;
			thisThread = new Thread( this, "StraitMode" );

		}

		/**
		 * RUNNING wakes a thread waiting in checkState; other states interrupt it, and checkState
		 * swallows the interrupt and keeps waiting while suspended.
		 */
		public synchronized void setState(int state)
		{
			this.state = state;
			if (state == RUNNING)
				notify();
			else
				thisThread.interrupt();
		}

		/**
		 * Blocks while suspended and returns true once stopped, which ends the run loop.
		 */
		public synchronized boolean checkState()
		{
			while (state == SUSPENDED)
				try {wait();} catch (InterruptedException e) {}
			return state == STOPPED;
		}

		public void setSuspend(){
			setState(SUSPENDED);
		}

		public void setResume(int Page){
			getPage = Page;
			setState(RUNNING);
		}

		public void setStop(){
			setState(STOPPED);
		}

		public void setStart(){
			thisThread.start();
		}

		public boolean isSuspend(){
			return state == SUSPENDED;			
		}

		public void setThreadMode(int mode){
			ThreadMode = mode;
		}

		@Override
		public void run() {
			float moveY;
			boolean isEnd = false;

			while(!isEnd) {
				
				switch(ThreadMode)
				{
				// Reads the page size at a DPI-based ratio (144 DPI gives 200), reopening the file
				// once if the width is 0, then posts handler message 8, which decodes the current
				// page.
				case 5:
					int pagew[] = new int[1];
					int pageh[] = new int[1];				
					try {
						nDpi = Reader.getPageDpi(csdFileHandle, getPage);
						float fitRatio = (float)nDpi / 72 * 100;

						Reader.getPageSize(csdFileHandle, getPage, (int)fitRatio, pagew, pageh);

						if(pagew[0] == 0)
						{   
							boolean preOpenCheck = reopenFile(FilePath);
							if(preOpenCheck)
							{
								pagew[0] = 0;
								Reader.getPageSize(csdFileHandle, getPage, (int)fitRatio, pagew, pageh);
							}
						}

						msg = Message.obtain(mHandler, 8, 0, getPage);
			 			mHandler.sendMessage(msg);
					}
					catch(Throwable e)
					{
						PocketView.this.ApiNotify(8, getPage, 0f);
					}
					// Mode 5 runs once per resume.
					ThreadMode = -1;
					setSuspend();
					break;
				case 6:
					// A fling starts only if the last drag step moved more than 3 px vertically.
					if(Math.abs(currDrag.clickY - prevDrag.clickY) > 3){
						float maxSpeed = 20;
						float minusSpeed = 0.5f;
						float tempDragY = currDrag.clickY - prevDrag.clickY;
						// Starts at the current centre plus the last drag step.
						float moveSpeed = mImages.centerY+tempDragY;

						// Each step moves a little less, from 20 px down to 0 by 0.5: 41 steps
						// adding 410 px in the drag direction.
						for (float i = maxSpeed; i >= 0; i-=minusSpeed) {
							// A new touch changes ThreadMode, which ends the fling at once.
							if(ThreadMode != 6)
								break;

							if (tempDragY > 0) {
								moveSpeed += i; 
							} else {
								moveSpeed -= i;
							}
							// Moving down: the top boundary check ends the fling on the block's
							// first page.
							if( moveSpeed > mImages.centerY){
								if(isStraitTopCheck(moveSpeed, mImages.centerY)) 
								{
									break;
								}
								// top of the current page has passed the middle of the screen
								if( (int)mImages.minY > mImages.displayHeight/2 ) {
									// A page switch is skipped while the page thread is busy,
									// because straitPrevPage needs it to prefetch.
									if( !PocketView.this.pocketViewThread.isSuspend() ) {
										break;
									}

									// Message 5 reaches the host as pvPageWillChange through
									// ApiNotify.
									msg = Message.obtain(mHandler, 5, mImages.currPage, mImages.currPage-1);
									mHandler.sendMessage(msg);								

									if(straitPrevPage(true)){

										// The new page is centred so its bottom sits PAGE_SPACE
										// above the screen middle, mirroring the drag handling in
										// setPositionAndScale.
										moveY = mImages.displayHeight/2;

										moveY -= ( ( (mImages.mcsdPages.get(mImages.currPage).mmaxY*mImages.currZoom) - 
												(mImages.mcsdPages.get(mImages.currPage).mminY*mImages.currZoom) ) /2 );
										moveY -= PAGE_SPACE;

										moveSpeed = moveY;

										msg = Message.obtain(mHandler, 6, mImages.currPage+1, mImages.currPage);
										mHandler.sendMessage(msg);
									}
								}

								// Positions are updated on this thread and drawn by message 100 on
								// the handler's thread.
								mImages.setCurrPos(mImages.centerX, moveSpeed, mImages.scale);
								
								msg = Message.obtain(mHandler, 100, 0, 0);
								mHandler.sendMessage(msg);

								SystemClock.sleep(STRAIT_SPEED);
								
							} else {

								if(isStraitBottomCheck(moveSpeed, mImages.centerY)) 
								{
									break;
								}
								// bottom of the current page has passed the middle of the screen
								if( (int)mImages.maxY < mImages.displayHeight/2 ) {
									// Moving up mirrors the downward branch, switching to the next
									// page when the current bottom rises above the middle.
									if( !PocketView.this.pocketViewThread.isSuspend() ) {
										break;
									}

									msg = Message.obtain(mHandler, 5, mImages.currPage, mImages.currPage+1);
									mHandler.sendMessage(msg);

									if(straitNextPage(true)){

										moveY = mImages.displayHeight/2;

										moveY += ( ( (mImages.mcsdPages.get(mImages.currPage).mmaxY*mImages.currZoom) - 
												(mImages.mcsdPages.get(mImages.currPage).mminY*mImages.currZoom) ) /2 );
										moveY += PAGE_SPACE;

										moveSpeed = moveY;

										msg = Message.obtain(mHandler, 6, mImages.currPage-1, mImages.currPage);
										mHandler.sendMessage(msg);
									}
								}
								
								mImages.setCurrPos(mImages.centerX, moveSpeed, mImages.scale);

								msg = Message.obtain(mHandler, 100, 0, 0);
								mHandler.sendMessage(msg);

								SystemClock.sleep(STRAIT_SPEED);
							}
						}
					}
					// Resets the mode so the loop idles after the fling.
					ThreadMode = -1;
					break;
				default:
					break;
				}
				// Every pass ends suspended and waits until setResume or setStop.
				setSuspend();
				isEnd = checkState();
			}
		}
	}

	/**
	 * Worker for page slides (modes 1 and 2) and single-page reloads (mode 4), with the same
	 * suspend, resume and stop protocol as StraitScrollThread.
	 */
	public class PocketViewThread extends Thread{

		/**
		 * Current state of the thread
		 */
		private int state = SUSPENDED;
		/**
		 * Set by setResume and reset to -1 by setSuspend, so -1 tells StraitGetBitmap the thread
		 * is idle.
		 */
		private int runMode = -1;

		/** Thread is running */
		static final int RUNNING = 0;

		/** Thread is paused */
		static final int SUSPENDED = 1;

		/** Thread is over */
		static final int STOPPED = 2;

        private boolean AnimateStop = false;
        
		public void setAnimateStop(){
			AnimateStop = true;
		}
		
		private boolean runSlide;

		public void setSlide(boolean isSlide){
			runSlide = isSlide;
		}

		private float xScale;
		private float yScale;
		private float xHeight;
		private float yHeight;
		private float xWidth;
		private float yWidth;
		private int fPage;
		private int getBitmap_result;
		private Message msg;
		private Handler mHandler;

		private int newPage;

		/**
		 * Read by handler message 12 to decide whether the saved screen image is dropped.
		 */
		private boolean Animate = true;
		private int moveHandler;
		
		private int i;
		private int nWidth, nHeight;
		private float move_pix;

		public void setAnimate(boolean _Animate){
			Animate = _Animate;
		}

		Thread thisThread;

		public PocketViewThread(Handler _mHandler){
			mHandler = _mHandler;
			thisThread = new Thread( this, "PocketView" );

		}

		public synchronized void setState(int _state)
		{
			state = _state;
			if (state == RUNNING)
				notify();
			else
				thisThread.interrupt();
		}

		public synchronized boolean checkState()
		{
			while (state == SUSPENDED)
				try {wait();} catch (InterruptedException e) {}
			return state == STOPPED;
		}

		public void setSuspend(){
			runMode = -1;
			setState(SUSPENDED);
		}

		public boolean isSuspend(){
			return state == SUSPENDED;
			
		}

		public void setResume(int runSwich){
			runMode = runSwich;
			setState(RUNNING);			
		}

		public void setStop(){
			setState(STOPPED);
		}

		public void setStart(){
			thisThread.start();
		}

		private int page_w[] = new int[1], page_h[] = new int[1];

		private float fitRatio = 100;	// 페이지 비율

		/**
		 * Handler code used for decode-page requests.
		 */
		private int handleNumber = 9;
		private int finger = 100;
		private int aniPixel = finger/20;
		private int AniSleep = 1;

		private int[] sPages = new int[]{99,95,90,70,50,30,15,8,3,1};
		private int[] sPages2 = new int[]{99,97,95,88,80,60,50,20,9};

		@Override
		public void run() {
			boolean isEnd = false;

			while(!isEnd) {

				switch(runMode)
				{
				// Reached through setResume(1), which MovePageAnimate uses when the target page
				// number is lower than currPage: the current page slides right and the previous
				// page follows from the left (or the reverse pair with reverseView).
				case 1: // next page
					moveHandler = mImages.reverseView ? 16 : 14;
					// isMove makes moveToPage return -5 and relayTouchEvent ignore touches until
					// the slide ends.
					mImages.isMove = true;
					fPage = mImages.currPage;
					// Drops the page that leaves the kept window in the direction away from the
					// move.
					msg = Message.obtain(mHandler, 7, fPage, mImages.isMagazine ? mImages.currPage+1 : mImages.currPage+2);
 					mHandler.sendMessage(msg);

 					// Asks the handler to report the incoming neighbour when it has no image.
 					if(mImages.mcsdPages.get(mImages.currPage -1).imageView.getDrawable() == null) {
 						msg = Message.obtain(mHandler, 101, mImages.currPage -1, 0);
 	 					mHandler.sendMessage(msg);
 					}

					//Animation
					if(runSlide && pageEffect)
					{
						// About 100 frames stepping displayWidth / 100 px with 2 ms pauses; on a
						// 720 screen the offsets are 0, 7, …, 714 and then a final frame at 720.
						for ( int i = 0; i <= mImages.displayWidth; i += mImages.displayWidth / 100 ) {
							mImages.slideX = i;
							msg = Message.obtain(mHandler, moveHandler, i, mImages.currPage);
							mHandler.sendMessage(msg);
			                     SystemClock.sleep(2);
						}

						mImages.slideX = mImages.displayWidth;
						msg = Message.obtain(mHandler, moveHandler, mImages.displayWidth, mImages.currPage);
						mHandler.sendMessage(msg);
						runSlide = true;

						SystemClock.sleep(50);
					} else {
						// Without animation the pages are snapped into place through message 20.
						msg = Message.obtain(mHandler, 20, 0, newPage);
						mHandler.sendMessage(msg);
					}

					// Messages capture arguments when created, so this decode targets the old
					// currPage even though currPage changes before the handler runs.
					msg = Message.obtain(mHandler, 9, fPage, mImages.currPage);
					mHandler.sendMessage(msg);

					try {
							msg = Message.obtain(mHandler, handleNumber, fPage, newPage);
							mHandler.sendMessage(msg);
					}catch (Throwable e) {
						mImages.currPage = -1;
					}
					// currPage is changed on this thread right after the decode requests are
					// posted.
					mImages.currPage = newPage;

					try {
						// prevPage and nextPage become newPage ± 1 without range checks; the
						// handler's decode rejects out-of-range pages.
						mImages.nextPage = newPage+1;
						msg = Message.obtain(mHandler, handleNumber, fPage, newPage+1);
						mHandler.sendMessage(msg);
					} catch (Throwable e) {
						mImages.nextPage = -1;
					}

					try {
						mImages.prevPage = newPage-1;
						msg = Message.obtain(mHandler, handleNumber, fPage, newPage-1);
						mHandler.sendMessage(msg);					
					} catch (Throwable e) {
						mImages.prevPage = -1;
					}

						if(!mImages.isMagazine){
							try {
								msg = Message.obtain(mHandler, handleNumber, fPage, newPage+2);
								mHandler.sendMessage(msg);
							} catch (Throwable e) {
							}
							try {
								msg = Message.obtain(mHandler, handleNumber, fPage, newPage-2);
								mHandler.sendMessage(msg);
							} catch (Throwable e) {
							}
						}
					// Resets the controller to the fit-to-width scale of the current size.
					TouchController.resetPosAndScale ( mImages.width / 2 * mImages.scale, mImages.centerY, (float)mImages.displayWidth / mImages.width);
					// Message 1 ends in pvPageDidChange from fPage to the new page and trims
					// memory; message 3 trims again.
					msg = Message.obtain(mHandler, 1, fPage, mImages.currPage);
					mHandler.sendMessage(msg);	
					msg = Message.obtain(mHandler, 3, 0, 0);
					mHandler.sendMessage(msg);
					
					// Magazines reload the new page at full quality through message 8; other
					// content returns to its fitted geometry and is redrawn.
					if(mImages.isMagazine){
						msg = Message.obtain(mHandler, 8, 0, mImages.currPage);
						mHandler.sendMessage(msg);
					} else {
						mImages.setScreenFitPos(mImages.currPage);
						msg = Message.obtain(mHandler, 100, 0, 0);
						mHandler.sendMessage(msg);
					}
					
					// Touches and moveToPage are accepted again.
					mImages.isMove = false;
					break;

				// Reached through setResume(2) for a higher page number: the current page slides
				// left and the next page follows from the right (or the reverse pair with
				// reverseView).
				case 2: // previous page
					moveHandler = mImages.reverseView ? 15 : 13;
					mImages.isMove = true;
					fPage = mImages.currPage;
					// Drops the page behind the move that leaves the kept window.
					msg = Message.obtain(mHandler, 7, fPage, mImages.isMagazine ? mImages.currPage-1 : mImages.currPage-2);
 					mHandler.sendMessage(msg);

 					// Reports a missing image for the incoming next page.
 					if( mImages.mcsdPages.get(mImages.currPage +1).imageView.getDrawable() == null) {
						msg = Message.obtain(mHandler, 101, mImages.currPage +1, 0);
	 					mHandler.sendMessage(msg);
					}

 					if(runSlide && pageEffect)
					{
						for ( int i = 0; i <= mImages.displayWidth; i += mImages.displayWidth / 100 ) {
							mImages.slideX = i;
							msg = Message.obtain(mHandler, moveHandler, i, mImages.currPage);
							mHandler.sendMessage(msg);
			                     SystemClock.sleep(2);
						}

						mImages.slideX = mImages.displayWidth;
						msg = Message.obtain(mHandler, moveHandler, mImages.displayWidth, mImages.currPage);
						mHandler.sendMessage(msg);

						SystemClock.sleep(2);
						runSlide = true;

						SystemClock.sleep(50);

					} else {
						msg = Message.obtain(mHandler, 20, 0, newPage);
						mHandler.sendMessage(msg);
					}

					msg = Message.obtain(mHandler, 9, fPage, mImages.currPage);
					mHandler.sendMessage(msg);

					// From here the handler decodes the new page and both neighbours, plus ± 2 for
					// non-magazine documents.
					mImages.currPage = newPage;

					try {
						msg = Message.obtain(mHandler, 9, fPage, newPage);
						mHandler.sendMessage(msg);
					} catch (Throwable e) {
					}

					try {
						mImages.prevPage = newPage-1;
						msg = Message.obtain(mHandler, 9, fPage, newPage-1);
						mHandler.sendMessage(msg);
					} catch (Throwable e) {
						mImages.prevPage = -1;
					}

					try {
						mImages.nextPage = newPage+1;
						msg = Message.obtain(mHandler, 9, fPage, newPage+1);
						mHandler.sendMessage(msg);
					} catch (Throwable e) {
						mImages.nextPage = -1;
					}

						if(!mImages.isMagazine){
							try {
								msg = Message.obtain(mHandler, handleNumber, fPage, newPage+2);
								mHandler.sendMessage(msg);
							} catch (Throwable e) {
							}
							try {
								msg = Message.obtain(mHandler, handleNumber, fPage, newPage-2);
								mHandler.sendMessage(msg);
							} catch (Throwable e) {
							}
						}

					// Unlike mode 1, the controller is reset to the current scale.
					TouchController.resetPosAndScale ( mImages.width / 2 * mImages.scale, mImages.centerY, mImages.scale);
					msg = Message.obtain(mHandler, 1, fPage, mImages.currPage);
					mHandler.sendMessage(msg);	
					
					msg = Message.obtain(mHandler, 3, 0, 0);
					mHandler.sendMessage(msg);
					
					if(mImages.isMagazine){
						msg = Message.obtain(mHandler, 8, 0, mImages.currPage);
						mHandler.sendMessage(msg);
					} else {
						mImages.setScreenFitPos(mImages.currPage);
						msg = Message.obtain(mHandler, 100, 0, 0);
						mHandler.sendMessage(msg);
					}
					
					mImages.isMove = false;
					break;

				// Requested by StraitGetBitmap for page newPage: trims memory, reads the page size
				// (reopening once if the width is 0), posts a decode and refreshes that page's
				// cached geometry.
				case 4: // reload the page at its fit ratio
					msg = Message.obtain(mHandler, 3, 0, 0);
					mHandler.sendMessage(msg);

					// Captured once, since newPage may be changed by another request.
					int page = newPage;

					try {
						nDpi = Reader.getPageDpi(csdFileHandle, page);

						fitRatio = (float)nDpi / 72 * 100;

						// 페이지 가로 세로 사이즈 구하기
						Reader.getPageSize(csdFileHandle, page, (int)fitRatio, page_w,
								page_h);

						if(page_w[0] == 0)
						{   
							boolean preOpenCheck = reopenFile(FilePath);
							if(preOpenCheck){
								page_w[0] = 0;
								Reader.getPageSize(csdFileHandle, page, (int)fitRatio, page_w,
										page_h);
							}
						}

						msg = Message.obtain(mHandler, handleNumber, fPage, newPage);
						mHandler.sendMessage(msg);

						// Reads the drawable size right after posting the decode; any Throwable in
						// this block is swallowed so the redraw below still happens.
						mImages.mcsdPages.get(newPage).mwidth = mImages.mcsdPages.get(newPage).imageView.getDrawable().getIntrinsicWidth();
						mImages.mcsdPages.get(newPage).mheight = mImages.mcsdPages.get(newPage).imageView.getDrawable().getIntrinsicHeight();
						mImages.mcsdPages.get(newPage).mscale = (float)mImages.displayWidth / mImages.mcsdPages.get(newPage).mwidth;
						mImages.mcsdPages.get(newPage).setPageInfo(newPage);
					} catch (Throwable e) {
					}
					msg = Message.obtain(mHandler, 100, 0, 0);
					mHandler.sendMessage(msg);
					
					// Suspends here as well as at the end of the loop.
					setSuspend();
					break;

				default:
					break;
				}
				setSuspend();
				isEnd = checkState();
			}
		}
	}
	
	
	//애니메이션 구현 쓰레드
	public class ZoomAnimateThread extends Thread {
		/**
		 * Animates zooming in by raising the scale 1/20 of the distance per step for at most 50
		 * steps while below the target, centring an axis once an edge at the target scale would
		 * sit 50 px inside the screen; from 0.5 to 1.0 that is 20 steps of 0.025.
		 */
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
			// Target scale is zoom times the fit-to-width scale.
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
				
				if(newMaxx < mImages.displayWidth - 50 || newMinx > 50){
					
					mImages.centerX = mImages.displayWidth/2;		
				}
				
				if(newMaxy < mImages.displayHeight -50 || newMiny > 50){
					mImages.centerY = mImages.displayHeight/2;
					
				}					
				
				mImages.setCurrPos(mImages.centerX, mImages.centerY,mImages.scale);
				
				msg = Message.obtain(mHandler, 100, 0, 0);
				mHandler.sendMessage(msg);
										
				SystemClock.sleep(SCROLL_SPEED);
				
				i++;
			}
			
			// The final state is always the exact target scale centred on screen, so zooming out
			// jumps directly there.
			mImages.scale = newScale;
			mImages.centerX = mImages.displayWidth/2;
			mImages.centerY = mImages.displayHeight/2;
			mImages.setCurrPos(mImages.centerX, mImages.centerY,mImages.scale);
			
			msg = Message.obtain(mHandler, 100, 0, 0);
			mHandler.sendMessage(msg);
						
			// Returning to zoom 1 restores the cached fitted geometry.
			if(newZoomLevel == 1.0f){
				mImages.setScreenFitPos(mImages.currPage);				
			}
		}
	}	
	
	/**
	 * Opens the file off the UI thread and reports the result through pvOpenSuccess; onPostExecute
	 * runs on the UI thread and rebuilds the page views there.
	 */
	class csdOpenAsync extends AsyncTask<Integer, Integer, Integer> {
		
		@Override
		protected void onPreExecute() {
			// Touches are ignored and close requests wait until onPostExecute sets this again.
			isOpenComplete = false;
		}

		@Override
		protected Integer doInBackground(Integer... arg) {
			int[] csdMaxPages = new int[1];	
			
			try{		
				// Any previous handle is closed first; 0 is passed when none is open; a failure
				// ends the task with -7.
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
				// A DCF initialisation failure returns its code plus 1000, so code 5 becomes 1005;
				// other open failures return -8.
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
				// Checked after the open call, so a close that arrives earlier still waits for
				// this task.
				return -5;
			}			
									
			if(csdFileHandle != 0 && csdFileHandle != -100){				
				// The preview end starts at the page count and setOpenMode may lower it
				// afterwards.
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
			// Set first so waiting closes can proceed, even when the open failed.
			isOpenComplete = true;
			if(mImages != null){
				if(mImages.mcsdPages != null){
					// Removing the list from itself empties it, and csdPageSet then rebuilds every
					// slot for the new page count.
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
				
			// The table of contents is parsed only after a successful open.
			if(errorCode == 1){			
				docLabelParser();						
			}
			
			// The sender passed is null, not this view.
			InterfaceObject.pvOpenSuccess(null, errorCode);							
		}
	
	}	
	
	/**
	 * Shared view state: the current page rectangle in screen pixels with its centre and scale,
	 * the pan rectangle, page slots, paging indices and scrollbar views; setCurrPos keeps the
	 * rectangle equal to centre ± half the scaled size.
	 */
	class mContent{
		
		/**
		 * Current page rectangle and its centre in screen pixels, and the scale from page pixels
		 * to screen pixels.
		 */
		private float minX, maxX, minY, maxY, centerX,centerY, scale;
		/**
		 * Rectangle used while pan mode is active, set by panMove.
		 */
		private float minPanX, maxPanX, minPanY, maxPanY, centerPanX,centerPanY;
		/**
		 * width and height are the current page's image size; the display sizes come from
		 * getMetrics and are swapped by orientation.
		 */
		private int width, height, displayWidth, displayHeight;
		/**
		 * Current slide offset, written by the page thread during slides.
		 */
		private int slideX;
		/**
		 * One slot per page plus one, built by csdPageSet.
		 */
		private ArrayList<csdPages> mcsdPages = new ArrayList<csdPages>();		
		private int openMode = 0;
		/**
		 * Index of the shown page; the constructor sets it to 0.
		 */
		private int currPage = -1;
		private int prevPage=-1;
		private int nextPage=-1;
		/**
		 * lastPage holds the page count; straitPages is the continuous block size, 40 by default.
		 */
		private int lastPage=-1, straitPages = 40;		
		/**
		 * Stored by setMovePageforMillisecond.
		 */
		private int PagingMilliSecond = 5;	
		private boolean landscapeMode = false;
		private boolean isMagazine = false;		
		private boolean isFlick = false;
		/**
		 * Armed by the first continuous release past an end so the second one reports it.
		 */
		private boolean isStraitEnd = false;
		/**
		 * Inclusive page range of the current continuous block.
		 */
		private int StraitStart,StraitEnd;		
		/**
		 * Current width relative to the screen width, rounded to three decimals by setCurrPos; 1
		 * means fit to width.
		 */
		private float currZoom = 1f;	
		/**
		 * Thickness in pixels of both scrollbars.
		 */
		private float scrollBarWidth = 11f;
		/**
		 * Pending out-of-page code (1001 or 1002) for the next release, -1 when none.
		 */
		private int  MessageStatus = -1;
		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/**
		 * One matrix reused by every layout call.
		 */
		private Matrix mMatrix = new Matrix();
		/**
		 * JPEG bytes of the page being decoded, released after use.
		 */
		private byte[] jpgData;
		private int Shadow1_Width, Shadow1_Height, Shadow2_Width, Shadow2_Height, sBarH1_Width, sBarH1_Height, sBarH2_Width, sBarH2_Height, sBarH3_Width, sBarH3_Height
					, sBarV1_Width, sBarV1_Height, sBarV2_Width, sBarV2_Height, sBarV3_Width, sBarV3_Height ;
		private ImageView ShadowImg1, ShadowImg2,sBarH1,sBarH2,sBarH3,sBarV1,sBarV2,sBarV3;
		private Drawable gr30, gr320; 
		/**
		 * firstLoad makes moveToPage decode even the current page; isMove is true during a slide.
		 */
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
			
			// Metrics are read at once so display sizes exist before any page is loaded.
			getMetrics(res);		
			                                     
			
		}
		
		/**
		 * The larger metric becomes the width in landscape and the height in portrait, so 720×1280
		 * metrics give a 1280×720 display in landscape.
		 */
		private void getMetrics(Resources res) {			
			
			DisplayMetrics metrics = res.getDisplayMetrics();
			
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
		
		/**
		 * Refreshes metrics and, unless isFirst, centres the page at the fit-to-width scale.
		 */
		public void load(Resources res, boolean isFirst){
			
			getMetrics(res);
			
			float cx = displayWidth / 2;
			float cy = displayHeight / 2;
			float sc = (float)displayWidth/width;
			
			if(!isFirst)
				setCurrPos(cx, cy, sc);
		}
		
		/**
		 * Re-lays out after rotation: each page refreshes metrics and its fitted rectangle; when
		 * the display width changed, the view offset is rescaled by the new width over the new
		 * height, and edges are kept against the screen sides or the page centred vertically.
		 */
		public void reload(Resources res, boolean isRotate, float _centerX, float _centerY, float _scale) {
			
			
			
			// 현재 이미지의 좌,우 상,하값
			float ws = width / 2f * scale;
			// Half sizes at the current scale before anything changes.
			float hs = height / 2f * scale;

			float oldMinX = centerX - ws;
			float oldMinY = centerY - hs;
			float oldMaxX = centerX + ws;
			float oldMaxY = centerY + hs;

			// centerX, centerY left, top
			float newCenterX = (width / 2) * scale;
			// Without an orientation change the new centre is half the scaled size, which puts the
			// page's top-left corner at (0, 0).
			float newCenterY = (height / 2) * scale;

			// 이전 중심점 비율 
			float ratioX = (_centerX - (displayWidth / 2)) / (displayWidth / 2);
			// The ratios from the supplied centre are computed but not used below.
			float ratioY = (_centerY - (displayHeight / 2)) / (displayHeight / 2);			
			
			// How far the page is scrolled, as a positive offset of its top-left corner.
			float nowViewX = -minX;
			float nowViewY = -minY;
			
			
			// Captured before pageReload updates the metrics, so the comparison below detects a
			// flip.
			int beforeDisplayWidth = displayWidth;
			
			for(int i = 0; i < mcsdPages.size(); i++){
				mcsdPages.get(i).pageReload(res);
			}
			
			// 가로와 세로모드가 변경되었을 경우에만 처리			
			if(beforeDisplayWidth != displayWidth){				
				
				// Going from 720×1280 to 1280×720, offsets and half sizes grow by 1280 / 720 ≈
				// 1.78.
				nowViewX = nowViewX * ((float) displayWidth / displayHeight);
				nowViewY = nowViewY * ((float) displayWidth / displayHeight);
				
				float imageCenterX = (width / 2f * scale) * ((float) displayWidth / displayHeight);
				float imageCenterY = (height / 2f * scale) * ((float) displayWidth / displayHeight);		
				
				float distanceX = nowViewX - imageCenterX; 
				float distanceY = nowViewY - imageCenterY; 
				
				// Keeps the same point of the page at the screen's top-left after rescaling.
				newCenterX = -distanceX;
				newCenterY = -distanceY;
				
				float newMinX = newCenterX - imageCenterX;
				float newMinY = newCenterY - imageCenterY;
				float newMaxX = newCenterX + imageCenterX;
				float newMaxY = newCenterY + imageCenterY;
				
				// 이미지가 왼쪽에 붙었을 경우
				if(newMinX >= 0){
					// Edge rules applied in order, so a later one overrides an earlier one on the
					// same axis.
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
					// A page shorter than the screen is centred vertically.
					newCenterY = (mImages.displayHeight / 2);
				}
				
			}
			
			// Continuous mode keeps its own position unless this call comes from a rotation.
			if (isRotate || !StraitMode) {
				setCurrPos(newCenterX, newCenterY, mcsdPages.get(currPage).mscale * currZoom);
			}
			
			// At zoom 1 a page shorter than the screen returns to its cached fitted geometry.
			if(currZoom == 1.0f){
				if((mImages.height * mImages.scale) < mImages.displayHeight){
					mImages.setScreenFitPos(mImages.currPage);				
				}			
			}			
					
			
			mImages.DrawContent();
	

		}
		
		/**
		 * Removes decoded slots from the end of the list backwards, so indices of later slots
		 * shift down.
		 */
		public void unload(){
			for(int i = mcsdPages.size() -1; i>=0; i--){
				if(mcsdPages.get(i).csdBitmap){				
					mcsdPages.get(i).csdBitmap = false;
					mcsdPages.remove(i);
				}
			}	

		}

		/**
		 * Copies the page's cached fitted rectangle into the current state and resets zoom to 1;
		 * negative pages are ignored.
		 */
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

		/**
		 * With width 1440, height 2400, scale 0.5 and centre (360, 640) the rectangle is (0, 40)
		 * to (720, 1240) and currZoom is 720 / 720 = 1; scale 1.0 would give currZoom 2.
		 */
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
			// Zoom is recomputed from the rectangle on every position change, so callers that set
			// currZoom themselves are overwritten by the next call.
			currZoom = (float)Math.round(((maxX-minX) / (float)displayWidth) * 1000) / 1000;
			
			return true;
		}
		
		/**
		 * The given point is the top-left corner; the rest of the pan rectangle follows from the
		 * current size and scale, then pan mode is entered and the page redrawn.
		 */
		public void panMove(int x, int y) { 
			this.minPanX = x;
			this.minPanY = y;
			
			// centerX, centerY left, top
			this.centerPanX = minPanX + ((width / 2) * scale);
			this.centerPanY = minPanY + ((height / 2) * scale);
			
			this.maxPanX = centerPanX + ((width / 2) * scale);
			this.maxPanY = centerPanY + ((height / 2) * scale);
			
			isPan = true;			
			
			mImages.DrawContent();			
		}
		
		/**
		 * Declines without redrawing when the resulting scale sc is below 1.0; otherwise centres
		 * the page, except that a tall magazine page is anchored at its top-left.
		 */
		public boolean setZoom(float zoomLevel, boolean Animate) {
			boolean zoomed = false;
			
			float sc = zoomLevel * ((float)displayWidth/width);
			
			float x = displayWidth / 2;
			float y = displayHeight / 2;
			
			if(sc < 1.0f) {
				
				return zoomed;				
			} else {
				if(!isMagazine || (height * sc) < displayHeight){
					setCurrPos(x, y, sc);
				} else {
					setCurrPos((mImages.width/2) * sc, (mImages.height/2) * sc,sc);
				}
				
				mImages.DrawContent();
				
				zoomed = true;
			}
			
			return zoomed;
		}
		
		/**
		 * Block bounds from currPage: page 85 with blocks of 40 gives 80 to 119, clamped to 99 for
		 * a 100-page document.
		 */
		public void setStraitFromToPages(){
			this.StraitStart = (currPage/straitPages)* straitPages;
			this.StraitEnd = ((currPage/straitPages)* straitPages) + straitPages - 1;
		
			if(StraitEnd >= mImages.lastPage){
				StraitEnd = mImages.lastPage-1;
			}			
		}		
		
		
		/**
		 * Inclusive on all four edges.
		 */
		public boolean containsPoint(float scrnX, float scrnY) {
			return scrnX >= minX && scrnX <= maxX && scrnY >= minY && scrnY <= maxY;
		}		

		private boolean isPan = false;
		
		/**
		 * Pan mode wins over both normal drawing paths.
		 */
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
		
		/**
		 * Continuous mode stacks the previous page above and the next page below the panned page
		 * with PAGE_SPACE gaps, using their fitted heights; paged landscape draws only a decoded
		 * current page, paged portrait always draws it.
		 */
		public void drawPan() {	
			
			if(mImages != null && mImages.mcsdPages != null){
				if (currPage >= 0) {											
					if (StraitMode) {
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
							float dstTop = (int) (maxPanY + PAGE_SPACE);

							float dstRight = (int) (maxPanX);
							float dstBottom = (int) (maxPanY + PAGE_SPACE + mcsdPages.get(nextPage).mmaxY);						

							RectF dstF = new RectF(dstLeft, dstTop, dstRight, dstBottom);

							imageMatrixSet(srcF, dstF, nextPage);
						}	

					} else {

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


		public void drawCsd()
		{
			float moveX, moveY;

			// Nothing is drawn before opening or after close.
			if (mImages == null || mImages.mcsdPages == null || currPage < 0)
				return;


			// draw page graphic
			if (mcsdPages.get(currPage).csdBitmap == true)
			{
				// Only a decoded current page is positioned; the view keeps its last matrix
				// otherwise.
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage).mwidth,
						mcsdPages.get(currPage).mheight);
				RectF imageDst = new RectF(minX, minY, maxX, maxY);
				imageMatrixSet(imageSrc, imageDst, currPage);
			}

			// Bars are laid out only while shown.
			if (mScrollBar == false)
				return;

			// Bar length is the screen size times the visible fraction: a 1280 screen over 2560 px
			// of content gives 640.
			float sBarWidth = displayWidth * (displayWidth / (maxX - minX));
			float sBarHeight = displayHeight * (displayHeight / (maxY - minY));
			// Bar position follows the scrolled fraction: minY -640 with 2560 content on a 1280
			// screen gives (1280 - 640) × 640 / 1280 = 320.
			moveY = (displayHeight - sBarHeight) * (-minY / (maxY - minY - displayHeight));
			moveX = (displayWidth - sBarWidth) * (-minX / (maxX - minX - displayWidth));
			// The end caps keep their natural size and the middle piece is stretched to the
			// remainder.
			sBarWidth -= (sBarH1_Width + sBarH3_Width);
			sBarHeight -= (sBarV1_Height + sBarV3_Height);
			
			// Each bar is drawn only when the content exceeds the screen on its axis and hidden
			// otherwise.
			if ( (int)(maxY - minY) > displayHeight)
			{
				RectF scrollSrc = new RectF(0, 0, sBarV1_Width, sBarV1_Height);
				RectF scrollDst = new RectF(displayWidth - scrollBarWidth, moveY, displayWidth - 1,
						sBarV1_Height + moveY);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV1.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarV2_Width, sBarV2_Height);
				scrollDst = new RectF(displayWidth - scrollBarWidth, sBarV1_Height + moveY,
						displayWidth - 1, sBarV1_Height + moveY + sBarHeight);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV2.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarV3_Width, sBarV3_Height);
				scrollDst = new RectF(displayWidth - scrollBarWidth, sBarV1_Height + moveY
						+ sBarHeight, displayWidth - 1, sBarV1_Height + moveY + sBarHeight
						+ sBarV3_Height);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV3.setImageMatrix(mImages.mMatrix);

			}
			else 
			{
				mImages.sBarV1.setVisibility(View.INVISIBLE);
				mImages.sBarV2.setVisibility(View.INVISIBLE);
				mImages.sBarV3.setVisibility(View.INVISIBLE);				
			}
			if ((int)(maxX - minX) > displayWidth) 
			{
				RectF scrollSrc = new RectF(0, 0, sBarH1_Width, sBarH1_Height);
				RectF scrollDst = new RectF(moveX, displayHeight - scrollBarWidth, moveX
						+ sBarH1_Width, displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH1.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarH2_Width, sBarH2_Height);
				scrollDst = new RectF(moveX + sBarH1_Width, displayHeight - scrollBarWidth, moveX
						+ sBarH1_Width + sBarWidth, displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH2.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarH3_Width, sBarH3_Height);
				scrollDst = new RectF(moveX + sBarH1_Width + sBarWidth, displayHeight
						- scrollBarWidth, moveX + sBarH1_Width + sBarWidth + sBarH3_Width,
						displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH3.setImageMatrix(mImages.mMatrix);
			}
			else 
			{
				mImages.sBarH1.setVisibility(View.INVISIBLE);
				mImages.sBarH2.setVisibility(View.INVISIBLE);
				mImages.sBarH3.setVisibility(View.INVISIBLE);				
			}				
			
		}

		/**
		 * Continuous layout: the previous page above and the next page below the current one with
		 * PAGE_SPACE gaps, pages two away collapsed off screen, and the current page placed last.
		 */
		public void StraitMode()
		{
			if (mImages == null || mImages.mcsdPages == null || currPage < 0)
				return;


			/* two pages back */
			if (currPage - 2 >= 0 && mcsdPages.get(currPage - 2).csdBitmap == true)
			{
				// The page two back is squashed to zero height at y -1.
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage - 2).mwidth,
						mcsdPages.get(currPage - 2).mheight);
				RectF imageDst = new RectF(minX, -1, maxX, -1);
				imageMatrixSet(imageSrc, imageDst, currPage - 2);				
			}

			/* previous page */
			if (currPage - 1 >= 0 && mcsdPages.get(currPage - 1).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage - 1).mwidth,
						mcsdPages.get(currPage - 1).mheight);
				// The previous page's height is its image height times its fit scale and the
				// current zoom.
				RectF imageDst = new RectF(minX, minY-mcsdPages.get(currPage - 1).mheight *mcsdPages.get(currPage - 1).mscale * currZoom - PAGE_SPACE,maxX, minY-PAGE_SPACE);
				imageMatrixSet(imageSrc, imageDst, currPage - 1);
			}
			else
			{
				new Rect((int)minX,
						(int) (minY - mcsdPages.get(currPage).mmaxY * currZoom - PAGE_SPACE), (int)maxX,
						(int)(minY- PAGE_SPACE));
			}

			/* next page */
			if (mcsdPages.size() > currPage + 1 && currPage + 1 < lastPage
					&& mcsdPages.get(currPage + 1).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage + 1).mwidth,
						mcsdPages.get(currPage + 1).mheight);
				// The next page starts PAGE_SPACE below the current page's bottom.
				RectF imageDst = new RectF(minX, maxY+PAGE_SPACE,maxX, (maxY+PAGE_SPACE) + mcsdPages.get(currPage + 1).mheight *mcsdPages.get(currPage + 1).mscale * currZoom);
				imageMatrixSet(imageSrc, imageDst, currPage + 1);
			}
			else
			{
				new Rect((int)minX, (int)(maxY + PAGE_SPACE),(int)maxX,
						(int)((maxY + PAGE_SPACE) + (mcsdPages.get(currPage).mmaxY * currZoom)));
			}

			/* page after next */
			if (mcsdPages.size() > currPage + 2 && currPage + 2 < lastPage
					&& mcsdPages.get(currPage + 1).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage + 1).mwidth,
						mcsdPages.get(currPage + 1).mheight);
				// The page two ahead is squashed to zero height just below the screen.
				RectF imageDst = new RectF(minX, displayHeight+1,maxX, displayHeight+1);
				imageMatrixSet(imageSrc, imageDst, currPage + 2);				
			}

			/* draw current */
			if (mcsdPages.get(currPage).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage).mwidth,
						mcsdPages.get(currPage).mheight);
				// The current page is placed after its neighbours.
				RectF imageDst = new RectF(minX, minY, maxX, maxY);
				imageMatrixSet(imageSrc, imageDst, currPage);				
			}
			else
			{
				new Rect((int)minX, (int)minY, (int)maxX,
						(int)maxY);
			}					


			/* draw scrollbar */
			if (mScrollBar == false)
				return;
			
			// The horizontal bar follows the zoomed width as in drawCsd.
			float sBarWidth = displayWidth * (displayWidth / (maxX - minX));
			// The vertical bar represents the block, not the page: a block of 0 to 39 on a 1280
			// screen gives 1280 / 39 ≈ 32.8 px before the caps are subtracted.
			float sBarHeight = displayHeight / ((float) StraitEnd - (float) StraitStart);
			// Positioned by the page's index within its block: page 20 gives (1280 - 32.8) / 39 ×
			// 20 ≈ 639.8.
			float moveY = (displayHeight - sBarHeight) / ((float) StraitEnd - (float) StraitStart)
					* (mImages.currPage % straitPages);
			float moveX = (displayWidth - sBarWidth) * (-minX / (maxX - minX - displayWidth));
			sBarWidth -= (sBarH1_Width + sBarH3_Width);
			sBarHeight -= (sBarV1_Height + sBarV3_Height);
			// The caps can be longer than the bar, so the middle piece is clamped at 0.
			if (sBarHeight < 0)
			{
				sBarHeight = 0;
			}

			{
				RectF scrollSrc = new RectF(0, 0, sBarV1_Width, sBarV1_Height);
				RectF scrollDst = new RectF(displayWidth - scrollBarWidth, moveY, displayWidth - 1,
						sBarV1_Height + moveY);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV1.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarV2_Width, sBarV2_Height);
				scrollDst = new RectF(displayWidth - scrollBarWidth, sBarV1_Height + moveY,
						displayWidth - 1, sBarV1_Height + moveY + sBarHeight);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV2.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarV3_Width, sBarV3_Height);
				scrollDst = new RectF(displayWidth - scrollBarWidth, sBarV1_Height + moveY
						+ sBarHeight, displayWidth - 1, sBarV1_Height + moveY + sBarHeight
						+ sBarV3_Height);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarV3.setImageMatrix(mImages.mMatrix);

			}
			{
				RectF scrollSrc = new RectF(0, 0, sBarH1_Width, sBarH1_Height);
				RectF scrollDst = new RectF(moveX, displayHeight - scrollBarWidth, moveX
						+ sBarH1_Width, displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH1.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarH2_Width, sBarH2_Height);
				scrollDst = new RectF(moveX + sBarH1_Width, displayHeight - scrollBarWidth, moveX
						+ sBarWidth, displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH2.setImageMatrix(mImages.mMatrix);

				scrollSrc = new RectF(0, 0, sBarH3_Width, sBarH3_Height);
				scrollDst = new RectF(moveX + sBarWidth, displayHeight
						- scrollBarWidth, moveX + sBarWidth + sBarH3_Width,
						displayHeight - 1);
				mImages.mMatrix.setRectToRect(scrollSrc, scrollDst, Matrix.ScaleToFit.FILL);
				mImages.sBarH3.setImageMatrix(mImages.mMatrix);
			}
		}

		private void csdPagesAdd()
		{
			mcsdPages.add(new csdPages());
		}

		public void setOpenMode(int OpenMode)
		{
			openMode = OpenMode;
		}

		public Drawable getDrawable()
		{
			return gr320;
		}

		public int getWidth()
		{
			return width;
		}

		public int getHeight()
		{
			return height;
		}

		public float getCenterX()
		{
			return centerX;
		}

		public float getCenterY()
		{
			return centerY;
		}

		public float getScale()
		{
			return scale;
		}

		public float getMinX()
		{
			return minX;
		}

		public float getMaxX()
		{
			return maxX;
		}

		public float getMinY()
		{
			return minY;
		}

		public float getMaxY()
		{
			return maxY;
		}

		public void setCurrPage(int currPage)
		{
			this.currPage = currPage;
		}

		public int getCurrPage()
		{
			return currPage;
		}

		public void setLastPage(int lastPage)
		{
			this.lastPage = lastPage;
		}

		public int getLastPage()
		{
			return lastPage;
		}

		public void setImageMove(boolean status)
		{
			isMove = status;
		}

		public void setStraitPages(int StraitPages)
		{
			straitPages = StraitPages;
		}

		public void setLandscapeMode(boolean LandscapeMode)
		{
			landscapeMode = LandscapeMode;
		}

		public void setMovePageforMillisecond(int MilliScond)
		{
			PagingMilliSecond = MilliScond;
		}

		public boolean isMove()
		{
			return isMove;
		}

		/**
		 * Per-page slot: its ImageView, the decoded size, and the cached fitted rectangle centred
		 * on screen at the fit-to-width scale; csdBitmap is true while the view holds a decoded
		 * image.
		 */
		private class csdPages
		{
			private Matrix matrix;
			private ImageView imageView;

			private int mwidth = 0;
			private int mheight = 0;
			private float mcenterX = 0;
			private float mcenterY = 0;
			private float mscale = 0;
			private float mminX = 0;
			private float mmaxX = 0;
			private float mminY = 0;
			private float mmaxY = 0;

			private boolean csdBitmap = false;

			/**
			 * Re-reads metrics into the enclosing content, then recomputes this page's fitted
			 * rectangle.
			 */
			public void pageReload(Resources res)
			{
				getMetrics(res);

				float cx = mContent.this.displayWidth / 2;
				float cy = mContent.this.displayHeight / 2;
				float sc = (float) mContent.this.displayWidth / mwidth;

				setPagePos(cx, cy, sc);
			}

			/**
			 * Also updates the shared size and scale when this is the current page.
			 */
			private void setPageInfo(int page)
			{

				float cx = mContent.this.displayWidth / 2;
				float cy = mContent.this.displayHeight / 2;
				float sc = (float) mContent.this.displayWidth / mwidth;

				if (page == mContent.this.currPage)
				{
					mContent.this.width = mwidth;
					mContent.this.height = mheight;

					mContent.this.scale = mContent.this.currZoom * sc;
				}

				setPagePos(cx, cy, sc);
			}

			private boolean setPagePos(float mcenterX, float mcenterY, float mscale)
			{
				float ws, hs;
				float newMinX, newMinY, newMaxX, newMaxY;

				// mwidth / 2 is integer division, so a 1441 px page uses 720 as its half width.
				ws = (mwidth / 2) * mscale;
				hs = (mheight / 2) * mscale;

				newMinX = mcenterX - ws;
				newMinY = mcenterY - hs;
				newMaxX = mcenterX + ws;
				newMaxY = mcenterY + hs;

				this.mcenterX = mcenterX;
				this.mcenterY = mcenterY;
				this.mscale = mscale;
				mminX = newMinX;
				mminY = newMinY;
				mmaxX = newMaxX;
				mmaxY = newMaxY;

				// Pages taller than the screen are top-anchored in continuous mode and in paged
				// landscape; a 1000×1500 page on a 1280×720 screen scales by 1.28 to 1920 px,
				// giving mminY 0, mmaxY 1920 and mcenterY 960.
				if (StraitMode)
				{
					if (mheight * mscale > displayHeight)
					{
						mminY = 0;
						mmaxY = mheight * mscale;
						this.mcenterY = (mheight / 2) * mscale;
					}
				}
				else
				{
					if (mContent.this.displayWidth > mContent.this.displayHeight
							&& mheight * mscale > mContent.this.displayHeight)
					{
						mminY = 0;
						mmaxY = mheight * mscale;
						this.mcenterY = (mheight / 2) * mscale;
					}
				}

				return true;
			}
		}
	}
}
