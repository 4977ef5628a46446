/*
 * These are the two adapter calls the load-result code needs: replace the rows, and count them.
 */
package com.kaopu.core.basecontent.adapter;

import java.util.List;

public interface IAdapterHelp {
    void notifyDataSetChanged(List list);

    int getCount();
}
