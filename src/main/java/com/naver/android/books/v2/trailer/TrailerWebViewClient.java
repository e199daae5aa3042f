package com.naver.android.books.v2.trailer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.android.books.v2.urischeme.market.GeneralMarketMover;

import java.net.URISyntaxException;
import java.util.List;

/**
 * Lets the WebView load every URL except "intent:" ones, which become an app launch or a market
 * redirect.
 */
public class TrailerWebViewClient extends WebViewClient {

	enum IntentQueryResult {
		NO_MATCHING_ACTIVITY,
		OTHER_ACTIVITY
	}

	private final Context context;

	public TrailerWebViewClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("intent:") == false) {
			return false;
		}

		// intent문이다.
		try {
			Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Component and selector are cleared so the page can name only a package, not a
			// specific activity. The BROWSABLE category limits matches to activities that accept
			// browser links.
			intent.setComponent(null);
			intent.setSelector(null);
			String packageName = intent.getPackage();
			// Without a package there is no app to start or look up, so the URL is left to the
			// WebView.
			if (packageName == null || packageName.length() == 0) {
				// 비정상적인 intent uri이므로, uri를 web에서 처리하도록 그냥 리턴한다.
				return false;
			}

			IntentQueryResult result = queryIntentActivity(intent);

			switch (result) {
				case NO_MATCHING_ACTIVITY:
					// 해당 패키지를 실행할 수 있는 다른 액티비티가 없으므로, 패키지가 없는 경우다.
					// 적절한 마켓 부터 먼저 실행하고 리턴한다.
					GeneralMarketMover marketMover = new GeneralMarketMover(context, packageName);
					marketMover.move();

					break;

				case OTHER_ACTIVITY:
					// 해당 패키지를 실행시킬 수 있는 액티비티가 있으므로, 바로 실행
					context.startActivity(intent);
					break;
			}

			// Both branches consume the URL, so the WebView never tries to load the intent URI
			// itself.
			return true;
		} catch (URISyntaxException ex) {
			// 비정상적인 URI 는 처리하지 않는다.
			ex.printStackTrace();
		}

		return false;
	}

	private IntentQueryResult queryIntentActivity(Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY counts only activities that take CATEGORY_DEFAULT, as startActivity
		// requires.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		return (list == null || list.isEmpty())
				? IntentQueryResult.NO_MATCHING_ACTIVITY
				: IntentQueryResult.OTHER_ACTIVITY;
	}
}
