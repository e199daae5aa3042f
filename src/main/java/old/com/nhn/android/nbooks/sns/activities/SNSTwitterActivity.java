/*
 * Runs a Twitter posting screen. On create it logs in through TwitterHelper, and on success asks
 * the server for a short URL for contentId. It then fills the edit box with the title, that URL
 * and, for viewer calls, the quoted content description. A bold hashtag is kept in tagView and
 * appended to the post, and getBodyLength2 counts it too; that count feeds the remaining-length
 * counter, which the text watcher refreshes on each edit. The post button checks the count and an
 * empty body before startUpload. upload sends body plus tag through TwitterHelper, and
 * UpdateListener passes the outcome to the base class.
 */
package old.com.nhn.android.nbooks.sns.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.naver.series.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import old.com.nhn.android.nbooks.ActivityStack;
import old.com.nhn.android.nbooks.api.BooksApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.ShortUrlResponse;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.sns.DialogError;
import old.com.nhn.android.nbooks.sns.controller.SNSDialogListener;
import old.com.nhn.android.nbooks.sns.controller.TwitterHelper;
import old.com.nhn.android.nbooks.sns.data.SNSConstants;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import twitter4j.auth.AccessToken;

public class SNSTwitterActivity extends SNSPostBaseActivity {
	
