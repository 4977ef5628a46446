package com.zalrezo.gundam.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Loads a page of scripts; the listener gets a ResultForPageWrapper of TwitterInfo[].
 */
public interface IScripttNewRunModel {
    void loadData(int page, IUIDataListener listener);
}
