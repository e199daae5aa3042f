/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a quiz item on a page. */
package com.solsavo.csdread;

public class cQTIInfo {
    public int type;
    public char correct_choice;
    public int choice_count;
    public int no_guide;
    public cCsdRect[] choice_rect = new cCsdRect[15];
}
