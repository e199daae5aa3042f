package com.naver.android.books.v2.urischeme.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.data.SNSData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BlogSharePostformSchemeBuilder implements ShareSchemBuilder {
	final private static String blogUrl = "naverblog2://postform/?version=1&content=";
	/**
	 * Set once in the constructor; subclasses read all three fields directly.
	 */
	protected final Context context;
	protected final String url;
	protected final SNSData snsData;

	public BlogSharePostformSchemeBuilder(Context context, String url, SNSData snsData) {
		this.context = context;
		this.url = url;
		this.snsData = snsData;
	}
	
	@Override
	public Uri build() throws UnsupportedEncodingException {
		// 주의 할것은 URLEncode해도 스페이스가 + 로 기록된다. 파라미터이기 때문에 당연하겠지만 %20으로 replace를 해줘야한다. 
		return Uri.parse(blogUrl
				+ URLEncoder.encode(makeMessage(url).toString(), "UTF-8").replaceAll("\\+", "%20"));
	}

	/**
	 * The url argument, not the field, decides whether a link is added; build passes the field.
	 */
	@Override
	public StringBuilder makeMessage(String url) {
		StringBuilder msg = new StringBuilder();
		// Escaped angle brackets make the title show as literal <title> text inside the HTML body
		// rather than as a tag.
		msg.append("&lt;");
		msg.append(snsData.title);
		msg.append("&gt;");
		switch (snsData.callType) {
		// End-of-title, end-of-viewer popup and library shares give the title plus, if url is
		// non-empty, an anchor whose text is the url itself.
		case TITILE_END:
		case VIEWER_END_POPUP:
		case LIBRARY:
			if (!TextUtils.isEmpty(url)) {
				msg.append("<br>");
				msg.append("<a href=\"");
				msg.append(url);
				msg.append("\">");
				msg.append(url);
				msg.append("</a>");
			}
			break;
		case VIEWER:
		case VIEWR_SCRAP:
			// Viewer shares with an empty description give only the bracketed title; otherwise the
			// contents-among phrase, an optional anchor and the quoted description follow.
			if (!TextUtils.isEmpty(snsData.description)) {
				msg.append(context.getResources().getString(R.string.sns_contents_among));
				if (!TextUtils.isEmpty(url)) {
					msg.append("<br>");
					msg.append("<a href=\"");
					msg.append(url);
					msg.append("\">");
					msg.append(url);
					msg.append("</a>");
				}
				msg.append("<br>");
				msg.append("\"");
				String description = snsData.description;
				// Escapes the description's angle brackets so quoted text cannot open tags, e.g.
				// "a<b>" becomes "a&lt;b&gt;".
				description = description.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
				msg.append(description);
				msg.append("\"");
			}
			break;
		default:
			break;
		}
		return msg;
	}

}
