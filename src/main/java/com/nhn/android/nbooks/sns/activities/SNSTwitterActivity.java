/*
 * Runs the Twitter posting screen on top of SNSPostBaseActivity. After confirming a login, or
 * logging in through a dialog, it requests a short link for the content. Only when that link
 * arrives does it fill the text box, tag and counter and arm the upload button. The counter shows
 * 140 minus a custom length that skips most of a link following a closed quote and ':', and upload
 * sends the same text-plus-tag string. Login and posting results come back through listener
 * classes that continue, show the base class's error dialogs, or finish the activity.
 */
package com.nhn.android.nbooks.sns.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.ShortUrl;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.sns.DialogError;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.sns.controller.SNSDialogListener;
import com.nhn.android.nbooks.sns.controller.TwitterHelper;
import com.nhn.android.nbooks.sns.data.SNSConstants;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class SNSTwitterActivity extends SNSPostBaseActivity {

	private static final String TAG = "SNSTwitterActivity";

	protected static final int TWITTER_TEXT_MAX_LENGTH = 140;
	/**
	 * Static so a short-URL callback can tell whether it still belongs to a live screen; it is set
	 * before each request and cleared in onDestroy while it still points at this instance's
	 * listener.
	 */
	private static IContentListListener mCurrentListener = null;
	
	private final TwitterHelper mTwHelper = TwitterHelper.getSingleton(this);
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        if (mTwHelper.isLogin(this)) {
        	requestTwitterShortUrl();
        } else {
        	mTwHelper.login(this, new LoginDialogListener());
        }
    }

    @Override
    protected void onDestroy() {
        if (mCurrentListener == shortUrlListener) {
            mCurrentListener = null;
        }
        super.onDestroy();
    }
    
    @Override    
    protected void initPageData() {
    	DebugLogger.i(TAG, ">> initPageData()");
    	
	    initTopButton();
	    mUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   
				// A negative remainder, such as a body counted at 150 giving -10, shows dialog
				// 2320; empty text shows 2330; otherwise the upload task starts.
				if(getSnsRemainLength() < 0) {
					showAlertDialog(2320);
				} else if(mSnsLayoutText.getText().toString().length() == 0) {
					showAlertDialog(2330);
				} else {
					startUploadAsyncTask();
				}		
            }
	    });
	    
        // These views are used without null checks, so the layout must contain them.
        mTitleImg.setVisibility(View.VISIBLE);
        mSnsTrackInfoLayout.setVisibility(View.VISIBLE);
      	
		mSnsLayoutText.addTextChangedListener(textWatcher);
		
		mTitleView.setText(R.string.sns_title_twitter);
		
		setTwitterBodyContents();
		setSnsLengthText();
    	if(ProgressDialogHelper.isShowing()) {
    		ProgressDialogHelper.dismiss();
    	}
	}
    
    @Override    
    protected void upload() {
    	DebugLogger.i(TAG, ">> uploadTwitter()");
    	
		// Text, a space, then the tag: the same concatenation getBodyLength counts, so the counter
		// matches what is sent.
		String msg = mSnsLayoutText.getText().toString() + " " + mSnsTextTag.getText().toString();
		DebugLogger.i(TAG, "++ msg = " + msg);
		mTwHelper.uploadTwitter(msg, "", new UpdateListener());
    }
  
   private void requestTwitterShortUrl() {
       mCurrentListener = shortUrlListener;
       // The progress dialog is shown only when RequestHelper reports that the request was issued;
       // both listener callbacks dismiss it.
       if (RequestHelper.requestSnsShortUrl(SNSType.TWITTER, mContentId, shortUrlListener)) {
    	   ProgressDialogHelper.show(this);
       }
   }
   
   IContentListListener shortUrlListener = new IContentListListener() {

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
			DebugLogger.i(TAG, ">> onListCompleted()");
			ProgressDialogHelper.dismiss();
			
			// A callback from a listener that is no longer current, because it was replaced or
			// cleared in onDestroy, is dropped after the progress is hidden.
			if (mCurrentListener == null || !mCurrentListener.equals(this)) {
				DebugLogger.i(TAG, "++ shortUrlListener == null || !shortUrlListener.equals(this)");
				return;
			}
			
			// Page setup runs only while this screen is on top; a missing or blank short URL
			// becomes an empty string so the body HTML never shows "null".
			if (ActivityStack.getTopActivity() instanceof SNSTwitterActivity) {
				DebugLogger.i(TAG, "++ ActivityStack.getTopActivity() instanceof SNSPostActivity");
				ShortUrl shorturl = (ShortUrl) request.getResult();
				if (shorturl == null) {
					mUrl = "";
				} else {
					mUrl = shorturl.shortUrl;
				}
				
				DebugLogger.i(TAG, "++ mUrl = " + mUrl);
				if (TextUtils.isEmpty(mUrl)) {
					mUrl = "";
				}
				
				// The tag must be set before initPageData because the length counter includes the
				// tag text.
				mSnsTextTag.setText(Html.fromHtml("<b> #네이버북스 </b>"));
				initPageData();
			}
		}

		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			DebugLogger.i(TAG, ">> onListFailed()");
			ProgressDialogHelper.dismiss();
   		 	Toast.makeText(SNSTwitterActivity.this, 
   		 			getResources().getString(R.string.disconnected_network_msg), Toast.LENGTH_SHORT).show();
			finish();
		}
   };

	TextWatcher textWatcher = new TextWatcher() {
		public void onTextChanged(CharSequence string, int start, int before, int count) {}  
		public void beforeTextChanged(CharSequence string, int start, int count, int after) {}
		public void afterTextChanged(Editable editor) {
			setSnsLengthText();
		}
	};
	
	/**
	 * onComplete continues to the short-URL request; onCancel resets the helper's fields and
	 * onError logs out, and both close the screen.
	 */
	private final class LoginDialogListener implements SNSDialogListener {
		@Override
		public void onComplete(Bundle values)  {
			DebugLogger.i(TAG, ">> onComplete()");
			requestTwitterShortUrl();
		}

		@Override
		public void onCancel() {
			DebugLogger.i(TAG, ">> onCancel()");
			mTwHelper.initMemberFields();
			SNSTwitterActivity.this.finish();
		}

		@Override
		public void onError(DialogError error) {
			DebugLogger.i(TAG, ">> onError() : " + error.getMessage());
			mTwHelper.logout();
			SNSTwitterActivity.this.finish();
		}
	}
    
	/**
	 * Only onComplete reports success; both error and cancel lead to the base class's error
	 * dialog.
	 */
	private final class UpdateListener implements SNSDialogListener {
		@Override
		public void onComplete(Bundle values) {
			DebugLogger.i(TAG, ">> onComplete()");
			onPostingCompletedProcess();
		}

		@Override
		public void onError(DialogError error) {
			DebugLogger.i(TAG, ">> onError()");
			onPostingErrorProcess();
		}

		@Override
		public void onCancel() {
			DebugLogger.i(TAG, ">> onCancel()");
			onPostingErrorProcess();
		}
	}
    

   private boolean isValidfillMessage() {
	   // True when the call type equals the VIEWER or VIEWR_SCRAP ordinal; it selects the
	   // quoted-description layout.
	   return (mCallType == SNSConstants.CallType.VIEWER.ordinal() ||  mCallType == SNSConstants.CallType.VIEWR_SCRAP.ordinal()); 
   }

   /**
    * In that case it returns mContentDesc wrapped in double quotes, and otherwise an empty string;
    * those quotes are what getBodyLength's quote states track.
    */
   private String getConversionMessage() {

       String builder = "";

       if (isValidfillMessage()) {
           String msg = mContentDesc;  
           if (msg == null) return "";
           builder = "\"" + msg + "\"";  
       } 
       return builder;
   }


   /**
    * 화면 설정 함수
    */
   private void setTwitterBodyContents() {

       // Trimmed so whitespace around the server value is neither shown nor counted.
       if (mUrl == null) {
           mUrl = "";
       } else {
           mUrl = mUrl.trim();
       }

       // For non-viewer calls the bold title is followed by the link and an empty second line. For
       // viewer calls the title sits in escaped angle brackets with a fixed phrase before the
       // link, and the quoted description follows on the next line.
       if (isValidfillMessage() == false) {
           mSnsLayoutText.setText(Html.fromHtml("<font color=#191919><b>" + mTitle + "</b></font> <font color=#6272A8>" 
                   + mUrl + "</font><br/>" 
                   + getConversionMessage())); 

       } else {
           mSnsLayoutText.setText(Html.fromHtml("<font color=#191919><b>&lt;" + mTitle 
                   + "&gt;</b></font>중에서.. <font color=#6272A8>" + mUrl + "</font><br/>" 
                   + getConversionMessage())); 

       }
   }

   private int getSnsRemainLength() {
       int alredyInputTextLen = 0;
       
       alredyInputTextLen = getBodyLength(mSnsLayoutText.getText().toString());

       // A negative result means the text is over the limit; for example, a body counted at 145
       // gives -5.
       int remainlength = TWITTER_TEXT_MAX_LENGTH - alredyInputTextLen;
       return remainlength;
   }
   
   private void setSnsLengthText() {
	   DebugLogger.i(TAG, ">> setSnsLengthText(" + getSnsRemainLength() + ")");
       mDpFbCount.setText("" + getSnsRemainLength());
   }
   
   /**
    * Counts characters of the text plus the tag text that sending appends. A link starting right
    * after a closing quote and ':' is counted differently.
    */
   private int getBodyLength(String bodyText) {
	   DebugLogger.i(TAG, ">> getBodyLength()");
	   
	   // The tag is appended with a space exactly as upload does.
	   String body = bodyText + " " + mSnsTextTag.getText().toString();
	   int sTotalLength = body.length();
	   int sLength = 0;
	   char sChar;
	   
	   TextState sState = TextState.kStateNormal;
	   int sIndex = 0;
	   // Each character adds 1 unless the state is LinkStarted after it has been handled.
	   for (sIndex = 0; sIndex < sTotalLength; ++sIndex) {
		   sChar = body.charAt(sIndex);

		   switch (sChar) {
		   // A space or tab ends a link; the decrement cancels the increment below, so the ending
		   // space adds nothing.
		   case ' ':
		   case '\t':
			   if (sState == TextState.kStateLinkStarted) {
				   sState = TextState.kStateNormal;
				   --sLength;
			   }
			   break;
			   
		   // Only the first two quotes change state; further quotes while the state is QuoteEnded
		   // count as ordinary characters.
		   case '"':
			   if (sState == TextState.kStateNormal) {
				   sState = TextState.kStateQuoteStarted;
			   } else if (sState == TextState.kStateQuoteStarted) {
				   sState = TextState.kStateQuoteEnded;
			   }
			   break;

			   
		   case ':':
			   if (sState == TextState.kStateQuoteEnded) {
				   String sString = body.substring(sIndex + 1);
				   
				   if (sString.startsWith("http://")) {
					   sIndex += 8;
					   sLength -= 2;
					   sState = TextState.kStateLinkStarted;
				   } else if (sString.startsWith("https://")) {
					   sIndex += 9;
					   sLength -= 2;
					   sState = TextState.kStateLinkStarted;
				   } else {
					   sState = TextState.kStateNormal;
				   }
			   }
			   break;

			   
		   default:
			   // Any character other than whitespace, a quote or ':' after a closed quote returns
			   // the state to Normal; whitespace leaves it at QuoteEnded.
			   if (sState == TextState.kStateQuoteEnded) {
				   sState = TextState.kStateNormal;
			   }
			   break;
		   }
		   
		   
		   if (sState != TextState.kStateLinkStarted) {
			   ++sLength;
		   }
	   }
	   DebugLogger.d(TAG, "sLength : " + sLength);
	   return sLength;
   }
}
