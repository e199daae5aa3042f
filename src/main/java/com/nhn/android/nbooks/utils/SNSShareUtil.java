/*
 * Shares one content item, held in SNSData, to a chosen network. onSNSItemClick sends each network
 * to a launch method that first logs the click through requestNClicks (the Cafe and Blog paths
 * skip this). Twitter then opens its own screen directly, while the other networks ask the server
 * for a short URL through RequestHelper, with shortUrlListener as the callback. When the reply
 * arrives, the listener dismisses the progress dialog and routes the ShortUrl to the matching
 * request...Link method, which builds the message and opens the target app, falling back to its
 * market page when no app handles the link. Before any request, Facebook checks for a login and
 * Kakao checks that its app is installed.
 */
package com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.naver.android.books.v2.main.BaseActivityDelegatorGettable;
import com.naver.android.books.v2.urischeme.market.BandAppMarketMover;
import com.naver.android.books.v2.urischeme.market.KakaoTalkAppMarketMover;
import com.naver.android.books.v2.urischeme.market.LineAppMarketMover;
import com.naver.android.books.v2.urischeme.market.NaverBlogAppMarketMover;
import com.naver.android.books.v2.urischeme.market.NaverCafeAppMarketMover;
import com.naver.android.books.v2.urischeme.share.BlogShareAttachpostformSchemeBuilder;
import com.naver.android.books.v2.urischeme.share.CafeSharePostSchemeBuilder;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.SettingActivity;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.ShortUrl;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.SNSNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.SnsShortUrlRequest;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.sns.activities.SNSTwitterActivity;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.sns.kakao.KakaoParameterException;
import com.nhn.android.nbooks.sns.kakao.KakaoTalkLinkMessageBuilder;
import com.nhn.android.nbooks.sns.view.KakaoLink;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SNSShareUtil {

	private static final String TAG = "SNSShareUtil";
	private Context mContext;
	/**
	 * The constructor calls toString on this, so a null SNSData fails at construction.
	 */
	private SNSData mSNSData;
	/**
	 * Set on each Kakao tap and used only to check whether the Kakao intent can be handled; the
	 * message itself goes through a different KakaoLink class in requestNewKakaoLink.
	 */
	private KakaoLink mKakaoLink;
	//facebook webview pause
    private WebView webViewForPauseResume;
	private ShareDialog facebookShareDialog;
	
	/**
	 * One shared callback for every short URL request; the snsType stored on the request tells it
	 * which network asked.
	 */
	private IContentListListener shortUrlListener = new IContentListListener() {
        @Override
        public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        	ProgressDialogHelper.dismiss();
        	SnsShortUrlRequest snsRequest = (SnsShortUrlRequest)request;
        	// A missing result is ignored; the progress dialog is already dismissed, so nothing
        	// further happens for the user.
        	if( snsRequest != null && snsRequest.getResult() != null ) {
            	final ShortUrl shorturl = (ShortUrl)snsRequest.getResult();
            	
        		// TWITTER has no case because launchTwitter never requests a short URL.
        		switch (snsRequest.snsType){
        		case FACEBOOK:
        			requestFacebookLink(shorturl);
        			break;
        		case KAKAO:
        			requestNewKakaoLink(shorturl);
        			break;
        		case LINE:
        			requestLineLink(shorturl);
        			break;
        		case ETC:
        			requestEtcLink(shorturl);
        			break;
        		case BAND:
        			requestBandLink(shorturl);
        			break;
        		case CAFE:
        			requestCafeLink(shorturl);
    				break;
        		case BLOG:
        			requestBlogLink(shorturl);
    				break;
				default:
					break;
        		}
        	}
        }
        
        @Override
        public void onListFailed(AbstractContentListWorker worker) {
			ProgressDialogHelper.dismiss();
        	// Any failure of the short URL request is reported to the user as a network error.
        	Toast.makeText(mContext, mContext.getResources().getString(R.string.disconnected_network_msg), Toast.LENGTH_SHORT).show();
        }
    };

	
	public SNSShareUtil(Context context, SNSData snsData) {
		this.mContext = context;
		this.mSNSData = snsData;
		// This WebView is never shown; it only serves as a handle for resumeTimers in
		// requestFacebookLink. Creating a WebView requires the main thread, so the constructor
		// must run there.
		this.webViewForPauseResume = new WebView(mContext);
		
		DebugLogger.d(TAG, "mSNSData=" + mSNSData.toString());
	}
	
	public void onSNSItemClick(SNSType item) {
		switch (item) {
			case FACEBOOK:
				launchFacebook();
				break;
			case KAKAO:
				launchKakao();
				break;
			case TWITTER:
				launchTwitter();
				break;
			case LINE:
				launchLine();
				break;
			case ETC:
				launchEtc();
				break;
			case BAND:
				launchBand();
				break;
			case CAFE:
				launchCafe();
				break;
			case BLOG:
				launchBlog();
				break;
		}

	}
	
	private void launchFacebook () {
		requestNClicks(SNSType.FACEBOOK);
		
		// Without a current access token nothing is shared; the user is sent to settings to log in
		// and has to tap again.
		if (AccessToken.getCurrentAccessToken() != null) {			
			requestSNSShortUrl(SNSType.FACEBOOK);
		} else {
			// getActivity returns null unless mContext is an Activity, so this path needs an
			// Activity context.
			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sns_need_facebook_login), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getActivity(), SettingActivity.class);
			getActivity().startActivity(intent);
		}					
	}
	
	private void launchTwitter () {
		requestNClicks(SNSType.TWITTER);
		
		requestStartActivity(getIntent(SNSType.TWITTER));				
	}
	
	private void launchKakao () {
		requestNClicks(SNSType.KAKAO);
		
		mKakaoLink = KakaoLink.getLink(mContext.getApplicationContext());
		// If no app can handle the Kakao intent, the user goes to the Kakao Talk market page and
		// no short URL is requested.
		if (!mKakaoLink.isAvailableIntent()) {
			KakaoTalkAppMarketMover kakaoTalkMover = new KakaoTalkAppMarketMover(mContext);
			kakaoTalkMover.move();
		} else {
			requestSNSShortUrl(SNSType.KAKAO);			
		}				
	}
	
	private void launchLine () {
		requestNClicks(SNSType.LINE);
		requestSNSShortUrl(SNSType.LINE);
	}
	
	private void launchEtc () {
		requestNClicks(SNSType.ETC);
		requestSNSShortUrl(SNSType.ETC);
	}
	
	private void launchBand () {
		requestNClicks(SNSType.BAND);
		requestSNSShortUrl(SNSType.BAND);
	}
	
	private void launchCafe () {
		// Unlike the other networks, Cafe and Blog shares are not counted through requestNClicks.
		requestSNSShortUrl(SNSType.CAFE);
	}
	
	private void launchBlog () {
		requestSNSShortUrl(SNSType.BLOG);
	}
	
	private Intent getIntent (SNSType type) {
		Intent intent = null;
		// Only TWITTER builds an Intent here; null and every other type return null.
		if (type == null) {
			return intent;
		}
		switch (type){
		case TWITTER:
			intent = new Intent(mContext, SNSTwitterActivity.class);
			intent.putExtra("KEY_TYPE", 7102);
			break;
		default :
			return intent;
		}
		
		if (intent != null && mSNSData != null) {
			intent.putExtra("KEY_CONTENT_ID", mSNSData.contentId);
			intent.putExtra("KEY_AUTHOR", mSNSData.authorName);
			intent.putExtra("KEY_TITLE", mSNSData.title);
			intent.putExtra("KEY_THUMBNAIL_PATH", mSNSData.thumbnailUrl);
			intent.putExtra("KEY_CONTENT_DESC", mSNSData.description);
			// Sent as the enum's ordinal, so the receiving activity maps it back by position, and
			// reordering the call-type enum changes what it receives.
			intent.putExtra("KEY_CALL_TYPE", mSNSData.callType.ordinal());
			
			intent.putExtra("KEY_AGERESTRICTIONTYPE", mSNSData.agerestrictionType);
		}
		return intent;
	}
	
	private void requestStartActivity (Intent intent) {
		mContext.startActivity(intent);
	}
	
	private void requestNewKakaoLink (ShortUrl shorturl) {
		try {
			// Fully qualified because this KakaoLink is a different class from the imported view
			// KakaoLink held in mKakaoLink.
			final com.nhn.android.nbooks.sns.kakao.KakaoLink kakaoLink = com.nhn.android.nbooks.sns.kakao.KakaoLink.getKakaoLink(mContext);
			final KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder =  kakaoLink.createKakaoTalkLinkMessageBuilder();
			kakaoTalkLinkMessageBuilder.addImage(mSNSData.thumbnailUrl, 149, 216);
			// The text gets a null url, so it carries no link; the short URL is attached to the
			// web button instead.
			kakaoTalkLinkMessageBuilder.addText(setMsgString(SNSType.KAKAO, null).toString());
			kakaoTalkLinkMessageBuilder.addWebButton(mContext.getResources().getString(R.string.back_online_store), shorturl.shortUrl);
			kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), mContext);
		} catch (KakaoParameterException e) {
			e.printStackTrace();
		}
	}
	
	private void requestLineLink (ShortUrl shorturl) {
		final String lineurl = "line://msg/text/";
		StringBuilder msg = setMsgString(SNSType.LINE, shorturl.shortUrl);
		try {						
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lineurl + URLEncoder.encode(msg.toString())));
			requestStartActivity(intent);
		} catch (ActivityNotFoundException e) {
			LineAppMarketMover lineMover = new LineAppMarketMover(mContext);
			lineMover.move();
		}
	}
	
	private void requestFacebookLink (ShortUrl shorturl) {
		ShareLinkContent.Builder shareContentBuilder = new ShareLinkContent.Builder();
		// Facebook gets the full url field, not shortUrl. Its share dialog takes the title,
		// description and image from the shared page itself.
		shareContentBuilder
		.setContentUrl(Uri.parse(shorturl.url));
		ShareLinkContent shareLinkContent = shareContentBuilder.build();
		
		facebookShareDialog = new ShareDialog(getActivity());
		// The cast requires the activity to implement BaseActivityDelegatorGettable, and results
		// arrive only if that activity forwards onActivityResult to this callback manager.
		facebookShareDialog.registerCallback(((BaseActivityDelegatorGettable)getActivity()).getBaseActivityDelegator().getFacebookCallbackManager(), new FacebookCallback<Sharer.Result>() {

			@Override
			public void onSuccess(Sharer.Result result) {
				DebugLogger.d("facebookLogin", "share... onSuccess! result=" + result.getPostId());
				
				if (result != null) {
					// A success toast is shown only when Facebook returns a post id.
					if (result.getPostId() != null) {
						Toast.makeText(getActivity().getApplicationContext(), 
								getActivity().getResources().getString(R.string.sns_toast_posting_success, 
										getActivity().getResources().getString(R.string.sns_name_facebook)), Toast.LENGTH_SHORT).show(); 
					}
				}
			}

			@Override
			public void onCancel() {
				DebugLogger.d("facebookLogin", "share... onCancel!");
			}

			@Override
			public void onError(FacebookException error) {
				DebugLogger.d("facebookLogin", "share... FacebookException! : " + error.getMessage());
				String msg = "";
				// Connectivity is checked at the time of the error to choose between the offline
				// message and the generic failure message.
				if (!NetworkStater.getInstance().isNetworkConnected()) {
					msg = getActivity().getResources().getString(R.string.sns_dialog_posting_network_failed, 
							getActivity().getResources().getString(R.string.sns_name_facebook));					
				} else {
					msg = getActivity().getResources().getString(R.string.sns_dialog_posting_failed,
							getActivity().getResources().getString(R.string.sns_name_facebook));
				}					
				Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}

		});							

		// WebView timers are process-wide, so resuming them through this hidden instance restarts
		// any that a pauseTimers call elsewhere stopped, before the dialog opens.
		webViewForPauseResume.resumeTimers();
		facebookShareDialog.show(shareLinkContent);
	}
	
	private void requestEtcLink (ShortUrl shorturl) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, setMsgString(SNSType.ETC, shorturl.shortUrl).toString());

		// Wrapping in createChooser shows the system app picker with the given title rather than
		// opening a default app.
		requestStartActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.sns_share_ect_title)));
	}
	
	private void requestBandLink (ShortUrl shorturl) {
		final String bandurl = "bandapp://create/post?text=";
		StringBuilder msg = setMsgString(SNSType.BAND, shorturl.shortUrl);
		try {
			// URLEncoder turns spaces into '+', which are rewritten to %20 so Band reads them as
			// spaces; for example 'a b' becomes 'a%20b'.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bandurl + URLEncoder.encode(msg.toString(), "UTF-8").replaceAll("\\+", "%20")));
			requestStartActivity(intent);
		} catch (ActivityNotFoundException e) {
			BandAppMarketMover bandAppMarketMover = new BandAppMarketMover(mContext);
			bandAppMarketMover.move();
		} catch (UnsupportedEncodingException e) {

		}
	}
	
	private void requestCafeLink (ShortUrl shorturl) {
		try {
			// The Cafe scheme URI is built from the short URL and SNSData; if no app handles it,
			// the user goes to the Cafe app's market page.
			Intent intent = new Intent(Intent.ACTION_VIEW, new CafeSharePostSchemeBuilder(mContext, shorturl.shortUrl, mSNSData).build());
			requestStartActivity(intent);
		} catch (ActivityNotFoundException e) {
			NaverCafeAppMarketMover naverCafeAppMarketMover = new NaverCafeAppMarketMover(mContext);
			naverCafeAppMarketMover.move();
		} catch (UnsupportedEncodingException e) {
			
		}
	}
	
	private void requestBlogLink (ShortUrl shorturl) {
		try {
			// Same pattern as Cafe: a scheme URI from the short URL and SNSData, with the Blog
			// app's market page as the fallback.
			Intent intent = new Intent(Intent.ACTION_VIEW, new BlogShareAttachpostformSchemeBuilder(mContext, shorturl.shortUrl, mSNSData).build());
			requestStartActivity(intent);
		} catch (ActivityNotFoundException e) {
			NaverBlogAppMarketMover naverBlogAppMarketMover = new NaverBlogAppMarketMover(mContext);
			naverBlogAppMarketMover.move();
		} catch (UnsupportedEncodingException e) {
			
		}
	}
	
	private void requestSNSShortUrl (SNSType snsType) {
		// The progress dialog is shown only when RequestHelper reports that the request was
		// issued; the listener dismisses it on both success and failure.
		if (RequestHelper.requestSnsShortUrl(snsType, mSNSData.contentId, shortUrlListener)) {
			ProgressDialogHelper.show(getActivity());
		}
	}
	
	/**
	 * Starts with the title and a 'source : app name' line, then depends on callType. For LIBRARY,
	 * TITILE_END and VIEWER_END_POPUP, a non-empty url goes on its own line, so title 'A' with url
	 * 'u' gives 'A\n<source> : <app>\nu'. For VIEWER and VIEWR_SCRAP, nothing is added unless a
	 * description exists; if it does, '<A> ' and the 'among' text follow, then the url if present,
	 * then the quoted description. Other call types get only the first two lines.
	 */
	private StringBuilder setMsgString (SNSType snsType, String url) {
		StringBuilder msg = new StringBuilder();
		
		msg.append(mSNSData.title);
		msg.append("\n" + mContext.getResources().getString(R.string.source) + " : "
					+ mContext.getResources().getString(R.string.app_name));
		switch (mSNSData.callType) {
		case LIBRARY:
		case TITILE_END:
		case VIEWER_END_POPUP:
			if (!TextUtils.isEmpty(url)) {
				msg.append("\n");
				msg.append(url);
			}
			break;
		case VIEWER:
		case VIEWR_SCRAP:
			if (!TextUtils.isEmpty(mSNSData.description)) {
				msg.append("\n<");
				msg.append(mSNSData.title);
				msg.append("> " + mContext.getResources().getString(R.string.sns_contents_among));

				if (!TextUtils.isEmpty(url)) {
					msg.append("\n");
					msg.append(url);
				}
				msg.append("\n\"");
				msg.append(mSNSData.description);
				msg.append("\"");
			}
			break;
		}
		return msg;
	}
	
	private final Activity getActivity() {
        // Returns null when the context is not an Activity, so the Facebook and progress-dialog
        // paths need an Activity context.
        return mContext instanceof Activity ? (Activity) mContext : null;
    }
	
	private void requestNClicks (SNSType snsType) {
		//CALLTYPE별 엔클릭 처리
		switch (mSNSData.callType) {
		case LIBRARY:
			SNSNClicks.myLibrary(snsType, mSNSData.partMode);
			break;
		case TITILE_END:
			SNSNClicks.titleEnd(snsType, mSNSData.serviceType, mSNSData.purchaseMode);
			break;
		case VIEWER_END_POPUP:
			SNSNClicks.viewerEndPopup(snsType, mSNSData.serviceType);
			break;
		case VIEWER:
		case VIEWR_SCRAP:
			SNSNClicks.viewer(snsType, mSNSData.serviceType);
			break;
		}
	}
}
