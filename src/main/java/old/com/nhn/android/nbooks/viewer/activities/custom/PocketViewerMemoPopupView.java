/*
 * Shows a saved memo's text and date with edit, share and delete buttons, sliding the view in from
 * the bottom when built. updateSize must then be called with a y coordinate: it estimates the
 * wrapped line count, caps it, sizes the window and stores popupX and popupY for the caller.
 * Button clicks are forwarded to the listener set by setListener.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.naver.series.R;
import com.naver.series.SeriesApplication;

public class PocketViewerMemoPopupView extends PopupWindow implements View.OnClickListener {

	private Button							editButton		= null;
	private Button							snsButton		= null;
	private Button							deleteButton	= null;

	private TextView						contentText		= null;

	private View							rootView		= null;

	/**
	 * Cap on the estimated line count: 4 for popup type 2, otherwise 6.
	 */
	private int								maxLines		= 6;
	/**
	 * densityDpi, still 0 until updateSize reads the display metrics.
	 */
	private int								density			= 0;
	private int								popupHeight		= 0;
	private int								popupWidth		= 0;
	private int								popupX			= 0;
	private int								popupY			= 0;

	private PocketViewerMemoPopupViewListener listener		= null;

	public PocketViewerMemoPopupView(Context context, View contentView, int tapY, String memoText,
			String memoDate, int popupType) {
		super(contentView);

		rootView = contentView;
		editButton = (Button) rootView.findViewById(R.id.memo_btn_edit);
		snsButton = (Button) rootView.findViewById(R.id.memo_btn_sns);
		deleteButton = (Button) rootView.findViewById(R.id.memo_btn_del);
		contentText = (TextView) rootView.findViewById(R.id.txtUserMsg);

		final TextView timeText = (TextView) rootView.findViewById(R.id.txtTime);
		timeText.setText(memoDate);
		contentText.setText(memoText);

		editButton.setOnClickListener(this);
		snsButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		if (popupType == 2) {
			maxLines = 4;
		} else {
			maxLines = 6;
		}

		// The slide-in starts as soon as the popup is built, before updateSize.
		Animation animation = AnimationUtils.loadAnimation(context, com.naver.epub.R.anim.slide_bottom_to_top);
		rootView.setAnimation(animation);
		rootView.startAnimation(animation);
	}

	private int dpToPx(int dp) {
		int sdp300 = 0;
		if (density == DisplayMetrics.DENSITY_DEFAULT) {
			sdp300 = (int) (dp * 0.66667 + 0.5);
		} else {
			// Same scaling as the highlight popup: about two thirds of dp times dpi / 160, so 106
			// is 71 at 160 dpi.
			sdp300 = (int) (dp * 0.67F / (DisplayMetrics.DENSITY_DEFAULT / (float) density));
		}
		return sdp300;
	}

	@Override
	public int getHeight() {
		return popupHeight;
	}

	/**
	 * y is the screen coordinate the popup should end above.
	 */
	public void updateSize(int y) {
		int line = 0;
		int txtCount = 0;

		String txt = contentText.getText().toString();
		// Each newline-separated paragraph counts as one line; an empty memo still splits into one
		// empty string, so it counts as 1.
		String[] strings = txt.split("\n");

		if (strings != null && strings.length > 0) {
			txtCount = strings.length;
		}

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) (SeriesApplication.instance.getSystemService(Context.WINDOW_SERVICE));
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		density = dm.densityDpi;
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		popupWidth = screenWidth - 30;
		int stringWidth = screenWidth - 70;
		String text;
		Paint paint = contentText.getPaint();

		paint.setTextSize(contentText.getTextSize());
		paint.setLinearText(false);

		Rect bounds;
		// Adds one line per full stringWidth a paragraph spans: at width 1080, stringWidth is 1010
		// and a 2500 px paragraph adds 2, for 3 lines.
		for (int i = 0; i < strings.length; i++) {
			text = strings[i];
			bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			int textWidth = bounds.width();
			while (textWidth >= stringWidth) {
				line++;
				textWidth -= stringWidth;
			}
		}

		line = line + txtCount;
		// Past the cap the text becomes scrollable instead of making the popup taller.
		if (line > maxLines) {
			contentText.setMovementMethod(new ScrollingMovementMethod());
			line = maxLines;
		}

		// Height is the line height times the capped line count plus dpToPx(106) for the rest of
		// the popup.
		popupHeight = (contentText.getLineHeight() * line) + dpToPx(106);

		int tempY = y - popupHeight;
		// tempY + popupHeight equals y, so this clamps only when y is below the screen; otherwise
		// the top is kept at least 10 px down.
		if ((tempY + popupHeight) > screenHeight) {
			tempY = screenHeight - popupHeight;
		} else if (tempY < 10) {
			tempY = 10;
		}

		popupX = dpToPx(15);
		popupY = tempY;

		this.setHeight(popupHeight);
		this.setWidth(popupWidth);
	}

	public int getPopupX() {
		return popupX;
	}

	public int getPopupY() {
		return popupY;
	}

	public void setListener(PocketViewerMemoPopupViewListener listener) {
		this.listener = listener;
	}

	public interface PocketViewerMemoPopupViewListener {
		public void onEditClick();

		public void onDeleteClick();

		public void onSnsClick();
	}

	@Override
	public void onClick(View view) {
		// There is no null check, so setListener must be called before the buttons can be tapped.
		int viewId = view.getId();
		if (viewId == R.id.memo_btn_del) {
			listener.onDeleteClick();
		} else if (viewId == R.id.memo_btn_edit) {
			listener.onEditClick();
		} else if (viewId == R.id.memo_btn_sns) {
			listener.onSnsClick();
		}
	}
}
