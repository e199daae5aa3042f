/*
 * Maps an XML "message" response holding a shortened URL and its source URL through Simple XML
 * annotations, ignoring unknown elements.
 */
package old.com.nhn.android.nbooks.api.model.response;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message", strict = false)
@Keep
public class ShortUrlResponse extends XmlResponse {

	@Root(strict = false)
	@Keep
	public static class Result {
		/**
		 * Both elements default to required, so a result lacking either one fails to deserialize.
		 */
		@Element
		public String shortURL;
		@Element
		public String url;

		@Override
		public String toString() {
			return "Result{" +
					"shortURL='" + shortURL + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}

	/**
	 * Optional, so when absent this stays null and toString prints "result=null".
	 */
	@Element(required = false)
	public Result result;

	@Override
	public String toString() {
		return "ShortUrlResponse{" +
				"result=" + result +
				'}';
	}
}
