/*
 * Paints a sliding-tab bar onto the host view's canvas: a fixed background colour, a filled
 * indicator over the current tab that moves toward the next tab while the pager scrolls, and each
 * page title centred in its tab. The owner builds it with the tab views, calls init() once it
 * knows its size, feeds it page events and calls draw() from onDraw(). onPageScrolled() stores the
 * position and invalidates the host so the next frame shows it. Titles are drawn through an
 * offscreen overlay so their colour differs inside and outside the indicator.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HomeMainViewPagerSlidingTabDrawer implements ViewPager.OnPageChangeListener {
	private Context         		context;
	private ViewGroup      		parentView;
	private ViewPager      		viewPager;
	private ArrayList<View>		tabViews;
	private Paint           		backgroundPaint;
	private Paint           		tabPaint;
	private Paint					titlePaint;
	private Canvas					overlayCanvas;
	private Bitmap					overlayBitmap;
	private int						currentPosition 		= 0;
	private float					currentPositionOffset 	= 0.0f;
	/**
	 * Stays false until init() runs; the host checks it before forwarding events or drawing.
	 */
	private boolean 				initialized 			= false;
	
	public HomeMainViewPagerSlidingTabDrawer(Context context, ViewGroup parentView, ViewPager viewPager, ArrayList<View> tabViews) {
		this.context 		= context;
		this.parentView 	= parentView;
		this.viewPager 		= viewPager;
		this.tabViews		= tabViews;
		
		backgroundPaint 	= new Paint();
		tabPaint 			= new Paint();
		
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);
		tabPaint.setAntiAlias(true);
		tabPaint.setStyle(Paint.Style.FILL);
		
		backgroundPaint.setColor(Color.WHITE);
		tabPaint.setColor(Color.parseColor("#2BC267"));
	}
	
	public void init(int width, int height, int textSize) {
		Resources r = context.getResources();
		// The sp size is converted with the display metrics, so titles follow the user's font
		// scale.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, r.getDisplayMetrics());
		
		titlePaint = new Paint();
		titlePaint.setTextSize(px);
		// SRC_OUT keeps the source only where the destination is transparent. The overlay is
		// filled opaque before the titles are drawn, so each glyph clears its pixels and the main
		// canvas shows through.
		titlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		titlePaint.setAntiAlias(true);
		// The bitmap matches the host size, and each call to init() replaces it.
		overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		overlayCanvas = new Canvas(overlayBitmap);
		
		initialized = true;
	}
	
	public void draw(Canvas canvas) {
		if( !initialized || viewPager.getAdapter()==null || overlayCanvas==null || overlayBitmap==null ) return;
		if( tabViews==null || tabViews.size()==0 ) return;
		
		View tabView = tabViews.get(currentPosition);
		float tabLeftX = tabView.getLeft();
		float tabRightX = tabView.getRight();
		
		// With offset 0.25, tab 0 at 0–360 and tab 1 at 360–720, the indicator runs from 90 to
		// 450. The last page has no next tab, so it is never interpolated.
		if( currentPositionOffset > 0 && currentPosition < viewPager.getAdapter().getCount()-1 ) {
			View nextTabView = tabViews.get(currentPosition+1);
			tabLeftX = currentPositionOffset*nextTabView.getLeft() + (1-currentPositionOffset)*tabView.getLeft();
			tabRightX = currentPositionOffset*nextTabView.getRight() + (1-currentPositionOffset)*tabView.getRight();
		}
		
		// The background and the white rect show through the title holes, so titles take the
		// background colour outside the indicator and white inside it.
		canvas.drawColor(Color.parseColor("#747986"));
		canvas.drawRect(tabLeftX, tabView.getTop(), tabRightX, tabView.getBottom(), backgroundPaint);
		
		// The overlay is repainted every frame, as white with the indicator in the tab colour,
		// before the titles are punched out.
		overlayCanvas.drawColor(Color.WHITE);
		overlayCanvas.drawRect(tabLeftX, tabView.getTop(), tabRightX, tabView.getBottom(), tabPaint);
		
		for( int i=0; i<tabViews.size(); i++ ) {
			View view = tabViews.get(i);
			String longestTitle = viewPager.getAdapter().getPageTitle(i).toString();
			Rect bounds = new Rect();
			titlePaint.getTextBounds(longestTitle, 0, longestTitle.length(), bounds);
			// Centring uses the text bounds horizontally and the font metrics vertically. For a
			// height of 100, ascent -20 and descent 5, y = 50 - (-15/2) = 57.5, truncated to 57.
			int x = view.getLeft() + view.getWidth()/2 - bounds.width()/2;
			int y = (int) (overlayCanvas.getHeight()/2 - ((titlePaint.descent()+titlePaint.ascent())/2));
			overlayCanvas.drawText(longestTitle, x, y, titlePaint);
		}
		
		canvas.drawBitmap(overlayBitmap, 0, 0, null);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
		currentPosition = position;
		currentPositionOffset = offset;
		parentView.invalidate();
	}

	@Override
	public void onPageSelected(int position) {
	}

	public boolean isInitialized() {
		return initialized;
	}
}
