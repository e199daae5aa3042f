/*
 * Shows an on-screen keyboard guide beneath the login form. setupView inflates one layout and
 * reveals either a Korean panel or a non-Korean panel, depending on the device language. Only the
 * Korean panel gets button fields and listeners. There, keyboardState is a two-bit value: the open
 * button flips bit 0x10 and the switch button flips bit 0x01. onClick sends a click-log code, and
 * then updateState redraws the texts, arrow and keyboard image from the new value.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.nclicks.NidNClicks;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

public class NLoginGlobalKeyboardView extends LinearLayout implements View.OnClickListener {
    /**
     * Bit set built from CurrentKeyboard values: 0x10 means the guide is open and 0x01 means the
     * symbol keyboard is chosen. The reachable values are 0x00, 0x01, 0x10 and 0x11.
     */
    private int keyboardState = STATE_KEYBOARD_HIDE;
    
    /**
     * Bit flags combined with OR and toggled with XOR in onClick; KOREAN and LATIN must stay on
     * separate bits for the four states to stay distinct.
     */
    class CurrentKeyboard {
        static final int HIDE = 0x00;
        static final int KOREAN = 0x01;
        static final int LATIN = 0x10;
    }

    private static final int STATE_KEYBOARD_HIDE 			= CurrentKeyboard.HIDE;
    private static final int STATE_KOREAN_KEYBOARD 			= CurrentKeyboard.KOREAN;
    private static final int STATE_KEYBOARD_SHOW        = CurrentKeyboard.LATIN;
    // 키보드가 열린 상태에서 전환 버튼이 눌린 상태
    private static final int KEYBOARD_STATE_TWOTIMES_SHOW = STATE_KOREAN_KEYBOARD | STATE_KEYBOARD_SHOW;
    
    private Context context;
    
    // 한국어 키보드 전용 layout
    private LinearLayout openButton = null; // "키보드 보기 열기" (이 버튼을 누를때 마다 위의 texts는 변경됨)
    private TextView openText = null;
    private ImageView arrowImage = null;
    
    private TextView helpText = null; // "도움말" 버튼
    
    private LinearLayout switchButton = null; //  이 버튼을 누를 때마다 위의 texts는 변경됨
    private TextView switchText = null;
    

	private ImageView koKeyboardImage = null;
	private ImageView spKeyboardImage = null;
	/**
	 * Tracks open or closed apart from keyboardState, and only decides which log code the open
	 * button sends.
	 */
	private boolean keyboardOpened = false;
   
    public NLoginGlobalKeyboardView(Context context) {
        super(context);
        this.context = context;
        setupView(context);
    }

    public NLoginGlobalKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView(context);
    }

	/*
	 * 키보드 상태에 따라 해당되는 텍스트 변경
	 */
    private void updateState() {
	    // Both images are hidden first, so each case only has to turn on the one it needs.
	    koKeyboardImage.setVisibility(View.GONE);
	    spKeyboardImage.setVisibility(View.GONE);
	   
        switch (keyboardState) {
        // 0x01 arises when the guide is closed while the symbol keyboard is chosen. It is drawn
        // like the closed state but keeps the bit, so reopening shows symbols again: from 0x11 an
        // open press gives 0x01, and another gives 0x11.
        case STATE_KOREAN_KEYBOARD: // 한국어 or 기본 상태
        case STATE_KEYBOARD_HIDE:   // 기본 상태
            switchButton.setVisibility(View.GONE);
            switchText.setText("");

            arrowImage.setSelected(false);
            openText.setText(R.string.nloginresource_signin_keyboard_open);
            break;
        case STATE_KEYBOARD_SHOW:    // 한글 키보드 표시
            switchButton.setVisibility(View.VISIBLE);
            switchText.setText(R.string.nloginresource_signin_keyboard_switch_sp);

            koKeyboardImage.setVisibility(View.VISIBLE);
         
            arrowImage.setSelected(true);
            openText.setText(R.string.nloginresource_signin_keyboard_close);
            break;
        case KEYBOARD_STATE_TWOTIMES_SHOW: // 특수문자 키보드 표시
            switchButton.setVisibility(View.VISIBLE);
            switchText.setText(R.string.nloginresource_signin_keyboard_switch_ko);

            spKeyboardImage.setVisibility(View.VISIBLE);
           
            arrowImage.setSelected(true);
            openText.setText(R.string.nloginresource_signin_keyboard_close);
            break;
        default:
            break;
        }
    }

    // 초기화
    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false and then added, so the layout becomes this view's
        // single child.
        View viewLayout = inflater.inflate(R.layout.nloginresource_view_keyboard, this, false);
        addView(viewLayout);
        
        // In the non-Korean branch the button and image fields stay null and updateState is not
        // called.
        if (DeviceUtil.isKorean(context)) {
            LinearLayout ko = (LinearLayout) findViewById(R.id.nloginresource_keyboard_layout_korean);
            ko.setVisibility(View.VISIBLE);

            // 버튼 초기화
            openButton = (LinearLayout) findViewById(R.id.nloginresource_keyboard_bt_open);
            openText = (TextView) findViewById(R.id.nloginresource_keyboard_tv_open);
            arrowImage = (ImageView) findViewById(R.id.nloginresource_keyboard_bt_arrow);

            switchButton = (LinearLayout) findViewById(R.id.nloginresource_keyboard_bt_switch);
            switchText = (TextView) findViewById(R.id.nloginresource_keyboard_tv_switch);

            // Onscreen Keyboard View
            koKeyboardImage = (ImageView) findViewById(R.id.nloginresource_keyboard_img_keyboard_ko);
            spKeyboardImage = (ImageView) findViewById(R.id.nloginresource_keyboard_img_keyboard_sp);
          
            // Listener
            helpText = (TextView) findViewById(R.id.nloginresource_bt_help_groupid);
            openButton.setOnClickListener(this);

            helpText.setVisibility(View.INVISIBLE);

            switchButton.setOnClickListener(this);

            // Draws the starting state 0x00: the switch button is gone, the arrow is unselected
            // and the open text is shown.
            updateState();

        } else {
            LinearLayout en = (LinearLayout) findViewById(R.id.nloginresource_keyboard_layout_nonkorean);
            en.setVisibility(View.VISIBLE);
        }
    }

    // 버튼 리스너
    @Override
    public void onClick(View v) {
        
        if (openButton == v) { // 키보드 열기
            // Flips only the open bit. For example, 0x00 becomes 0x10 and shows the Korean
            // keyboard image, while 0x11 becomes 0x01 and closes the guide but keeps the symbol
            // choice.
            keyboardState ^= STATE_KEYBOARD_SHOW;
        	if(keyboardOpened) {
        		keyboardOpened = false;
            	NidNClicks.INSTANCE.send("log.kbdclose");
            } else {
            	keyboardOpened = true;
            	NidNClicks.INSTANCE.send("log.kbdopen");
            }
        	
            updateState();

        } else if (switchButton == v) { // 기호/글자 전환
            // Flips only the symbol bit. The switch button is visible only in 0x10 and 0x11, so a
            // press goes from 0x10 to 0x11 and logs symbols, or from 0x11 to 0x10 and logs
            // characters.
            keyboardState ^= STATE_KOREAN_KEYBOARD;
            
            if(keyboardState == STATE_KEYBOARD_SHOW)
            	NidNClicks.INSTANCE.send("log.character");
            else if(keyboardState == KEYBOARD_STATE_TWOTIMES_SHOW)
            	NidNClicks.INSTANCE.send("log.symbols");

            updateState();
        } else if (helpText == v) { // open webview with help url
            // The help URL resource is a format string filled with the device locale.
            String url = String.format(
                    getResources().getString(R.string.nid_url_help_groupid),
                    DeviceUtil.getLocale(context));
            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
