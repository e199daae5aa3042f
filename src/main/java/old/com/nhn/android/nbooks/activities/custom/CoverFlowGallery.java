/*
 * A Gallery that fades items by their horizontal distance from its center and moves one item per
 * fling. Both constructors enable static transformations, so the framework asks
 * getChildStaticTransformation about every child while drawing. That method compares the child's
 * center with the cached center, which onSizeChanged recomputes on each resize and which stays 0
 * until the first one.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 커버플로우 구현. 
 *
 */
public class CoverFlowGallery extends Gallery
{
    public CoverFlowGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public CoverFlowGallery(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    private static int getViewCenter(View child)
    {
        return child.getLeft() + (child.getWidth() / 2);
    }
    
    private void applyTransformation(View child, Transformation transformation, int offset)
    {
        Matrix imageMatrix = transformation.getMatrix();
        int imageHeight = child.getLayoutParams().height;
        int imageWidth  = child.getLayoutParams().width;

        // Integer division halves the offset before scaling, so alpha falls in steps. An offset of
        // 100 gives 100/2 = 50 and 1 - 0.5 = 0.5; an offset of 37 gives 18 and 0.82.
        float scale = (float) (1 - (float)(Math.abs(offset) / 2) * 0.01);

        imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));

        imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
        
        transformation.setAlpha(scale);
    }

    private int coverflowCenter;
    
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation)
    {
    	int childCenter = getViewCenter(child);
    	int childWidth = child.getWidth();
    	
        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_ALPHA);
        
        if (childCenter == coverflowCenter)
        {
            transformation.setAlpha(1);
        }
        else
        {
            int distanceFromCenter = coverflowCenter - childCenter;
            // Distance as a percent of child width, clamped to ±100. For example, center 240,
            // child center 90 and width 100 give 150, which is clamped to 100 and yields alpha
            // 0.5.
            int rotationAngle = (int) (((float) distanceFromCenter / childWidth) * 100);
            
            if(Math.abs(rotationAngle) > 100)
            {
                rotationAngle = (rotationAngle < 0) ? -100 : 100;
            }
           
            applyTransformation(child, transformation, rotationAngle);
        }

        return true;
    }

    private int getCenterOfCoverflow()
    {
        // Midpoint of the padded content area: width 480 with paddings 20 and 40 gives (480 - 60)
        // / 2 + 20 = 230.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
    	// A rightward drag maps to the left key, which moves to the previous item; velocity is
    	// ignored.
    	int keyCode = (e2.getX() > e1.getX()) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
    	onKeyDown(keyCode, null);
    	return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        coverflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
