/*
 * Plugs into SimpleCache as its CacheEvictor and keeps a running byte total for the whole cache
 * root. The total is the size of sibling content directories, measured once at construction, plus
 * the span sizes the cache reports for the current content. Each new file start and each added
 * span checks the total against maxBytes, and when it is exceeded, whole sibling directories are
 * deleted oldest first until it fits or none are left. Span removals only lower the total, and
 * touches move a span's size out and back in.
 */
package com.naver.playback.cache;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.naver.playback.logging.DefaultPlaybackWarning;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Evicts content directories in increasing modification date order when the total size exceeds
 * a predefined limit. The directory of the current content is never evicted.
 */
final class LruCacheEvictor implements CacheEvictor, Comparator<CacheSpan> {

    private final long maxBytes;
    /**
     * Can stay above maxBytes when only the current content's spans remain, since eviction here
     * deletes sibling directories only.
     */
    private long currentSize;
    private File parentDir;
    private File contentDir;

    LruCacheEvictor(File parentDir, File contentDir, long maxBytes) {
        this.parentDir = parentDir;
        this.contentDir = contentDir;
        this.maxBytes = maxBytes;

        // Starts from the size of the other content directories under the parent directory; spans
        // of the current content directory are counted as the cache reports them.
        currentSize = calculateTotalSize();
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        // Returning true makes SimpleCache report each access through onSpanTouched.
        return true;
    }

    @Override
    public void onCacheInitialized() {
        // Do nothing.
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        // Checks for room for the file about to be written, before its span is counted.
        evictIfNeeded(length);
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        currentSize += span.length;
        // Re-checks with nothing extra required, since the new span is now part of the total.
        evictIfNeeded(0);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        // Only the total changes; nothing is deleted here.
        currentSize -= span.length;
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // Subtracting the old span and adding the new one leaves the total unchanged when their
        // lengths match, but the add still triggers a limit check.
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    @Override
    public int compare(CacheSpan lhs, CacheSpan rhs) {
        // Oldest touch first, with CacheSpan's own order (key, then position) breaking ties, e.g.
        // spans touched at 100 and 200 put 100 first.
        return lhs.lastTouchTimestamp - rhs.lastTouchTimestamp == 0
                ? lhs.compareTo(rhs)
                : Long.compare(lhs.lastTouchTimestamp, rhs.lastTouchTimestamp);
    }

    private void evictIfNeeded(long requiredSpace) {
        // Example: a 50 MiB limit, 49 MiB counted and 2 MiB required give 51 MiB, so eviction
        // runs.
        if (currentSize + requiredSpace > maxBytes) {
            evictOldest(requiredSpace);
        }
    }

    /**
     * The instance lock keeps two eviction passes from running at once on the same directories.
     */
    private synchronized void evictOldest(long requiredSpace) {
        // Without both directories there is no parent to scan or no content directory to protect,
        // so nothing is deleted.
        if (parentDir == null || contentDir == null) {
            return;
        }

        long startTimestamp = System.currentTimeMillis();

        PlaybackLogger.d("## evictParentLocked() : " + requiredSpace);

        // Candidates are every entry under the parent except the current content directory.
        ArrayList<File> availableForEvictionDirsList = new ArrayList<>(Arrays.asList(
                parentDir.listFiles((path) -> {
                    return isEvictable(path);
                })));

        // Sorted by lastModified ascending so the stalest entry is removed first.
        Collections.sort(availableForEvictionDirsList, (o1, o2) -> compareByModified(o1, o2));

        // Stops once the total plus the required space fits, e.g. 60 MiB counted, a 50 MiB limit
        // and oldest siblings of 4 and 8 MiB: both go (60 - 4 = 56, still over; 56 - 8 = 48).
        while (availableForEvictionDirsList.size() > 0 && (currentSize + requiredSpace) > maxBytes) {
            File targetDir = availableForEvictionDirsList.remove(0);
            // A null entry ends the pass without deleting anything more.
            if (targetDir == null) {
                PlaybackLogger.e("## Abort to delete cache file due to integrity.");
                break;
            }

            PlaybackLogger.d("## Delete oldest cache directory : " + targetDir);

            // Measured before deletion and subtracted only if the delete succeeds.
            long targetSize = FileUtils.getFolderSize(targetDir);

            // remove cache file
            if (FileUtils.delete(targetDir)) {
                currentSize -= targetSize;
                PlaybackLogger.d("## currentTotalCacheSize after deleting cache directory : " + currentSize);
            } else {
                PlaybackLogger.e("## Failed removing cache file : " + targetDir);
                // A failed delete ends the pass, leaving the total over the limit until the next
                // check.
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTimestamp;
        // Passes that take 3000 ms or more are logged and reported as a playback warning.
        if (elapsed >= 3000) {
            PlaybackLogger.w("Processing evictParentLocked() is too long : " + elapsed);
            PlaybackLogger.reportWarning(
                    new DefaultPlaybackWarning("LOCAL_CACHE_FINISHED_TOO_LONG", "consumed milliseconds : " + elapsed));
        }
    }

    private boolean isEvictable(File item) {
        // Absolute paths are compared, so the current content directory never becomes a candidate.
        if (item.getAbsolutePath().equals(contentDir.getAbsolutePath())) {
            return false;
        } else {
            return true;
        }
    }

    private static int compareByModified(File file1, File file2) {
        long modifiedTime1 = file1.lastModified();
        long modifiedTime2 = file2.lastModified();
        return Long.compare(modifiedTime1, modifiedTime2);
    }

    private long calculateTotalSize() {
        File[] files = parentDir.listFiles();
        // listFiles returns null when the parent doesn't exist or isn't a directory, as before
        // first use, so the total starts at zero.
        if (files == null) {
            return 0;
        }
        long totalSize = 0;
        for (File f : files) {
            // With no contentDir every entry counts; otherwise the current content directory is
            // left out, because its spans reach the total through onSpanAdded.
            if (f != null && (contentDir == null || isEvictable(f))) {
                totalSize += FileUtils.getFolderSize(f);
            }
        }
        return totalSize;
    }

}
