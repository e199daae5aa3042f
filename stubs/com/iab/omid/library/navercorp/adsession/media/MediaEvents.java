/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp.adsession.media;

import com.iab.omid.library.navercorp.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

public final class MediaEvents {
    private final AdSession adSession;
    private final List<String> sentEvents = new ArrayList<>();

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    private void send(String event) {
        if (!adSession.isFinished()) sentEvents.add(event);
    }

    /**
     * This stub ignores mediaPlayerVolume, unlike OMID, which also throws IllegalArgumentException
     * for a volume outside 0 to 1.
     */
    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        send("start");
    }

    public void firstQuartile() {
        send("firstQuartile");
    }

    public void midpoint() {
        send("midpoint");
    }

    public void thirdQuartile() {
        send("thirdQuartile");
    }

    public void complete() {
        send("complete");
    }

    public void pause() {
        send("pause");
    }

    public void resume() {
        send("resume");
    }

    public void bufferStart() {
        send("bufferStart");
    }

    public void bufferFinish() {
        send("bufferFinish");
    }

    public void skipped() {
        send("skipped");
    }

    public void volumeChange(float mediaPlayerVolume) {
        send("volumeChange");
    }

    public void playerStateChange(PlayerState playerState) {
        send("playerStateChange");
    }

    public void adUserInteraction(InteractionType interactionType) {
        send("adUserInteraction");
    }

    /**
     * OMID's MediaEvents has no such member: it returns the live list of event names that send
     * recorded, in call order.
     */
    public List<String> getSentEvents() {
        return sentEvents;
    }
}
