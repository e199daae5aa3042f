/*
 * A TextView that can draw its text with a colored stroke outline and a shadow whose color follows
 * the view's drawable state. Values are read once from XML in the constructor, and the shadow is
 * applied there. drawableStateChanged keeps the shadow color in step with state, and onDraw paints
 * the outline pass beneath the normal text.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.naver.series.R;

public class TextViewOutline extends TextView
{
	public TextViewOutline(Context context, AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public TextViewOutline(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readStyledAttributes(context, attrs);
	}

	private void readStyledAttributes(Context context, AttributeSet attrs)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewOutline);

		if (typedArray != null)
		{
			int count = typedArray.getIndexCount();

			// Only indices actually present in the XML are visited, and each is routed by its
			// number to one field. Absent ones keep the defaults false, 0 and null.
			for(int i=0; i<count; i++)
			{
				int index = typedArray.getIndex(i);

				if(index == 4)
				{
					outlineEnabled = typedArray.getBoolean(index, false);
				}
				else if(index == 6)
				{
					outlineWidth = typedArray.getFloat(index, 0);
				}
				else if(index == 5)
				{
					outlineColor = typedArray.getColorStateList(index);
				}
				else if(index == 3)
				{
					shadowRadius = typedArray.getFloat(index, 0);
				}
				else if(index == 1)
				{
					shadowDx = typedArray.getFloat(index, 0);
				}
				else if(index == 2)
				{
					shadowDy = typedArray.getFloat(index, 0);
				}
				else if(index == 0)
				{
					shadowColor = typedArray.getColorStateList(index);
				}
			}
			typedArray.recycle();
		}
		// A shadow is set only when there is both a color and a nonzero radius; otherwise
		// setShadowLayer is never called here.
		if(shadowColor != null && shadowRadius != 0)
		{
			currentShadowColor = shadowColor.getColorForState(getDrawableState(), shadowColor.getDefaultColor());
			setShadowLayer(shadowRadius, shadowDx, shadowDy, currentShadowColor);
		}
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();

		// Stateless colors are skipped because they never change. setShadowLayer runs only when
		// the resolved color differs from the current one, and 0 is used for states the list does
		// not match.
		if(shadowColor != null && shadowColor.isStateful())
		{
			int[] state = getDrawableState();
			int color = shadowColor.getColorForState(state, 0);

			if(color != currentShadowColor && shadowRadius != 0)
			{
				currentShadowColor = color;
				setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
			}
		}
	}

	private float outlineWidth;
	private ColorStateList outlineColor;
	private boolean outlineEnabled;

	private float shadowRadius;
	private float shadowDx;
	private float shadowDy;
	private ColorStateList shadowColor;
	private int currentShadowColor;

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(outlineEnabled)
		{
			ColorStateList textColors = getTextColors();
			getPaint().setStyle(Paint.Style.STROKE);
			getPaint().setStrokeWidth(outlineWidth);

			// The first pass strokes the glyphs in the outline color. Colors and fill style are
			// then restored, so the final draw paints the regular text over the stroke.
			setTextColor(outlineColor);
			super.onDraw(canvas);

			getPaint().setStyle(Paint.Style.FILL);
			setTextColor(textColors);
		}
		
		super.onDraw(canvas);
	}
}
