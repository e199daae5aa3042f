/*
 * A memo editor screen: it reads the selected text, any existing memo, an entry-animation type and
 * an edit flag from intent extras, shows them, and returns a result to the caller. A TextWatcher
 * caps input at 500 characters, shows the length, enables saving only for non-blank text,
 * refreshes the time stamp and marks the memo as edited. Back and cancel follow the same rule:
 * after an edit, a confirm dialog appears (2204 in edit mode, or 2200 for non-blank text) before
 * finishing with result 509. Otherwise they finish with 509 directly, while save finishes with 510
 * and the text under "USER_TEXT".
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.controller.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PocketViewerMemoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Only ANIMATION_TYPE_TO_LEFT is compared in onCreate, so this and any other value select the
	 * bottom-to-top slide.
	 */
	public static final int ANIMATION_TYPE_TO_TOP = 1;
	public static final int ANIMATION_TYPE_TO_LEFT = 2;
	// intent extra
	public static final String MEMO_SEL_TEXT = "MEMO_SEL_TEXT";
	public static final String MEMO_USER_TEXT = "MEMO_USER_TEXT";
	public static final String MEMO_SEL_ANI = "MEMO_ANIMATION";
	public static final String MEMO_EDIT_MODE = "MEMO_EDIT_MODE";
	
	private LinearLayout mMainLayout;
	
	private EditText mEdtUserText;
	private String mStrSelectText;// highlighted message
	private String mStrUserText;// user message
	private TextView mTxtTime;
	private TextView mTxtLength;
	private Button mBtnSave;
	private ImageView mIvLine;
	
	private int mAnimationType = ANIMATION_TYPE_TO_LEFT;// 화면 인입시 애니메이션 타입 값
	private boolean mIsEditMode = false; 	// 수정모드 여부 
	
	/**
	 * Set true by the watcher on every change that stays within the limit, and reset after
	 * initView fills in an existing memo.
	 */
	private boolean mUserEdited = false;
	private static final int INPUT_LIMITED_LENGTH = 500;
	
	// soft keypad
	private SoftKeypadManager softKeypadManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewer_memo_activity);

		// intent extra
		mStrSelectText = getIntent().getStringExtra(MEMO_SEL_TEXT);
		mStrUserText = getIntent().getStringExtra(MEMO_USER_TEXT);
		mAnimationType = getIntent().getIntExtra(MEMO_SEL_ANI, ANIMATION_TYPE_TO_LEFT);
		mIsEditMode = getIntent().getBooleanExtra(MEMO_EDIT_MODE, false);
		// view
		initView();
		// animation
		mMainLayout = (LinearLayout)findViewById(R.id.layout_memo_activity);
		Animation ani = null;
		// The passed type defaults to ANIMATION_TYPE_TO_LEFT when the extra is absent, which
		// selects the right-side enter animation.
		if (mAnimationType != ANIMATION_TYPE_TO_LEFT) {
			ani = AnimationUtils.loadAnimation(this,
					R.anim.slide_bottom_to_top);
		} else {
			ani = AnimationUtils.loadAnimation(this,
					R.anim.activity_open_right_enter);
		}
		// Filling before and after keeps the layout at the animation's start position before it
		// runs and at its end position once it finishes.
		ani.setFillBefore(true);
		ani.setFillAfter(true);
		mMainLayout.startAnimation(ani);

		// This runs after initView, so even if filling in an existing memo made the watcher enable
		// saving, the button starts disabled until the user changes the text.
		mBtnSave.setEnabled(false);
	}

	@Override
	public void onBackPressed() {
		// Reads the on-screen text so the blank check below uses the current content rather than
		// the last watcher value.
		mStrUserText = mEdtUserText.getText().toString();
		
		// In edit mode any change prompts, even if the text is now blank, since clearing an
		// existing memo is still an edit.
		if(mUserEdited && mIsEditMode) { /*수정모드일때돌아가기*/
			showDialog(2204); 
		} else if(mUserEdited == true && mStrUserText != null && mStrUserText.trim().length() > 0){ 
			//메모 등록시 발생 
			showDialog(2200); 
		} else { 
			Intent intent = new Intent(); 
			intent.putExtra("MODE_EDIT", mIsEditMode);
			setResult(509, intent); 
			super.onBackPressed();
		}
	}
	
	/**
	 * 상단 뷰의 초기화를 진행한다.
	 */
	private void initView() {
		mEdtUserText = (EditText) findViewById(R.id.edtUserMsg);
		softKeypadManager = new SoftKeypadManager(this, mEdtUserText);
		mTxtTime = (TextView) findViewById(R.id.txtTime);
		mTxtLength = (TextView) findViewById(R.id.txtLength);
		mBtnSave = (Button) findViewById(R.id.btn_save);
		mIvLine = (ImageView)findViewById(R.id.ivLine);
		
		mEdtUserText.setOnClickListener(this);
		// The watcher is attached before the existing memo is set below, so that setText runs the
		// watcher once.
		mEdtUserText.addTextChangedListener(watcher); // watcher 관련 기능 추가
		mTxtLength.setText("0/" + INPUT_LIMITED_LENGTH);
		
		// 형광펜텍스트 설정
		if(mStrSelectText != null) {
			setHighlightedText(getResources().getConfiguration());
		}
		
		// 유저 입력 텍스트 설정
		if(mStrUserText != null){
			 mEdtUserText.setText(mStrUserText); 
			 mEdtUserText.setSelection(mStrUserText.length()); 
			 mUserEdited = false; //setText하면 watcher가 실행되서 강제로 false로 바꾼다
		}
		
		// 소프트 키 보드의 액션 설정
		mEdtUserText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Returning true for the done action consumes it after hiding the keypad;
					// other actions keep their default handling.
					softKeypadManager.hideKeypad();
					handled = true;
				}
				return handled;
			}
		});
		
		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		
		// 매모 시간
		Date date = new Date();
		// Formats as year.month.day., a space, then 24-hour hour:minute.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);
		String strDate = dateFormat.format(date);
		mTxtTime.setText(strDate);
	}
	
	private void setHighlightedText(Configuration config) {
		TextView tvSel = (TextView) findViewById(R.id.txtSelText);		
		// Orientation is read from the current resources, not from the config argument; landscape
		// gets one line and hides the divider, portrait gets two.
		if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
			tvSel.setLines(1);
			tvSel.setMaxLines(1);
			mIvLine.setVisibility(View.INVISIBLE);
		} else {
			tvSel.setLines(2);
			tvSel.setMaxLines(2);
			mIvLine.setVisibility(View.VISIBLE);
		}
		tvSel.setText(mStrSelectText);
	}

	/**
	 * Returns the text last captured by the watcher or a click, or the passed-in memo, which may
	 * be null.
	 */
	public String getUserString() {
		return mStrUserText;
	}

	@Override
	public void onClick(View v) {
		mStrUserText = mEdtUserText.getText().toString();
		switch (v.getId()) {
		case R.id.btn_cancel: // 취소 버튼
			if(mUserEdited && mIsEditMode) { /*수정모드일때돌아가기*/
				showDialog(2204); 
			} else if(mUserEdited == true && mStrUserText != null && mStrUserText.trim().length() > 0){
				showDialog(2200); 
			} else { 
				Intent intent = new Intent(); 
				intent.putExtra("MODE_EDIT", mIsEditMode);
				setResult(509, intent); 
				finish(); 
				// The exit slide is set only on this cancel path; back and save finish without it.
				overridePendingTransition(0,R.anim.slide_top_to_bottom);
			} 
			break;
		case R.id.btn_save: // 저장 버튼
				mStrUserText = mEdtUserText.getText().toString();
				Intent intent = new Intent();
				intent.putExtra("MODE_EDIT", mIsEditMode);
				intent.putExtra("USER_TEXT", mStrUserText);
				// 510 marks a save; 509 on the other paths marks leaving without saving.
				setResult(510, intent);
				finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than the three below yields null.
		Dialog dialog = null;
		switch (id) {
		// The first listener discards the memo and finishes with 509; the second only dismisses,
		// leaving the user in the editor.
		case 2200:
			dialog = DialogHelper.createDialog(id, this, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(); 
							intent.putExtra("MODE_EDIT", mIsEditMode);
							setResult(509, intent); 
							finish();
						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, null);
			break;
		// Shown when input passes the limit; it only dismisses, and its key listener returns false
		// so the back key keeps its default handling.
		case 2201:
			dialog = DialogHelper.createDialog(id, this, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							dialog.dismiss();
						}
					},
					null, 
					new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							
							if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
							}
							return false;
						}
					}, null);
			break;
		// Here the listener order is reversed from 2200: the first only dismisses and the second
		// discards the edit and finishes with 509.
		case 2204:
			dialog = DialogHelper.createDialog(id, this, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					},
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(); 
							intent.putExtra("MODE_EDIT", mIsEditMode);
							setResult(509, intent); 
							finish();
						}
					}, null);			
			break;
		}
		return dialog;
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			int length = s.length();
			if(length > INPUT_LIMITED_LENGTH) {
				// The end index reduces to length, so everything from position 500 onward is
				// removed; pasting to reach 520 characters deletes indices 500 to 520. Changing
				// the Editable here runs afterTextChanged again with length 500, which takes the
				// else branch.
				s.delete(INPUT_LIMITED_LENGTH, INPUT_LIMITED_LENGTH + length - INPUT_LIMITED_LENGTH);
				mTxtLength.setText("500/"+INPUT_LIMITED_LENGTH);
				showDialog(2201);
			} else {
				mUserEdited = true;
				mStrUserText = s.toString();
				mTxtLength.setText("" + length + "/" + INPUT_LIMITED_LENGTH);
				// Whitespace-only text keeps save disabled, matching the trim check used by back
				// and cancel.
				if (length > 0) { /*화면 설정시 체크한다. 공백인지*/
					if(mStrUserText.trim().length() > 0){
						mBtnSave.setEnabled(true);
					} else {
						mBtnSave.setEnabled(false);
					}
				} else {
					mBtnSave.setEnabled(false);
				}
				// 매모 시간
				Date date = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);
				String strDate = dateFormat.format(date);
				mTxtTime.setText(strDate);
			}
		}
	};
	
	/**
	 * The type is read only when onCreate chooses the entry animation.
	 */
	public void setAnimationType(int type) {
		mAnimationType = type;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the one- or two-line layout for the selected text when a configuration change
		// reaches the activity.
		setHighlightedText(newConfig);

	}
}
