/*
 * Process-wide holder of the ad list. getAdList sends a GET request whose answer comes back to
 * this same object: getData parses the JSON into a paged list wrapper, and uiDataSuccess stores
 * the items. readAdInfo returns null until a success with code 1 arrives, and errors leave the
 * last list in place.
 */
package com.zalrezo.gundam.manager;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.List;

/**
 * Fetches the ads and keeps the last list that came.
 */
public class ADManager implements IUIDataListener, IAnalysisJson {
    private static final ADManager instance = new ADManager();
    private List<AdResultInfoItem> ads;

    public static ADManager getInstance() {
        return instance;
    }

    public void getAdList() {
        // Uses the shared time-out from MyValues. This object is also the request's tag.
        new ActivityHttpHelper(this, this).sendGetRequest(this, "http://app.appserver.example/api/GetAdList",
                MyValues.getInstance().TIME_OUT);
    }

    /** The kept ads, null before any came. */
    public List<AdResultInfoItem> readAdInfo() {
        return ads;
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageListWrapper<AdResultInfoItem>>() {
        });
    }

    @Override
    public void uiDataSuccess(Object object) {
        ResultForPageListWrapper<AdResultInfoItem> wrapper = (ResultForPageListWrapper<AdResultInfoItem>) object;
        // Only code 1 replaces the list; any other code keeps the earlier ads.
        if (wrapper.getCode() == 1) {
            ads = wrapper.getData().getRdata();
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
    }
}
