/*
 * Gives the outlined, shadowed text view the platform button style as its default style when it is
 * inflated from XML.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;

public class ButtonOutline extends TextViewOutline
{
	public ButtonOutline(Context context, AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public ButtonOutline(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
