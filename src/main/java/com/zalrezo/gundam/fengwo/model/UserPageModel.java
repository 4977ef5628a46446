/*
 * Builds a GET request from an API name plus the user's ID and page number, and parses the answer
 * with the TypeToken given at construction. The model acts as its own parser, so this one class
 * serves every list whose answer fits a single wrapper type.
 */
package com.zalrezo.gundam.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

/**
 * Loads a page of one of the signed-in user's lists from the app's server.
 */
public class UserPageModel implements IAnalysisJson {
    private String mApi;
    private TypeToken mTypeToken;

    public UserPageModel(String api, TypeToken typeToken) {
        mApi = api;
        mTypeToken = typeToken;
    }

    public void loadData(int page, IUIDataListener listener) {
        UserCentreRequestInfo info = new UserCentreRequestInfo();
        // The user ID is read from LoginManager at call time, so each page request uses whoever is
        // signed in at that moment.
        info.setUserID(LoginManager.getInstance().getUid());
        info.setCurrentPage(page);
        new ActivityHttpHelper(listener, this).sendGetRequest(this,
                "http://app.appserver.example/api/" + mApi + "?" + info.toPrames(), MyValues.getInstance().TIME_OUT);
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, mTypeToken);
    }
}
