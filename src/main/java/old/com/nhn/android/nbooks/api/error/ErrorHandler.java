/*
 * Generic marker interface with no members, bounded to response types that expose an error through
 * ErrorGettable.
 */
package old.com.nhn.android.nbooks.api.error;

import old.com.nhn.android.nbooks.api.model.response.common.ErrorGettable;

public interface ErrorHandler<T extends ErrorGettable> {
}
