/*
 * Configuration screen for the list widget's theme and background transparency. It reads the saved
 * theme and transparency and mirrors them in a live preview drawn over the current wallpaper. The
 * theme frames and the seek bar change these values, and every change goes through changePreview.
 * Nothing is saved until onApply, which stores both values, broadcasts a full-rebuild signal,
 * returns the widget id and finishes; onClose finishes without saving.
 */
package com.naver.android.books.v2.widget;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;

public class MyLibraryListAppWidgetSettingActivity extends BaseActivity implements
		SeekBar.OnSeekBarChangeListener {

	/**
	 * The codes match the integers stored in PreferenceHelper and read by the widget, where 0 is
	 * white and every other value is treated as dark.
	 */
	enum Theme {
		WHITE(0), BLACK(1);
		
		private int code;
		
		Theme(int code) {
			this.code = code;
		}
		
		public boolean match(int key) {
			return this.code == key;
		}
		
		public int code() {
			return this.code;
		}
	}

	private RelativeLayout settingFrame;
	private FrameLayout previewFrame;
	private FrameLayout whiteThemeFrame;
	private FrameLayout blackThemeFrame;
	private ImageView previewImage;
	private FrameLayout previewBackground;

	private SeekBar transparencySeekBar;

	/**
	 * Working copies edited on this screen; they reach the preferences only through
	 * applyChangeToWidget.
	 */
	private int theme;
	private int transparency;
	/**
	 * Stays 0 when the launching intent has no extras, and becomes INVALID_APPWIDGET_ID when the
	 * extras lack the id key.
	 */
	private int widgetId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.appwidget_mylibrary_list_setting);

		this.settingFrame = (RelativeLayout) this
				.findViewById(R.id.widget_setting);
		// A SecurityException from reading the wallpaper is swallowed, so the screen still opens.
		try {
			this.settingFrame.setBackgroundDrawable(WallpaperManager.getInstance(this)
					.getDrawable());
		} catch (SecurityException ignored) {
			// wallpaper not readable; keep the layout's own background
		}

		this.whiteThemeFrame = (FrameLayout) this
				.findViewById(R.id.widget_setting_style_white_select);
		this.blackThemeFrame = (FrameLayout) this
				.findViewById(R.id.widget_setting_style_black_select);

		this.previewFrame = (FrameLayout) this
				.findViewById(R.id.widget_setting_preview);

		// Stretches the preview to full width between the title and the control area.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.widget_setting_title);
		layoutParams.addRule(RelativeLayout.ABOVE,
				R.id.widget_setting_control);

		this.previewFrame.setLayoutParams(layoutParams);

		this.previewImage = (ImageView) this
				.findViewById(R.id.widget_setting_preview_image);
		this.previewBackground = (FrameLayout) this
				.findViewById(R.id.widget_setting_preview_background);

		this.transparencySeekBar = (SeekBar) this
				.findViewById(R.id.widget_setting_transparency_change);
		this.transparencySeekBar.setOnSeekBarChangeListener(this);

		this.theme = PreferenceHelper.getInstance().getWidgetTheme();
		this.transparency = PreferenceHelper.getInstance()
				.getWidgetTransparency();

		// Going through the theme handlers sets the frame highlights and the preview together;
		// they ignore the view argument, so null works, but they also enqueue their theme click
		// codes each time the screen opens.
		if (Theme.WHITE.match(this.theme)) {
			this.onChangeWhiteTheme(null);
		} else {
			this.onChangeBlackTheme(null);
		}

		// Set after the listener is attached, so a change of progress runs onProgressChanged and
		// refreshes the preview.
		this.transparencySeekBar.setProgress(this.transparency);

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			this.widgetId = bundle.getInt("appWidgetId",
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		// Called explicitly because setProgress fires no change callback when the value already
		// equals the bar's current progress.
		this.changePreview();

		NClicks.getInstance()
				.enqueue("w4n.style", 0, 0);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		this.setContentView(R.layout.appwidget_mylibrary_list_setting);
	}

	public void onChangeWhiteTheme(View view) {
		this.whiteThemeFrame
				.setBackgroundResource(R.drawable.img_theme_white_pressed);
		this.blackThemeFrame.setBackgroundResource(R.drawable.img_theme_black);

		this.theme = Theme.WHITE.code();
		this.changePreview();

		NClicks.getInstance().enqueue("wst.wtheme",
				0, 0);
	}

	public void onChangeBlackTheme(View view) {
		this.whiteThemeFrame.setBackgroundResource(R.drawable.img_theme_white);
		this.blackThemeFrame
				.setBackgroundResource(R.drawable.img_theme_black_pressed);

		this.theme = Theme.BLACK.code();
		this.changePreview();

		NClicks.getInstance().enqueue("wst.btheme",
				0, 0);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The progress is used directly as the transparency percent that changePreview and the
		// widget both expect.
		this.transparency = progress;
		this.changePreview();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	private void changePreview() {

		int resId = 0;
		Drawable drawable = null;

		if (this.theme == Theme.BLACK.code()) {
			resId = R.drawable.img_list_b;
			drawable = this.getResources().getDrawable(
					R.drawable.img_theme_black);
		} else {
			resId = R.drawable.img_list_w;
			drawable = this.getResources().getDrawable(
					R.drawable.img_theme_white);
		}

		// The alpha is 255 minus the transparent share; for example, transparency 30 gives 255 -
		// 76 = 179.
		drawable.setAlpha((255 - (this.transparency * 255 / 100)));

		this.previewImage.setImageResource(resId);
		this.previewBackground.setBackgroundDrawable(drawable);
	}

	private void applyChangeToWidget() {
		Intent i = new Intent();

		i.putExtra("contentId", -1);
		i.putExtra("volumeNo", -1);
		// A theme of 1 makes the list receiver's onContentUpdated rebuild every frame instead of
		// only reloading the rows.
		i.putExtra("theme", 1);
		i.setAction("com.naver.android.books.v2.widget.MyLibaryUpdated");

		// Saved before the broadcast, so the rebuild reads the new theme and transparency.
		PreferenceHelper.getInstance().setWidgetListTheme(this.theme);
		PreferenceHelper.getInstance().setWidgetListTransparency(
				this.transparency);

		System.out.println("bookswidget send signal");
		this.getApplicationContext().sendBroadcast(i);
	}

	public void onApply(View view) {
		this.applyChangeToWidget();

		Intent i = new Intent();
		// A widget host expects RESULT_OK with the widget id in EXTRA_APPWIDGET_ID from a
		// configuration activity before it keeps the widget.
		i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.widgetId);

		this.setResult(RESULT_OK, i);

		NClicks.getInstance().enqueue("wst.ok", 0, 0);
		this.finish();
	}

	public void onClose(View view) {
		NClicks.getInstance().enqueue("wst.cancel", 0,
				0);
		this.finish();
	}
}
