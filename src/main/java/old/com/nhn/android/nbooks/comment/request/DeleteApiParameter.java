/*
 * Immutable parameter set for deleting one comment. The generic builder supplies the ticket,
 * object id and encrypted lkey, and this builder adds page size, page number and comment number.
 * toString joins all six with ampersands and, unlike the count parameters, adds no leading ?.
 */
package old.com.nhn.android.nbooks.comment.request;

import old.com.nhn.android.nbooks.comment.Ticket;

/**
 * 게시물 삭제 API 파라미터
 */
public class DeleteApiParameter {
	private final Ticket ticket;
	private final String objectId;
	private final String lkey;
	private final int pageSize;
	private final int pageNo;
	private final int commentNo;

	private DeleteApiParameter(DeleteApiParameterBuilder builder) {
		this.ticket = builder.ticket;
		this.objectId = builder.objectId;
		this.lkey = builder.lkey;
		this.pageSize = builder.pageSize;
		this.pageNo = builder.pageNo;
		this.commentNo = builder.commentNo;
	}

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
			.append("&comment_no=")
			.append(commentNo)
			.toString();
	}

	/**
	 * Fields left unset stay zero and are written as 0; lkey must be set after ticket and objectId
	 * because it is encrypted from their values at that moment.
	 */
	public static class DeleteApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<DeleteApiParameterBuilder> {

		private int pageSize;
		private int pageNo;
		private int commentNo;

		public DeleteApiParameterBuilder pageSize(int pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public DeleteApiParameterBuilder pageNo(int pageNo) {
			this.pageNo = pageNo;
			return this;
		}

		public DeleteApiParameterBuilder commentNo(int commentNo) {
			this.commentNo = commentNo;
			return this;
		}

		public DeleteApiParameter build() {
			return new DeleteApiParameter(this);
		}
	}
}
