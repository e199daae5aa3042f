/*
 * Memo editor for a selected passage. onCreate reads the passage, any existing memo, the animation
 * type and edit mode from intent extras, builds the views and slides the layout in. A text watcher
 * caps input at 500 characters, refreshes the counter and timestamp, sets the modified flag and
 * enables save only for text that is not blank. Cancel and back show dialog 2204 or 2200 when the
 * memo was changed; otherwise they return result 509. Save returns result 510 with the text under
 * USER_TEXT.
 */
package old.com.nhn.android.nbooks.viewer.activities;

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

import com.naver.series.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.utils.SoftKeypadManager;

public class PocketViewerMemoActivity extends BaseActivity implements View.OnClickListener {
	// 버튼들...
	private Button saveButton;

	// 선택한 문장, 사용자 입력문장...
	private String selectedText, userText;
	// text changed되었있는 변수
	private boolean modified;
	// 모드
	private boolean editMode;
	// 입력창, 시간창, 입력글자수창.
	private EditText messageInput;
	private TextView timeView, lengthView;
	// layout
	private LinearLayout memoLayout;
	/**
	 * Created in initView around messageInput; here it is used only to hide the keypad on the IME
	 * Done action.
	 */
	private SoftKeypadManager keypadManager;

	/**
	 * Divider under the selected text, visible only in portrait; initView assigns it before it
	 * calls updateSelectedText.
	 */
	private ImageView lineView;

	// animaton controller
	private int animationType = TYPE_ANIMATION_RIGHT;
	/**
	 * Any MEMO_ANIMATION extra other than 2 selects the bottom-to-top slide in onCreate.
	 */
	private static final int TYPE_ANIMATION_RIGHT = 2;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps any options menu from showing on this screen.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	/**
	 * onConfigurationChanged
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateSelectedText(newConfig);
	}

	/**
	 * 선택한 문장 표시를 현재 화면 방향에 맞게 갱신
	 */
	private void updateSelectedText(Configuration newConfig) {
		TextView txt = (TextView) findViewById(R.id.txtSelText);

		// Reads the orientation from the resources, not from the newConfig argument. Landscape
		// shows one line of the passage and hides the divider; portrait shows two lines and shows
		// it.
		int currentOrientation = getResources().getConfiguration().orientation;

		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			txt.setLines(1);
			txt.setMaxLines(1);
			lineView.setVisibility(View.INVISIBLE);
		} else {
			txt.setLines(2);
			txt.setMaxLines(2);
			lineView.setVisibility(View.VISIBLE);
		}

