/*
 * Wraps a TrackResult under a message root; the result child is required, so a message without one
 * fails to parse.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="message")
public class TrackResultMessage {

    @Element
    private TrackResult result;

    public TrackResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "TrackResultMessage{" +
                "result=" + result +
                '}';
    }
}
