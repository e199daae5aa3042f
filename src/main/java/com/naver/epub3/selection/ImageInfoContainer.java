/*
 * Finds which image, if any, lies under a touch point, using image rectangles supplied through
 * setImagePosition. The point is converted to device units and cast to int before it is tested
 * against each rectangle, whose edges count as inside. Before any positions are set, or after null
 * is set, lookups return null.
 */
package com.naver.epub3.selection;

import com.naver.epub.DeviceResolutionConvertable;

public class ImageInfoContainer {
    private ImagePosition imagePosition = null;
    private DeviceResolutionConvertable deviceResolutionConvertable;

    public ImageInfoContainer(DeviceResolutionConvertable deviceResolutionConvertable) {
        this.deviceResolutionConvertable = deviceResolutionConvertable;
    }

    private boolean existImageByXY(ImagePosition.Info info, float x, float y) {
        int deviceX = (int)deviceResolutionConvertable.toDevice(x);
        int deviceY = (int)deviceResolutionConvertable.toDevice(y);
        ImagePosition.Position position = info.position;
        return (deviceX >= position.left && deviceX <= position.right &&
                deviceY >= position.top && deviceY <= position.bottom);
    }

    public String getImageSrc(float x, float y) {
        String ret = null;

        if (imagePosition == null) {
            return ret;
        }

        // Returns the first match in list order, so where rectangles overlap the earlier entry
        // wins.
        for (ImagePosition.Info info : imagePosition.info) {
            if (existImageByXY(info, x, y)) {
                return info.src;
            }
        }

        return ret;
    }

    public void setImagePosition(ImagePosition imagePosition) {
        this.imagePosition = imagePosition;
    }
}
