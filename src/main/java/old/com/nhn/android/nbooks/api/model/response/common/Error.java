/*
 * XML-mapped error element with a numeric code and a message; when either is absent, code reads 0
 * and msg null.
 */
package old.com.nhn.android.nbooks.api.model.response.common;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
@Keep
public class Error {
    @Element(required = false)
    public int code;

    @Element(required = false)
    public String msg;

    @Override
    public String toString() {
        return "Error{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
