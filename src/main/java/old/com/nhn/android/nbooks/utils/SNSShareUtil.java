/*
 * Shares one piece of content, described by an SNSData, to a chosen social or messaging target.
 * onSNSItemClick sends a click log for most targets. It then either opens the Twitter activity
 * directly or first fetches a short URL from the books API and hands the result to a per-target
 * method. Those methods build a Facebook ShareDialog, a Kakao feed template, an app URI-scheme
 * intent or a plain-text chooser, and fall back to the target app's market page when no app takes
 * the intent. buildShareText supplies the message text, and the context must be an Activity for
 * the progress dialog and Facebook dialog.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.naver.series.R;
import com.naver.series.extension.ContextUtilKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import old.com.nhn.android.nbooks.api.BooksApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.ShortUrlResponse;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.nclicks.SNSNClicks;
import old.com.nhn.android.nbooks.sns.SNSType;
import old.com.nhn.android.nbooks.sns.activities.SNSTwitterActivity;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.urischeme.market.BandAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.market.KakaoTalkAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.market.LineAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.market.NaverBlogAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.market.NaverCafeAppMarketMover;
import old.com.nhn.android.nbooks.urischeme.share.BlogShareAttachpostformSchemeBuilder;
import old.com.nhn.android.nbooks.urischeme.share.CafeSharePostSchemeBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Instances are built per share request: all state comes from the constructor and is read, never
 * replaced, by the share paths.
 */
public class SNSShareUtil {
    private static final String LOG_TAG = "SNSShareUtil";
    /**
     * Used both to start activities and, through getActivity, as the host Activity; getActivity
     * yields null when this is not an Activity.
     */
    private Context mContext;
    private SNSData mSNSData;
    /**
     * Used only to call resumeTimers before the Facebook dialog is shown.
     */
    private WebView mWebView;
    /**
     * Assigned on each Facebook share, so only the latest dialog is kept.
     */
    private ShareDialog shareDialog;

    public SNSShareUtil(Context context, SNSData snsData) {
        this.mContext = context;
        this.mSNSData = snsData;
        // A WebView must be created on the UI thread, so the constructor has the same requirement.
        this.mWebView = new WebView(this.mContext);
        DebugLogger.debug(LOG_TAG, "mSNSData=" + this.mSNSData.toString());
    }

    /**
     * Twitter is the only target that skips the short-URL request, and Kakao checks for an
     * installed app before any network call. Types outside these eight cases do nothing.
     */
    public void onSNSItemClick(SNSType snsType) {
        switch (snsType) {
            case FACEBOOK:
                shareFacebook();
                break;
            case KAKAO:
                shareKakao();
                break;
            case TWITTER:
                shareTwitter();
                break;
            case LINE:
                shareLine();
                break;
            case ETC:
                shareEtc();
                break;
            case BAND:
                shareBand();
                break;
            case CAFE:
                shareCafe();
                break;
            case BLOG:
                shareBlog();
                break;
        }
    }

    private void shareFacebook() {
        sendShareClickLog(SNSType.FACEBOOK);
        requestShortUrlAndShare(SNSType.FACEBOOK);
    }

    private void shareTwitter() {
        sendShareClickLog(SNSType.TWITTER);
        startShareActivity(createTwitterIntent(SNSType.TWITTER));
    }

    private void shareKakao() {
        sendShareClickLog(SNSType.KAKAO);
        // Checking first means no short URL is requested when the app is missing; the user is sent
        // to the market page instead.
        if (isKakaoTalkAvailable()) {
            requestShortUrlAndShare(SNSType.KAKAO);
        } else {
            new KakaoTalkAppMarketMover(this.mContext).moveToMarket();
        }
    }

    private void shareLine() {
        sendShareClickLog(SNSType.LINE);
        requestShortUrlAndShare(SNSType.LINE);
    }

    private void shareEtc() {
        sendShareClickLog(SNSType.ETC);
        requestShortUrlAndShare(SNSType.ETC);
    }

    private void shareBand() {
        sendShareClickLog(SNSType.BAND);
        requestShortUrlAndShare(SNSType.BAND);
    }

    /**
     * Unlike the other targets, CAFE and BLOG go straight to the short-URL request with no click
     * log.
     */
    private void shareCafe() {
        requestShortUrlAndShare(SNSType.CAFE);
    }

    private void shareBlog() {
        requestShortUrlAndShare(SNSType.BLOG);
    }

