/*
 * Builds the form body for posting a new top-level comment. The builder URL-encodes the object URL
 * and the contents as UTF-8 when they are set, and keeps every other value as given. toString then
 * joins all fields, adds the fixed mobile_yn=Y and parent_comment_no=0, and appends
 * view_category_id only when one is present.
 */
package old.com.nhn.android.nbooks.comment.request;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class WriteApiParameter {
	private final Ticket ticket;
	private final String objectId;
	private final String lkey;
	private final String objectUrl;
	private final String contents;
	private final int pageSize;
	private final String categoryId;
	private final String viewCategoryId;

	private WriteApiParameter(WriteAPIParameterBuilder builder) {
		ticket = builder.ticket;
		objectId = builder.objectId;
		lkey = builder.lkey;
		objectUrl = builder.objectUrl;
		contents = builder.contents;
		pageSize = builder.pageSize;
		categoryId = builder.categoryId;
		viewCategoryId = builder.viewCategoryId;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Ticket, objectId, lkey and categoryId are appended unchanged; only objectUrl and
		// contents were encoded earlier, by the builder.
		sb.append("ticket=").append(this.ticket).append("&object_id=").append(this.objectId).append("&lkey=").append(this.lkey)
				.append("&object_url=").append(this.objectUrl).append("&contents=").append(this.contents).append("&page_size=")
				.append(this.pageSize).append("&category_id=").append(this.categoryId)
				.append("&mobile_yn=Y")
				.append("&parent_comment_no=0");

		// TextUtils.isEmpty treats both null and an empty string as empty, so in those cases the
		// parameter is left out rather than sent blank.
		if (!TextUtils.isEmpty(this.viewCategoryId)) {
			sb.append("&view_category_id=").append(this.viewCategoryId);
		}

		return sb.toString();
	}

	public static class WriteAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<WriteAPIParameterBuilder> {
		private String objectUrl;
		private String contents;
		private int pageSize;
		private String categoryId;
		private String viewCategoryId;

		public WriteAPIParameterBuilder ojectUrl(NaverBooksServiceType serviceType, String webServerUrl, int contentId) {

			try {
				// For server URL W, contentId 12 and serviceType COMIC, the inner string is
				// W?contentId=12&serviceType=COMIC. The whole string is encoded at once, so its ?
				// and & become %3F and %26 and remain part of the single object_url value.
				objectUrl =
						URLEncoder.encode(new StringBuffer().append(webServerUrl).append("?contentId=").append(contentId)
								.append("&serviceType=").append(serviceType).toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run; if it did, objectUrl would keep its previous value and the
				// builder would still be returned.
				e.printStackTrace();
			}

			return this;
		}

		public WriteAPIParameterBuilder contents(String contents) {
			try {
				// URLEncoder turns spaces into + and non-ASCII text into %XX UTF-8 bytes; for
				// example, a b becomes a+b.
				this.contents = URLEncoder.encode(contents, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return this;
		}

		public WriteAPIParameterBuilder pageSize(int pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public WriteAPIParameterBuilder categoryId(String categoryId) {
			this.categoryId = categoryId;
			return this;
		}

		public WriteAPIParameterBuilder viewCategoryId(String viewCategoryId) {
			this.viewCategoryId = viewCategoryId;
			return this;
		}

		public WriteApiParameter build() {
			return new WriteApiParameter(this);
		}

	}
}
