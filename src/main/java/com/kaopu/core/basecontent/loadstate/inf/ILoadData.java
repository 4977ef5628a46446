/*
 * Loads one page; pages are numbered from 1, which is the first page HttpHelper asks for.
 */
package com.kaopu.core.basecontent.loadstate.inf;

public interface ILoadData {
    void loadData(int page);
}