	/**
	 * Holds the login subscription; onDestroy clears it so a late login result does not reach a
	 * destroyed activity.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

    private TwitterHelper twitterHelper;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		twitterHelper = TwitterHelper.Companion.getInstance(this);
		

        // Results move to the main thread because both handlers touch views or finish the
        // activity. doOnError runs onLoginError, and the empty error consumer in subscribe keeps
        // RxJava from sending the same error to its global undeliverable-error handler.
        disposables.add(twitterHelper.login()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onLoginError)
                .subscribe(this::onLoginSuccess, e -> { })
        );

    }

    private void onLoginError(Throwable e) throws Exception {
        // twitter login failed, log out and close sns activity
        twitterHelper.logout(this);
        finish();
    }

    /**
     * The token is not used here; a successful login only starts the short-URL request.
     */
    private void onLoginSuccess(AccessToken loginResult) throws Exception {
        fillEmptyFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * Runs only from the short-URL response, after extraText and the tag are set. stopUpload then
     * rebuilds the body from title and extraText, replacing any text already in the box.
     */
    @Override
	protected void prepareUpload() {
		DebugLogger.info("SNSTwitterActivity", ">> initPageData()");
		
		showButtons();
		
		rightButton.setOnClickListener(this::onPostClick);
		
        titleImage.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
		
		// Added before stopUpload sets the text, so that setText already refreshes the counter
		// through the watcher.
		editText.addTextChangedListener(textWatcher);
		titleText.setText(R.string.sns_title_twitter);
		
		stopUpload();
		updateLengthText();

		if (ProgressDialogHelper.isDialogShowing()) {
			ProgressDialogHelper.dismiss();
		}
	}

    /**
     * Rejects a post that is over the limit (remaining below zero) or has an empty body, each with
     * its own alert id. Only the empty check looks at the edit box alone, because the remaining
     * count always includes the tag.
     */
    private void onPostClick(View view) {
        if (getRemainingLength() < 0) {
            showAlertDialog(2320);
        }
        else if (editText.getText().toString().length() == 0) {
            showAlertDialog(2330);
        }
        else {
            startUpload();
        }
    }

    @Override
	protected void upload() {
		// The tag is joined with a single space, the same way getBodyLength2 builds the string it
		// counts, so the counter matches what is sent.
		String txtPost = editText.getText().toString() + " " + tagView.getText().toString();
		
        twitterHelper.updateStatus(txtPost, new UpdateListener());
	}
	
	private void fillEmptyFields() {

		ProgressDialogHelper.show(this);

        // The progress dialog shown above stays up until onResponse or onFailure dismisses it.
        Call<ShortUrlResponse> call = BooksApiServiceRepo.getDefaultInstance().getService().shortURL(Integer.valueOf(contentId));

        CallUtils.enqueue(call, new Callback<ShortUrlResponse>() {
			@Override
			public void onResponse(Call<ShortUrlResponse> call, Response<ShortUrlResponse> response) {
				DebugLogger.info("SNSTwitterActivity", ">> onResponse() : code=" + response.code());
				
				ProgressDialogHelper.dismiss();
				
				ResponseErrorHandler errorHandler = new ResponseErrorHandler(SNSTwitterActivity.this, ErrorNotiType.TOAST);
				
				// A true result from handleResponse is treated as an error and closes the screen.
				if (!errorHandler.handleResponse(call, response))
				{
					ShortUrlResponse shorturl = response.body();
					
					// If another activity has come to the top meanwhile, the result is dropped
					// without finishing this one.
					if (!(ActivityStack.getTopActivity() instanceof SNSTwitterActivity))
						return;
					
					// A null or empty short URL leaves extraText empty, so the body shows the
					// title without a link.
					if (TextUtils.isEmpty(shorturl.result.shortURL))
					{
						extraText = "";
					}
					else
					{
						extraText = shorturl.result.shortURL;
					}
					
					tagView.setText(Html.fromHtml("<b> #네이버시리즈 </b>"));
					prepareUpload();
				}
				else {
					finish();
				}
				
			}
			
			@Override
			public void onFailure(Call<ShortUrlResponse> call, Throwable t) {
				
				ProgressDialogHelper.dismiss();
				
				ResponseErrorHandler errorHandler = new ResponseErrorHandler(SNSTwitterActivity.this, ErrorNotiType.TOAST);
				// Shows the network-disconnected text together with the request URL, then closes
				// the screen on any transport failure.
				errorHandler.showMessage(call.request().url().toString(), getResources().getString(R.string.disconnected_network_msg));
				
				finish();
			} });
	}
	
	/**
	 * This only reports whether callType is VIEWER or VIEWER_SCRAP. It registers nothing.
	 */
	private boolean setEventHandlers() {
        // true when called from the viewer or viewer scrap
        Boolean isScrap = (callType == SNSConstants.CallType.VIEWER.ordinal() || callType == SNSConstants.CallType.VIEWER_SCRAP.ordinal()) ? true : false;
        return isScrap;
	}
	
	/**
	 * Returns the quoted contentDesc only for viewer calls; other calls, or a null contentDesc,
	 * give an empty string. For contentDesc abc the result is "abc" with the quotes.
	 */
	private String getSnsName() {
		String SNSName = "";
		
		Boolean isScrap = setEventHandlers();
		
		if(!isScrap) return "";
		
		if(contentDesc != null) SNSName += "\"" + contentDesc + "\"";
		
		return SNSName;
	}
	
	/**
	 * Builds the starting post body. A null extraText becomes empty and any other value is
	 * trimmed. Then the title, the coloured URL, a line break and getSnsName are rendered from
	 * HTML into editText.
	 */
	private void stopUpload() {
		if (extraText == null) {
			extraText = "";
		} else {
			extraText = extraText.trim();
		}

		Boolean isScrap = setEventHandlers();
		
		if (!isScrap) {
			// For non-viewer calls the title is bold and getSnsName adds nothing.
			editText.setText(Html.fromHtml("<font color=#191919><b>" + title + "</b></font> <font color=#6272A8>" + extraText + "</font><br/>" + getSnsName() ));
		} else {
			// For viewer calls the title sits in escaped angle brackets followed by fixed text,
			// and getSnsName appends the quoted description.
			editText.setText(Html.fromHtml("<font color=#191919><b>&lt;" + title + "&gt;</b></font>중에서.. <font color=#6272A8>" + extraText + "</font><br/>" + getSnsName()));
		}

	}
	
	private int getRemainingLength() {
		// The count includes the tag text that upload appends, added in getBodyLength2. For the
		// body "ab" the counted string is "ab", a space and the tag text.
		int leftLetters = 140 - getBodyLength2(editText.getText().toString());
		return leftLetters;
	}
	
	/**
	 * Writes the remaining count to textCountView. It goes negative once the counted text passes
	 * 140, which onPostClick then rejects.
	 */
	private void updateLengthText() {
		DebugLogger.info("SNSTwitterActivity", ">> setSnsLengthText(" + getRemainingLength() + ")");
		textCountView.setText(getRemainingLength() + "");
	}
	
	private int getBodyLength2(String body) {
		DebugLogger.info("SNSTwitterActivity", ">> getBodyLength()");
		
		String bodyWithTag =  body + " " + tagView.getText().toString();
		
		int sLength = 0;
		int length = 0;
		int i = 0;
		char ch;
		TextState curState = TextState.kStateNormal;
		
		length = bodyWithTag.length();
		for (i = 0; i < length; i++) {
			ch = bodyWithTag.charAt(i);
			switch (ch) {
				case ' ':
				case '\t':
					if (curState == TextState.kStateLinkStarted) {
						--sLength;
						curState = TextState.kStateNormal;
					}
					break;
				case '"':
					if (curState == TextState.kStateNormal) {
						curState = TextState.kStateQuoteStarted;
					} else if (curState == TextState.kStateQuoteStarted) {
						curState = TextState.kStateQuoteEnded;
					}
					break;
				case ':':
					if (curState == TextState.kStateQuoteEnded) {
						String rest =  bodyWithTag.substring(i + 1);
						if (rest.startsWith("http://")) {
							i += 8;
							curState = TextState.kStateLinkStarted;
							sLength -= 2;	// short URL..
						} else if (rest.startsWith("https://")) {
							i += 9;
							curState = TextState.kStateLinkStarted;
							sLength -= 2;	// short URL..
						} else {
							curState = TextState.kStateNormal;
						}
					}
					break;
				default:
					if (curState == TextState.kStateQuoteEnded) {
						curState = TextState.kStateNormal;
					}
					break;
			}

			if (curState != TextState.kStateLinkStarted) {
				sLength++;
			}
		}

		DebugLogger.debug("SNSTwitterActivity", "sLength : " + sLength);

        
        return sLength;
	}
	
	/**
	 * Only afterTextChanged is used: each edit, including the setText in stopUpload, recomputes
	 * the remaining length.
	 */
	TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLengthText();
        }
	};
	
	/**
	 * Complete goes to onPostingCompletedProcess; error and cancel both go to
	 * onPostingErrorProcess. The bundle and error detail are ignored.
	 */
	private final class UpdateListener implements SNSDialogListener {
		
		@Override
		public void onComplete(Bundle values) {
			DebugLogger.info("SNSTwitterActivity", ">> onComplete()");
			onPostingCompletedProcess();
		}
		
		@Override
		public void onError(DialogError e) {
			DebugLogger.info("SNSTwitterActivity", ">> onError()");
			onPostingErrorProcess();
		}
		
		@Override
		public void onCancel() {
			DebugLogger.info("SNSTwitterActivity", ">> onCancel()");
			onPostingErrorProcess();
		}
	}
}