    /**
     * Returns null for any type but TWITTER. If mSNSData is null the intent is still returned, but
     * without content extras.
     */
    private Intent createTwitterIntent(SNSType type) {
        if (type == null) {
            return null;
        }
        Intent intent = null;
        switch (type) {
            case TWITTER:
                intent = new Intent(this.mContext, SNSTwitterActivity.class);
                intent.putExtra("KEY_TYPE", 7102);
                break;
        }
        if (!(intent == null || this.mSNSData == null)) {
            intent.putExtra("KEY_CONTENT_ID", this.mSNSData.id);
            intent.putExtra("KEY_AUTHOR", this.mSNSData.name);
            intent.putExtra("KEY_TITLE", this.mSNSData.title);
            intent.putExtra("KEY_THUMBNAIL_PATH", this.mSNSData.thumbnailUrl);
            intent.putExtra("KEY_CONTENT_DESC", this.mSNSData.description);
            // Passes the enum's ordinal, so reordering that enum's constants changes the value the
            // receiving activity reads.
            intent.putExtra("KEY_CALL_TYPE", this.mSNSData.callType.ordinal());
            intent.putExtra("KEY_AGERESTRICTIONTYPE", this.mSNSData.ageRestrictionType);
        }
        return intent;
    }

    /**
     * Exceptions from startActivity propagate, which is what lets the LINE, BAND, CAFE and BLOG
     * paths catch ActivityNotFoundException and open the market instead.
     */
    private void startShareActivity(Intent intent) {
        this.mContext.startActivity(intent);
    }

