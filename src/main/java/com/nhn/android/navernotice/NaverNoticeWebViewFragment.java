/*
 * Shows a notice page in a mini-browser web view, configured from intent extras for mode, notice
 * sequence, close option and event flag. In event-panel mode it wires the toolbar's close and
 * don't-show controls. These store a close-option time through NaverNoticeUtil, send a click-log
 * event and close the page. Leaving by back key or close posts a confirm message to the notice
 * manager's handler. Login, logout and URL loading go to listeners on the notice manager when they
 * are set.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.serviceapi.R;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebView;

public class NaverNoticeWebViewFragment extends MiniWebViewFragment {
	/**
	 * -1 when the intent carries no seq extra; used as the key for the stored close option.
	 */
	private int noticeSeq;
	private Button closeButton = null;
	private Button dontShowButton = null;
	/**
	 * Values the binders branch on: null, "NULL" or empty, "0", or a day count such as "3".
	 */
	public String closeOption;
    private TextView promotionText;
    public boolean isEventType;
    
	private void postConfirm() 
	{
        // A Handler built without a Looper uses the calling thread's. The confirm message is
        // therefore sent after the current callback returns, not immediately.
        new Handler().post(confirmRunnable);
	}
	
	private final Runnable confirmRunnable = new Runnable() {

		public void run() 
		{
			// The manager must supply a confirm handler here; the message carries what =
			// WEBNOTICE_CONFIRM and no payload.
			Handler confirmHandler = NaverNoticeManager.getInstance().getConfirmHandler();
			confirmHandler.sendMessage(Message.obtain(confirmHandler, NaverNoticeWebViewFragment.WEBNOTICE_CONFIRM));
		}
	};
	
	@Override
	public View getTailView(View webview) {
		// Only mode 0 keeps the parent's tail view; every other mode, including the event panel,
		// gets none.
		if (mMode == 0) 
		{
			return super.getTailView(webview);
		}
		return null;
	}


	@Override
	public boolean onBackKeyPressed() 
	{
		// Confirms before the parent handles the back key.
		postConfirm();
		return super.onBackKeyPressed();
	}

	public void onCloseClick() {
        postConfirm();
		// Because the confirm is posted, it runs after finish() has been requested.
		getActivity().finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		if (mWebView != null) 
		{
			mWebView.requestLayout();
		}
	}

	@Override
	public void onCreatedWebViewLayout(ViewGroup root, WebView webview) {
		super.onCreatedWebViewLayout(root, webview);
		WebSettings settings = webview.getSettingsEx();
		if(NaverNoticeManager.webViewUserAgentTag != null)
		{
			// Appends the manager's tag to the existing user agent after a space instead of
			// replacing it.
			settings.setUserAgentString(settings.getUserAgentString() + " "+ NaverNoticeManager.webViewUserAgentTag);
		}
		settings.setBuiltInZoomControls(false);
		// Runs after the parent's layout setup and relies on closeOption and isEventType having
		// been read by setIntentData.
		if (mMode == NaverNoticeWebViewFragment.EVENT_PANEL) 
		{
			setEventPanel();
		}

	}
	
	@Override
	public boolean onRequestLogin(String url, boolean ajax, boolean sessionExpire) 
	{
        NaverNoticeManager.LoginRequestHandler loginRequestHandler = NaverNoticeManager.getInstance().mLoginRequestHandler;
        // A registered manager handler takes over and the request counts as handled; otherwise the
        // parent decides.
        if (loginRequestHandler != null) 
        {
               loginRequestHandler.onRequestLogin();
               return true;
         }
         return super.onRequestLogin(url, ajax, sessionExpire);
	}

	@Override
	public boolean onRequestLogout(String url) 
	{
        NaverNoticeManager.LoginRequestHandler loginRequestHandler 
       = NaverNoticeManager.getInstance().mLoginRequestHandler;
        if (loginRequestHandler != null) 
        {
               loginRequestHandler.onRequestLogout();
               return true;
         }
        return super.onRequestLogout(url);
	}

	public void setEventPanel() 
	{
        promotionText = (TextView)mMiniToolbar.findViewById(R.id.notice_promotion_text);
        closeButton = (Button)mMiniToolbar.findViewById(R.id.notice_close);
        // Uses the same id as promotionText, so both fields refer to one view and the promotion
        // text itself gets the don't-show listener.
        dontShowButton = (Button)mMiniToolbar.findViewById(R.id.notice_promotion_text);
        
        // Every branch calls both binders with the same arguments, and the binders do their own
        // branching on closeOption. Only the empty-option branch binds buttons before text.
        if (closeOption == null) 
        {
            bindPromotionText(isEventType, closeOption);
            bindButtons(isEventType, closeOption);
        } 
        else 
        {
            if (!closeOption.equals("NULL") && 
                 !"".equals(closeOption)) 
            {
                if (closeOption.equals("0")) 
                {
                    bindPromotionText(isEventType, closeOption);
                    bindButtons(isEventType, closeOption);
                } 
                else 
                {
                    bindPromotionText(isEventType, closeOption);
                    bindButtons(isEventType, closeOption);
                }
            } 
            else 
            {
                bindButtons(isEventType, closeOption);
                bindPromotionText(isEventType, closeOption);
            }
        }
	}

	@Override
	public void setIntentData(Intent intent) 
	{
		// Missing extras default to mode 0, seq -1, a null close option and a non-event notice.
		mMode = intent.getIntExtra("mode", 0);
		noticeSeq = intent.getIntExtra("seq", -1);
        closeOption = intent.getStringExtra("closeOption");
        isEventType = intent.getBooleanExtra("eventtype", false);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		NaverNoticeManager.OnUriLinkListener handler = NaverNoticeManager.getInstance().mOnCustomSchemeListener;
		// A registered listener decides for every URL, and its result is returned as is.
		if (handler != null)
			return handler.onRequest(url, getActivity());
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	/**
	 * Message code the confirm handler receives from confirmRunnable.
	 */
	public static final int WEBNOTICE_CONFIRM = 0;
	/**
	 * mMode value that turns on the event panel.
	 */
	public static final int EVENT_PANEL = 2;
	
	private void bindPromotionText(boolean condition, String value) {
        // Non-event notices leave the toolbar unchanged.
        if (!condition)
        {
            return;
        }
        if (value == null) 
        {
            // Rule 11 on the next line is RelativeLayout.ALIGN_PARENT_RIGHT, pinning the close
            // button to the parent's right edge.
            promotionText.setText(R.string.notice_dont_show_agin_text);
            ((android.widget.RelativeLayout.LayoutParams)((View)closeButton).getLayoutParams()).addRule(11, R.id.notice_close);
            return;
        }

        if (value.equals("NULL") || 
             "".equals(value)) 
        {
            // With no close option, the text is hidden and the close button centered.
            promotionText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)((View)closeButton).getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.notice_close);
            ((View)closeButton).setLayoutParams(params);
            return;
       }

        if (value.equals("0")) 
        {
            promotionText.setText(R.string.notice_dont_show_agin_text);
            ((android.widget.RelativeLayout.LayoutParams)((View)closeButton).getLayoutParams()).addRule(11, R.id.notice_close);
			return;
        } 

        // Any other value is treated as a day count, so "3" formats notice_promotion_text with 3.
        promotionText.setText(String.format(getResources().getString(R.string.notice_promotion_text, value)));
        ((android.widget.RelativeLayout.LayoutParams)((View)closeButton).getLayoutParams()).addRule(11, R.id.notice_close);
	}

	private void bindButtons(boolean condition, String value) {
        if (!condition)
        {
            return;
        }
        if (value == null) 
        {
            setDontShowClick(value);
            setCloseClick(value);
            return;
        } 
        
        if (value.equals("NULL") || 
             "".equals(value)) 
        {
            // With no close option, only the close button gets a listener.
            setCloseClick(value);
	     return;
        }

        if (value.equals("0")) 
        {
            setDontShowClick(value);
            setCloseClick(value);
            return;
        } 
        
        setDontShowClick(value);
        setCloseClick(value);
        return;
	}
		
	private void setDontShowClick(final String value) {
        dontShowButton.setOnClickListener(new android.view.View.OnClickListener() 
        {
            public void onClick(View view) 
            {
                boolean isDontShow;
                // null and "0" mean never show again and store -1. Anything else must be a numeric
                // day count: "7" stores now plus 7 days, and a non-numeric value throws
                // NumberFormatException on click.
                if (value == null || 
                     "0".equals(value)) 
                {
                    isDontShow = true;
                } 
                else 
                {
                    isDontShow = false;
                }
                NaverNoticeUtil.setSaveCloseOption(getActivity(), noticeSeq, ((isDontShow) ? ((int)(-1)) : (Integer.parseInt(value))));
                onCloseClick();
                if (isDontShow) 
                {
                    NClickSender.send("evt.never");
                    return;
                }
                NClickSender.send("evt.00day");
            }
        });
	}
		
	private void setCloseClick(final String value) {
        closeButton.setOnClickListener(new android.view.View.OnClickListener() 
        {
            public void onClick(View view) 
            {
                // Closing stores no close option and only logs which variant was shown: "evt.X"
                // for no option, "evt.00dayX" for a day count, and "evt.neverX" for null or "0".
                onCloseClick();
                if (value != null && (value.equals("NULL") || 
                     "".equals(value))) 
                {
                    NClickSender.send("evt.X");
                    return;
                }
                if (value != null && !"0".equals(value)) 
                {
                    NClickSender.send("evt.00dayX");
                    return;
                }
                NClickSender.send("evt.neverX");
            }
        });
	}
}
