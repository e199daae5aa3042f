/*
 * Plugin for the in-app web view that hands market URLs, phone URLs and any non-web URL to an
 * outside app through an intent. isMatchedURL lowercases the URL before testing it. processURL
 * picks SENDTO for message URLs, DIAL for dial URLs and VIEW for the rest.
 */
package com.nhn.android.nbooks.inappwebview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.Locale;

public class AndroidMarketPlugIn extends WebServicePlugin {
	 static final String TAG = "AndroidMarketPlugIn";


	public static boolean supportsTelephony(Context context) {
        // OR of the system feature check and the phone type check
        final PackageManager pm = context.getPackageManager();
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final boolean fSystem = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        final boolean fType = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        return (fSystem || fType);
    }

	public AndroidMarketPlugIn() {
	}

	@Override
	public int getPlugInCode() {
		return 1001;
	}	
	
	@Override
	public boolean isMatchedURL(String url) {
		boolean bResult = false;
		url = url.toLowerCase(Locale.US);
		
		if ( UrlHelper.isWeb(url)) {
			if ( UrlHelper.isMarketWeb(url) ) {
				bResult = true;
			} else if (UrlHelper.isPhoneRelatedUrl(url)  ) {
				// 전화 관련 url(전화연결, 메세지연결
				bResult = true;
			} else 
				bResult = UrlHelper.isMarket(url);
		} else { 
			// Any URL that UrlHelper does not count as web is claimed here, so later plugins never
			// see it.
			bResult = true;
		}
		return bResult;
	}

	@Override
	public boolean processURL(WebView webView, String strUrl, Object argv) {

		String url = strUrl.toLowerCase(Locale.US);
		String action = Intent.ACTION_VIEW;
        if (UrlHelper.isPhoneMessage(url)) {
            action = Intent.ACTION_SENDTO;
        } else if ( UrlHelper.isPhoneDial(url)) {
        	action = Intent.ACTION_DIAL;        	
        }
		
		// The intent gets the URL in its original case; only the scheme tests use the lowercased
		// copy.
		Intent intent = new Intent(action, Uri.parse(strUrl));

        boolean bResult = true;
		
		try {
			mActivity.startActivity(intent);
		} catch (Exception e) {
            if (!AndroidMarketPlugIn.supportsTelephony(mActivity) &&
                    UrlHelper.isPhoneRelatedUrl(url)) {
               DebugLogger.e(TAG, "TelephonyError");	
            }
		}
	
		return bResult;
	}

}
