/*
 * Encodes one character as a small pattern of 2 by 2 pixel dots drawn straight into a bitmap. Each
 * constant names a character and overrides mark with a fixed set of dot positions. getType picks
 * the constant for a one-character string, ignoring case, and falls back to NONE, which draws
 * nothing. Dots sit in a left column and a right column near the bitmap edges, on rows placed at
 * fifths of its height. Each dot takes the colour of the pixel under it, shifted by 10 per
 * channel, so it differs only slightly from the artwork.
 */
package com.naver.comicviewer.imageloader.markingdots;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public enum CharactorMarkDotsType {

	/**
	 * Letters A to J use only the top two rows: left-top, left-center, right-top and right-center.
	 */
	A("a") {
		@Override
		public void mark(Bitmap bitmap) {
			markLeftTop(bitmap);
		}
	},
    B("b") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
        }
    },
    C("c") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightTop(bitmap);
        }
    },
    D("d") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    E("e") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    F("f") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightTop(bitmap);
        }
    },
    G("g") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    H("h") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightCenter(bitmap);
        }
    },
    I("i") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightTop(bitmap);
        }
    },
    J("j") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    /**
     * K to T repeat the patterns of A to J with the left-bottom dot added; for example, K is A
     * plus left-bottom.
     */
    K("k") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
        }
    },
    L("l") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
        }
    },
    M("m") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
        }
    },
    N("n") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    O("o") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightCenter(bitmap);
        }
    },
    P("p") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
        }
    },
    Q("q") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    R("r") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightCenter(bitmap);
        }
    },
    S("s") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
        }
    },
    T("t") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
        }
    },
    /**
     * U, V, X, Y and Z repeat A, B, C, D and E with both bottom dots added.
     */
    U("u") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightBottom(bitmap);
        }
    },
    V("v") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markLeftBottom(bitmap);
            markRightBottom(bitmap);
        }
    },
    /**
     * W does not follow that series: it is J's pattern plus only the right-bottom dot.
     */
    W("w") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
            markRightBottom(bitmap);
        }
    },
    X("x") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
            markRightBottom(bitmap);
        }
    },
    Y("y") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
            markRightBottom(bitmap);
        }
    },
    Z("z") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftBottom(bitmap);
            markRightCenter(bitmap);
            markRightBottom(bitmap);
        }
    },
    /**
     * The digits 1 to 9, then 0, reuse the patterns of A to J and add markNumber's pair of dots on
     * the fourth row, which no letter uses.
     */
    ONE("1") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markNumber(bitmap);
        }
    },
    TWO("2") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markNumber(bitmap);
        }
    },
    THREE("3") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightTop(bitmap);
            markNumber(bitmap);
        }
    },
    FOUR("4") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
            markNumber(bitmap);
        }
    },
    FIVE("5") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markRightCenter(bitmap);
            markNumber(bitmap);
        }
    },
    SIX("6") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markNumber(bitmap);
        }
    },
    SEVEN("7") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
            markNumber(bitmap);
        }
    },
    EIGHT("8") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftTop(bitmap);
            markLeftCenter(bitmap);
            markRightCenter(bitmap);
            markNumber(bitmap);
        }
    },
    NINE("9") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markNumber(bitmap);
        }
    },
    ZERO("0") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightTop(bitmap);
            markRightCenter(bitmap);
            markNumber(bitmap);
        }
    },
    /**
     * Underscore and hyphen each draw one dot on the fourth row, underscore on the right and
     * hyphen on the left.
     */
    UNDER_BAR("_") {
        @Override
        public void mark(Bitmap bitmap) {
            markUnderBar(bitmap);
        }
    },
    HYPHEN("-") {
        @Override
        public void mark(Bitmap bitmap) {
            markHyphen(bitmap);
        }
    },
    DOT(".") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
            markRightCenter(bitmap);
            markRightBottom(bitmap);
        }
    },
    /**
     * COMMA draws the same single left-center dot as PLATFORM.
     */
    COMMA(",") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
        }
    },
    /**
     * getType cannot return this for a one-character string because its text is a whole word;
     * ImageMarkingDotsWorker uses it directly for page 1.
     */
    PLATFORM("platform") {
        @Override
        public void mark(Bitmap bitmap) {
            markLeftCenter(bitmap);
        }
    },
    // blank
    NONE("") {
        // Draws nothing; getType returns it for any string that no other constant matches.
        @Override
		public void mark(Bitmap bitmap) {
        }
    };

	/**
	 * Each dot is a filled rectangle this many pixels wide and this many pixels high.
	 */
	public static final int	DOT_SIZE_WIDTH 				= 2;
    public static final int	DOT_SIZE_HEIGHT 			= 2;

    /**
     * Offset added to or subtracted from each colour channel to make a dot; TraceMarkingPainter
     * doubles it.
     */
    public static final int	MARK_COLOR_VALUE 			= 10;

	/**
	 * The left column sits at this fraction of the width, and the right column mirrors it from the
	 * right edge.
	 */
	private static final float  DOT_WIDTH_POSITION_PERCENTAGE  	= 0.05f;
	
	/**
	 * Text matched by getType, ignoring case.
	 */
	private String	charactor;

	CharactorMarkDotsType(String charactor) {
		this.charactor = charactor;
	}

	public abstract void mark(Bitmap bitmap);

	/**
	 * Truncates 5% of the width; for example, 1000 gives 50 and 30 gives 1.
	 */
	private int getDotLeftWidthPosition(int bitmapWidth){
		
		int left = (int) ((float)bitmapWidth * DOT_WIDTH_POSITION_PERCENTAGE);
		
		return left;
	}
	
	/**
	 * Mirrors the left offset and subtracts the dot width so the dot ends that far from the right
	 * edge; for example, width 1000 gives 1000 - 50 - 2 = 948, which covers columns 948 and 949.
	 */
	private int getDotRightWidthPosition(int bitmapWidth){
		int left = getDotLeftWidthPosition(bitmapWidth);
		int right = bitmapWidth - left - DOT_SIZE_WIDTH;
		
		return right;
	}
	
	/**
	 * Shifts red, green and blue separately and rebuilds an opaque colour, so any alpha in the
	 * input is dropped.
	 */
	public static int getMarkingColor(int colorValue){			
		int red =  getOneDepthColor(Color.red(colorValue)); 
		int green =  getOneDepthColor(Color.green(colorValue)); 
		int blue =  getOneDepthColor(Color.blue(colorValue)); 
		
		int color = Color.rgb(red, green, blue);
		
		return  color;
	}
	
	/**
	 * Values under 10 rise by 10, for example 4 to 14; all others fall by 10, for example 200 to
	 * 190, so a channel value in 0 to 255 stays in that range.
	 */
	public static int getOneDepthColor(int colorValue){
		
		if((colorValue  - MARK_COLOR_VALUE) < 0){
			return colorValue + MARK_COLOR_VALUE;
		}
		else {
			return colorValue - MARK_COLOR_VALUE;
		}
	}
	
	/**
	 * Scans values() in declaration order and returns the first case-insensitive match; a null
	 * argument matches nothing and yields NONE.
	 */
	public static CharactorMarkDotsType getType(String charactor) {
        for (CharactorMarkDotsType type : CharactorMarkDotsType.values()) {
            if (type.charactor.equalsIgnoreCase(charactor)) {
                return type;
            }
        }

        return NONE;

	}
	
	/**
	 * Samples the pixel at the dot's top-left corner before drawing, so the colour follows the
	 * artwork there. The bitmap must be mutable for Canvas, and the point must lie inside it for
	 * getPixel.
	 */
	private void markDotPosition(int left, int top, Bitmap bitmap){
		
		int color = getMarkingColor(bitmap.getPixel(left, top));		
		
		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		
		canvas.drawRect(left, top, left + DOT_SIZE_WIDTH, top+DOT_SIZE_HEIGHT, paint);		
	}


	/**
	 * Rows use integer division before multiplying, so height 1502 gives rows at 300, 600 and 900
	 * rather than 300, 600 and 901.
	 */
	void markLeftTop(Bitmap bitmap){
		
		int top = bitmap.getHeight() / 5; 
		markDotPosition(getDotLeftWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	void markLeftCenter(Bitmap bitmap){
		
		int top = (bitmap.getHeight() /5) * 2; 
		markDotPosition(getDotLeftWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	void markLeftBottom(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 3; 
		markDotPosition(getDotLeftWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	void markRightTop(Bitmap bitmap){
		
		int top = bitmap.getHeight() / 5; 
		markDotPosition(getDotRightWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	void markRightCenter(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 2; 
		markDotPosition(getDotRightWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	void markRightBottom(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 3; 
		markDotPosition(getDotRightWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	/**
	 * Hyphen uses the left column of the fourth row; for example, height 1500 gives row 1200.
	 */
	void markHyphen(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 4; 
		markDotPosition(getDotLeftWidthPosition(bitmap.getWidth()), top, bitmap);	
	}
	
	void markUnderBar(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 4; 
		markDotPosition(getDotRightWidthPosition(bitmap.getWidth()), top, bitmap);
	}
	
	/**
	 * Draws both fourth-row dots, the pair that marks a digit; hyphen and underscore each use only
	 * one of them.
	 */
	void markNumber(Bitmap bitmap){
		
		int top = (bitmap.getHeight() / 5) * 4; 
		markDotPosition(getDotLeftWidthPosition(bitmap.getWidth()), top, bitmap);
		markDotPosition(getDotRightWidthPosition(bitmap.getWidth()), top, bitmap);
	}
}
