/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a table-of-contents entry. */
package com.solsavo.csdread;

public class cTocInfo {
    public char level;
    public char page_index;
    public String str;
}