		txt.setText(selectedText);
	}

	/**
	 * initView 초기화
	 */
	private void initView() {
		// layout 설정
		messageInput = (EditText) findViewById(R.id.edtUserMsg);
		keypadManager = new SoftKeypadManager(this, messageInput);

		timeView = (TextView) findViewById(R.id.txtTime);

		lengthView = (TextView) findViewById(R.id.txtLength);

		saveButton = (Button) findViewById(R.id.btn_save);

		lineView = (ImageView) findViewById(R.id.ivLine);

		messageInput.setOnClickListener(this);
		messageInput.addTextChangedListener(mWatcher);

		lengthView.setText("0/500");

		// When no passage was passed, the text view keeps its layout content.
		if (selectedText != null) {
			updateSelectedText(getResources().getConfiguration());
		}

		if (userText != null) {
			messageInput.setText(userText);
			messageInput.setSelection(userText.length());
			// setText above fires mWatcher, which sets modified; clearing it here keeps an
			// untouched prefilled memo from triggering the discard prompts.
			modified = false;
		}

		messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// Done closes the keypad and consumes the action; any other action returns false
				// and gets the default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					keypadManager.hideKeypad();
					return true;
				}

				return false;
			}
		});

		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);

		// 시간 표시 업데이트..
		Date currentTime = new Date();
		// Pattern is year.month.day. followed by a quoted literal space and 24-hour time,
		// formatted with Korean locale.
		SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);
		String strDate = f.format(currentTime);

		timeView.setText(strDate);
	}

	/**
	 * mWatcher
	 */
	private TextWatcher mWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			int length = s.length();

			// Deleting the excess re-enters this watcher with length 500. That call takes the else
			// branch, so it sets modified and stores the trimmed text; this call then shows
			// 500/500 and dialog 2201.
			if (length > 500) {
				s.delete(500, length);
				lengthView.setText("500/500");
				showDialog(2201);
			} else {
				modified = true;
				userText = s.toString();
				lengthView.setText(Integer.toString(length) + "/500");

				// Save is enabled only if the text has a non-whitespace character, e.g. three
				// spaces leave it disabled.
				if (length > 0) {
					if (userText.trim().length() > 0)
						saveButton.setEnabled(true);
					else
						saveButton.setEnabled(false);
				} else
					saveButton.setEnabled(false);

				// 시간 표시 업데이트..
				Date currentTime = new Date();
				SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd.' 'HH:mm", Locale.KOREA);

				String strDate = f.format(currentTime);
				timeView.setText(strDate);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	/**
	 * onCreate 생성
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.viewer_memo_activity);

		// Either text extra may be absent, leaving the field null; initView checks both for null.
		selectedText = getIntent().getStringExtra("MEMO_SEL_TEXT");
		userText = getIntent().getStringExtra("MEMO_USER_TEXT");
		animationType = getIntent().getIntExtra("MEMO_ANIMATION", TYPE_ANIMATION_RIGHT);
		editMode = getIntent().getBooleanExtra("MEMO_EDIT_MODE", false);

		initView();

		memoLayout = (LinearLayout) findViewById(R.id.layout_memo_activity);

		Animation anim = null;

		if (animationType != TYPE_ANIMATION_RIGHT) {
			anim = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_bottom_to_top);
		} else {
			anim = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.activity_open_right_enter);
		}

		// Filling before and after holds the layout at the animation's start and end positions
		// outside its run.
		anim.setFillBefore(true);
		anim.setFillAfter(true);
		memoLayout.startAnimation(anim);

		// Runs after initView, because setting an existing memo there fires mWatcher and may
		// enable save; save stays off until the user edits.
		saveButton.setEnabled(false);
	}

	@Override
	public void handleBackPress() {
		// Reads the field directly; the result is stored in userText before the checks.
		userText = messageInput.getText().toString();

		// In edit mode any change prompts, even if the text was cleared; a new memo prompts only
		// when its text is not blank.
		if (modified && editMode) {
			showDialog(2204);
		} else if (modified && !(userText == null || userText.trim().length() <= 0)) {
			showDialog(2200);
		} else {
			// Result 509 means leaving without saving, with MODE_EDIT echoing the edit mode.
			Intent intent = new Intent();
			intent.putExtra("MODE_EDIT", editMode);
			setResult(509, intent);
			super.handleBackPress();
		}
	}

	/**
	 * onClick
	 */
	@Override
	public void onClick(View view) {
		userText = messageInput.getText().toString();

		switch (view.getId()) {
		case R.id.btn_cancel:
			if (modified && editMode) {
				showDialog(2204);
				break;
			} else if (modified && !(userText == null || userText.trim().length() <= 0)) {
				showDialog(2200);
				break;
			}

			Intent intent = new Intent();
			intent.putExtra("MODE_EDIT", editMode);
			setResult(509, intent);

			finish();
			// Only this unprompted cancel path sets a slide-down exit animation.
			overridePendingTransition(0, com.naver.epub.R.anim.slide_top_to_bottom);
			break;

		// Returns 510 with the current text under USER_TEXT; no confirmation is shown.
		case R.id.btn_save:
			userText = messageInput.getText().toString();
			intent = new Intent();
			intent.putExtra("MODE_EDIT", editMode);
			intent.putExtra("USER_TEXT", userText);
			setResult(510, intent);
			finish();
			break;
		}
	}

	/**
	 * onCreateDialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// For 2204, the second listener leaves with result 509 and the first only closes the
		// dialog; 2200 has these roles reversed. Which button each listener is bound to depends on
		// DialogHelper.
		if (id == 2204) {
			return DialogHelper.createDialogByCode(id, PocketViewerMemoActivity.this, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();

				}
			}, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					Intent intent = new Intent();
					intent.putExtra("MODE_EDIT", editMode);
					setResult(509, intent);
					finish();
				}
			}, null);
		}

		else if (id == 2200) {
			return DialogHelper.createDialogByCode(id, PocketViewerMemoActivity.this, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					Intent intent = new Intent();
					intent.putExtra("MODE_EDIT", editMode);
					setResult(509, intent);
					finish();

				}
			}, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			}, null);
		} else if (id == 2201) {
			// Dialog 2201 is the over-length notice shown by mWatcher; its listener only dismisses
			// it, and its key listener returns false so key events are not consumed.
			return DialogHelper.createDialogByCodeWithCancel(id, PocketViewerMemoActivity.this, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			}, null, new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					return false;
				}
			}, null);
		}

		// Any other id creates no dialog.
		return null;

	}

}
