/*
 * One cell of the share grid: a label showing the share target's name with a matching icon drawn
 * above the text. The layout id is supplied to the base class through getLayoutResourceId, and
 * initialize looks up the label once the base constructor has run. The adapter calls fillContent
 * with an SNSType; a null type leaves the cell unchanged.
 */
package com.nhn.android.nbooks.sns.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.view.NaverBooksBaseRelativeLayout;

public class SNSItemView extends NaverBooksBaseRelativeLayout {

	/**
	 * The single view carrying both the text and the icon, as a top compound drawable.
	 */
	private TextView mSNSLabel;

	public SNSItemView(Context context) {
		super(context);

		initialize();
	}

	public SNSItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_share_sns;
	}

	private void initialize() {
		mSNSLabel = (TextView) findViewById(R.id.label);
	}

	/**
	 * Sets the icon first, then the text from the type's toString; a null item leaves the previous
	 * content in place.
	 */
	public void fillContent(SNSType item) {

		if (item == null) {
			return;
		}

		setIconImage(item);
		mSNSLabel.setText(item.toString());
	}

	private void setIconImage(SNSType item) {

		if (item == null) {
			return;
		}

		Drawable drawableTop = null;

		Resources res = getResources();
		// Each known type has its own drawable; ETC and any type not listed fall to the default
		// icon.
		switch (item) {
			case FACEBOOK:
				drawableTop = res.getDrawable(R.drawable.v2_share_facebook);
				break;
	
			case TWITTER:
				drawableTop = res.getDrawable(R.drawable.v2_share_twitter);
				break;
	
			case BAND:
				drawableTop = res.getDrawable(R.drawable.v2_share_band);
				break;
	
			case LINE:
				drawableTop = res.getDrawable(R.drawable.v2_share_line);
				break;
			
			case BLOG:
				drawableTop = res.getDrawable(R.drawable.v2_share_blog);
				break;	
				
			case CAFE:
				drawableTop = res.getDrawable(R.drawable.v2_share_cafe);
				break;	
			
			case KAKAO:
				drawableTop = res.getDrawable(R.drawable.v2_share_kakao);
				break;
				
			default:
				drawableTop = res.getDrawable(R.drawable.v2_share_etc);
				break;
		}

		// Placing the drawable in the top slot with intrinsic bounds puts the icon above the label
		// at its natural size.
		mSNSLabel.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
	}
}
