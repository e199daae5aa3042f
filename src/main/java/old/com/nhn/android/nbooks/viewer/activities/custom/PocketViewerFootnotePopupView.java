/*
 * Shows a footnote's title and HTML text in a popup that switches between a small mode placed next
 * to an anchor rectangle and a larger mode centered on a dimmed background. showFootnote fills the
 * views, applies the small style and measures contentHeight. showAt(..., true) then uses
 * contentHeight through computePosition to place the popup below or above the anchor. The size
 * button calls showAt with the other mode, and the height measured for each mode is cached so
 * later toggles can animate top margin and height together. dismiss clears the text and the cached
 * heights, so the next footnote is measured again.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.epub.R;

import java.util.ArrayList;
import java.util.List;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;

public class PocketViewerFootnotePopupView extends PopupWindow implements View.OnClickListener {
	// for tablet
	private final int		TABLET_HEIGHT_DP			= 330;

	// for portrait
	private final int		PORTRAIT_HEIGHT_SMALL_DP	= 266;
	/**
	 * Passed to TextView.setMaxHeight by getMaxHeight: the SMALL values apply while isExpanded is
	 * true, the BIG ones in the centered mode, and tablets use TABLET_HEIGHT_DP for both.
	 */
	private final int		PORTRAIT_HEIGHT_BIG_DP		= 656;

	// for landscape
	private final int		LANDSCAPE_HEIGHT_SMALL_DP	= 190;
	private final int		LANDSCAPE_HEIGHT_BIG_DP		= 340;

	// context
	private Context			context						= null;

	// ui
	private TextView		titleView					= null;
	private TextView		textView					= null;
	private ImageButton		exitButton					= null;
	private Button			sizeButton					= null;
	private LinearLayout	footnoteLayout				= null;
	private RelativeLayout	footnotePopup				= null;

	// window
	private int				screenWidth					= 0;
	private int				screenHeight				= 0;
	/**
	 * Half of the shorter screen side; getPopupWidth uses it as the popup width on tablets.
	 */
	private int				halfScreenSize				= 0;
	/**
	 * Written by computePosition; popupY is also the end or start margin of the margin animation
	 * in showAt.
	 */
	private int				popupX						= 0;
	private int				popupY						= 0;
	/**
	 * Measured by updateSizeButton; computePosition compares bottom + contentHeight with
	 * screenHeight to choose below or above the anchor.
	 */
	private int				contentHeight				= 0;
	/**
	 * The right and bottom last passed to showAt(..., true), replayed by the size button together
	 * with marginLeft and marginTop.
	 */
	private int				anchorWidth					= 0;
	private int				anchorHeight				= 0;
	/**
	 * collapsedHeight is the measured height in the anchored mode and expandedHeight in the
	 * centered mode; 0 means not measured yet, and dismiss resets both.
	 */
	private int				collapsedHeight				= 0;
	private int				expandedHeight				= 0;
	private int				marginLeft					= 0;
	private int				marginTop					= 0;
	/**
	 * True after applyExpandedStyle (small anchored style), false after applyCollapsedStyle;
	 * onClick reads it to pick the toggle direction and whether a background tap dismisses.
	 */
	private boolean			isExpanded					= true;

	/**
	 * readScreenMetrics runs only here, so the screen fields keep the size seen at construction
	 * even if the screen later rotates.
	 */
	public PocketViewerFootnotePopupView(Context context, View contentView, int w, int h) {
		super(contentView, w, h);
		this.context = context;
		readScreenMetrics(context);
		bindViews(contentView);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The small style is restored so the next show starts with isExpanded true; its max height
		// is then overwritten with 0 until showFootnote applies the style again.
		applyExpandedStyle();
		textView.setMaxHeight(0);
		textView.setText("");

		// Zeroing the cached heights makes the next showAt measure the new footnote instead of
		// animating between the old heights.
		collapsedHeight = expandedHeight = 0;

		// Resets footnotePopup to LinearLayout.LayoutParams at the last anchor margins, which the
		// animation setters cast to.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getPopupWidth(),
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP;
		params.setMargins(marginLeft, marginTop, 0, 0);

		footnotePopup.setLayoutParams(params);
	}

	/**
	 * left, top, right and bottom are the anchor edges in screen pixels when expandable is true;
	 * the centered mode ignores them.
	 */
	public void showAt(int left, int top, int right, int bottom, boolean expandable) {
		int centeredTop = 0;
		int popupGravity = Gravity.TOP;
		boolean useAnimation = true;

		if (expandable) {
			marginLeft = left;
			marginTop = top;
			// Kept so the size button can return to this same anchor.
			anchorWidth = right;
			anchorHeight = bottom;
			computePosition(left, top, right, bottom);
			left = popupX;
			top = popupY;
			applyExpandedStyle();
		} else {
			applyCollapsedStyle();
		}

		ObjectAnimator collapseAnim = null;
		ObjectAnimator expandAnim = null;

		if (expandable) {
			// The first anchored show after dismiss measures and places directly without
			// animation; later toggles back animate from the centered top to popupY.
			if (collapsedHeight <= 0) {
				collapsedHeight = measureContentHeight();
				useAnimation = false;
			} else {
				centeredTop = getCenteredTop();
				// ObjectAnimator finds setFootnotePopupMargin and setFootnotePopupSize by these
				// property names, so renaming those setters stops the animation.
				collapseAnim = ObjectAnimator.ofInt(this, "footnotePopupMargin", centeredTop, popupY);
				expandAnim = ObjectAnimator.ofInt(this, "footnotePopupSize", expandedHeight, collapsedHeight);
			}
		} else {
			// The centered height is measured only once per footnote. Example: screenHeight 1920
			// and a measured height 800 give a centered top of 560.
			if (expandedHeight <= 0) {
				expandedHeight = measureContentHeight();
			}

			popupGravity = Gravity.CENTER;
			centeredTop = getCenteredTop();
			collapseAnim = ObjectAnimator.ofInt(this, "footnotePopupMargin", popupY, centeredTop);
			expandAnim = ObjectAnimator.ofInt(this, "footnotePopupSize", collapsedHeight, expandedHeight);
		}

		if (useAnimation) {

			footnotePopup.setGravity(popupGravity);

			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(350);
			animSet.playTogether(collapseAnim, expandAnim);
			animSet.start();
		} else {
			// Only the first anchored show reaches this branch, placing the popup at popupX and
			// popupY.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getPopupWidth(),
					LayoutParams.WRAP_CONTENT);
			params.gravity = popupGravity;
			params.setMargins(left, top, 0, 0);

			footnotePopup.setLayoutParams(params);
		}
	}

	/**
	 * Must run before showAt(..., true), because updateSizeButton sets the contentHeight that
	 * computePosition reads.
	 */
	public void showFootnote(String title, String text) {
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		titleView.setText(title);
		textView.setText(Html.fromHtml(text.trim()));
		textView.scrollTo(0, 0);
		applyExpandedStyle();
		updateSizeButton(text);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A tap on the outer layout dismisses only in the small mode; in the centered mode the
		// dimmed background ignores it.
		if (id == com.naver.series.R.id.footnote_btn_exit) {
			dismiss();
		} else if (id == com.naver.series.R.id.footnote_btn_size) {
			if (isExpanded) {
				showAt(0, 0, 0, 0, false);
			} else {
				showAt(marginLeft, marginTop, anchorWidth, anchorHeight, true);
			}
			// Scrolls back to the first line after the size change.
			textView.scrollTo(0, 0);
		} else if (id == com.naver.series.R.id.layout_footnote) {
			if (isExpanded) {
				dismiss();
			}
		}
	}

	private void bindViews(View contentView) {
		// layout
		footnoteLayout = (LinearLayout) contentView.findViewById(com.naver.series.R.id.layout_footnote);
		footnotePopup = (RelativeLayout) contentView.findViewById(com.naver.series.R.id.footnote_popup);

		// button
		exitButton = (ImageButton) contentView.findViewById(com.naver.series.R.id.footnote_btn_exit);
		sizeButton = (Button) contentView.findViewById(com.naver.series.R.id.footnote_btn_size);

		// text
		titleView = (TextView) contentView.findViewById(com.naver.series.R.id.footnote_title);
		textView = (TextView) contentView.findViewById(com.naver.series.R.id.footnote_text);

		// event binding
		footnoteLayout.setOnClickListener(this);
		// No onClick branch matches footnote_popup, so taps on the popup body are consumed there
		// and never reach the layout_footnote dismiss.
		footnotePopup.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		sizeButton.setOnClickListener(this);

		// default : big
		isExpanded = true;
		sizeButton.setText(context.getResources().getString(R.string.viewer_footnote_big_size));
		
		// at tablet
		if(DeviceInfoHelper.isTablet(context)) {
			sizeButton.setVisibility(View.GONE);
			textView.setLineSpacing(8, 1);
		}
	}

	/**
	 * Animation target for "footnotePopupMargin".
	 */
	public void setFootnotePopupMargin(int top) {
		// The cast needs LinearLayout.LayoutParams already set on footnotePopup, which showAt's
		// first call or dismiss does before any animation runs.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footnotePopup.getLayoutParams();
		params.topMargin = top;
		footnotePopup.setLayoutParams(params);
	}

	/**
	 * Animation target for "footnotePopupSize".
	 */
	public void setFootnotePopupSize(int height) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footnotePopup.getLayoutParams();
		params.height = height;
		footnotePopup.setLayoutParams(params);
	}

	private void applyExpandedStyle() {
		textView.setMaxHeight(getMaxHeight(true));
		footnoteLayout.setBackgroundResource(R.drawable.transparent_img);
		footnotePopup.setBackgroundResource(R.drawable.viewer_footnote_layer);

		sizeButton.setText(context.getResources().getString(R.string.viewer_footnote_big_size));
		isExpanded = true;
	}

	private void applyCollapsedStyle() {
		textView.setMaxHeight(getMaxHeight(false));
		// Fills the outer layout with the black_opa60 color behind the larger popup.
		footnoteLayout.setBackgroundResource(R.color.black_opa60);
		footnotePopup.setBackgroundResource(R.drawable.viewer_footnote_layer_big);

		sizeButton.setText(context.getResources().getString(R.string.viewer_footnote_small_size));
		isExpanded = false;
	}

	/**
	 * Measures at an exact width (screen width on phones, half the shorter side on tablets) with
	 * unspecified height, giving the popup's natural height under the current text max height.
	 */
	private int measureContentHeight() {
		int measuredHeight = 0;
		int bitmapWidth = screenWidth;

		if (DeviceInfoHelper.isTablet(context)) {
			bitmapWidth = getPopupWidth();
		}

		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY);
		footnotePopup.measure(widthSpec, heightSpec);
		measuredHeight = footnotePopup.getMeasuredHeight();

		return measuredHeight;
	}

	/**
	 * Estimates wrapped lines by cutting text at the width Paint.breakText allows, moved back to a
	 * word boundary, until nothing is left; returns 0 without a context.
	 */
	private int countLines(String text) {
		int maxWidth = 0;
		int charStart = 0;
		int textSize = 0;
		List<String> lineList = null;
		Paint paint = null;
		String rangeString = null;

		if (context == null) {
			return 0;
		}

		maxWidth = screenWidth;

		if (DeviceInfoHelper.isTablet(context)) {
			maxWidth = getPopupWidth();
		}
		maxWidth -= context.getResources().getDimensionPixelSize(R.dimen._104px);
		paint = textView.getPaint();
		lineList = new ArrayList<String>();

		do {
			// breakText returns 0 only once the text is empty or nothing fits, which ends the
			// loop.
			textSize = paint.breakText(text, true, maxWidth, null);
			if (textSize > 0) {
				charStart = textSize + 1;
				if (charStart < text.length()) {
					// Example: "hello world" with 7 chars fitting gives charStart 8 ('r'), so
					// textSize steps back from 7 to the space at 5, yielding the line "hello" and
					// leaving " world".
					if (text.charAt(charStart) != ' ' && text.charAt(charStart) != ','
							&& text.charAt(charStart) != '.') {
						// step back to the previous space
						while (text.charAt(textSize) != ' ' && --textSize != 0)
							;
					} else {
						textSize = charStart;
					}
				} else if (textSize < text.length()
						&& (text.charAt(textSize) == ',' || text.charAt(textSize) == '.')) {
					textSize = charStart;
				}

				rangeString = text.substring(0, textSize);
				lineList.add(rangeString);
				text = text.substring(textSize);
			}
		} while (textSize > 0);

		return lineList.size();
	}

	private void readScreenMetrics(Context context) {
		if (context == null) {
			return;
		}

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// Example: 1080 x 1920 gives 540.
		if (screenWidth < screenHeight) {
			halfScreenSize = screenWidth >> 1;
		} else {
			halfScreenSize = screenHeight >> 1;
		}
	}

	/**
	 * MATCH_PARENT (-1) on phones, half the shorter side on tablets.
	 */
	private int getPopupWidth() {
		int width = LayoutParams.MATCH_PARENT;

		if (DeviceInfoHelper.isTablet(context)) {
			width = halfScreenSize;
		}

		return width;
	}

	private int getCenteredTop() {
		int centeredTop = 0;
		int popupWidth = screenWidth;
		if (DeviceInfoHelper.isTablet(context)) {
			popupWidth = getPopupWidth();
		}

		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY);
		footnotePopup.measure(widthSpec, heightSpec);
		// Example: screenHeight 1920 and measured height 600 give 660.
		centeredTop = (screenHeight - footnotePopup.getMeasuredHeight()) >> 1;
		return centeredTop;
	}

	/**
	 * Places the popup 4px below the anchor when contentHeight fits under it. Otherwise it goes
	 * above, or at half of top when top is not larger than contentHeight. Any result outside
	 * the screen falls back to 0.
	 */
	private void computePosition(int left, int top, int right, int bottom) {
		if (top < 0) {
			top = 0;
		}
		if (top > screenHeight) {
			top = screenHeight - (bottom - top);
		}
		if (bottom < 0) {
			bottom = 0;
		}
		if (bottom > screenHeight) {
			bottom = screenHeight;
		}

		// Example: screenHeight 1920, contentHeight 500, anchor 1500 to 1550: 2050 > 1920 and 1500
		// > 500, so popupY = 1000 - 4 = 996.
		if ((bottom + contentHeight) > screenHeight) {
			if (top > contentHeight) {
				popupY = top - contentHeight;
			} else {
				popupY = top >> 1;
			}
			popupY -= 4;
		} else {
			popupY = bottom + 4;
		}

		if (DeviceInfoHelper.isTablet(context)) {
			popupX = computePopupX(left, right);
		} else {
			popupX = 0;
		}

		if ((0 > popupY) || (popupY > screenHeight)) {
			popupY = 0;
		}
	}

	private int computePopupX(int left, int right) {
		int result = 0;
		if (left < 0) {
			left = 0;
		}
		if (left > screenWidth) {
			left = screenWidth;
		}
		if (right < 0) {
			right = 0;
		}
		if (right > screenWidth) {
			right = screenWidth;
		}

		int popupWidth = getPopupWidth();

		if (popupWidth == LayoutParams.MATCH_PARENT) {
			return left;
		}
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			// Portrait centers on the anchor midpoint: screenWidth 1200, popupWidth 600, anchor
			// 100 to 300 gives 200 - 300 = -100, clamped to 0.
			result = (((left + right) >> 1) - (popupWidth >> 1));

			if ((result + popupWidth) > screenWidth) {
				result = screenWidth - popupWidth;
			} else if (result < 0) {
				result = 0;
			}
		} else {

			// Landscape centers in the half that holds the anchor's right edge: width 1920 and
			// popupWidth 600 give (960 - 600) / 2 = 180, or 1140 when right > 960.
			result = ((screenWidth >> 1) - popupWidth) >> 1;

			if (result < 0) {
				result = 0;
			}

			if (right > (screenWidth >> 1)) {
				result += (screenWidth >> 1);
			}
		}
		return result;
	}

	private int getMaxHeight(boolean isExpanded) {
		int result = 0;
		if (DeviceInfoHelper.isTablet(context)) {
			result = TABLET_HEIGHT_DP;
		} else {
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				result = isExpanded ? PORTRAIT_HEIGHT_SMALL_DP : PORTRAIT_HEIGHT_BIG_DP;
			} else {
				result = isExpanded ? LANDSCAPE_HEIGHT_SMALL_DP : LANDSCAPE_HEIGHT_BIG_DP;
			}
		}

		return result;
	}

	private void updateSizeButton(String fullText) {
		int lineHeight = 0;
		int maxLine = 0;
		int lines = 0;

		if (textView == null) {
			return;
		}

		lineHeight = textView.getLineHeight();

		// Example: max height 266 and line height 38 give 7 lines, so a 9-line footnote shows the
		// size button on a phone.
		maxLine = getMaxHeight(true) / lineHeight;

		lines = countLines(fullText.trim());

		if (lines > maxLine && !DeviceInfoHelper.isTablet(context)) {
			sizeButton.setVisibility(View.VISIBLE);
		} else {
			sizeButton.setVisibility(View.GONE);
		}

		contentHeight = measureContentHeight();
	}
}
