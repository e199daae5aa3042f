/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a link area on a page. */
package com.solsavo.csdread;

public class cHyperText {
    public char src_page;
    public char trg_page;
    public char upx;
    public char upy;
    public char dnx;
    public char dny;
    public String URL;
}
