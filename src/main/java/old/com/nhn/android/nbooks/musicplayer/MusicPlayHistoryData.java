/*
 * Mutable holder for one track's saved playback state: its id, a position that
 * MusicPlayHistory.removeFarFrom compares, an offset, and an expired flag that marks the entry for
 * removal.
 */
package old.com.nhn.android.nbooks.musicplayer;

public class MusicPlayHistoryData {

    private String trackId = "";
    private int position = 0;
    private int offset = 0;
    private boolean expired = false;

    public int getOffset() {
        return offset;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTrackId(String id) {
        this.trackId = id;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
