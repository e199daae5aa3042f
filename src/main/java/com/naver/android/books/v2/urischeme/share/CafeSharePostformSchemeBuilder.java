package com.naver.android.books.v2.urischeme.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.data.SNSData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CafeSharePostformSchemeBuilder implements ShareSchemBuilder {
	final private static String cafeUrl = "navercafe://postform?cafeId=-1&version=1&contents=";
	protected final Context context;
	protected final String url;
	protected final SNSData snsData;

	public CafeSharePostformSchemeBuilder(Context context, String url, SNSData snsData) {
		this.context = context;
		this.url = url;
		this.snsData = snsData;
	}
	
	@Override
	public Uri build() throws UnsupportedEncodingException {
		// 주의 할것은 URLEncode해도 스페이스가 + 로 기록된다. 파라미터이기 때문에 당연하겠지만 %20으로 replace를 해줘야한다. 
		return Uri.parse(cafeUrl
				+ URLEncoder.encode(makeMessage(url).toString(), "UTF-8").replaceAll("\\+", "%20"));
	}

	@Override
	public StringBuilder makeMessage(String url) {
		StringBuilder msg = new StringBuilder();
		// The title in angle brackets plus a trailing space opens every message; unlike the blog
		// form, no characters are escaped.
		msg.append("<");
		msg.append(snsData.title);
		msg.append("> ");
		switch (snsData.callType) {
		case TITILE_END:
		case VIEWER_END_POPUP:
		case LIBRARY:
			// End and library shares add the url on its own line only when the url argument is
			// non-empty.
			if (!TextUtils.isEmpty(url)) {
				msg.append("\n");
				msg.append(url);
			}
			break;
		case VIEWER:
		case VIEWR_SCRAP:
			// Viewer shares with an empty description leave just the title. Otherwise the phrase
			// follows, e.g. title "T", description "d", empty url gives "<T> " + phrase +
			// "\n\"d\"".
			if (!TextUtils.isEmpty(snsData.description)) {
				msg.append(context.getResources().getString(R.string.sns_contents_among));
				if (!TextUtils.isEmpty(url)) {
					msg.append("\n");
					msg.append(url);
				}
				msg.append("\n");
				msg.append("\"");
				msg.append(snsData.description);
				msg.append("\"");
			}
			break;
		default:
			break;
		}
		return msg;
	}

}
