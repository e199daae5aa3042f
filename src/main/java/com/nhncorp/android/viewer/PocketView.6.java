package com.nhncorp.android.viewer;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.FrameLayout;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.Reader;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {

	/**
	 * Static, so every PocketView and both worker threads share this one model.
	 */
	private static mContent mImages;

	private int STRAIT_SPEED=20;

	private float PAGE_SPACE=10;

	private boolean pageEffect = true;

	private int nDpi;

	private PocketViewThread pocketViewThread;

	private TouchController TouchController;

	private ClickInfo currDrag;
	private ClickInfo prevDrag;

	private String FilePath;
	private int csdFileHandle;

	private boolean isLogWrite = false;

	/**
	 * Native heap is logged in KB (bytes / 1024), only when isLogWrite is set.
	 */
	private void writeLogMemory(float position)
	{
		if(isLogWrite)
			writelog("Load Page["+(int)position+"] NativeHeapAlloc:"+Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
	}

	private void writeLogExceptionMemory(float position, String Method)
	{
		if(isLogWrite)
			writelog("Exception["+Method+"] Viewer["+(int)position+"] NativeHeapAlloc:"+Long.toString(Debug.getNativeHeapAllocatedSize()/1024));
	}

	/**
	 * Gap in pixels kept between pages when the fling crosses to another page.
	 */
	public void setStraitPageGap(int gap){
		PAGE_SPACE = gap;
	}

	/**
	 * Drag sample. setClick(ClickInfo) copies the fields, so the current and previous samples stay
	 * separate objects.
	 */
	public class ClickInfo{
		float clickX = 0;
		float clickY = 0;
		Long clickTime = 0L;

		public void setClick(ClickInfo other){
			clickX = other.clickX;
			clickY = other.clickY;
			clickTime = other.clickTime;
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

	enum ContentMode {
		COMICS,
		NOVEL,
		MAGAZINE,
		CATALOG
	}

	public interface IPocketViewListener {
		void pvCloseSuccess(PocketView view, int result);

		void pvCsdException(PocketView view, int errorCode);

		void pvOpenSuccess(PocketView view, int result);

		void pvOutOfMemory(PocketView view, boolean state);

		void pvOutOfPageMsg(PocketView view, int page);

		boolean pvPageDidChange(PocketView view, int fromPage, int toPage);

		boolean pvPageRecalculated(PocketView view, int value1, int value2);

		boolean pvPageWillChange(PocketView view, int fromPage, int toPage);

		boolean pvShowToolbox(PocketView view, ToolType type);

		boolean pvThumbnailDecoded(PocketView view, Bitmap thumbnail, int page);

		boolean pvTouchClickedAt(Point point);

		boolean pvZoomDidChange(PocketView view, float fromZoom, float toZoom);

		boolean pvZoomWillChange(PocketView view, float fromZoom, float toZoom);

		enum ToolType {
			GENERAL,
			ZOOM
		}
	}

	/**
	 * Vertical-scroll worker. Mode 5 measures a page and mode 6 plays a fling; after each job it
	 * suspends until resumed.
	 */
	public class StraitScrollThread extends Thread{

		/**
		 * Current state of the thread
		 */
		private int state = SUSPENDED;

		private int getPage;

		/** Thread is running */
		static final int RUNNING = 0;

		/** Thread is paused */
		static final int SUSPENDED = 1;

		/** Thread is over */
		static final int STOPPED = 2;

		private int ThreadMode;

		private Message msg;
		private Handler mHandler;

		Thread thisThread;

		public StraitScrollThread(Handler _mHandler){
			mHandler = _mHandler;
			// The Runnable is this object, but the worker is this wrapping thread, so start it
			// through setStart.
			thisThread = new Thread( this, "StraitMode" );

		}

		/**
		 * Only RUNNING wakes the worker with notify(); any other state interrupts the worker
		 * thread so it leaves a blocking wait and rechecks the state.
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
		 * Blocks the worker while SUSPENDED. After an interrupt it just waits again if the state
		 * is still SUSPENDED. Returns true only for STOPPED, which ends run().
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

		/**
		 * The page is stored before the state flips to RUNNING so the woken worker reads the
		 * requested page.
		 */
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
				case 5:
					int pagew[] = new int[1];
					int pageh[] = new int[1];				
					try {
						nDpi = Reader.getPageDpi(csdFileHandle, getPage);
						// fitRatio is a percentage of 72 dpi, so a 144 dpi page gives 200.
						float fitRatio = (float)nDpi / 72 * 100;

						Reader.getPageSize(csdFileHandle, getPage, (int)fitRatio, pagew, pageh);

						// A zero width leads to reopening the file and asking for the size once
						// more.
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
					// Reset so a later resume without setThreadMode does nothing.
					ThreadMode = -1;
					setSuspend();
					break;
				case 6:
					// Drags of 3 px or less start no fling.
					if(Math.abs(currDrag.clickY - prevDrag.clickY) > 3){
						float maxSpeed = 20;
						float minusSpeed = 0.5f;
						float tempDragY = currDrag.clickY - prevDrag.clickY;
						// moveSpeed holds the target centre Y, not a speed. It starts one drag
						// delta past the current centre.
						float moveSpeed = mImages.centerY+tempDragY;

						// The step shrinks from 20 to 0 by 0.5: 41 steps of STRAIT_SPEED ms each,
						// about 820 ms at the default 20. The loop quits as soon as ThreadMode is
						// changed away from 6.
						for (float i = maxSpeed; i >= 0; i-=minusSpeed) {
							if(ThreadMode != 6)
								break;

							if (tempDragY > 0) {
								moveSpeed += i; 
							} else {
								moveSpeed -= i;
							}
							if( moveSpeed > mImages.centerY){
								if(isStraitTopCheck(moveSpeed, mImages.centerY)) 
								{
									break;
								}
								// top of the current page has passed the middle of the screen
								if( (int)mImages.minY > mImages.displayHeight/2 ) {
									// A page is only switched while the page-turn thread is
									// suspended, so the two workers never both change currPage.
									if( !PocketView.this.pocketViewThread.isSuspend() ) {
										break;
									}

									// Message 5 reports the switch before it happens; message 6 is
									// sent only if it succeeded.
									msg = Message.obtain(mHandler, 5, mImages.currPage, mImages.currPage-1);
									mHandler.sendMessage(msg);								

									if(straitPrevPage(true)){

										// Places the centre half a page height plus the gap above
										// mid-screen: display 800, page height 1000 at zoom 1 and
										// gap 10 give 400 - 500 - 10 = -110.
										moveY = mImages.displayHeight/2;

										moveY -= ( ( (mImages.mcsdPages.get(mImages.currPage).mmaxY*mImages.currZoom) - 
												(mImages.mcsdPages.get(mImages.currPage).mminY*mImages.currZoom) ) /2 );
										moveY -= PAGE_SPACE;

										moveSpeed = moveY;

										msg = Message.obtain(mHandler, 6, mImages.currPage+1, mImages.currPage);
										mHandler.sendMessage(msg);
									}
								}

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
									if( !PocketView.this.pocketViewThread.isSuspend() ) {
										break;
									}

									msg = Message.obtain(mHandler, 5, mImages.currPage, mImages.currPage+1);
									mHandler.sendMessage(msg);

									if(straitNextPage(true)){

										// Mirror of the upward case: display 800, page height 1000
										// at zoom 1 and gap 10 give 400 + 500 + 10 = 910.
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
					ThreadMode = -1;
					break;
				default:
					break;
				}
				setSuspend();
				isEnd = checkState();
			}
		}
	}

	/**
	 * Page-turn worker. Each resume runs one job (1 next page, 2 previous page, 4 reload page) and
	 * then suspends.
	 */
	public class PocketViewThread extends Thread{

		/**
		 * Current state of the thread
		 */
		private int state = SUSPENDED;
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
			// The Runnable is this object, but the worker is this wrapping thread, so start it
			// through setStart.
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

		/**
		 * runMode is set before RUNNING so the woken worker runs the requested job. setSuspend
		 * resets it to -1, so each resume runs one job and then idles.
		 */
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
				case 1: // next page
					moveHandler = mImages.reverseView ? 16 : 14;
					mImages.isMove = true;
					fPage = mImages.currPage;
					// Magazines advance one page, other content two.
					msg = Message.obtain(mHandler, 7, fPage, mImages.isMagazine ? mImages.currPage+1 : mImages.currPage+2);
 					mHandler.sendMessage(msg);

 					// Asks the handler to load the page behind the current one if its view has no
 					// image yet.
 					if(mImages.mcsdPages.get(mImages.currPage -1).imageView.getDrawable() == null) {
 						msg = Message.obtain(mHandler, 101, mImages.currPage -1, 0);
 	 					mHandler.sendMessage(msg);
 					}

					//Animation
					if(runSlide && pageEffect)
					{
						// The step is displayWidth/100. At 720 it is 7 px, giving frames at 0..714
						// 2 ms apart, so the extra frame after the loop is needed to land exactly
						// on displayWidth.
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
						msg = Message.obtain(mHandler, 20, 0, newPage);
						mHandler.sendMessage(msg);
					}

					msg = Message.obtain(mHandler, 9, fPage, mImages.currPage);
					mHandler.sendMessage(msg);

					try {
							msg = Message.obtain(mHandler, handleNumber, fPage, newPage);
							mHandler.sendMessage(msg);
					}catch (Throwable e) {
						mImages.currPage = -1;
					}
					// currPage changes only after the slide and message 9 have gone out with the
					// old page.
					mImages.currPage = newPage;

					try {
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

						// Content other than magazines also loads the pages two either side.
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
					TouchController.resetPosAndScale ( mImages.width / 2 * mImages.scale, mImages.centerY, (float)mImages.displayWidth / mImages.width);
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

				case 2: // previous page
					moveHandler = mImages.reverseView ? 15 : 13;
					mImages.isMove = true;
					fPage = mImages.currPage;
					msg = Message.obtain(mHandler, 7, fPage, mImages.isMagazine ? mImages.currPage-1 : mImages.currPage-2);
 					mHandler.sendMessage(msg);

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

				case 4: // reload the page at its fit ratio
					msg = Message.obtain(mHandler, 3, 0, 0);
					mHandler.sendMessage(msg);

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

						// Page size comes from the loaded drawable, and mscale fits its width to
						// the display: 1440 wide on a 720 display gives 0.5. Any failure,
						// including a missing drawable, is dropped and the redraw below still
						// runs.
						mImages.mcsdPages.get(newPage).mwidth = mImages.mcsdPages.get(newPage).imageView.getDrawable().getIntrinsicWidth();
						mImages.mcsdPages.get(newPage).mheight = mImages.mcsdPages.get(newPage).imageView.getDrawable().getIntrinsicHeight();
						mImages.mcsdPages.get(newPage).mscale = (float)mImages.displayWidth / mImages.mcsdPages.get(newPage).mwidth;
						mImages.mcsdPages.get(newPage).setPageInfo(newPage);
					} catch (Throwable e) {
					}
					msg = Message.obtain(mHandler, 100, 0, 0);
					mHandler.sendMessage(msg);
					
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

}
