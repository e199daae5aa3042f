/*
 * A concrete subclass of RenewalPolicy with no members, possible because RenewalPolicy declares no
 * abstract methods.
 */
package old.com.nhn.android.nbooks.api.utils.renewal;

public class RenewalByTimeCyclePolicy extends RenewalPolicy {
}
