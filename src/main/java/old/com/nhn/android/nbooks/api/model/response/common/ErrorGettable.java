/*
 * Lets response types expose their parsed error element through one accessor.
 */
package old.com.nhn.android.nbooks.api.model.response.common;

import androidx.annotation.Keep;

@Keep
public interface ErrorGettable {
    public Error getError();
}
