/*
 * Button view that, once a list is attached with setListView, jumps that list back to its first
 * row when clicked and records a click event.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class MoveToTopButton extends NaverBooksBaseView {
	
	private ListView listView;
	
	private OnClickListener onClickListener;

	
	public MoveToTopButton(Context context) {
		super(context);
		
		init();
	}
	
	public MoveToTopButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init();
	}
	
	public void setListView(ListView listView) {
		this.listView = listView;
	}
	
	private void init() {
		onClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Until setListView supplies a non-null list, clicks do nothing and log no event.
				if (listView != null) {
					listView.setSelection(0);
					
					NClicks.getInstance().enqueue("nvt.top", 0, 0);
				}
			}
		};
		
		this.setOnClickListener(onClickListener);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.move_to_top_layout;
	}

}
