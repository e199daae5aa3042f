/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp.adsession;

import com.iab.omid.library.navercorp.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean impressionOccurred;
    private boolean loaded;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        if (!adSession.isStarted()) throw new IllegalStateException("AdSession is not started");
        impressionOccurred = true;
    }

    public void loaded() {
        loaded = true;
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) throw new IllegalArgumentException("VastProperties is null");
        loaded = true;
    }

    public boolean isImpressionOccurred() {
        return impressionOccurred;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
