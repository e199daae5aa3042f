/*
 * Abstract Retrofit Callback base declaring no members, leaving both callback methods to
 * subclasses.
 */
package old.com.nhn.android.nbooks.api.utils;

import retrofit2.Callback;

public abstract class CallbackWithReqType<T> implements Callback<T> {
}
