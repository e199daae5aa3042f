/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a rectangle on a page. */
package com.solsavo.csdread;

public class cCsdRect {
    public int upx;
    public int upy;
    public int dnx;
    public int dny;
}
