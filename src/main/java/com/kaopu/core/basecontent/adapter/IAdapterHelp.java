package com.kaopu.core.basecontent.adapter;

import java.util.List;

/**
 * What a list loader needs of an adapter: new rows and their count.
 */
public interface IAdapterHelp {
    void notifyDataSetChanged(List list);

    int getCount();
}
