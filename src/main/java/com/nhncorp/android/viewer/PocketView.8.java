package com.nhncorp.android.viewer;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import java.util.ArrayList;

public class PocketView extends FrameLayout
		implements TouchController.TouchObjectCanvas
{

	private TouchController TouchController;

	/**
	 * This is the gap in pixels between stacked pages in straight mode.
	 */
	private float PAGE_SPACE = 10	;


	private boolean StraitMode = false;
	private boolean mScrollBar;
	///////////////////////////////////////////////////////////////////////////

	class mContent
	{
		private ArrayList<csdPages> mcsdPages = new ArrayList<csdPages>();

		private Drawable gr320;

		private int openMode = 0;
		/**
		 * A value of -1 means no page is selected, and both draw methods return early.
		 */
		private int currPage = -1;
		private int lastPage = -1;
		private int StraitStart;
		private int StraitEnd;
		private int straitPages = 40;

		private int PagingMilliSecond = 5;

		// landscape mode
		private boolean landscapeMode = false;
		// view's width and height
		private int displayWidth = 0;
		private int displayHeight = 0;
		// zoom
		private float currZoom = 1f;
		private float centerX, centerY, scale;
		private int width, height;
		private float minX, maxX;
		private float minY, maxY;


		private boolean isMove;

		/* scroll bar view */

		private float scrollBarWidth = 11f;

		/**
		 * Each scroll bar is drawn from three images: a start cap, a stretched middle and an end
		 * cap.
		 */
		private ImageView sBarH1, sBarH2, sBarH3;
		private int sBarH1_Width, sBarH2_Width, sBarH3_Width;
		private int sBarH1_Height, sBarH2_Height, sBarH3_Height;

		private ImageView sBarV1, sBarV2, sBarV3;
		private int sBarV1_Width, sBarV2_Width, sBarV3_Width;
		private int sBarV1_Height, sBarV2_Height, sBarV3_Height;

		private Matrix mMatrix = new Matrix();

		public void drawCsd()
		{
			float moveX, moveY;

			// Nothing is drawn until a page is selected; currPage starts at -1.
			if (mImages == null || mImages.mcsdPages == null || currPage < 0)
				return;


			// draw page graphic
			if (mcsdPages.get(currPage).csdBitmap == true)
			{
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage).mwidth,
						mcsdPages.get(currPage).mheight);
				RectF imageDst = new RectF(minX, minY, maxX, maxY);
				imageMatrixSet(imageSrc, imageDst, currPage);
			}

			// With scroll bars off, only the page matrix is updated.
			if (mScrollBar == false)
				return;

			// The thumb length is the visible fraction of the content, e.g. 480 * (480 / 960) =
			// 240 px; the float span forces float division.
			float sBarWidth = displayWidth * (displayWidth / (maxX - minX));
			float sBarHeight = displayHeight * (displayHeight / (maxY - minY));
			// Maps the scroll offset onto the free track: at minY = 0 the thumb is at the top, and
			// at minY = -(content - view) it is at the bottom. With view 800, content 1600, thumb
			// 400 and minY -400, this gives 400 * 0.5 = 200.
			moveY = (displayHeight - sBarHeight) * (-minY / (maxY - minY - displayHeight));
			moveX = (displayWidth - sBarWidth) * (-minX / (maxX - minX - displayWidth));
			// The end caps keep their own size, so only the remainder is left for the stretched
			// middle piece.
			sBarWidth -= (sBarH1_Width + sBarH3_Width);
			sBarHeight -= (sBarV1_Height + sBarV3_Height);
			
			// The float span is truncated before comparing; content that fits the view hides the
			// bar instead of drawing it.
			if ( (int)(maxY - minY) > displayHeight)
			{
				RectF scrollSrc = new RectF(0, 0, sBarV1_Width, sBarV1_Height);
				// The vertical bar fills the rightmost scrollBarWidth-wide column, ending one
				// pixel inside the edge.
				RectF scrollDst = new RectF(displayWidth - scrollBarWidth, moveY, displayWidth - 1,
						sBarV1_Height + moveY);
				// One matrix is reused for each piece, so each piece's setImageMatrix call follows
				// right after its own setRectToRect.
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

		public void StraitMode()
		{
			if (mImages == null || mImages.mcsdPages == null || currPage < 0)
				return;


			/* two pages back */
			if (currPage - 2 >= 0 && mcsdPages.get(currPage - 2).csdBitmap == true)
			{
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage - 2).mwidth,
						mcsdPages.get(currPage - 2).mheight);
				// The page two back is mapped to a zero-height rect just above the view, so it
				// stays laid out but takes no visible area.
				RectF imageDst = new RectF(minX, -1, maxX, -1);
				imageMatrixSet(imageSrc, imageDst, currPage - 2);				
			}

			/* previous page */
			if (currPage - 1 >= 0 && mcsdPages.get(currPage - 1).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage - 1).mwidth,
						mcsdPages.get(currPage - 1).mheight);
				// The previous page is stacked above the current one with its bottom PAGE_SPACE
				// above minY; mheight 1000, mscale 0.48 and zoom 1 put its top at minY - 490.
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
				// The next page starts PAGE_SPACE below the current page and has the same scaled
				// height formula.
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
				// Likewise, the page after next is collapsed to a zero-height rect just below the
				// view.
				RectF imageDst = new RectF(minX, displayHeight+1,maxX, displayHeight+1);
				imageMatrixSet(imageSrc, imageDst, currPage + 2);				
			}

			/* draw current */
			if (mcsdPages.get(currPage).csdBitmap == true)
			{
				// draw page graphic
				RectF imageSrc = new RectF(0, 0, mcsdPages.get(currPage).mwidth,
						mcsdPages.get(currPage).mheight);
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
			
			float sBarWidth = displayWidth * (displayWidth / (maxX - minX));
			// The thumb is one page's share of the view height across the StraitStart..StraitEnd
			// span, e.g. 800 / 40 = 20 px.
			float sBarHeight = displayHeight / ((float) StraitEnd - (float) StraitStart);
			// Straight mode places the thumb by page index within the block, not by scroll offset:
			// with displayHeight 800, span 40 and currPage 45, straitPages 40 gives 780 / 40 * 5 =
			// 97.5.
			float moveY = (displayHeight - sBarHeight) / ((float) StraitEnd - (float) StraitStart)
					* (mImages.currPage % straitPages);
			float moveX = (displayWidth - sBarWidth) * (-minX / (maxX - minX - displayWidth));
			sBarWidth -= (sBarH1_Width + sBarH3_Width);
			sBarHeight -= (sBarV1_Height + sBarV3_Height);
			// Both cap heights together can exceed a 20 px thumb, so the middle piece is clamped
			// to zero length rather than inverted.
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

			public void pageReload(Resources res)
			{
				getMetrics(res);

				// Integer division happens before the float conversion, so an odd width loses half
				// a pixel (481 gives 240).
				float cx = mContent.this.displayWidth / 2;
				float cy = mContent.this.displayHeight / 2;
				// This scale fits the page width to the view, e.g. 480 / 1000 = 0.48; mwidth must
				// be set to a nonzero value first or it becomes infinite.
				float sc = (float) mContent.this.displayWidth / mwidth;

				setPagePos(cx, cy, sc);
			}

			private void setPageInfo(int page)
			{

				float cx = mContent.this.displayWidth / 2;
				float cy = mContent.this.displayHeight / 2;
				float sc = (float) mContent.this.displayWidth / mwidth;

				// Only the current page writes the shared size and scale, and that scale includes
				// the zoom factor.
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

				// mwidth / 2 is also integer division, so 1001 * 0.48 gives half-extent 240, not
				// 240.24.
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

				// A page taller than the view is pinned to the top (minY 0) instead of centred, so
				// reading starts at its first line.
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
					// Outside straight mode, top pinning applies only when the view is wider than
					// tall.
					if (mContent.this.displayWidth > mContent.this.displayHeight
							&& mheight * mscale > mContent.this.displayHeight)
					{
						mminY = 0;
						mmaxY = mheight * mscale;
						this.mcenterY = (mheight / 2) * mscale;
					}
				}

				// This method always returns true.
				return true;
			}
		};
	};

	/**
	 * This is the one shared content instance that the inner drawing code reaches through.
	 */
	private static mContent mImages;


}
