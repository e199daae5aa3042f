/*
 * Maps a response root holding an optional result, which carries a total count and a list of Track
 * records; strict = false makes Simple XML skip unknown elements.
 */
package com.naver.audio.service.music;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="response", strict = false)
public class TrackListResponse {

    @Element(required = false)
    private Result result;

    public Result getResult() {
        return result;
    }

    @Root
    public static class Result {

        @Element(required = false)
        private int trackTotalCount;

        /**
         * Null, not empty, when no list element is present, and trackTotalCount likewise stays 0.
         */
        @ElementList(required = false)
        private List<Track> tracks;

        public int getTrackTotalCount() {
            return trackTotalCount;
        }

        public List<Track> getTracks() {
            return tracks;
        }


    }


}
