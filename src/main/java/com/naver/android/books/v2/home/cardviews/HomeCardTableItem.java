/*
 * Renders one ranked row of a home table card. onLayoutInflated finds the child views and thins
 * the separator, and initialize binds a Content with its rank number. A click forwards the content
 * to the card listener and enqueues a statistic tag chosen by service type. The margin setters
 * adjust the cover and the text column after inflation.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardTableItem extends HomeCardRelativeLayout implements View.OnClickListener {
	
	private HomeCardCoverView coverView;
	private ImageView rankImageView;
	private ImageView newImageView;
	private TextView rankTextView;
	private TextView offsetTextView;
	private TextView titleTextView;
	private TextView authorTextView;
	private TextView pointTextView;
	private View lineView;
	
	public HomeCardTableItem(Context context) {
		super(context);
	}
	
	public HomeCardTableItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The offset text and rank icon are cleared first, so a rebound row shows no stale offset when
	 * the new difference is 0 or unreadable.
	 */
	public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener, int rank) {
		super.initialize(type, content, listener);
		coverView.setContent(content);
		rankTextView.setText(String.valueOf(rank));
		offsetTextView.setText("");
		rankImageView.setImageResource(0);

		titleTextView.setText(content.title);
		authorTextView.setText(content.writingAuthorName);
		// Equal names show the writer once, and one empty name yields the other. Two different
		// names are joined as writer/artist.
		if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
			authorTextView.setText(getContent().writingAuthorName);
        } else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
        	authorTextView.setText(getContent().pictureAuthorName);
        } else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
        	authorTextView.setText(getContent().writingAuthorName);
        } else {
        	authorTextView.setText(getContent().writingAuthorName + '/' + getContent().pictureAuthorName);
        }
		pointTextView.setText(String.valueOf(content.startScoreAverage));

		// Visibility is reset before parsing, so a row that last showed the new badge shows the
		// rank icon again.
		rankImageView.setVisibility(View.VISIBLE);
		newImageView.setVisibility(View.GONE);
		
		// top100RankDifference is parsed as an integer. A value of 0 shows the same icon with no
		// offset, -3 shows "3" with the down icon, and 5 shows "5" with the up icon.
		try {
			int offset = Integer.valueOf(content.top100RankDifference);
			if (offset == 0) {
				rankImageView.setImageResource(R.drawable.v2_icon_same);
			} else if (offset < 0) {
				offsetTextView.setText(String.valueOf(Math.abs(offset)));
				rankImageView.setImageResource(R.drawable.v2_home_down_icon);
			} else if (offset > 0) {
				offsetTextView.setText(String.valueOf(Math.abs(offset)));
				rankImageView.setImageResource(R.drawable.v2_home_up_icon);
			}
		} catch (NumberFormatException e) {
			// A non-numeric value, including null, throws NumberFormatException, and the row then
			// replaces the rank icon with the new badge.
			rankImageView.setImageResource(R.drawable.v2_icon_new);
			rankImageView.setVisibility(View.GONE);
			newImageView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Requires onLayoutInflated to have run and the cover's params to be
	 * RelativeLayout.LayoutParams. The params are set back so the change is applied.
	 */
	public void setLeftMargin(int margin) {
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) coverView
				.getLayoutParams();
		param.leftMargin = margin;
		coverView.setLayoutParams(param);
	}

	/**
	 * Applies the same right margin to both the title and the author.
	 */
	public void setRightMargin(int margin) {
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) titleTextView
				.getLayoutParams();
		param.rightMargin = margin;
		titleTextView.setLayoutParams(param);

		RelativeLayout.LayoutParams authorParams = (RelativeLayout.LayoutParams) authorTextView
				.getLayoutParams();
		authorParams.rightMargin = margin;
		authorTextView.setLayoutParams(authorParams);
	}
	
	@Override
	public void onLayoutInflated(Context context) {
		coverView = (HomeCardCoverView) findViewById(R.id.coverView);
		rankImageView = (ImageView) findViewById(R.id.rankImageView);
		newImageView = (ImageView) findViewById(R.id.newImageView);
		rankTextView = (TextView) findViewById(R.id.rankTextView);
		offsetTextView = (TextView) findViewById(R.id.offsetTextView);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		authorTextView = (TextView) findViewById(R.id.authorTextView);
		pointTextView = (TextView) findViewById(R.id.pointTextView);
		
		lineView = findViewById(R.id.line);
		// The separator's height is forced to 1 pixel, whatever the layout declares.
		RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
		parameter.height = 1;
		lineView.setLayoutParams(parameter);
		setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_table_item;
	}
	
	@Override
	public void onClick(View v) {
		if(getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());
			// Service types other than these three enqueue no tag, though the listener is still
			// notified first.
			if(getType() == ContentServiceType.NOVEL) {
				NClicks.getInstance().enqueue("nmn.tlist", 0, 0);
			} else if(getType() == ContentServiceType.COMIC) {
				NClicks.getInstance().enqueue("cmn.clist", 0, 0);
			} else if(getType() == ContentServiceType.EBOOK) {
				NClicks.getInstance().enqueue("emn.tplist", 0, 0);
			}
		}
	}
}
