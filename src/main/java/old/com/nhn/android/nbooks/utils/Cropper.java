/*
 * Decodes image bytes by delegating to ImageUtil.decodeScaledBytes with the same data, sample size
 * and maximum size.
 */
package old.com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;

public class Cropper {
    
    
    public static Bitmap crop(byte[] data , int sampleSize, int maxSize) {
        return 
        ImageUtil.decodeScaledBytes(
            data , sampleSize , maxSize
        );
        
        
    }
    
    
}
