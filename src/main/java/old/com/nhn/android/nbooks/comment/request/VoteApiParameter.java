/*
 * Carries the parameters for a comment recommend request and exposes them in two forms: a query
 * string from toString and a map from getParamsMap. Both forms add the fixed flags
 * use_recommend_cancelable_api=true and useRecommendResult=false next to the values supplied by
 * the builder.
 */
package old.com.nhn.android.nbooks.comment.request;

import java.util.HashMap;
import java.util.Map;

import old.com.nhn.android.nbooks.comment.Ticket;

public class VoteApiParameter {
	private final Ticket ticket;
	private final String objectId;
	private final int commentNo;
	private final String recommendUpYn;

	private VoteApiParameter(VoteAPIParameterBuilder builder) {
		ticket = builder.ticket;
		objectId = builder.objectId;
		commentNo = builder.commentNo;
		recommendUpYn = builder.recommendUpYn;
	}

	@Override
	public String toString() {
		// Starts with ? so the result can be appended directly to a URL, whereas the other
		// parameter classes here return a bare form body.
		return "?ticket="
				+ ticket
				+ "&object_id="
				+ objectId
				+ "&comment_no="
				+ commentNo
				+ "&use_recommend_cancelable_api=true&useRecommendResult=false"
				+ "&recommend_up_yn="
				+ recommendUpYn;
	}

	public Map<String, Object> getParamsMap() {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// Needs a ticket to have been set on the builder, because toString is called on it
		// directly. comment_no is stored as a boxed Integer, while both flags are stored as
		// strings.
		paramsMap.put("ticket", this.ticket.toString());
		paramsMap.put("object_id", this.objectId);
		paramsMap.put("comment_no", this.commentNo);
		paramsMap.put("use_recommend_cancelable_api", "true");
		paramsMap.put("useRecommendResult", "false");
		paramsMap.put("recommend_up_yn", this.recommendUpYn);

		return paramsMap;
	}

	public static class VoteAPIParameterBuilder extends ListApiParameter.GenericAPIParameterBuilder<VoteAPIParameterBuilder> {
		private int commentNo;
		private String recommendUpYn;

		public VoteAPIParameterBuilder commentNo(int commentNo) {
			this.commentNo = commentNo;
			return this;
		}

		public VoteAPIParameterBuilder recommendUpYn(String recommendUpYn) {
			this.recommendUpYn = recommendUpYn;
			return this;
		}

		public VoteApiParameter build() {
			return new VoteApiParameter(this);
		}

	}
}
