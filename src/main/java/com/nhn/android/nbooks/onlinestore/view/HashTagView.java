/*
 * Custom view whose layout holds one text view; setHashTagText writes a tag string into it.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class HashTagView extends NaverBooksBaseView {

	private TextView hashTagText;
	
	public HashTagView(Context context) {
		super(context);
		
		init();
	}
	
	public HashTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	private void init() {
		hashTagText = (TextView) findViewById(R.id.hashtag_text);
	}
	
	public void setHashTagText(String hashTag) {
		hashTagText.setText(hashTag);
	}

	/**
	 * Layout for this view; init looks up hashtag_text by id, so setHashTagText needs that id
	 * present in this layout.
	 */
	@Override
	protected int getLayoutResourceId() {
		return R.layout.hashtag_view_layout;
	}

}
