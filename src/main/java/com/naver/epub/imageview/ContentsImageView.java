/*
 * Shows one decoded image over a dimmed full-view backdrop and lets the user drag, pinch-zoom or
 * dismiss it. showImage decodes the stream and posts a Runnable that makes the view visible, and
 * onLayout then fits the bitmap to the view and builds the touch state machine. onTouchEvent sends
 * each event to the scale detector first and passes it to the current ViewingState only while no
 * pinch is in progress. Drag and zoom change the shared size and offset fields, which both onDraw
 * and containsPoint read, and close releases the stream and bitmap.
 */
package com.naver.epub.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.naver.epub.DeviceResolutionConvertable;
import com.naver.epub.ImageViewer;
import com.naver.epub.io.FileIOUtility;
import com.naver.epub.touch.gesture.ScaleGestureDetector;

import java.io.InputStream;

/**
 * 이미지를 보여주기 위한 뷰.
 * 
 */
public class ContentsImageView extends View implements ImageViewer, ImagePosition
{
	/** 현재 스케일에 대한 가로 사이즈 */
	private float displayWidth;
	/** 현재 스케일에 대한 세로 사이즈 */
	private float displayHeight;
	/** 스케일 기준 가로 사이즈 */
	private float baseWidth;
	/** 스케일 기준 세로 사이즈 */
	private float baseHeight;
	/** 스케일 사이즈 */
	private float scale;
	
	/**
	 * Fitted size set in onLayout; zooming never shrinks below it and caps at twice it.
	 */
	private float minWidth;
	private float minHeight;
	/** x축 이동 거리. 화면의 센터에 이미지가 위치한 것이 기본값이다. */
	private float offsetX;
	/** y축 이동 거리 */
	private float offsetY;
	
	/** 터치되고 있는 포지션의 x 좌표 */
	private float touchX;
	/** 터치되고 있는 포지션의 y 좌표 */
	private float touchY;
	
	/**
	 * Current node of the touch state machine, built by initStates when onLayout runs with a live
	 * bitmap.
	 */
	private ViewingState state;
	private Handler handler;
	private Bitmap bitmap;
	
	private DeviceResolutionConvertable deviceConverter;
	/**
	 * Kept so close can release it; null means the image is closed, which onDraw checks.
	 */
	private InputStream imageStream;
	private ScaleGestureDetector scaleDetector;

