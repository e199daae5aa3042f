/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a media link on a page. */
package com.solsavo.csdread;

public class cMediaLink {
    public int link_type;
    public int play_type;
    public int page_index;
    public int wait_time;
    public int upx;
    public int upy;
    public int width;
    public int height;
    public int media_index;
}
