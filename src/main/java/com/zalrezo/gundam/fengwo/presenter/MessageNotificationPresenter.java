/*
 * Loads message notifications page by page through MessageNotificationModel and shows them in the
 * IRecyclerLoadView's adapter. refreshLoad() asks for page 1, and load() asks for the page after
 * the one stored in mPageInfo. Both answers come back to the single mListener. On success the
 * listener starts a new list when the server reports page 1 and appends otherwise, then keeps the
 * page info for the next load(). On both success and error it hands the outcome to
 * LoadViewResultHelper.loadFinsh so the view can finish its load state.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationInfo;
import com.zalrezo.gundam.fengwo.model.MessageNotificationModel;
import com.zalrezo.gundam.fengwo.ui.widget.MyToast;
import com.zalrezo.gundam.fengwoscript.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.util.SharepreferenceUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationPresenter {
    /**    UI处理层接口*/
    private IRecyclerLoadView mView;
    /**    Model层接口*/
    private MessageNotificationModel myMessageModel;
    /** 适配器绑定的资源数据集 */
    private List<MessageNotificationInfo> mInfos;
    /** 分页信息 */
    private PageInfo mPageInfo;
    public MessageNotificationPresenter(
            IRecyclerLoadView view) {
        this.mView = view;
        myMessageModel = new MessageNotificationModel();
    }

    public void refreshLoad() {
        this.myMessageModel.loadData(1,mListener);
    }

    /**
     * 获取数据成功或失败
     */
    private IUIDataListener mListener = new IUIDataListener() {

        // currInfos and info are read before the code check, so even on an early return the
        // finally block still reports them to loadFinsh.
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object object) {
            List<MessageNotificationInfo> currInfos = null;
            PageInfo info = null;
            try {
                ResultForPageListWrapper<MessageNotificationInfo> wrapper = (ResultForPageListWrapper<MessageNotificationInfo>) object;
                currInfos = wrapper.data.rdata;
                info = wrapper.data.Pages;
                // A code other than 1 shows the server message as a toast and leaves mInfos and
                // mPageInfo unchanged.
                if (wrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(),
                            wrapper.getMsg());
                    return;
                }
                // Page 1 means a first load or a refresh, so a new list replaces the old items.
                // The first item's Id is saved under share_config_msg_max_id in share_config_file.
                if (info.getCurrentPage() == 1) {
                    mInfos = new ArrayList<MessageNotificationInfo>();
                    if (currInfos != null && !currInfos.isEmpty()) {
                        SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(), "share_config_file","share_config_msg_max_id",currInfos.get(0).Id);
                    }

                }
                mInfos.addAll(currInfos);
                mView.getAdapter().notifyDataSetChanged(mInfos);

                // Set only after the items were appended, so a page that fails leaves load()
                // asking for that same page again.
                mPageInfo = info;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // If the cast or field reads failed before info was set, currInfos is null and
                // isLastPage stays 0 when loading is finished.
                int isLastPage = 0;
                if (info != null) {
                    isLastPage = info.getIsLastPage();
                }
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(),
                        currInfos, isLastPage, mView.getAdapter(),
                        mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // An error brings no new page info, so the last stored mPageInfo decides isLastPage.
            // Before any success it is 0.
            int isLastPage = 0;
            if (mPageInfo != null) {
                isLastPage = mPageInfo.getIsLastPage();
            }
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null,
                    isLastPage, mView.getAdapter(), mView.getIILoadViewState(),
                    mView);
        }
    };
    /**
     * Example: after page 3 with isLastPage 0, this requests page 4. Once isLastPage is 1 it
     * returns without a request, so the view gets no callback.
     */
    public void load() {
        int pagenum;
        if (mPageInfo == null) {
            pagenum = 1;
        } else if (mPageInfo.getIsLastPage() == 1) {
            // 已经是最后一页，不做处理
            return;
        } else {
            pagenum = mPageInfo.getCurrentPage() + 1;
        }

        myMessageModel.loadData(pagenum,mListener);
    }
}
