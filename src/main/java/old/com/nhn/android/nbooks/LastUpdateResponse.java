/*
 * Maps an XML message reply whose optional result element carries a last-update string and a total
 * count. With strict=false, unknown elements are ignored, and required=false leaves absent fields
 * null or 0.
 */
package old.com.nhn.android.nbooks;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message", strict = false)
@Keep
public class LastUpdateResponse extends XmlResponse {

    @Keep
    @Root(strict = false)
    public static class Result {
        @Element(required = false)
        public String lastUpdate;

        @Element(required = false)
        public int total;
    }

    @Element(required = false)
    public Result result;
}
