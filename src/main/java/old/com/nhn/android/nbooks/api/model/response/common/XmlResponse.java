/*
 * Base for XML replies: maps the optional error element and returns it, null when the reply has
 * none.
 */
package old.com.nhn.android.nbooks.api.model.response.common;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
@Keep
public class XmlResponse implements ErrorGettable {
    @Element(required = false)
    public Error error;

    @Override
    public Error getError() {
        return error;
    }
}
