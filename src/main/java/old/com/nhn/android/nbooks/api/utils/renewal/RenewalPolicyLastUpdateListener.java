/*
 * A package-private class implementing RenewalPolicy's protected nested interface, which is
 * reachable here because protected access includes the same package.
 */
package old.com.nhn.android.nbooks.api.utils.renewal;

class RenewalPolicyLastUpdateListener implements RenewalPolicy.LastUpdateListener {
}
