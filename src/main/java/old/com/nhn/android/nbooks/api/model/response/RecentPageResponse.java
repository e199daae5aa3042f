/*
 * Simple XML mapping for a reply whose root element is message. It holds an optional result with a
 * bookmark update stamp and one recent-page record giving device, location and update time. The
 * roots are non-strict, so unknown elements are skipped, and every element is optional, so absent
 * ones stay null. The optional error element comes from XmlResponse.
 */
package old.com.nhn.android.nbooks.api.model.response;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="message", strict = false)
@Keep
public class RecentPageResponse extends XmlResponse {
	@Element(required = false)
	public Result result;

	@Root(strict = false)
	@Keep
	public static class Result {
		@Element(required = false)
		public String bookmarkLastUpdate;

		@Element(required = false)
		public RecentPage recentPage;

		@Override
		public String toString() {
			return "Result{" +
					"bookmarkLastUpdate='" + bookmarkLastUpdate + '\'' +
					", recentPage=" + recentPage +
					'}';
		}
	}

	@Root(strict = false)
	@Keep
	public static class RecentPage {
		@Element(required = false)
		public String deviceId;

		@Element(required = false)
		public String location;

		@Element(required = false)
		public String deviceName;

		@Element(required = false)
		public String lastUpdate;

		@Override
		public String toString() {
			return "RecentPage{" +
					"deviceId='" + deviceId + '\'' +
					", location='" + location + '\'' +
					", deviceName='" + deviceName + '\'' +
					", lastUpdate='" + lastUpdate + '\'' +
					'}';
		}
	}

	@Override
	public String toString() {
		// The label reads RecentPageInfoResponse rather than the class name, so log lines show
		// that text.
		return "RecentPageInfoResponse{" +
				"result=" + result +
				'}';
	}
}
