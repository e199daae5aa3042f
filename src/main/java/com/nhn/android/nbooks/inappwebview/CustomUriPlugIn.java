/*
 * Plugin that handles intent: URLs and the app's own scheme URLs met in the web view. An intent:
 * URL opens in the named app when that app is installed; otherwise the market opens for that
 * package. App-scheme URLs run through InternalURISchemeExecutor. Full-version URLs go to the
 * full-version app or, when it is missing, to a dialog that offers to install it. processURL
 * returns true once a branch has run, and false when parsing fails, no package is named, or any
 * call throws.
 */
package com.nhn.android.nbooks.inappwebview;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import com.naver.android.books.v2.urischeme.AppExistChecker;
import com.naver.android.books.v2.urischeme.InternalURISchemeExecutor;
import com.naver.android.books.v2.urischeme.URISchemeExecutable;
import com.naver.android.books.v2.urischeme.URISchemePageName;
import com.naver.android.books.v2.urischeme.market.GeneralMarketMover;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.URISyntaxException;
import java.util.List;

public class CustomUriPlugIn extends WebServicePlugin {
    private static final String TAG = "CustomUriPlugIn";

    public CustomUriPlugIn() {
    }

    @Override
    public int getPlugInCode() {
        return 1002;
    }

    @Override
    public boolean isMatchedURL(String url) {
        if ( url.startsWith("intent:") ||
                UrlHelper.isNaverBooksUrl(url) )
        return true;
        else
            return false;
    }

    @Override
    public boolean processURL(WebView webView, String strUrl, Object argv) {
        boolean bResult = false;

        try {
            if ( strUrl.startsWith("intent:")) {
                Intent intent = null;
                String msgAlternatePackage;
                try {
                    // Component and selector are cleared and BROWSABLE is added, so the target is
                    // found by intent resolution rather than by a class named inside the URL.
                    intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    msgAlternatePackage = intent.getPackage();

                    // Without a package there is nowhere to send the user if no app resolves, so
                    // the URL is left unhandled.
                    if ( msgAlternatePackage == null ||
                         msgAlternatePackage.length() == 0 )
                         return false;
                } catch (URISyntaxException ex) {
                    ex.printStackTrace();
                    return false;
                }

                // 앱이 설치되어 있는지 확인
                PackageManager pacM = mActivity.getPackageManager();
                // MATCH_DEFAULT_ONLY counts only activities that accept the default category; an
                // empty result means the app is absent, and the market page for the package opens
                // instead.
                List<ResolveInfo> lists = pacM.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if ( lists == null || lists.isEmpty() ) {
                     GeneralMarketMover gmm = new GeneralMarketMover(mActivity, msgAlternatePackage);
                     gmm.move();

                } else {
                    mActivity.startActivity(intent);
                }
            } else if ( UrlHelper.isNaverBooksUrl(strUrl)) { // naverbooks:// 형태의 URL 처리
                DebugLogger.d(TAG, "url=" + strUrl);
                // RunBy.COUPON_WEBVIEW_ACTIVITY marks the launch as coming from this web view.
                URISchemeExecutable uriSchemeExecutable = new InternalURISchemeExecutor(webView.getContext(), Uri.parse(strUrl), RunBy.COUPON_WEBVIEW_ACTIVITY);
                uriSchemeExecutable.execute();
                bResult = true;
            } else {
                if ( UrlHelper.isNaverBooksFullVersionUrl(strUrl)) {

                }
                // Full-version URLs go to the full-version app check; any other URL is viewed by
                // whichever app handles it.
                if ( UrlHelper.isNaverBooksFullVersionUrl(strUrl)) {
                    precessBooksfullSchemeInBooksfullApp(strUrl);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                    mActivity.startActivity(intent);
                }
            }

            // Set for every branch that got here without throwing, including the market and
            // install-dialog paths.
            bResult = true;

        } catch (Exception e) {
            // Any failure, such as no activity for the intent, is printed and leaves bResult
            // false, so the next plugin or the listener can try.
            e.printStackTrace();
        }

        return bResult;
    }



        // BooksFull scheme 을 Booksfull App 에서 실행할 때 처리
    private void precessBooksfullSchemeInBooksfullApp(String url) {
        //Books full Apk 가 설치되었는지 확인하기 위해
        if ( AppExistChecker.existBooksFullApp(mActivity) ) {
            // A short toast tells the user the full-version app is about to open before the URL is
            // handed to it.
            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.msg_go_books_full_app),
                    Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mActivity.startActivity(intent);
        } else {
            // Books full 설치유도하는 메시지 표시
            int dialogMessageId;
            // A coupon host picks the coupon message; every other page gets the generic
            // full-version-only message.
            if ( URISchemePageName.coupon.toString().equals(Uri.parse(url).getHost()))
                dialogMessageId = R.string.dialog_msg_coupon_for_full_version_app;
            else {
                dialogMessageId = R.string.dialog_msg_only_full_version_contents;
            }
            // Only the positive button acts, by opening the full-version install URL; the negative
            // button and cancel just close the dialog.
            DialogHelper.createOnlyFullVersionContents(mActivity, dialogMessageId,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ServerAPIConstants.getNaverBooksFullInstallUrl()));
                            mActivity.startActivity(intent);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    },
                    new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                        }
                    }

             ).show();

        }
    }

}