	public ContentsImageView(Context context)
	{
		super(context);
		
		// Created on the constructing thread, so showImage's posted Runnable runs on that thread's
		// looper.
		this.handler = new Handler();
		this.scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener(){
			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				ContentsImageView.this.baseWidth = ContentsImageView.this.displayWidth;
				ContentsImageView.this.baseHeight = ContentsImageView.this.displayHeight;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				return true;
			}

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor is applied to baseWidth/baseHeight, which onScaleEnd updates, so each
				// pinch zooms relative to the size at its start.
				ContentsImageView.this.scale = detector.getScaleFactor();
				ContentsImageView.this.scale = ContentsImageView.this.scale < 0.5 ? 0.5f : ContentsImageView.this.scale;
				
				float nextWidth = ContentsImageView.this.baseWidth * ContentsImageView.this.scale;
				float nextHeight = ContentsImageView.this.baseHeight * ContentsImageView.this.scale;
				
				// Sizes below the minimum are ignored, so the display keeps its last size: with
				// min 200x300 and factor 0.8, 160x240 is dropped.
				if (nextWidth >= ContentsImageView.this.minWidth && nextHeight >= ContentsImageView.this.minHeight) {
					ContentsImageView.this.displayWidth = nextWidth;
					ContentsImageView.this.displayHeight = nextHeight;
				}

				// Either axis over twice the minimum clamps both: factor 2.5 on 200x300 gives
				// 500x750, drawn as 400x600.
				if (nextWidth > 2*ContentsImageView.this.minWidth || nextHeight > 2*ContentsImageView.this.minHeight) {
					ContentsImageView.this.displayWidth = 2*ContentsImageView.this.minWidth;
					ContentsImageView.this.displayHeight = 2*ContentsImageView.this.minHeight;
				}
				
				invalidate();
				return false;
			}
		});
		this.scale = 1.0f;
		
		// Hidden until showImage confirms a bitmap was decoded.
		setVisibility(GONE);
	}
	
	private void initStates()
	{
		// Down inside the image leads to a drag or a close on release, down outside closes on
		// release, and a drag's release returns to the initial state. closeViewState has no
		// transitions, so once reached it keeps returning itself.
		ViewingState initialState = new InitialViewingState(this);
		
		final ViewingState closeViewState = new ViewingState("closeView");
		
		final ViewingState clickingInsideOfImageState = new ViewingState("clickInsideOfImage");
		
		final ViewingState clickingOutsideOfImageState = new ViewingState("clickOutsideOfImage");
		
		final ViewingState dragImageState = new ViewingState("dragImage");
		
		final ViewingState.TransitionAction setTouchPositionAction = new ViewingState.TransitionAction()
		{
			@Override
			public void perform(float x, float y)
			{
				touchX = x;
				touchY = y;
			}
		};
		
		final ViewingState.TransitionAction doNothingAction = new ViewingState.TransitionAction()
		{
			@Override
			public void perform(float x, float y)
			{
			}
		};
		
		final ViewingState.TransitionAction closeAction = new ViewingState.TransitionAction()
		{
			@Override
			public void perform(float x, float y)
			{
				close();
			}
		};
		
		final ViewingState.TransitionAction dragAction = new ViewingState.TransitionAction()
		{
			@Override
			public void perform(float x, float y)
			{
				// touchX/touchY move only when the slop is passed, so small moves add up until
				// they cross it instead of being lost.
				if (isBeyondSlop(x, y))
				{								
					offsetX += (x - touchX);
					offsetY += (y - touchY);
					
					touchX = x;
					touchY = y;
					
					invalidate();
				}
			}
		};
		
		initialState.addTransition(new InitialViewingState.InitialTransition(MotionEvent.ACTION_DOWN, true, clickingInsideOfImageState, setTouchPositionAction));
		initialState.addTransition(new InitialViewingState.InitialTransition(MotionEvent.ACTION_DOWN, false, clickingOutsideOfImageState, setTouchPositionAction));
		
		clickingOutsideOfImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_MOVE, clickingOutsideOfImageState, doNothingAction));
		clickingOutsideOfImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_UP, closeViewState, closeAction));
		
		clickingInsideOfImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_MOVE, dragImageState, dragAction));
		clickingInsideOfImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_UP, closeViewState, closeAction));
				
		dragImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_MOVE, dragImageState, dragAction));
		dragImageState.addTransition(new ViewingState.Transition(MotionEvent.ACTION_UP, initialState, doNothingAction));
		
		state = initialState;
	}
	
	/**
	 * Touch 이동을 Slop 거리 이상으로하였는지 체크
	 * @param curX 현재 x좌표
	 * @param curY 현재 y좌표
	 * @return Slop 거리이상으로 이동시; true, 아니면 그반대
	 */
	private boolean isBeyondSlop(float curX, float curY)
	{
		final int slop = 3;
		// A move from x 10 to 12 stays within the 3-unit slop, while a move to 14 starts a drag.
		return (Math.abs(curX - touchX) > slop) || (Math.abs(curY - touchY) > slop);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void showImage(InputStream in, DeviceResolutionConvertable converter)
	{
		this.imageStream = in;
		this.deviceConverter = converter;

		// Decoding runs on the calling thread, and only the view changes are posted to the
		// handler.
		this.bitmap = BitmapFactory.decodeStream(in);
		
		handler.post(new Runnable(){
			@Override
			public void run() {
				// A stream that fails to decode leaves the view hidden.
				if (bitmap != null)
				{
					setVisibility(VISIBLE);
					setFocusableInTouchMode(true);
					setFocusable(true);
					invalidate();
				}
			}
		});
	}
	
	/**
	 * @see com.naver.epub.imageview.ImagePosition#containsPoint(float, float)
	 */
	@Override
	public boolean containsPoint(float x, float y)
	{
		// The image is centred in the view and then shifted by the drag offsets: view width 400
		// and display width 320 put its left edge at 40 + offsetX.
		float thisX = (getWidth() - displayWidth)/2+offsetX;  
		float thisY = (getHeight() - displayHeight)/2+offsetY;
		
		RectF area = new RectF(thisX, thisY, thisX+displayWidth, thisY+displayHeight);
		
		return area.contains(x, y);
	}
	
	/**
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		// A closed image draws nothing and hides the view.
		if (imageStream == null) {
			close();
			return;
		}
		
		Paint paint = new Paint();
		// Alpha 180 dims the content behind, and alpha is raised to 255 before the bitmap is drawn
		// so the image itself is opaque.
		paint.setARGB(180, 0, 0, 0);
		
		canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
		
		if (bitmap != null)
		{
			float thisX = (getWidth() - displayWidth)/2+offsetX;
			float thisY = (getHeight() - displayHeight)/2+offsetY;
			
			paint.setAlpha(255);
			canvas.drawBitmap(bitmap, null, new RectF(thisX, thisY, displayWidth + thisX, displayHeight + thisY), paint);
		}
	}
	
	/**
	 * @see android.view.View#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			int vWidth = r-l;
			int vHeight = b-t;
			
			displayWidth = deviceConverter.fromDevice(bitmap.getWidth());
			displayHeight = deviceConverter.fromDevice(bitmap.getHeight());
			
			float wScale = 1.0f;
			// When both sides overflow, the axis with the larger overflow ratio sets the scale: a
			// view of 400x600 and an image of 800x1500 give ratios 2 and 2.5, so the scale is
			// 600/1500 = 0.4 and the image is 320x600.
			if (getWidth() < displayWidth && getHeight() < displayHeight)
			{
				if (displayWidth/vWidth < displayHeight/vHeight)
				{
					wScale = ((float) vHeight)/((float) displayHeight);
				}
				else
				{
					wScale = ((float) vWidth)/((float) displayWidth);
				}
			}
			else if (getWidth() < displayWidth)
			{
				wScale = ((float) vWidth)/((float) displayWidth);
			}
			else if (getHeight() < displayHeight)
			{
				wScale = ((float) vHeight)/((float) displayHeight);
			}
			
			
			displayWidth *= wScale;
			// Each layout pass resets zoom limits, base size and offsets, and rebuilds the state
			// machine, which drops any zoom or drag.
			minWidth = baseWidth = displayWidth;
			displayHeight *= wScale;
			minHeight = baseHeight = displayHeight;
			offsetX = offsetY = 0;
			
			initStates();
		}
	}
	
	/**
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		scaleDetector.onTouchEvent(event);
		// Touch events during a pinch reach only the scale detector, so a pinch never drags or
		// closes.
		if (!scaleDetector.isInProgress())
		{
			state = state.handleEvent(event.getAction(), event.getX(), event.getY());
		}
		return true;
	}
	
	/**
	 * 이미지 닫기. 리소스 정리. image invisible.
	 */
	public void close()
	{
		FileIOUtility.close(imageStream);
		imageStream = null;
		
		// The bitmap is recycled only when the view was visible, and hiding it first keeps later
		// calls from recycling it again.
		if (getVisibility() == VISIBLE)
		{
			setVisibility(GONE);
			
			if (bitmap != null)
			{
				bitmap.recycle();
				bitmap = null;
			}
		}
	}

}
