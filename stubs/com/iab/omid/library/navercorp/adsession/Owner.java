/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
