/*
 * Loads a paged list of TwitterInfo items through an IScripttNewRunModel and shows them in the
 * IRecyclerLoadView's adapter. The two-argument constructor accepts any model, and the
 * one-argument constructor uses ScriptNewRunModel. refreshLoad() requests page 1, and load()
 * requests the page after the last stored one. Both results go to mListener, which resets the list
 * on page 1, appends otherwise and keeps the page info for the next load(). On success and on
 * error it hands the outcome to LoadViewResultHelper.loadFinsh.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.model.ScriptNewRunModel;
import com.zalrezo.gundam.fengwo.model.inf.IScripttNewRunModel;
import com.zalrezo.gundam.fengwo.ui.widget.MyToast;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultForPageWrapperInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScripttNewRunPresenter {
    /**    UI处理层接口*/
    private IRecyclerLoadView mView;
    /**    Model层接口*/
    private IScripttNewRunModel model;
    /** 适配器绑定的资源数据集 */
    private List<TwitterInfo> mInfos;
    /** 分页信息 */
    private PageInfo mPageInfo;
    public ScripttNewRunPresenter(IRecyclerLoadView mView) {
        this(mView, new ScriptNewRunModel());
    }

    public ScripttNewRunPresenter(IRecyclerLoadView mView, IScripttNewRunModel model) {
        this.mView = mView;
        this.model = model;
    }

    /**
     * The page number depends only on mPageInfo. Null gives 1; otherwise, for example, current
     * page 5 gives 6, whatever isLastPage holds.
     */
    public void load() {
        int pagenum;
        if (mPageInfo == null) {
            pagenum = 1;
        } else {
            pagenum = mPageInfo.getCurrentPage() + 1;
        }
        model.loadData(pagenum, mListener);
    }
    public void refreshLoad() {

        model.loadData(1, mListener);
    }
    /**
     * 获取数据成功或失败
     */
    private IUIDataListener mListener = new IUIDataListener() {

        // The data payload is read two ways: cast to ResultForPageWrapperInfo for the page info,
        // and through getRdata() for its raw array. That array must be a TwitterInfo[] for the
        // cast before Arrays.asList to pass.
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object object) {
            List<TwitterInfo> response = null;
            PageInfo info = null;
            IAdapterHelp adapter = null;
            try {
                ResultForPageWrapper<?> wrapper = (ResultForPageWrapper<?>) object;
                ResultForPageWrapperInfo<TwitterInfo> rDataInfo = (ResultForPageWrapperInfo<TwitterInfo>) wrapper.getData();
                // Arrays.asList gives a fixed-size view over the array. Here it is only copied
                // into mInfos and passed to loadFinsh.
                response = Arrays.asList((TwitterInfo[]) wrapper.getData().getRdata());
                info = rDataInfo.getPages();
                // The adapter is fetched before the code check so the finally block can pass it to
                // loadFinsh even after an early return.
                adapter = mView.getAdapter();
                // A code other than 1 only shows the message. The list and page info stay as they
                // were, but loading is still finished in the finally block.
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(),
                            wrapper.getMsg());
                    return;
                }
                // Page 1 answers a first load or a refresh, so a new list replaces the old items
                // instead of being appended to.
                if (rDataInfo.getPages().getCurrentPage() == 1) {
                    mInfos = new ArrayList<TwitterInfo>();

                }
                mInfos.addAll(response);
                adapter.notifyDataSetChanged(mInfos);
                mPageInfo = info;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // When parsing fails before info is set, the outcome is reported with isLastPage
                // 0. adapter is also still null if the failure came before it was fetched.
                int isLastPage = 0;
                if (info != null) {
                    isLastPage = info.getIsLastPage();
                }

                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(),
                        response, isLastPage, adapter, mView
                                .getIILoadViewState(), mView);
            }

        }

        @Override
        public void uiDataError(VolleyError error) {
            // Errors report null data with the last known isLastPage, which is 0 before any
            // successful page.
            IAdapterHelp adapter = mView.getAdapter();
            int isLastPage = 0;
            if (mPageInfo != null) {
                isLastPage = mPageInfo.getIsLastPage();
            }
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null,
                    isLastPage, adapter, mView.getIILoadViewState(), mView);

        }
    };


}
