/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a text search hit. */
package com.solsavo.csdread;

public class cFindText {
    public int page;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
