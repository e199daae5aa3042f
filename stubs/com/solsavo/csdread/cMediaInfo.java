/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: an embedded media item. */
package com.solsavo.csdread;

public class cMediaInfo {
    public int embed_type;
    public int media_type;
    public int media_length;
    public String media_fname;
    public byte[] media_data;
}
