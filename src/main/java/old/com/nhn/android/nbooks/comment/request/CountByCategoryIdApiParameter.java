/*
 * Immutable query parameters for a comment-count request by category, built through the shared
 * generic builder, which supplies the ticket and object id. The same three values are offered as a
 * query string starting with ? and as a map keyed by parameter name.
 */
package old.com.nhn.android.nbooks.comment.request;

import java.util.HashMap;
import java.util.Map;

import old.com.nhn.android.nbooks.comment.Ticket;

public class CountByCategoryIdApiParameter {
	private final Ticket ticket;
	private final String objectId;
	private final int categoryId;

	private CountByCategoryIdApiParameter(CountByCategoryIdApiParameterBuilder builder) {
		this.ticket = builder.ticket;
		this.objectId = builder.objectId;
		// The builder's lkey is not carried over.
		this.categoryId = builder.categoryId;
	}

	@Override
	public String toString() {
		return new StringBuilder("?")
			.append("ticket=")
			.append(ticket)
			.append("&object_id=")
			.append(objectId)
			.append("&category_ids=")
			.append(categoryId)
			.toString();
	}

	/**
	 * The ticket must be set on the builder: the map calls ticket.toString directly, while
	 * toString would just write null.
	 */
	public Map<String, Object> getParamsMap() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ticket", ticket.toString());
		params.put("object_id", objectId);
		params.put("category_ids", categoryId);

		return params;
	}

	public static class CountByCategoryIdApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<CountByCategoryIdApiParameterBuilder> {
		private int categoryId;

		public CountByCategoryIdApiParameterBuilder categoryIds(int categoryId) {
			this.categoryId = categoryId;
			return this;
		}

		public CountByCategoryIdApiParameter build() {
			return new CountByCategoryIdApiParameter(this);
		}
	}
}
