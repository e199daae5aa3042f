package com.naver.android.books.v2.urischeme.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.epub.R;
import com.nhn.android.nbooks.sns.data.SNSData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 네이버 블로그 글쓰기에 ogTagUrl과 본문 메시지를 함께 전달하는 scheme을 만든다.
 */
public class BlogShareAttachpostformSchemeBuilder extends BlogSharePostformSchemeBuilder {
	private static final String blogUrl = "naverblog2://attachpostform/?version=1&&ogTagUrl=";

	public BlogShareAttachpostformSchemeBuilder(Context context, String url, SNSData snsData) {
		super(context, url, snsData);
	}

	@Override
	public Uri build() throws UnsupportedEncodingException {
		// 주의 할것은 URLEncode해도 스페이스가 + 로 기록된다. 파라미터이기 때문에 당연하겠지만 %20으로 replace를 해줘야한다. 
		return Uri.parse(blogUrl + URLEncoder.encode(url, "UTF-8").replaceAll("\\+", "%20") + "&content="
				+ URLEncoder.encode(makeMessage(url).toString(), "UTF-8").replaceAll("\\+", "%20"));
	}

	@Override
	public StringBuilder makeMessage(String url) {
		StringBuilder msg = new StringBuilder();
		// Every message starts with a "source : app name" line from string resources; library and
		// title-end shares get nothing more.
		msg.append(context.getResources().getString(com.nhn.android.nbooks.R.string.source)).append(" : ")
				.append(context.getResources().getString(R.string.app_name));
		switch (snsData.callType) {
		case VIEWER:
		case VIEWR_SCRAP:
			// Viewer shares add the title in square brackets, the contents-among phrase and the
			// quoted description on new lines, only when the description is non-empty.
			if (!TextUtils.isEmpty(snsData.description)) {
				msg.append("\n[");
				msg.append(snsData.title);
				msg.append("] ");
				msg.append(context.getResources().getString(com.nhn.android.nbooks.R.string.sns_contents_among));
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
