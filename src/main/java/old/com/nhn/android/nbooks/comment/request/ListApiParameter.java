/*
 * Parameters for a comment-list request, plus the self-typed generic builder that every comment
 * parameter builder extends. The generic builder holds the ticket, object id and lkey; subclasses
 * add their own fields and build an immutable object. The lkey is stored encrypted: encryptParams
 * encrypts the ticket text and object id with a timestamp, keyed by the raw lkey, and the result
 * is Base64-encoded, made URL-style and URL-encoded.
 */
package old.com.nhn.android.nbooks.comment.request;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLEncoder;

import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

/**
 * 댓글 리스트 API 파라미터
 */
public class ListApiParameter {
	private final Ticket ticket;
	private final String objectId;
	private final String lkey;
	private final int pageSize;
	private final int pageNo;
	private final String categoryId;

	private ListApiParameter(ListAPIParameterBuilder builder) {
		this.ticket = builder.ticket;
		this.objectId = builder.objectId;
		this.lkey = builder.lkey;
		this.pageSize = builder.pageSize;
		this.pageNo = builder.pageNo;
		this.categoryId = builder.categoryId;
	}

	/**
	 * An unset categoryId is printed as null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("ticket=")
			.append(ticket)
			.append("&object_id=")
			.append(objectId)
			.append("&lkey=")
			.append(lkey)
			.append("&page_size=")
			.append(pageSize)
			.append("&page_no=")
			.append(pageNo)
			.append("&category_id=")
			.append(categoryId)
			.toString();
	}

	public static class ListAPIParameterBuilder extends GenericAPIParameterBuilder<ListAPIParameterBuilder> {

		private int pageSize;
		private int pageNo;
		private String categoryId;

		public ListAPIParameterBuilder pageSize(int pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public ListAPIParameterBuilder pageNo(int pageNo) {
			this.pageNo = pageNo;
			return this;
		}

		public ListAPIParameterBuilder categoryId(String categoryId) {
			this.categoryId = categoryId;
			return this;
		}

		public ListApiParameter build() {
			return new ListApiParameter(this);
		}
	}

	/**
	 * 공통 파라미터 초기화를 위한 매개변수로 사용되는 builder클래스
	 */
	public static class GenericAPIParameterBuilder<T extends GenericAPIParameterBuilder<T>> {
		protected Ticket ticket;
		protected String objectId;
		protected String lkey;

		/**
		 * The cast to T keeps the subclass type, so new
		 * ListAPIParameterBuilder().ticket(t).pageNo(1) still compiles.
		 */
		@SuppressWarnings("unchecked")
		public T ticket(Ticket ticket) {
			this.ticket = ticket;
			return (T)this;
		}

		@SuppressWarnings("unchecked")
		public T objectId(NaverBooksServiceType serviceType, int contentId) {
			this.objectId = toObjectId(serviceType, contentId);
			return (T)this;
		}

		/**
		 * Order matters: ticket and objectId must already be set. With a null ticket, the call to
		 * toString throws inside encryptLkey's try block, and the lkey silently becomes an empty
		 * string.
		 */
		@SuppressWarnings("unchecked")
		public T lkey(String lkey) {
			this.lkey = encryptLkey(lkey, ticket, objectId);
			return (T)this;
		}

		/**
		 * Service types other than COMIC, NOVEL and EBOOK, including null, give an empty string.
		 */
		protected static String toObjectId(NaverBooksServiceType serviceType, int contentId) {
			String objectId = "";

			if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
				objectId = new StringBuilder().append(contentId).append("_0").toString();
			} else if (serviceType == NaverBooksServiceType.EBOOK) {
				objectId = String.valueOf(contentId);
			}

			return objectId;
		}

		/**
		 * 지정된 방식으로 암호화, 인코딩된 lkey를 반환하는 메서드
		 *
		 * @return lkey가 있을시 암호화 문자열 반환 없을시 "" 빈문자열 반환
		 */
		private static String encryptLkey(String lkey, Ticket ticket, String objectId) {
			if (TextUtils.isEmpty(lkey)) {
				return "";
			}

			String encryptLkey = "";

			try {
				byte[] encryParams = CommentParamCryptoUtils.encryptParams(lkey, new String[] {ticket.toString(), objectId});

				// Base64.DEFAULT inserts line breaks; encodeBase64ForURL keeps them, and
				// URLEncoder then percent-encodes them.
				String base64Params = new String(Base64.encode(encryParams, Base64.DEFAULT));
				String forURLBase64Params = CommentParamCryptoUtils.encodeBase64ForURL(base64Params);
				encryptLkey = URLEncoder.encode(forURLBase64Params, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			return encryptLkey;
		}

	}
}
