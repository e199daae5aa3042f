/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a point on a page. */
package com.solsavo.csdread;

public class cCsdPoint {
    public int x;
    public int y;
}
