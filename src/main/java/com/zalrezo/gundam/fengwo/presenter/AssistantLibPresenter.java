/*
 * Fetches the whole topic list in one request and hands it to the letter-sorted list. The
 * presenter is both the listener and the parser of its own request: getData builds the wrapper,
 * and uiDataSuccess casts it back.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.ui.inf.IChooseLocalGamesActivity;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.util.ArrayList;

public class AssistantLibPresenter extends LetterListPresenter implements IUIDataListener, IAnalysisJson {

    public AssistantLibPresenter(IChooseLocalGamesActivity view) {
        super(view);
    }

    @Override
    public void loadData() {
        // There is no page parameter; the single answer holds the whole list.
        new ActivityHttpHelper(this, this).sendGetRequest(this, "http://app.appserver.example/api/GetTopicList",
                MyValues.getInstance().TIME_OUT);
    }

    @Override
    public Object getData(String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageListWrapper<TopicInfo>>() {
        });
    }

    @Override
    public void uiDataSuccess(Object object) {
        ResultForPageListWrapper<TopicInfo> wrapper = (ResultForPageListWrapper<TopicInfo>) object;
        // A code other than 1 shows as an empty list, while a network error passes null and shows
        // the failed view.
        showList(wrapper.getCode() == 1 ? wrapper.getData().getRdata() : new ArrayList<TopicInfo>());
    }

    @Override
    public void uiDataError(VolleyError error) {
        showList(null);
    }
}
