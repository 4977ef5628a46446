/*
 * Shows a list of topic entries from one GET endpoint, with matching ad entries mixed in and a
 * notice header on top. initData either goes straight to the network (intent extra
 * isNeedRefreshData) or shows the response cached in SharedPreferences, falling back to a request
 * when the cache is empty. Each response passes through the IAnalysisJson getData, which parses it
 * and stores MaxTime, and then uiDataSuccess, which saves the data as the new cache and rebuilds
 * the list through setInfo. Swiping down and pulling up send the same request, so every load
 * replaces the whole list instead of paging.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.adapter.HotActivityAdapter;
import com.zalrezo.gundam.fengwo.ui.view.ActNoticeHeadView;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.manager.TopicManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.TopicsResultTotalInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.zalrezo.gundam.view.loadview.swiperefresh.ReDefaultSwipeRefreshLayout;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动Activity
 *
 */
public class HotActActivity extends BaseActionbarActivity{
    private List<TopicsInfo> mInfos;
    private ActivityHttpHelper activityHttpHelper;
    private HotActivityAdapter  adapter;
    private ReDefaultSwipeRefreshLayout refreshLayout;
    /**
     * Read from the launching intent before the views exist. When true, the cache is skipped and
     * the list is fetched at once.
     */
    private boolean isNeedRefreshData;
    private ActNoticeHeadView actNoticeHeadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_activity_layout);
    }

    @Override
    public void initDataBeforView() {
        isNeedRefreshData = getIntent().getBooleanExtra("isNeedRefreshData", false);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getResources().getString(R.string.hot_activity_title), null);
    }

    @Override
    public void initView() {
        refreshLayout = (ReDefaultSwipeRefreshLayout) findViewById(R.id.comm_swipe_refresh_ly);
        refreshLayout.init();
        // Both gestures call requestRefreshData. The request carries no page number, so pulling up
        // reloads the same full list.
        refreshLayout.setUpAndDownRefresh(new RefreshListView.IListViewCallBack() {
            @Override
            public void onUpLoad() {
                requestRefreshData();
                CLog.e(BaseApplication.getInstance().getPackageName(), "onUpLoad");
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRefreshData();
                CLog.e(BaseApplication.getInstance().getPackageName(), "onRefresh");
            }
        });
    }

    @Override
    public void initData() {
        // The helper must exist before requestRefreshData runs, because that method sends through
        // it.
        initHttpRequestHelper();

        if (isNeedRefreshData) {
            requestRefreshData();
        } else {
            // loadCacheData parses the stored JSON again on every call, so this branch can parse
            // it up to three times. An empty cache falls through to a network request.
            if (loadCacheData() != null && loadCacheData().size() != 0) {
                setInfo(loadCacheData());
            } else {
                requestRefreshData();
            }
        }

        // The header is added after the first setInfo. That call skips the header's initData
        // through its null check, and later setInfo calls refresh it.
        actNoticeHeadView = new ActNoticeHeadView(this);
        actNoticeHeadView.init();
        refreshLayout.addHeaderView(actNoticeHeadView);
        // This reflects only the cache. Any network request sent above answers later through
        // uiDataSuccess, which updates the list again.
        if (loadCacheData().size() == 0) {
            refreshLayout.onLoadEmpty();
            refreshLayout.onLoadComplete();
        } else {
            refreshLayout.onLoadComplete();
        }
    }

    private void initHttpRequestHelper() {
        activityHttpHelper = new ActivityHttpHelper(
                new IUIDataListener() {
                    @Override
                    public void uiDataSuccess(Object object) {
                        try {
                            ResultWrapper<TopicsResultTotalInfo> wrapper = (ResultWrapper<TopicsResultTotalInfo>) object;
                            if (wrapper.getCode() == 1) {
                                // Stores the whole result under the same file and key that
                                // loadCacheData reads, so the next launch without the refresh flag
                                // shows this data.
                                SharepreferenceUtils.saveClass(HotActActivity.this, "data_file", "search_cache_data_node", wrapper.getData());
                                setInfo(wrapper.getData().getRdata());
                                refreshLayout.onLoadComplete();
                            } else {
                                // For a code other than 1, the server's message is shown as a
                                // toast and the current rows are left unchanged.
                                ToastUtil.showMidToast(HotActActivity.this, wrapper.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after every successful HTTP response, whatever its code. The
                            // empty state is shown only if no rows are held.
                            ADManager.getInstance().getAdList();
                            if (mInfos == null || mInfos.isEmpty()) {
                                refreshLayout.onLoadEmpty();
                            }
                        }
                    }

                    @Override
                    public void uiDataError(VolleyError error) {
                        // With no rows, only the failed state is shown. With rows, the list's
                        // states are updated and the swipe spinner is stopped so the existing rows
                        // stay usable.
                        if (mInfos == null || mInfos.isEmpty()) {
                            refreshLayout.onLoadFailed();
                        } else {
                            refreshLayout.onLoadSuccess();
                            refreshLayout.onLoadFailed();
                            refreshLayout.setRefreshing(false);
                            error.printStackTrace();
                        }
                    }
                }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                ResultWrapper<TopicsResultTotalInfo> wrapper = (ResultWrapper<TopicsResultTotalInfo>) HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<TopicsResultTotalInfo>>() {
                });
                // Runs before uiDataSuccess. It reads data.notices.MaxTime from the response and
                // keeps it under "GetSTListNotice".
                String maxTime = wrapper.getData().notices.MaxTime;
                SharepreferenceUtils.setSharedPreferencesToString("GetSTListNotice", maxTime);
                return wrapper;
            }
        });
    }

    private void requestRefreshData() {
        String url = null;
        try {
            BaseRequestInfo info = new BaseRequestInfo();
            // BaseRequestInfo adds no page number, so every call asks for the same complete list.
            url = "http://app.appserver.example/api/GetSTListV1?" + info.toPrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }

    @Override
    public void initListener() {

    }

    private void setInfo(List<TopicsInfo> list) {
        // TopicManager processes the incoming list first, and only its result is shown.
        list = TopicManager.getInstance().topicsInfo(this, list);
        // The list is cleared rather than appended to, so each response or cache load replaces all
        // rows.
        if (mInfos == null) {
            mInfos = new ArrayList<TopicsInfo>();
        } else {
            mInfos.clear();
        }
        mInfos.addAll(list);
        List<AdResultInfoItem> ads = ADManager.getInstance().readAdInfo();
        if (ads != null) {
            for (AdResultInfoItem ad : ads) {
                // Only ads matching both the "发现页" page value and the "列表" type value become rows.
                // Each becomes a TopicsInfo marked with isAd 1.
                if (ad.getAdPage() == AdTypeEnum.getIntValue("发现页") && ad.getAdType() == AdTypeEnum.getIntValue("列表")) {
                    TopicsInfo info = new TopicsInfo();
                    info.setIsAd(1);
                    info.setAdAddUrl(ad.getAdUrl());
                    info.setAdImgUrl(ad.getAdImg());
                    info.setAdName(ad.getAdName());
                    info.setAdObject(ad.getAdObject());
                    info.setSTID(ad.getSTID());
                    info.setSTitle(ad.getAdName());
                    info.setUrl(ad.getAdUrl());
                    // Each matching ad is inserted at index 3 when at least three rows exist,
                    // pushing earlier ads down. With 5 topics and ads A then B, the order is t0,
                    // t1, t2, B, A, t3, t4. With fewer than three rows, ads go at the end.
                    if (mInfos.size() >= 3) {
                        mInfos.add(3, info);
                    } else {
                        mInfos.add(info);
                    }
                }
            }
        }
        // The adapter is created once on mInfos. Later calls hand it the rebuilt list.
        if (adapter == null) {
            adapter = new HotActivityAdapter(this, mInfos);
            refreshLayout.setAdapter(adapter);
        } else {
            adapter.updateData(mInfos);
        }
        if (actNoticeHeadView != null) {
            actNoticeHeadView.initData();
        }
        refreshLayout.onLoadSuccess();
    }

    private List<TopicsInfo> loadCacheData() {
        // An empty default means nothing is cached. In that case an empty list, never null, is
        // returned, so callers can check size() directly.
        String jsonStr = SharepreferenceUtil.getSharePreString(this, "data_file", "search_cache_data_node", "");
        TopicsResultTotalInfo resultTotalInfo = null;
        if (!jsonStr.equals("")) {
            resultTotalInfo = (TopicsResultTotalInfo) SharepreferenceUtils.jsonToClass(jsonStr);
        }
        return resultTotalInfo != null ? resultTotalInfo.getRdata() : new ArrayList<TopicsInfo>();
    }
}
