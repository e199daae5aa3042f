/*
 * Keeps a single in-memory list of MusicPlayHistoryData entries that are looked up by track id.
 * addOrReplace appends an entry after dropping the first entry with the same id, and getHistory
 * and contains find the first match. removeFarFrom prunes entries by position distance through
 * each entry's expired flag, and removeExpired does the actual removal. Writes to the list happen
 * inside blocks synchronized on the list itself.
 */
package old.com.nhn.android.nbooks.musicplayer;

import android.text.TextUtils;

import java.util.ArrayList;

public class MusicPlayHistory {

    private static MusicPlayHistory instance;

    /**
     * Created lazily on the first call, after which every caller shares the same list.
     */
    public static MusicPlayHistory getInstance() {
        if (instance == null) {
            instance = new MusicPlayHistory();
        }
        return instance;
    }

    private ArrayList histories = new ArrayList();

    private MusicPlayHistory() {}

    /**
     * Removes the first expired entry and then calls itself to rescan from the start, so it ends
     * only once no entry is expired; restarting means no index shifted by the removal is reused.
     */
    private void removeExpired() {
        int length = histories.size();

        for (int index=0; index<length; index++) {
            if (((MusicPlayHistoryData)histories.get(index)).isExpired()) {
                synchronized (histories) {
                    histories.remove(index);
                }
                removeExpired();
                return;
            }
        }
    }

    public void clear() {
        synchronized (histories) {
            histories.clear();
        }
    }

    /**
     * Marks each entry whose position is two or more away from fromPosition as expired, then
     * purges every expired entry, including ones flagged earlier. Example: with fromPosition 5 and
     * positions 3, 4, 5, 6 and 7, only 4, 5 and 6 remain.
     */
    public void removeFarFrom(int fromPosition) {
        int length = histories.size();

        for (int index=0; index<length; index++) {
            int distance = Math.abs(((MusicPlayHistoryData)histories.get(index)).getPosition() - fromPosition);

            if (distance >= 2) {
                ((MusicPlayHistoryData)histories.get(index)).setExpired(true);
            }
        }

        removeExpired();
    }

    /**
     * Removes only the first entry with this id; an empty or null id does nothing.
     */
    public void remove(String trackId) {
        if (!TextUtils.isEmpty(trackId)) {
            int length = histories.size();

            for (int index=0; index<length; index++) {
                if (trackId.equals(((MusicPlayHistoryData)histories.get(index)).getTrackId())) {
                    synchronized (histories) {
                        histories.remove(index);
                    }
                    return;
                }
            }
        }
    }

    public MusicPlayHistoryData getHistory(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return null;
        }

        int length = histories.size();

        for (int index=0; index<length; index++) {
            if (trackId.equals(((MusicPlayHistoryData)histories.get(index)).getTrackId())) {
                return ((MusicPlayHistoryData)histories.get(index));
            }
        }

        return null;
    }

    public boolean contains(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return false;
        }

        int length = histories.size();

        for (int index=0; index<length; index++) {
            if (trackId.equals(((MusicPlayHistoryData)histories.get(index)).getTrackId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removing before adding keeps at most one entry per id when entries arrive only through this
     * method, and it moves a replaced track to the end of the list.
     */
    public void addOrReplace(MusicPlayHistoryData history) {
        int length = histories.size();

        for (int index=0; index<length; index++) {
            if (((MusicPlayHistoryData)histories.get(index)).getTrackId().equals(history.getTrackId())) {
                synchronized (histories) {
                    histories.remove(index);
                }
                break;
            }
        }

        synchronized (histories) {
            histories.add(history);
        }
    }

}