    /**
     * One LinkObject pointing at the short URL serves as both the content link and the button
     * link. The description comes from buildShareText with a null URL, so it never carries the URL
     * as text.
     */
    private void shareKakaoLink(ShortUrlResponse.Result result) {
        try {
            LinkObject linkObject = LinkObject.newBuilder().setWebUrl(result.shortURL).setMobileWebUrl(result.shortURL).build();
            FeedTemplate feedTemplate = FeedTemplate.newBuilder(
                    ContentObject.newBuilder(this.mSNSData.title, normalizeUrl(this.mSNSData.thumbnailUrl), linkObject).setDescrption(buildShareText(SNSType.KAKAO, null).toString()).build()
            ).addButton(
                    new ButtonObject(this.mContext.getResources().getString(R.string.back_online_store), linkObject)
            ).build();
            // The callback only logs failures, and any exception while building the template is
            // also logged and swallowed, so a failed Kakao share shows the user nothing.
            KakaoLinkService.getInstance().sendDefault(this.mContext, feedTemplate, new ResponseCallback<KakaoLinkResponse>() {
                public void onFailure(ErrorResult errorResult) {
                    Timber.w(errorResult.getException());
                }

                public void onSuccess(KakaoLinkResponse result) {
                }
            });
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    // Collapses doubled slashes in the part after the scheme
    private String normalizeUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        if (imageUrl.startsWith("http://")) {
            return "http://" + imageUrl.substring(7).replaceAll("//", "/");
        } else if (imageUrl.startsWith("https://")) {
            return "https://" + imageUrl.substring(8).replaceAll("//", "/");
        } else {
            return imageUrl;
        }
    }

    private void shareLineLink(ShortUrlResponse.Result result) {
        StringBuilder shareText = buildShareText(SNSType.LINE, result.shortURL);
        try {
            startShareActivity(new Intent("android.intent.action.VIEW", Uri.parse("line://msg/text/" + URLEncoder.encode(shareText.toString()))));
        } catch (ActivityNotFoundException e) {
            new LineAppMarketMover(this.mContext).moveToMarket();
        }
    }

    private void shareFacebookLink(ShortUrlResponse.Result result) {
        DebugLogger.verbose(LOG_TAG, "requestFacebookLink result=(" + result.shortURL + ")");
        DebugLogger.verbose(LOG_TAG, "requestFacebookLink description=(" + this.mSNSData.description + ")");
        DebugLogger.verbose(LOG_TAG, "requestFacebookLink title=(" + this.mSNSData.title + ")");
        DebugLogger.verbose(LOG_TAG, "requestFacebookLink thumbnailUrl=(" + this.mSNSData.thumbnailUrl + ")");

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // The content URL is result.url, the full link, not shortURL as the other targets use.
        builder.setContentUrl(Uri.parse(result.url))
                .setContentDescription(this.mSNSData.description)
                .setContentTitle(this.mSNSData.title);
        if (!TextUtils.isEmpty(this.mSNSData.thumbnailUrl)) {
            builder.setImageUrl(Uri.parse(this.mSNSData.thumbnailUrl));
        }
        ShareLinkContent shareLinkContent = builder.build();

        shareDialog = new ShareDialog(getActivity());
        // A new CallbackManager is created inline for registration and is not kept by this class.
        shareDialog.registerCallback(CallbackManager.Factory.create(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                DebugLogger.debug("facebookLogin", "share... onSuccess! result=" + result.getPostId());
                // The success toast appears only when a post id came back, so a share without one
                // ends silently.
                if (result != null && result.getPostId() != null) {
                    ContextUtilKt.toast(
                            getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.sns_toast_posting_success
                                    , getActivity().getResources().getString(R.string.sns_name_facebook)), Toast.LENGTH_SHORT
                    );
                }
            }

            @Override
            public void onCancel() {
                DebugLogger.debug("facebookLogin", "share... onCancel!");
            }

            @Override
            public void onError(FacebookException e) {
                DebugLogger.debug("facebookLogin", "share... FacebookException! : " + e.getMessage());
                // The message chosen depends on isMobileConnected2: true gives the general
                // posting-failed text, false gives the network-failed text.
                if (NetworkStater.getInstance().isMobileConnected2()) {
                    ContextUtilKt.toast(
                            getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.sns_dialog_posting_failed
                                    , getActivity().getResources().getString(R.string.sns_name_facebook)), Toast.LENGTH_SHORT
                    );
                } else {
                    ContextUtilKt.toast(
                            getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.sns_dialog_posting_network_failed
                                    , getActivity().getResources().getString(R.string.sns_name_facebook)), Toast.LENGTH_SHORT
                    );
                }
            }
        });
        // WebView.resumeTimers acts on every WebView in the process, not only mWebView, so timers
        // paused elsewhere restart before the dialog opens.
        mWebView.resumeTimers();
        shareDialog.show(shareLinkContent);
    }

    private void shareEtcLink(ShortUrlResponse.Result result) {
        DebugLogger.verbose(LOG_TAG, "requestEtcLink(" + result.shortURL + ")");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", buildShareText(SNSType.ETC, result.shortURL).toString());
        // The chooser lets the user pick any app that accepts a plain-text SEND, so no
        // ActivityNotFoundException fallback is needed here.
        startShareActivity(Intent.createChooser(intent, this.mContext.getResources().getString(R.string.sns_share_ect_title)));
    }

    private void shareBandLink(ShortUrlResponse.Result result) {
        DebugLogger.verbose(LOG_TAG, "requestBandLink(" + result.shortURL + ")");
        StringBuilder shareText = buildShareText(SNSType.BAND, result.shortURL);
        try {
            // URLEncoder produces form encoding, where a space becomes "+". Replacing "+" with
            // "%20" keeps spaces as spaces in the URI; a literal "+" was already encoded as "%2B"
            // and is left alone. Example: "a b" becomes "a+b", then "a%20b".
            startShareActivity(new Intent("android.intent.action.VIEW", Uri.parse("bandapp://create/post?text=" + URLEncoder.encode(shareText.toString(), "UTF-8").replaceAll("\\+", "%20"))));
        } catch (ActivityNotFoundException e) {
            new BandAppMarketMover(this.mContext).moveToMarket();
        } catch (UnsupportedEncodingException e) {
        }
    }

    private void shareCafeLink(ShortUrlResponse.Result result) {
        DebugLogger.verbose(LOG_TAG, "requestCafeLink(" + result.shortURL + ")");
        try {
            // The scheme builder combines the short URL with mSNSData to form the post URI; its
            // UnsupportedEncodingException is caught below.
            startShareActivity(new Intent("android.intent.action.VIEW", new CafeSharePostSchemeBuilder(this.mContext, result.shortURL, this.mSNSData).build()));
        } catch (ActivityNotFoundException e) {
            new NaverCafeAppMarketMover(this.mContext).moveToMarket();
        } catch (UnsupportedEncodingException e) {
        }
    }

    private void shareBlogLink(ShortUrlResponse.Result result) {
        DebugLogger.verbose(LOG_TAG, "requestBlogLink(" + result.shortURL + ")");
        try {
            startShareActivity(new Intent("android.intent.action.VIEW", new BlogShareAttachpostformSchemeBuilder(this.mContext, result.shortURL, this.mSNSData).build()));
        } catch (ActivityNotFoundException e) {
            new NaverBlogAppMarketMover(this.mContext).moveToMarket();
        } catch (UnsupportedEncodingException e) {
        }
    }

    private void requestShortUrlAndShare(final SNSType snsType) {
        // The dialog is dismissed in both callbacks before anything else, so the share UI that
        // follows is never covered by it.
        ProgressDialogHelper.show(getActivity());
        CallUtils.enqueue(BooksApiServiceRepo.getDefaultInstance().getService().shortURL(Integer.valueOf(this.mSNSData.id)), new Callback<ShortUrlResponse>() {
            public void onResponse(Call<ShortUrlResponse> call, Response<ShortUrlResponse> response) {
                DebugLogger.info(SNSShareUtil.LOG_TAG, ">> onResponse() : code=" + response.code());
                ProgressDialogHelper.dismiss();
                // A false return from handleResponse means the response was not treated as an
                // error, so the body's result is used. On error the handler shows a toast and
                // nothing is shared.
                if (!new ResponseErrorHandler<>(SNSShareUtil.this.mContext, ErrorNotiType.TOAST).handleResponse(call, response)) {
                    ShortUrlResponse body = response.body();
                    switch (snsType) {
                        case FACEBOOK:
                            SNSShareUtil.this.shareFacebookLink(body.result);
                            return;
                        case KAKAO:
                            SNSShareUtil.this.shareKakaoLink(body.result);
                            return;
                        case LINE:
                            SNSShareUtil.this.shareLineLink(body.result);
                            return;
                        case ETC:
                            SNSShareUtil.this.shareEtcLink(body.result);
                            return;
                        case BAND:
                            SNSShareUtil.this.shareBandLink(body.result);
                            return;
                        case CAFE:
                            SNSShareUtil.this.shareCafeLink(body.result);
                            return;
                        case BLOG:
                            SNSShareUtil.this.shareBlogLink(body.result);
                            return;
                        // TWITTER never reaches here, since shareTwitter does not request a short
                        // URL.
                        default:
                            return;
                    }
                }
            }

            public void onFailure(Call<ShortUrlResponse> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                // A transport failure shows the disconnected-network message keyed by the request
                // URL, and no share is attempted.
                new ResponseErrorHandler<>(SNSShareUtil.this.mContext, ErrorNotiType.TOAST).showMessage(call.request().url().toString(), SNSShareUtil.this.mContext.getResources().getString(R.string.disconnected_network_msg));
            }
        });
    }

    /**
     * Line layout: the title, then "<source> : <app name>". For VIEWER and VIEWER_SCRAP with a
     * non-empty description, this is followed by "<title> <among>", the URL if given, and the
     * quoted description. Without a description, nothing follows and the URL is dropped. LIBRARY,
     * TITLE_END and VIEWER_END_POPUP append only the URL if it is non-empty. Other call types get
     * just the first two lines.
     */
    private StringBuilder buildShareText(SNSType snsType, String shortURL) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mSNSData.title);
        sb.append("\n" + this.mContext.getResources().getString(R.string.source) + " : " + this.mContext.getResources().getString(co.vellezo.R.string.app_name));
        // A call type outside these five cases leaves the two-line header as the whole text.
        switch (this.mSNSData.callType) {
            case VIEWER:
            case VIEWER_SCRAP:
                if (!TextUtils.isEmpty(this.mSNSData.description)) {
                    sb.append("\n<");
                    sb.append(this.mSNSData.title);
                    sb.append("> ");
                    sb.append(this.mContext.getResources().getString(R.string.sns_contents_among));
                    if (!TextUtils.isEmpty(shortURL)) {
                        sb.append("\n");
                        sb.append(shortURL);
                    }
                    sb.append("\n");
                    sb.append("\"");
                    sb.append(this.mSNSData.description);
                    sb.append("\"");
                    break;
                }
                break;
            case LIBRARY:
            case TITLE_END:
            case VIEWER_END_POPUP:
                if (!TextUtils.isEmpty(shortURL)) {
                    sb.append("\n");
                    sb.append(shortURL);
                    break;
                }
                break;
        }
        return sb;
    }

    /**
     * Returns null when the context is not an Activity; ProgressDialogHelper and ShareDialog
     * receive that value as is.
     */
    private final Activity getActivity() {
        if (this.mContext instanceof Activity) {
            return (Activity) this.mContext;
        }
        return null;
    }

    /**
     * Each call type logs with different SNSData fields (partMode, purchaseMode or serviceType).
     * Any other call type sends no log.
     */
    private void sendShareClickLog(SNSType snsType) {
        switch (this.mSNSData.callType) {
            case LIBRARY:
                SNSNClicks.clickSnsLink(snsType, this.mSNSData.partMode);
                return;
            case TITLE_END:
                SNSNClicks.clickSnsPurchase(snsType, this.mSNSData.serviceType, this.mSNSData.purchaseMode);
                return;
            case VIEWER_END_POPUP:
                SNSNClicks.clickSnsBrowse(snsType, this.mSNSData.serviceType);
                return;
            case VIEWER:
            case VIEWER_SCRAP:
                SNSNClicks.clickSnsViewer(snsType, this.mSNSData.serviceType);
                return;
            default:
                return;
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the match to activities declaring the default category, which are
     * the ones an implicit intent can start. A null or empty list counts as not installed.
     */
    private boolean isKakaoTalkAvailable() {
        List<ResolveInfo> packageInfos = this.mContext.getPackageManager().queryIntentActivities(new Intent(
                "android.intent.action.SEND",
                Uri.parse("kakaolink://sendurl")),
                PackageManager.MATCH_DEFAULT_ONLY
        );
        return packageInfos != null && packageInfos.size() > 0;
    }
}
