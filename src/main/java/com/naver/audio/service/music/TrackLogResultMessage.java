/*
 * Wraps a TrackLogResult under a message root; the result child is required, so parsing a message
 * without it fails.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="message")
public class TrackLogResultMessage {

    @Element
    private TrackLogResult result;

    public TrackLogResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "TrackLogResultMessage{" +
                "result=" + result +
                '}';
    }
}
