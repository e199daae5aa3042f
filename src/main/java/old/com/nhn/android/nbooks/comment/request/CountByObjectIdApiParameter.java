/*
 * Immutable parameters for a comment-count request by object ids, with the ticket taken from the
 * shared generic builder. The output is either a query string starting with ? or a map with the
 * keys ticket and object_ids.
 */
package old.com.nhn.android.nbooks.comment.request;

import java.util.HashMap;
import java.util.Map;

import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public class CountByObjectIdApiParameter {
	private final Ticket ticket;
	private final String objectIds;

	private CountByObjectIdApiParameter(CountByObjectIdApiParameterBuilder builder) {
		this.ticket = builder.ticket;
		this.objectIds = builder.objectIds;
	}

	@Override
	public String toString() {
		return new StringBuilder("?")
			.append("ticket=")
			.append(ticket)
			.append("&object_ids=")
			.append(objectIds)
			.toString();
	}

	public Map<String, Object> getParamsMap() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ticket", ticket.toString());
		params.put("object_ids", objectIds);

		return params;
	}

	public static class CountByObjectIdApiParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<CountByObjectIdApiParameterBuilder> {
		private String objectIds;

		/**
		 * Fills object_ids with the same rule as objectId: COMIC 123 gives 123_0, EBOOK 123 gives
		 * 123, and any other type gives an empty string.
		 */
		public CountByObjectIdApiParameterBuilder objectIds(NaverBooksServiceType serviceType, int contentId) {
			this.objectIds = toObjectId(serviceType, contentId);
			return this;
		}

		public CountByObjectIdApiParameter build() {
			return new CountByObjectIdApiParameter(this);
		}
	}
}
