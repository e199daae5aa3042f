/*
 * Draws text with an optional colored outline and a state-aware shadow, configured from custom XML
 * attributes. The constructor reads the attributes into fields. drawableStateChanged updates the
 * shadow color as the view's state changes, and onDraw paints an outline pass before the normal
 * text pass.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

/**
 * TextView Outline
 * 
 * Using example is below.
 * <com.android.mysample.TextViewOutline 
 *                 xmlns:outline="http://schemas.android.com/apk/res/com.android.mysample"
 * 	               outline:stroke="true"
 * 	               outline:strokeColor="#FFEFCFB0"
 * 	               outline:strokeWidth="3.0"
 * 	               outline:shadowRadius="3.5"
 * 	               outline:shadowDx="1.5"
 * 	               outline:shadowDy="1.5"
 * 	               outline:shadowColor="#FF8E6F47" />
 * 
 */
public class TextViewOutline extends TextView {

    private boolean  stroke;
    private float    strokeWidth;
    private ColorStateList strokeColor;

    private float    shadowRadius;
    private float    shadowDx; 
    private float    shadowDy;
    private ColorStateList shadowColor;

    /**
     * Shadow color last applied through setShadowLayer, used to skip redundant updates.
     */
    private int   curShadowColor;
    
    public TextViewOutline(Context context) {
        this(context, null);
    }
    public TextViewOutline(Context context, AttributeSet attrs) {
        // Uses the platform TextView default style, so the theme's text appearance still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }
    public TextViewOutline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initTextViewOutline(context , attrs );
    }

    private void initTextViewOutline(Context context, AttributeSet attrs) {
    	
    	// Only attributes that are actually present are visited, so unset ones keep their field
    	// defaults: false, 0 and null.
    	TypedArray appearance = context.obtainStyledAttributes(attrs, R.styleable.TextViewOutline);
    	if(appearance != null) {
	    	int indexCount = appearance.getIndexCount();
	    	
	    	for(int i = 0; i < indexCount; i++) {
	    		int attr = appearance.getIndex(i);
	    		
	    		// attribute indices in R.styleable.TextViewOutline
	    		switch (attr) {	
		    		case 0 : 
		    			stroke = appearance.getBoolean(attr, false);
		    			break;
		    		case 1 :
		    			strokeWidth = appearance.getFloat(attr, 0);
		    			break;
		    		case 2 :
		    			strokeColor = appearance.getColorStateList (attr);
		    			break;
		    		case 3 :
		    			shadowRadius = appearance.getFloat(attr, 0);
		    			break;
		    		case 4 : 
		    			shadowDx = appearance.getFloat(attr, 0);
		    			break;
		    		case 5 : 
		    			shadowDy = appearance.getFloat(attr, 0);
		    			break;
		    		case 6 :
		    			shadowColor = appearance.getColorStateList (attr);
		    			break;
		    	}
	    	}
	    	appearance.recycle();
    	}
    	// The shadow is applied only when there is a color and a nonzero radius; the default color
    	// is used when no state matches.
    	if (shadowColor != null && shadowRadius != 0) {
    		curShadowColor = shadowColor.getColorForState(getDrawableState(), shadowColor.getDefaultColor());
    		setShadowLayer(shadowRadius, shadowDx, shadowDy, curShadowColor);
    	}
	}

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        
        if ((shadowColor != null) && (shadowColor.isStateful())) {
            // Here an unmatched state yields 0, and the shadow is reapplied only when the color
            // has changed and a radius is set.
            int newColor = shadowColor.getColorForState(getDrawableState(), 0);
            if (newColor != curShadowColor && shadowRadius != 0) {
                curShadowColor = newColor;                
                setShadowLayer(shadowRadius, shadowDx, shadowDy, curShadowColor);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The outline pass paints the text as a stroke in strokeColor. It then restores the fill
        // style and the saved text colors, so the second onDraw call fills the glyphs on top of
        // the outline.
        if (stroke) {
            ColorStateList states = getTextColors();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(states);
        }
        
        super.onDraw(canvas);
    }
    
}
