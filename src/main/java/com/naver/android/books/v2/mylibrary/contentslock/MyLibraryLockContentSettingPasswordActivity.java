/*
 * Runs a four-digit PIN pad that either sets a lock password for a content volume or checks one.
 * The launch flag picks the mode. With 1, it asks for a PIN, asks again, and when both entries
 * match it opens the lock edit screen with that PIN. With any other value, it compares the entry
 * with the password MyLibraryContentsLockManager returns for the content and reports success to
 * that manager. Digits collect in password and index. Once four are in, key input stays off until
 * a delayed reset clears the entry, while isConfirmedPassword and tempPassword carry the first
 * entry into the confirmation round.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class MyLibraryLockContentSettingPasswordActivity extends Activity {

    /**
     * Sizes both the digit buffer and the dot array, and marks a full entry in addPasswordNumber.
     */
    private final int PASSWORD_COUNT = 4;
    /**
     * Delays in milliseconds before an entry is cleared; the longer one leaves the filled dots in
     * place while the shake animation plays.
     */
    private final int RESET_DELAY_TIME_FOR_SHACKANIM = 1000;
    private final int RESET_DELAY_TIME = 100;
    private int contentId;
    private int volume;
    private int runby;
    /**
     * First entry of the setting mode, compared with the second entry once isConfirmedPassword is
     * true.
     */
    private String tempPassword;

    private TextView passwordGuideText;
    private TextView titleTextView;

    /**
     * Keys for the entry state and the two visible texts in the saved-instance bundle.
     */
    private String BUNDLE_PASSWROD = "password";
    private String BUNDLE_INDEX = "index";
    private String BUNDLE_ISCONFIRMEDPASSWORD = "isConfirmedPassword";
    private String BUNDLE_TEMPPASSWOD = "tempPassword";
    private String BUNDLE_GUIDETEXT = "guideText";
    private String BUNDLE_TITLETEXT = "titleText";

    private ImageView[] passwordInputDotArray = new ImageView[PASSWORD_COUNT];
    /**
     * Turned off when the fourth digit lands and turned back on only by the delayed reset, so
     * every key, cancel and delete included, is ignored while a full entry is being judged.
     */
    private boolean isEnableClickButton = true;

    /**
     * Digits typed so far, in order; slots at or past index hold stale digits or the '.'
     * placeholder written by deletePasswordNumber.
     */
    private char[] password = new char[PASSWORD_COUNT];
    private int index = 0;
    /**
     * True only during the setting mode's second round; resetWithDelay clears it, so after a
     * mismatch the next full entry goes through the first-entry path again.
     */
    private boolean isConfirmedPassword = false;


    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putCharArray(BUNDLE_PASSWROD, password);
        // A full entry is still waiting for its delayed reset, which the new instance will not
        // run, so it is saved as an empty entry.
        outState.putInt(BUNDLE_INDEX, index == PASSWORD_COUNT ? 0 : index);
        outState.putBoolean(BUNDLE_ISCONFIRMEDPASSWORD, isConfirmedPassword);
        outState.putString(BUNDLE_TEMPPASSWOD, tempPassword);
        outState.putString(BUNDLE_GUIDETEXT, passwordGuideText.getText().toString());
        outState.putString(BUNDLE_TITLETEXT, titleTextView.getText().toString());

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            password = savedInstanceState.getCharArray(BUNDLE_PASSWROD);
            index = savedInstanceState.getInt(BUNDLE_INDEX);
            isConfirmedPassword = savedInstanceState.getBoolean(BUNDLE_ISCONFIRMEDPASSWORD);
            tempPassword = savedInstanceState.getString(BUNDLE_TEMPPASSWOD);
            String passwrodGuide = savedInstanceState.getString(BUNDLE_GUIDETEXT);
            if (passwrodGuide != null) {
                passwordGuideText.setText(passwrodGuide);
            }
            String title = savedInstanceState.getString(BUNDLE_TITLETEXT);
            if (title != null) {
                titleTextView.setText(title);
            }
            for (int i = 0; i < index; i++) {
                selectPasswordInputDot(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_library_lock_content_setting_password);

        // Flag 1 selects the setting mode; every other value, including a missing one read as 0,
        // selects checking.
        contentId = getIntent().getExtras().getInt("content_Id");
        volume = getIntent().getExtras().getInt("volume");
        runby = getIntent().getExtras().getInt("flag");

        // The dot order must follow the digit order, since both dot helpers index this array by
        // entry position.
        passwordInputDotArray[0] = (ImageView) findViewById(R.id.password_input_1);
        passwordInputDotArray[1] = (ImageView) findViewById(R.id.password_input_2);
        passwordInputDotArray[2] = (ImageView) findViewById(R.id.password_input_3);
        passwordInputDotArray[3] = (ImageView) findViewById(R.id.password_input_4);

        passwordGuideText = (TextView) findViewById(R.id.password_guide_text);
        titleTextView = (TextView) findViewById(R.id.title_text);
        if (runby == 1) {
            titleTextView.setText(R.string.mylibrayr_lock_content_set_password_title);
            passwordGuideText.setText(R.string.mylibrary_lock_set_password);
        }
        else {
            titleTextView.setText(R.string.mylibrayr_lock_content_check_password_title);
            passwordGuideText.setText(R.string.mylibrary_lock_check_password);
        }
    }

    /**
     * Starts the screen with the extras onCreate reads; the caller gets no result back, because
     * outcomes go to the lock manager or the edit screen.
     */
    static public void runMyLibraryLockContentSettingPasswordActivity(Activity sourceActivity, int contentId, int volume, int flag) {
        Intent intent = new Intent(sourceActivity, MyLibraryLockContentSettingPasswordActivity.class);
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volume);
        intent.putExtra("flag", flag);
        sourceActivity.startActivity(intent);
    }

    /**
     * Maps each key view id to its digit; cancel closes the screen without reporting anything, and
     * delete removes the last digit.
     */
    public void onClickedPassword(View view) {

        if (isEnableClickButton == true) {
            switch (view.getId()) {
                case R.id.password_1:
                    addPasswordNumber('1');
                    break;
                case R.id.password_2:
                    addPasswordNumber('2');
                    break;
                case R.id.password_3:
                    addPasswordNumber('3');
                    break;
                case R.id.password_4:
                    addPasswordNumber('4');
                    break;
                case R.id.password_5:
                    addPasswordNumber('5');
                    break;
                case R.id.password_6:
                    addPasswordNumber('6');
                    break;
                case R.id.password_9:

                    addPasswordNumber('9');
                    break;
                case R.id.password_8:
                    addPasswordNumber('8');
                    break;
                case R.id.password_7:
                    addPasswordNumber('7');
                    break;
                case R.id.password_cancel:
                    finish();
                    break;
                case R.id.password_0:
                    addPasswordNumber('0');
                    break;
                case R.id.password_delete:
                    deletePasswordNumber();
                    break;

            }
        }
    }

    /**
     * Fills the dot, stores the digit and advances. For example, after 1, 3, 5, 7, index is 4, the
     * buffer reads "1357", input is locked and the mode's result method runs. Input locking at
     * index 4 is what keeps index below PASSWORD_COUNT on entry here.
     */
    private void addPasswordNumber(char num) {

        selectPasswordInputDot(index);
        password[index++] = num;
        if (index == PASSWORD_COUNT) {
            isEnableClickButton = false;
            if (runby == 1) {
                executeResultForSettingLock();
            }
            else {
                executeResultForAuthentication();
            }
        }
    }

    /**
     * Does nothing on an empty entry; otherwise steps index back and overwrites the freed slot
     * with '.'.
     */
    private void deletePasswordNumber() {

        if (index != 0) {
            password[--index] = '.';
            unselectPasswordInputDot(index);
        }
    }


    /**
     * String.valueOf joins all four chars into the entry, and TextUtils.equals treats a null
     * stored password as no match. On success the manager is told the content and volume and the
     * screen closes; on failure the guide shows the error, the dots shake, and the entry is
     * cleared a second later.
     */
    private void executeResultForAuthentication() {

        if (TextUtils.equals(MyLibraryContentsLockManager.getInstance().getPassword(contentId), String.valueOf(password))) {
            MyLibraryContentsLockManager.getInstance().notifyAuthenticationResult(contentId, volume, true);
            this.finish();
        }
        else {
            passwordGuideText.setText(R.string.mylibrary_lock_confirm_wrong_password);
            shakeInputPasswordDotLayout();
            resetWithDelay(RESET_DELAY_TIME_FOR_SHACKANIM);
        }
    }


    /**
     * A first full entry goes to reconfirmPassword. A second entry equal to tempPassword opens the
     * edit screen with it, and an unequal one shows the mismatch text, shakes and clears after a
     * second.
     */
    private void executeResultForSettingLock() {

        if (isConfirmedPassword == true && TextUtils.equals(tempPassword, String.valueOf(password))) {
            MyLibraryLockContentEditActivity.runMyLibraryLockContentEditActivity(this, contentId, volume, String.valueOf(password));
            //for remove this activity in back stack
            this.finish();
        }
        else if (isConfirmedPassword == true && !TextUtils.equals(tempPassword, String.valueOf(password))) {
            passwordGuideText.setText(R.string.mylibrary_lock_set_confirm_wrong_password);
            shakeInputPasswordDotLayout();
            resetWithDelay(RESET_DELAY_TIME_FOR_SHACKANIM);
        }
        else {
            reconfirmPassword();
        }
    }

    private void reconfirmPassword() {

        titleTextView.setText(R.string.mylibrayr_lock_content_confirm_password_title);
        passwordGuideText.setText(R.string.mylibrary_lock_set_confirm_password);
        tempPassword = String.valueOf(password);
        // isConfirmedPassword must be set after this call, because resetWithDelay clears it
        // immediately.
        resetWithDelay(RESET_DELAY_TIME);
        isConfirmedPassword = true;
    }


    /**
     * Clears the flag now; after the delay, on this thread's looper, it deletes every digit,
     * empties each dot and turns input back on. Four deletes bring index from at most four down to
     * zero.
     */
    private void resetWithDelay(int millisecond) {

        isConfirmedPassword = false;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < PASSWORD_COUNT; i++) {
                    deletePasswordNumber();
                    unselectPasswordInputDot(i);
                    isEnableClickButton = true;
                }
            }
        }, millisecond);
    }


    private void selectPasswordInputDot(int num) {

        passwordInputDotArray[num].setImageResource(R.drawable.img_password_input_fill);
    }

    private void unselectPasswordInputDot(int num) {

        passwordInputDotArray[num].setImageResource(R.drawable.img_password_input_default);
    }

    /**
     * Plays the shake animation on the dot row without touching entry state.
     */
    private void shakeInputPasswordDotLayout() {

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        findViewById(R.id.input_password_dot_layout).startAnimation(shake);
    }
}
