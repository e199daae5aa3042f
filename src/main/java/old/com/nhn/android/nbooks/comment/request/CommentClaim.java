/*
 * Opens a report form for one comment in an in-app web view. request builds a URL from the base
 * report address, a fixed parameter set chosen by service type and fields of the CommentItem, then
 * starts HelperWebView with it under the url extra. The three parameter sets are built once in the
 * static block and shared by every instance; nothing else calls their setters.
 */
package old.com.nhn.android.nbooks.comment.request;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import old.com.nhn.android.nbooks.HelperWebView;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentItem;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class CommentClaim {

	/**
	 * Custom-scheme address that is passed to the report page as retUrl.
	 */
	public static final String NAVER_BOOKS_WEBVIEW_CLOSE = "naverbooks://closeWebView";

	private final NaverBooksServiceType serviceType;
	private final int contentId;
	private final Context context;

	/**
	 * Report parameters for each service; their id values match the Ticket text for the same
	 * service (comic3, comic4, nstore01).
	 */
	private static final RequestParameterValues comicValues;
	private static final RequestParameterValues novelValues;
	private static final RequestParameterValues ebookValues;

	static {
		comicValues = new RequestParameterValues();
		comicValues.setSvcCd("CBM");
		comicValues.setType("CMNT");
		comicValues.setId("comic3");
		comicValues.setVirtualSvcCd("COM");
		comicValues.setCateId("COM_002,COM_002;COMIC3,COM_002;COMIC3;COMIC3");
		comicValues.setCateName("만화_덧글,단행본 만화,단행본 만화");
		comicValues.setCateLevel("0,1,2");

		novelValues = new RequestParameterValues();
		novelValues.setSvcCd("CBM");
		novelValues.setType("CMNT");
		novelValues.setId("comic4");
		novelValues.setVirtualSvcCd("COM");
		novelValues.setCateId("COM_002,COM_002;COMIC4,COM_002;COMIC4;COMIC4");
		novelValues.setCateName("만화_덧글,장르소설,장르소설");
		novelValues.setCateLevel("0,1,2");

		ebookValues = new RequestParameterValues();
		ebookValues.setSvcCd("CBM");
		ebookValues.setType("CMNT");
		ebookValues.setId("nstore01");
		ebookValues.setVirtualSvcCd("NST");
		ebookValues.setCateId("NST_001,NST_001;001,NST_001;001;001");
		ebookValues.setCateName("N스토어_댓글,N스토어_댓글,일반도서");
		ebookValues.setCateLevel("0,1,2");
	}

	public CommentClaim(Context context, NaverBooksServiceType serviceType, int contentId) {
		this.context = context;
		this.serviceType = serviceType;
		this.contentId = contentId;
	}

	/**
	 * For a service type without a parameter set, buildReportUrl returns null and the web view is
	 * started with a null url extra.
	 */
	public void request(CommentItem item) {
		Intent intent = new Intent(context, HelperWebView.class);
		intent.putExtra("url", buildReportUrl(item));
		context.startActivity(intent);
	}

	/**
	 * Only COMIC, NOVEL and EBOOK have parameter sets; any other type yields null.
	 */
	private RequestParameterValues selectParameterValues() {
		switch (serviceType) {
			case COMIC:
				return comicValues;

			case NOVEL:
				return novelValues;

			case EBOOK:
				return ebookValues;

			default:
				return null;
		}
	}

	private String buildReportUrl(CommentItem item) {

		RequestParameterValues values = selectParameterValues();

		if (values == null) {
			return null;
		}

		StringBuilder sb = new StringBuilder();

		try {
			// The category name is fully URL-encoded, then %2C is turned back into literal commas
			// so the comma-separated list keeps its separators; spaces become + and Korean letters
			// are percent-encoded.
			String cateName = URLEncoder.encode(values.getCateName(), "UTF-8").replace("%2C", ",");
			String content = URLEncoder.encode(item.content, "UTF-8");
			String nickName = URLEncoder.encode(item.nickName, "UTF-8");

			sb.append(ServerAPIConstants.getIndividualReportUrl());
			sb.append("?itemSvcCd=").append(values.getSvcCd());
			sb.append("&itemType=").append(values.getType());
			sb.append("&itemVirtualSvcCd=").append(values.getVirtualSvcCd());
			sb.append("&itemId=").append(values.getId());
			// itemId is assembled as id;itemKey;commentNo, for example comic3;123_0;456 for COMIC
			// content 123 and comment 456.
			sb.append(";").append(buildItemKey()).append(";").append(item.commentNo);
			sb.append("&itemCateId=").append(values.getCateId());
			sb.append("&itemCateName=").append(cateName);
			sb.append("&itemCateLevel=").append(values.getCateLevel());
			sb.append("&itemWriterId=").append(URLEncoder.encode(item.userID, "UTF-8"));
			sb.append("&itemWriterNick=").append(nickName);
			sb.append("&itemDt=").append(item.modifyDate);
			sb.append("&m=rprtMobileFrmApp");
			sb.append("&retUrl=").append(NAVER_BOOKS_WEBVIEW_CLOSE);
			sb.append("&itemTitle=").append(content);
		} catch (UnsupportedEncodingException e) {
			DebugLogger.error("CommentClaim", e.getMessage());
		}

		return sb.toString();
	}

	/**
	 * Follows the same object-id rule as GenericAPIParameterBuilder.toObjectId: COMIC and NOVEL
	 * append _0 to the content id, EBOOK uses the bare id, and every other type gives an empty
	 * string.
	 */
	private String buildItemKey() {
		switch (serviceType) {
			case COMIC:
			case NOVEL:
				return contentId + "_0";

			case EBOOK:
				return String.valueOf(contentId);

			default:
				return "";
		}
	}

	/**
	 * Plain holder of the seven report parameters, filled only by the static initializer.
	 */
	private static class RequestParameterValues {
		private String svcCd;

		private String type;

		private String id;

		private String virtualSvcCd;

		private String cateId;

		private String cateName;

		private String cateLevel;

		RequestParameterValues() {}

		public String getCateId() {
			return cateId;
		}

		public void setCateId(String cateId) {
			this.cateId = cateId;
		}

		public String getCateLevel() {
			return cateLevel;
		}

		public void setCateLevel(String cateLevel) {
			this.cateLevel = cateLevel;
		}

		public String getCateName() {
			return cateName;
		}

		public void setCateName(String cateName) {
			this.cateName = cateName;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getSvcCd() {
			return svcCd;
		}

		public void setSvcCd(String svcCd) {
			this.svcCd = svcCd;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getVirtualSvcCd() {
			return virtualSvcCd;
		}

		public void setVirtualSvcCd(String virtualSvcCd) {
			this.virtualSvcCd = virtualSvcCd;
		}
	}
}
