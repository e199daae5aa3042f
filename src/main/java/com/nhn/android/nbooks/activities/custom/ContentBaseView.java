/*
 * Base for list rows that display an IContent. fillContent sets the thumbnail together with an
 * age-restriction flag, maps the badge string to a small drawable, and toggles a time-deal band.
 * It also holds the isDisplayPrice flag that subclasses read and drives the optional rank column
 * through setTop100Number. Child views are looked up once in init, and the divider, rank column
 * and badge are null-checked before use because a subclass layout may not contain them.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.neo.home.content.BadgeString;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import com.nhn.android.nbooks.view.ThumbnailListItemView;

public abstract class ContentBaseView extends ThumbnailListItemView {

	private TextView numberText;

	private float defaultNumberTextSize;

	private View dividerImage;

	/**
	 * The badge string of the last filled item.
	 */
	private String badgeString;

	protected FrameLayout top100NumberLayout;

	private TextView badge;
	
	private TextView band;

	/**
	 * Set through setDisplayPrice and read by subclasses while filling, so it has to be set before
	 * fillContent.
	 */
	protected boolean isDisplayPrice;

	public ContentBaseView(Context context) {
		super(context);

		init();
	}

	public ContentBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	/**
	 * The rank text's default size is captured in pixels here, so setTop100Number can restore it
	 * after using the smaller size for rank 100.
	 */
	private void init() {
		dividerImage = findViewById(R.id.divider_line);

		top100NumberLayout = (FrameLayout) findViewById(R.id.Top100NumberLayout);
		numberText = (TextView) findViewById(R.id.Top100NumberText);
		if (numberText != null) {
			defaultNumberTextSize = numberText.getTextSize();
		}

		badge = (TextView) findViewById(R.id.badge);
		band = (TextView) findViewById(R.id.band);
	}

	/**
	 * Same as filling with position 0.
	 */
	public void fillContent(IContent content) {
		fillContent(content, 0);
	}

	public void fillContent(IContent content, int position) {
		setThumbnail(content.getThumbnailImageUrl(), position,
				new AgeRestrictionChecker(content.getAgeRestrictionType()).isAgeRestriction());

		badgeString = content.getBadgeString();
		// The badge text is cleared first; NEW, UP, HOT, FREE and EVENT each map to their own
		// drawable, a string containing "%" such as "30%" is shown as text on the discount
		// background, and any other or empty value hides the badge.
		if(badge!=null){
			if (!TextUtils.isEmpty(badgeString)) {
				badge.setText("");
				if (badgeString.equals(BadgeString.NEW.toString())) {
					setBadgeString(R.drawable.v2_new_small);
				} else if (badgeString.equals(BadgeString.UP.toString())) {
					setBadgeString(R.drawable.v2_up_small);
				} else if (badgeString.equals(BadgeString.HOT.toString())) {
					setBadgeString(R.drawable.v2_hot_small);
				} else if (badgeString.equals(BadgeString.FREE.toString())) {
					setBadgeString(R.drawable.v2_free_small);
				} else if (badgeString.equals(BadgeString.EVENT.toString())) {
					setBadgeString(R.drawable.v2_event_small);
				} else if (badgeString.contains("%")) {
					badge.setText(badgeString);
					setBadgeString(R.drawable.v2_discount_small);
				} else {
					badge.setVisibility(View.GONE);
				}
			} else {
				badge.setVisibility(View.GONE);
			}
		}
		
		setBandTitle(content);
	}
	
	/**
	 * Unlike the badge, band is used without a null check, so the subclass layout has to contain
	 * it.
	 */
	protected void setBandTitle(IContent content) {
		if (content.getTimeDealYn()) {
			band.setText(R.string.title_time_deal);
			band.setVisibility(View.VISIBLE);
		} else {
			band.setVisibility(View.GONE);
		}
	}

	private void setBadgeString(int resId) {
		badge.setBackgroundResource(resId);
		badge.setVisibility(View.VISIBLE);
	}
	
	public void setDisplayPrice(boolean isDisplayPrice) {
		this.isDisplayPrice = isDisplayPrice;
	}
	
	public void setDividerBackgroundColor(int color) {
		if (dividerImage != null) {
			dividerImage.setBackgroundColor(color);
		}
	}

	public void setDividerBackgroundDrawable(Drawable drawable) {
		if (dividerImage != null) {
			dividerImage.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * @param num
	 *            Top100番号
	 * @param top100RankDifference
	 *            連続して圏内にランクインの場合 0,<br/>
	 *            UPの場合、＋の数字<br/>
	 *            DOWNの場合、-の数字
	 */
	public void setTop100Number(int num, String top100RankDifference) {
		if (top100NumberLayout != null) {
			top100NumberLayout.setVisibility(View.VISIBLE);

			// Ranks 1 to 3 get the darker color and the rest the lighter one.
			if (num < 4) {
				numberText.setTextColor(0xFF3c4556);
			} else {
				numberText.setTextColor(0xFF747986);
			}

			numberText.setVisibility(View.VISIBLE);
			numberText.setText(String.valueOf(num));

			// The three-digit rank 100 uses 18 in the default scaled unit; every other rank gets
			// the pixel size captured in init.
			if (num == 100) {
				numberText.setTextSize(18);
			} else {
				numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNumberTextSize);
			}

			View top100NewLayout = findViewById(R.id.Top100NewLayout);
			View top100UpLayout = findViewById(R.id.Top100UpLayout);
			View top100DownLayout = findViewById(R.id.Top100DownLayout);
			View top100SameLayout = findViewById(R.id.Top100SameLayout);

			// All four indicators are hidden first, so exactly one is shown for a numeric or empty
			// difference.
			top100NewLayout.setVisibility(View.GONE);
			top100UpLayout.setVisibility(View.GONE);
			top100DownLayout.setVisibility(View.GONE);
			top100SameLayout.setVisibility(View.GONE);

			// An empty difference means a new entry; "3" shows the up indicator with 3, "-2" shows
			// the down indicator with 2, and "0" shows the same indicator. A non-numeric string
			// makes Integer.valueOf throw.
			if (TextUtils.isEmpty(top100RankDifference)) {
				top100NewLayout.setVisibility(View.VISIBLE);
			} else {

				int top100RankDifferenceNum = Integer.valueOf(top100RankDifference);

				if (top100RankDifferenceNum > 0) {
					top100UpLayout.setVisibility(View.VISIBLE);

					TextView textView = (TextView) findViewById(R.id.Top100UpNumberText);
					textView.setText(top100RankDifference);
				} else if (top100RankDifferenceNum < 0) {
					top100DownLayout.setVisibility(View.VISIBLE);

					TextView textView = (TextView) findViewById(R.id.Top100DownNumberText);
					textView.setText(String.valueOf(Math.abs(top100RankDifferenceNum)));
				} else if(top100RankDifferenceNum == 0){
					top100SameLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
