/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a rendered page, one int per pixel. */
package com.solsavo.csdread;

public class cBitmap {
    public int[] data;
    public int biWidth;
    public int biHeight;
    public int imgWidth;
    public int imgHeight;
}
