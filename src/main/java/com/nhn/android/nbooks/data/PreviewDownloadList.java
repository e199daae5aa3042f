/*
 * Keeps one shared, in-memory list of preview download entries, each identified by a content id
 * and volume pair. Callers obtain the single instance through getSingleton, then look up, add,
 * replace or remove entries. Every access to the list, apart from the lazy creation, locks on the
 * list object itself. Adding an entry for a pair that is already present drops the old entry and
 * appends the new one at the end.
 */
package com.nhn.android.nbooks.data;

import java.util.ArrayList;

public class PreviewDownloadList {

    private ArrayList<PreviewDownloadData> downloadList;

    private static PreviewDownloadList instance = null;

    private static final String TAG = "PreviewDownloadList";

    /**
     * Creates the instance on the first call and returns that same object afterwards, so entries
     * persist for the life of the process.
     */
    public static PreviewDownloadList getSingleton() {
        if (instance == null) {
            instance = new PreviewDownloadList();
        }

        return instance;
    }

    private PreviewDownloadList() {
        downloadList = new ArrayList<PreviewDownloadData>();
    }

    public PreviewDownloadData get(int contentId, int volume) {
        synchronized (downloadList) {
            for (PreviewDownloadData data : downloadList) {
                if ((data.getContentId() == contentId) && (data.getVolume() == volume)) {
                    return data;
                }
            }
        }

        return null;
    }

    /**
     * Hands back the live backing list, not a copy, so changes made through it show up in every
     * other method here.
     */
    public ArrayList<PreviewDownloadData> getList() {
        synchronized (downloadList) {
            return downloadList;
        }
    }

    /**
     * Example: with entries (5,1),(7,2), calling add(5,1) leaves (7,2) followed by a fresh (5,1)
     * object, so a replacement also moves the pair to the end.
     */
    public void add(int contentId, int volume) {
        PreviewDownloadData item = get(contentId, volume);

        synchronized (downloadList) {
            if (item != null) {
                downloadList.remove(item);
            }
            downloadList.add(makePreviewDownloadData(contentId, volume));
        }
    }

    public void add(PreviewDownloadData data) {
        if (data != null) {
            PreviewDownloadData item = get(data.getContentId(), data.getVolume());

            synchronized (downloadList) {
                if (item != null) {
                    downloadList.remove(item);
                }

                downloadList.add(data);
            }
        }
    }

    public void remove(PreviewDownloadData item) {
        synchronized (downloadList) {
            // ArrayList.remove matches by equals, and false means no such element was found. The
            // fallback lookup re-enters the lock this thread already holds, which Java allows.
            // When no entry matches, get returns null, and that null is what gets passed to
            // remove.
            boolean result = downloadList.remove(item);
            if (!result) {
                // Not the same instance; remove the entry with matching content id and volume
                PreviewDownloadData data = get(item.getContentId(), item.getVolume());
                downloadList.remove(data);
            }
        }
    }

    public void clear() {
        synchronized (downloadList) {
            downloadList.clear();
        }
    }

    public int size() {
        synchronized (downloadList) {
            return downloadList.size();
        }
    }


    private PreviewDownloadData makePreviewDownloadData(int contentId, int volume) {
        PreviewDownloadData data = new PreviewDownloadData();
        data.setContentId(contentId);
        data.setVolume(volume);

        return data;
    }

}
