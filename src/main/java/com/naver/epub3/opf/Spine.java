/*
 * Ordered list of spine itemrefs, kept in the order addItemref is called.
 */
package com.naver.epub3.opf;

import java.util.ArrayList;
import java.util.List;

public class Spine {
    private List itemrefs = new ArrayList();

    public void addItemref(Itemref ref) {
        itemrefs.add(ref);
    }

    public List getItemrefs() {
        return itemrefs;
    }

}
