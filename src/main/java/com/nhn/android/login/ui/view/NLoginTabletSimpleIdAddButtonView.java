/*
 * Inflates a row that holds an add-id button and a description text. By default this view listens
 * to the button itself and answers a press with a short toast. A host screen calls
 * setOnAddBtnClickListener to put its own listener on the button instead, and setDescriptionText
 * to change the text.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.login.R;

/**
 * 간편 로그인 목록에 보여지는 아이디들을 제외한 아이디 추가 버튼 Layout
 */
public class NLoginTabletSimpleIdAddButtonView extends LinearLayout implements View.OnClickListener {

    protected LinearLayout addIdButton;

	private TextView descriptionText;    
	
    public NLoginTabletSimpleIdAddButtonView(Context context) {
        super(context);
        initView();
    }

    public NLoginTabletSimpleIdAddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
    	
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.nloginresource_view_btn_login_otherid, this,
                false);
        addView(viewLayout);
        
        // layout setOnClickListener
        addIdButton = (LinearLayout) findViewById(R.id.nloginglobal_simple_id_managing_btn_add_id);
        // This view stays the listener until setOnAddBtnClickListener replaces it; a view holds
        // one click listener, so the later call wins.
        addIdButton.setOnClickListener(this);  
        descriptionText = (TextView) findViewById(R.id.nloginglobal_signin_info_tv_add_to_simple_id);
    }

    public void onResume() {
    }
    

	/**
     * 표시할 설명 Message를 설정
     */
    public void setDescriptionText(int descriptionRes) {
    	// Takes a string resource id, not literal text.
    	descriptionText.setText(descriptionRes);    
    }
    

	/**
     * 간편 아이디 등록버튼 사용을 위해 OnClickListener를 재정의
     */
	public void setOnAddBtnClickListener(OnClickListener onClickListener){
		addIdButton.setOnClickListener(onClickListener);
	}

	
    @Override
    public void onClick(View newbie) {
		// Runs only while no other listener has been set on the add button.
		Toast.makeText(getContext()
				,"setOnAddBtnClickLIstener() 구현 필요!"
				,Toast.LENGTH_SHORT).show();
	}
}
