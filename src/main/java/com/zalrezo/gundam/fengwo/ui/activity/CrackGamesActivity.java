/*
 * Shows a paged list of game entries fetched by HTTP GET, adding each later page to the rows and
 * starting over when page 1 arrives. onCreate and the retry buttons on the empty and failed views
 * call firstdata(), and pulling up calls loadData with the next page number. getData turns the
 * response JSON into a ResultForPageWrapper, and then uiDataSuccess or uiDataError updates the
 * list and the load-state views. These callbacks share pageInfo, crackGameInfos and adapter, and
 * the pageInfo from the last response decides which page is asked for next. Tapping a row opens
 * the detail screen for that entry.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.CrackGameAdapter;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.loadstate.BaseLoadStateActivity;
import com.zalrezo.gundam.loadstate.LoadViewHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultForPageWrapperInfo;
import com.zalrezo.gundam.model.request.PageRequestInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.loadview.footview.FootView;
import com.zalrezo.gundam.view.loadview.listview.RefreshListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 破解版市场
 */
public class CrackGamesActivity extends BaseLoadStateActivity {

    private RefreshListView refreshListView;
    /**
     * Backing list handed to the adapter. It stays null until the first successful page, and the
     * item click listener reads from it by row position.
     */
    private List<CrackGameInfo> crackGameInfos;
    private CrackGameAdapter adapter;
    /**
     * Paging state copied from the last response. loadData creates an empty one when it is still
     * null.
     */
    private PageInfo pageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crack_game_layout);
        firstdata();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds the rows each time the screen comes back to the front. Before the first page
        // has built the adapter there is nothing to refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, BaseApplication.getInstance().getString(R.string.crack_game_activity_title), null);
    }

    @Override
    public void initView() {
        refreshListView = (RefreshListView) findViewById(R.id.crackGamesRefreshListView);
        FootView footView = new FootView(this);
        // The foot view is the pull-up area whose callback, set in initListener, asks for the next
        // page.
        refreshListView.addBaseFootView(footView);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntentUtil.toCrackGameDetailActivity(CrackGamesActivity.this, crackGameInfos.get(position));
            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public void initListener() {
        refreshListView.setIListViewCallBack(new RefreshListView.IListViewCallBack() {

            @Override
            public void onUpLoad() {
                // Requests the page after the last one received. For example, a current page of 2
                // requests page 3.
                loadData(pageInfo.getCurrentPage() + 1);
            }
        });
    }

    private void setInfo(ResultForPageWrapperInfo<CrackGameInfo[]> info) {
        pageInfo = info.getPages();
        String time = info.getNotices().MaxGameTime;
        // Every page, not only the first, overwrites the stored "crack_game_max_time" value with
        // this response's MaxGameTime.
        SharepreferenceUtils.setSharedPreferencesToString("crack_game_max_time", time);
        List<CrackGameInfo> tempInfo = Arrays.asList(info.getRdata());
        // The first load, or any response reporting page 1 (such as a retry), starts a fresh list
        // so rows are replaced rather than duplicated. Later pages append: pages 1 and 2 of 10
        // rows each give 20 rows.
        if (crackGameInfos == null || pageInfo.getCurrentPage() == 1) {
            crackGameInfos = new ArrayList<CrackGameInfo>();
        }
        crackGameInfos.addAll(tempInfo);
        // The adapter is built once on the shared list. Later pages only pass the grown list back
        // to it.
        if (adapter == null) {
            adapter = new CrackGameAdapter(this, crackGameInfos);
            refreshListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged(crackGameInfos);
        }
    }


    @Override
    public Object getData(final String json) {
        return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<CrackGameInfo[]>>() {
        });
    }

    @Override
    public void loadData(int page) {
        if (pageInfo == null)
            pageInfo = new PageInfo();
        PageRequestInfo info = new PageRequestInfo();
        info.setCurrentPage(page);
        try {
            // The page number goes in the query string. An exception from building the parameters
            // or sending is only printed, and no load-state view is changed here.
            mActivityHttpHelper.sendGetRequest(this, "http://app.appserver.example/api/CrackGames?" + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uiDataSuccess(Object object) {
        boolean isEmpty = true;
        try {
            // The cast is unchecked. A wrong type or a failure inside setInfo is caught below,
            // which leaves isEmpty true. Only a code of 1 counts as success.
            ResultForPageWrapper<CrackGameInfo[]> data = (ResultForPageWrapper<CrackGameInfo[]>) object;
            if (data.getCode() == 1) {
                setInfo(data.getData());
                onLoadSuccess();
                isEmpty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception so the list always leaves its loading state. isEmpty
            // stays true for a non-1 code or any exception.
            LoadViewHelper.loadIsEmpty(crackGameInfos, isEmpty, pageInfo, refreshListView, this);
        }
    }

    @Override
    public void uiDataError(VolleyError error) {
        // Shows the full-screen failure view only when no rows are shown. Otherwise only the
        // list's own failed state is set, so earlier pages stay visible.
        if (crackGameInfos == null || crackGameInfos.isEmpty()) {
            onLoadFailed();
        } else {
            refreshListView.onLoadFailed();
        }
        error.printStackTrace();
    }

    @Override
    public View getContentView() {
        return refreshListView;
    }

    @Override
    public View getEmptyView() {
        // With no content view there is nothing to attach to, so no empty view is returned.
        // getLoadFailedView below follows the same rule.
        if (mContentView != null)
            return LoadstatueViewFactory.getLoadEmpty(this, mContentView, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        return null;
    }

    @Override
    public void invalidateViews() {

    }

    @Override
    public View getLoadFailedView() {
        if (mContentView != null)
            return LoadstatueViewFactory.getHookLoadFailedView(this, mContentView, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    firstdata();
                }
            });
        return null;
    }


}
