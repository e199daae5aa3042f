/*
 * A settings popup for the comic viewer with a two-button view-type group, a two-step page-flip
 * effect selector and a volume-key toggle. Its current selections are static fields that callers
 * fill through setPageEffectType and setScrollMode. setVisible fades the popup in or out and, when
 * showing, syncs the buttons from those statics. Clicks update the controls and report the new
 * value through IEffectChangedListener. Choosing the second view type disables the flip-effect and
 * volume-key controls, and choosing the first enables them again.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

import java.util.ArrayList;

public class PocketViewerComicEffectPopupLayout extends LinearLayout implements View.OnClickListener {

	/**
	 * The highest valid effectIndex. With two effects the index runs from 0 to 1.
	 */
	private static final int COMIC_EFFECT_MAX_INDEX = 1;

	enum ComicEffectBtnType {
		VIEW_TYPE
	}

	/**
	 * Static, so it is shared by every instance and can be set before the popup exists. It indexes
	 * both COMIC_EFFECT_TITLE_CODES and COMIC_EFFECT_TITLES.
	 */
	private static int effectIndex = 0;
	/**
	 * Maps an effect index to the code reported to the listener: index 0 gives 0, index 1 gives 2.
	 * setPageEffectType does the reverse lookup.
	 */
	private static ArrayList<Integer> COMIC_EFFECT_TITLE_CODES = new ArrayList<Integer>();
	static {
		// index -> page flip effect code
		COMIC_EFFECT_TITLE_CODES.add(0, 0);
		COMIC_EFFECT_TITLE_CODES.add(1, 2);
	}

	/**
	 * Display titles in the same index order as COMIC_EFFECT_TITLE_CODES, shown in
	 * pageFlipEffetText.
	 */
	private static final String[] COMIC_EFFECT_TITLES = {
			"효과없음", "슬라이드"
	};

	private PocketViewerConfiguration configuration;

	private LinearLayout mEffectPopupLayout;

	private PocketViewerControlSlideLayout.IAnimationListener mAniListener;
	private IEffectChangedListener mChangedListener;

	/**
	 * Index of the view-type button to select when the popup is shown (0 for the first button, 1
	 * for the second). isViewTypeFixed disables the whole group; both are written by
	 * setScrollMode.
	 */
	private static int scrollConfiguration;
	private static boolean isViewTypeFixed;

	private ToggleButton mVolumeKeySet;
	
	private TextView mVolumeKeySetText;

	// view
	private TextView pageFlipEffetText;
	private ImageButton pageFlipEffetLeft;
	private ImageButton pageFlipEffetRight;

	/**
	 * Values passed in are 0 or 1 for view type, 0 or 2 for the flip effect code, and 0 or 1 for
	 * the volume key.
	 */
	public interface IEffectChangedListener {
		public void onViewTypeChanged(int value);
		public void onPageFlipEffectChanged(int value);
		public void onVolumeKeySetChanged(int value);
	}

	public void setEffectChangedListener(IEffectChangedListener listener) {
		mChangedListener = listener;
	}

	public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
		mAniListener = listener;
	}

	public PocketViewerComicEffectPopupLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.viewer2_comic_effect_popup_layout, this, true);

		configuration = PocketViewerConfiguration.getInstance(); 
		
		mEffectPopupLayout = (LinearLayout) findViewById(R.id.viewerComicEffectPopupLayout);
		// Returning true consumes every touch on the panel, so taps that miss a control do not
		// reach the views underneath.
		mEffectPopupLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		final ImageButton viewerViewType2 = (ImageButton) findViewById(R.id.viewerViewType2);
		findViewById(R.id.viewerViewType1).setOnClickListener(this);
		viewerViewType2.setOnClickListener(this);

		pageFlipEffetText = (TextView) findViewById(R.id.pageFlipEffetText);
		pageFlipEffetLeft = (ImageButton) findViewById(R.id.pageFlipEffetLeft);
		pageFlipEffetRight = (ImageButton) findViewById(R.id.pageFlipEffetRight);

		pageFlipEffetLeft.setOnClickListener(this);
		pageFlipEffetRight.setOnClickListener(this);
		
		mVolumeKeySetText = (TextView) findViewById(R.id.viewerVolumeKeyText);
		mVolumeKeySet = (ToggleButton) findViewById(R.id.viewerVolumeKey);
		mVolumeKeySet.setOnClickListener(this);

		// The popup starts hidden and appears only through setVisible(true).
		mEffectPopupLayout.setVisibility(View.GONE);
	}

	// Popup Slide in / out
	public void setVisible(final boolean isVisible) {

		// view type
		TextView typeText = (TextView) findViewById(R.id.comicViewerPageViewTypeText);
		// The view-type group's enabled state is refreshed from isViewTypeFixed on every call,
		// both show and hide.
		ImageButton viewType1 = (ImageButton) findViewById(R.id.viewerViewType1);
		ImageButton viewType2 = (ImageButton) findViewById(R.id.viewerViewType2);

		Animation anim = null;

		typeText.setEnabled(!isViewTypeFixed);
		viewType1.setEnabled(!isViewTypeFixed);
		viewType2.setEnabled(!isViewTypeFixed);

		if (isVisible) {
			anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			mEffectPopupLayout.setVisibility(View.VISIBLE);

			// Selection comes from the static scrollConfiguration, and the viewType2 check below
			// then reads that selection.
			setControlButtonSelected(ComicEffectBtnType.VIEW_TYPE, scrollConfiguration);

			// 설정되어 있을경우 enable상태로 두지 않는다. 넘기기 방식의 영역이 비활성화 되기 때문.
			if (viewType2.isSelected()) {
				enablePageFlipEffect(false);
				enableVolumeKeySet(false);
			} else {
				enablePageFlipEffect(true);
				enableVolumeKeySet(true);
			}
		} else {
			anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		}

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (mAniListener != null)
					mAniListener.onAnimationStart();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if (mAniListener != null)
					mAniListener.onAnimationRepeat();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// GONE is applied only after the fade-out ends, so the fade is visible.
				if (isVisible == false) {
					mEffectPopupLayout.setVisibility(View.GONE);
				}

				if (mAniListener != null)
					mAniListener.onAnimationEnd();
			}
		});

		mEffectPopupLayout.startAnimation(anim);
	}

	/**
	 * PAGE Button click
	 * 
	 * @param v
	 */
	private void onViewTypePageBtnClicked(View v) {
		// Sends a click statistic and then selects view type 0.
		NClicks.getSingleton().requestNClick("cmv.pagetype", 0, 0);
		setViewType(0);
	}

	/**
	 * SCROLL Button click
	 * 
	 * @param v
	 */
	private void onViewTypeScrollBtnClicked(View v) {
		NClicks.getSingleton().requestNClick("cmv.scrolltype", 0, 0);
		setViewType(1);
	}

	/**
	 * Only the buttons and the listener change here; scrollConfiguration stays as it was, so the
	 * next setVisible selects from the static value.
	 */
	private void setViewType(int type) {
		setControlButtonSelected(ComicEffectBtnType.VIEW_TYPE, type);

		if (mChangedListener != null) {
			mChangedListener.onViewTypeChanged(type);
		}
	}

	private void onNoPageFlipEffectBtnClicked(View v) {
		setTransitionType(0);
	}

	private void onSlidePageFlipEffectBtnClicked(View v) {
		setTransitionType(2);
	}

	/**
	 * effectIndex has already been moved by onClick, so the title follows the new index while type
	 * carries the matching code.
	 */
	private void setTransitionType(int type) {
		pageFlipEffetText.setText(COMIC_EFFECT_TITLES[effectIndex]);
		changeFlipEffectBtnStatus();

		if (mChangedListener != null) {
			mChangedListener.onPageFlipEffectChanged(type);
		}
	}

	/**
	 * effectIndex에 따라서 버튼 On/Off
	 */
	private void changeFlipEffectBtnStatus() {

		// At index 0 only the right arrow is enabled, and at COMIC_EFFECT_MAX_INDEX only the left
		// one, so each arrow can only step to the other effect.
		if (effectIndex == 0) {
			pageFlipEffetLeft.setEnabled(false);
			pageFlipEffetRight.setEnabled(true);
		} else if (effectIndex == COMIC_EFFECT_MAX_INDEX) {
			pageFlipEffetLeft.setEnabled(true);
			pageFlipEffetRight.setEnabled(false);
		} else {
			pageFlipEffetLeft.setEnabled(true);
			pageFlipEffetRight.setEnabled(true);
		}
	}

	/**
	 * For example, at effectIndex 0 the right arrow moves to 1 and reports code 2, while the left
	 * arrow does nothing. At index 1 only the left arrow acts, going back to 0 and reporting code
	 * 0.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pageFlipEffetLeft:
			if (effectIndex == COMIC_EFFECT_MAX_INDEX) {
				effectIndex--;
				onNoPageFlipEffectBtnClicked(v);
			}
			break;

		case R.id.pageFlipEffetRight:
			if (effectIndex == 0) {
				effectIndex++;
				onSlidePageFlipEffectBtnClicked(v);
			}
			break;

		case R.id.viewerViewType1:
			onViewTypePageBtnClicked(v); // 1 is Page

			//넘기기 방식 활성
			enablePageFlipEffect(true);
			enableVolumeKeySet(true);
			break;

		case R.id.viewerViewType2:
			onViewTypeScrollBtnClicked(v);	// 2 is Scroll
			
			//넘기기 방식 비활성
			enablePageFlipEffect(false);
			enableVolumeKeySet(false);
			break;
			
		case R.id.viewerVolumeKey:
			// A ToggleButton flips its checked state before its click listener runs, so isChecked
			// is already the new state.
			if (mVolumeKeySet.isChecked()) {
				onViewerVolumeKeyBtnClicked(1);	// 1 is vol key true
			} else {
				onViewerVolumeKeyBtnClicked(0);	// 0 is vol key false
			}
			break;

		default:
			break;
		}
	}
	
	private void onViewerVolumeKeyBtnClicked(int value) {
		setValue(1, value);
	}

	/**
	 * Only type 1 is handled; other types, or a missing listener, are ignored.
	 */
	private void setValue(int type, int value) {
		if (mChangedListener != null) {
			switch (type) {
			case 1: // volume key
				mChangedListener.onVolumeKeySetChanged(value);
				break;
			}
		}
	}

	/**
	 * 뷰의 스크롤 보기에서는 사용할 수 없도록 막는다.
	 */
	private void enablePageFlipEffect(boolean isOnPageFlipType) {

		// Disabling greys out both arrows and both texts but keeps the current title. Enabling
		// then narrows the arrows to the one that can move.
		TextView effectText = (TextView) findViewById(R.id.comicViewerPageFlipEffectText);

		pageFlipEffetLeft.setEnabled(isOnPageFlipType);
		pageFlipEffetRight.setEnabled(isOnPageFlipType);

		effectText.setEnabled(isOnPageFlipType);

		// 해당 모드에 따라서 활성화/비활성화 처리.
		if (isOnPageFlipType) {
			pageFlipEffetText.setText(COMIC_EFFECT_TITLES[effectIndex]);
			pageFlipEffetText.setEnabled(true);
			changeFlipEffectBtnStatus();
		} else {
			pageFlipEffetText.setText(COMIC_EFFECT_TITLES[effectIndex]);
			pageFlipEffetText.setEnabled(false);
		}
	}
	
	private void enableVolumeKeySet(boolean isOnPageFlipType) {
		
		mVolumeKeySet.setEnabled(isOnPageFlipType);
		mVolumeKeySetText.setEnabled(isOnPageFlipType);

		// 해당 모드에 따라서 활성화/비활성화 처리.
		if (isOnPageFlipType) {
			// Re-enabling restores the checked state from the stored configuration, not from the
			// toggle's last state. Disabling unchecks it without notifying the listener.
			setVolumeKeyOnOffVisibility(configuration.getIntConfiguration(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED));
		} else {
			mVolumeKeySet.setChecked(false);
		}
	}

	/**
	 * An index outside 0 to itemLength-1 deselects every button in the group.
	 */
	private void setControlButtonSelected(ComicEffectBtnType type, int index) {
		int itemLength = 0;
		int firstBtnId = 0;
		switch (type) {
		case VIEW_TYPE:
			itemLength = 2;
			firstBtnId = R.id.viewerViewType1;
			break;

		default:
			break;
		}
		if (itemLength == 0 || firstBtnId == 0)
			return;

		// buttons of a group are expected to have consecutive ids
		for (int i = 0; i < itemLength; i++) {
			View view = findViewById(firstBtnId + i);
			if (view != null) {
				if (i == index) {
					view.setSelected(true);
				} else {
					view.setSelected(false);
				}
			}
		}
	}

	/**
	 * Converts an effect code to its index by reverse lookup, so code 2 gives index 1 and code 0
	 * gives index 0.
	 */
	public static void setPageEffectType(int type) {
		effectIndex = COMIC_EFFECT_TITLE_CODES.indexOf(type);
	}
	
	public static void setScrollMode(int mode, boolean isFixed) {
		scrollConfiguration = mode;
		isViewTypeFixed = isFixed;
	}
	
	/**
	 * 볼륨키 on/off
	 * @param type
	 */
	private void setVolumeKeyOnOffVisibility(int type) {
		// Only 1 checks the toggle; every other value leaves it unchecked.
		if (type == 1) {
			mVolumeKeySet.setChecked(true);
		} else {
			mVolumeKeySet.setChecked(false);
		}
	}

}
