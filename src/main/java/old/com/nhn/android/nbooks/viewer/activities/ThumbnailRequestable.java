/*
 * Lets a screen be asked for the thumbnail at an index, at a given size.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.graphics.Point;

public interface ThumbnailRequestable {

    public void requestThumbnail(int idx, Point size);
}
