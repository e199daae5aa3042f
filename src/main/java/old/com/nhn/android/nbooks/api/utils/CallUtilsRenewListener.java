/*
 * Package-private class implementing OnRenewListener, with no members of its own.
 */
package old.com.nhn.android.nbooks.api.utils;

import old.com.nhn.android.nbooks.api.utils.renewal.OnRenewListener;

class CallUtilsRenewListener implements OnRenewListener {
}
