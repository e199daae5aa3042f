/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp.adsession;

/**
 * The factory rejects a missing creative type, impression type or impression owner, and an
 * impression owner of NONE. It turns a null media events owner into NONE, so no getter returns
 * null.
 */
public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                                   Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
                                                                      ImpressionType impressionType,
                                                                      Owner impressionOwner, Owner mediaEventsOwner,
                                                                      boolean isolateVerificationScripts) {
        if (creativeType == null || impressionType == null || impressionOwner == null)
            throw new IllegalArgumentException("CreativeType, ImpressionType and impression owner are required");
        if (impressionOwner == Owner.NONE) throw new IllegalArgumentException("Impression owner is none");
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner,
                mediaEventsOwner == null ? Owner.NONE : mediaEventsOwner, isolateVerificationScripts);
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public Owner getImpressionOwner() {
        return impressionOwner;
    }

    public Owner getMediaEventsOwner() {
        return mediaEventsOwner;
    }
}
