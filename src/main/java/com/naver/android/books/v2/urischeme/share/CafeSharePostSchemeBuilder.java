package com.naver.android.books.v2.urischeme.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.data.SNSData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 본문과 함께 subject, link, appId를 전달하는 navercafe://post scheme을 만든다.
 */
public class CafeSharePostSchemeBuilder extends CafeSharePostformSchemeBuilder {
	private static final String cafeUrl = "navercafe://post?version=1&contents=";

	public CafeSharePostSchemeBuilder(Context context, String url, SNSData snsData) {
		super(context, url, snsData);
	}

	@Override
	public Uri build() throws UnsupportedEncodingException {
		// Only contents, subject and link pass through encode; appId is the raw package name. The
		// subject is the share label in square brackets, a space, then the title.
		return Uri.parse(cafeUrl + encode(makeMessage(url).toString()) + "&subject="
				+ encode("[" + context.getResources().getString(R.string.sns_share) + "] " + snsData.title) + "&link="
				+ encode(url) + "&appId=" + context.getPackageName());
	}

	/**
	 * 공백이 + 가 아닌 %20으로 인코딩되도록 URL 인코딩한다.
	 */
	private String encode(String text) throws UnsupportedEncodingException {
		// Example: "a b+c" encodes to "a+b%2Bc" and the replace gives "a%20b%2Bc", because a
		// literal plus is already %2B.
		return URLEncoder.encode(text, "UTF-8").replaceAll("\\+", "%20");
	}

	@Override
	public StringBuilder makeMessage(String url) {
		// Starts with a "source : app name" line; the url is left out here because build sends it
		// separately as link.
		StringBuilder msg = new StringBuilder();
		msg.append(context.getResources().getString(R.string.source)).append(" : ")
				.append(context.getResources().getString(com.naver.epub.R.string.app_name));
		switch (snsData.callType) {
		case VIEWER:
		case VIEWR_SCRAP:
			// Only viewer shares with a description add more: a new line with the title in angle
			// brackets and the contents-among phrase, then a line with the quoted description.
			if (!TextUtils.isEmpty(snsData.description)) {
				msg.append("\n<");
				msg.append(snsData.title);
				msg.append("> ");
				msg.append(context.getResources().getString(R.string.sns_contents_among));
				msg.append("\n");
				msg.append("\"");
				msg.append(snsData.description);
				msg.append("\"");
			}
			break;
		case LIBRARY:
		case TITILE_END:
		default:
			break;
		}
		return msg;
	}

}
