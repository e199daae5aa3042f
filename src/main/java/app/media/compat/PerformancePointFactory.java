/*
 * Builds a MediaCodecInfo.VideoCapabilities.PerformancePoint by passing width, height and
 * frameRate unchanged to its constructor, for example 1920, 1080 and 30.
 */
package app.media.compat;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

}
