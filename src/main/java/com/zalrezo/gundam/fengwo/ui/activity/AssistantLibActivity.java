/*
 * Lists topics in a ListView indexed by a letter side bar and opens a topic search result when one
 * is tapped. onCreate finds the views and creates an AssistantLibPresenter. It also builds an
 * HttpHelper whose empty view, failed view, retry listener and ILoadData callback all call
 * mPresenter.loadData(), then starts the first load. The presenter works with the screen through
 * the IChooseLocalGamesActivity methods. getAdapter() creates the list adapter on first use, and
 * the onLoad* callbacks forward to mHttpHelper. A feedback button opens the game chooser.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.AssistantItemAdapter;
import com.zalrezo.gundam.fengwo.presenter.AssistantLibPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IChooseLocalGamesActivity;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.model.SearchKeyInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.SideBar;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/**
 * View.OnClickListener is implemented for the feedback button registered in initViews.
 */
public class AssistantLibActivity extends Activity implements IChooseLocalGamesActivity,View.OnClickListener{
    private ListView sortListView;
    private SideBar sideBar;
    private ImageView btn_back;
    private RelativeLayout rootLayout;
    private LinearLayout titleLayout;
    private TextView title;
    /**
     * Created lazily in getAdapter(). The side bar and item-click handlers read it only when an
     * event happens, so getAdapter() has to have run by then.
     */
    private AssistantItemAdapter adapter;
    /**
     * Built in initData(). The onLoad* callbacks dereference it, so they must not run before
     * onCreate reaches initData().
     */
    private HttpHelper mHttpHelper;
    private AssistantLibPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_assistant_lib_layout);
        // Order matters: initData needs rootLayout from initViews, and initListener needs the list
        // view and side bar found there.
        initViews();
        initData();
        initListener();
    }

    private void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter's first char to that section's first row. -1
                // means no row belongs to that letter, so the list stays where it is. s must be
                // non-empty for charAt(0).
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // Logs an analytics event and copies the tapped TopicInfo's ID and name into a
                // SearchKeyInfo. Only the ID and the constant 2 are passed on to the search result
                // screen.
                UMManager.getInstance().onEvent(AssistantLibActivity.this,"发现页话题图标");
                SearchKeyInfo searchKeyInfo = new SearchKeyInfo();
                TopicInfo topicInfo = (TopicInfo) adapter.getItem(position);
                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                searchKeyInfo.setTopicID(topicInfo.getTopicID());
                searchKeyInfo.setTopicName(topicInfo.getTopicName());
                IntentUtil.toSearchForTopicResultActivity(AssistantLibActivity.this, searchKeyInfo.getTopicID(),2);
            }
        });
    }

    private void initData() {
        mPresenter=new AssistantLibPresenter(this);
        // The retry listener, the empty and failed views and ILoadData all lead to
        // mPresenter.loadData(). The page number given to ILoadData is not used.
        mHttpHelper = new HttpHelper(new LocalLoadHelper(
                getApplicationContext(), rootLayout, null, getLoadEmpty(),
               getLoadFailed(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.loadData();
            }
        });
        // Starts the first load through the helper, after the presenter exists.
        mHttpHelper.firstdata();
    }

    private void initViews() {
        rootLayout = (RelativeLayout)this.findViewById(R.id.acg_root_layout);
        titleLayout = (LinearLayout)this.findViewById(R.id.title_layout);
        title = (TextView)this.findViewById(R.id.title_layout_catalog);
        btn_back=(ImageView)findViewById(R.id.btn_back);
        sideBar=(SideBar)findViewById(R.id.sidrbar);
        sortListView=(ListView)findViewById(R.id.country_lvcountry);
        // Routed to this activity's onClick(View), which switches on the view ID.
        this.findViewById(R.id.assistantLibFeedback).setOnClickListener(this);
    }

    @Override
    public IAdapterHelp getAdapter() {
        // On the first call only, the adapter is created and attached to the list. The list's
        // scroll events are then passed to the presenter with the first visible position.
        if (adapter == null) {
            adapter = new AssistantItemAdapter(this);
            sortListView.setAdapter(adapter);
            sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    mPresenter.onScroll(absListView,firstVisibleItem);

                }
            });
            // Sets the same topic-opening handler as initListener. setOnItemClickListener replaces
            // any earlier listener, so taps behave the same whichever one is registered last.
            sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                        long id) {
                    UMManager.getInstance().onEvent(AssistantLibActivity.this, "发现页话题图标");
                    SearchKeyInfo searchKeyInfo = new SearchKeyInfo();
                    TopicInfo topicInfo = (TopicInfo) adapter.getItem(position);
                    // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                    searchKeyInfo.setTopicID(topicInfo.getTopicID());
                    searchKeyInfo.setTopicName(topicInfo.getTopicName());
                    IntentUtil.toSearchForTopicResultActivity(AssistantLibActivity.this, searchKeyInfo.getTopicID(),2);
                }
            });
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return null;
    }

    @Override
    public void firdata() {

    }

    /**
     * Each onLoad* method forwards to mHttpHelper, which drives the load-state views built in
     * initData().
     */
    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public ViewGroup.MarginLayoutParams getTitleParames() {
        // The cast holds only while the title layout's parent supplies MarginLayoutParams.
        return (ViewGroup.MarginLayoutParams)this.titleLayout.getLayoutParams();
    }

    @Override
    public void setTitleContent(String content) {
        this.title.setText(content);

    }

    @Override
    public int getTitleHeight() {
        // Returns 0 until the title layout has been measured and laid out.
        return this.titleLayout.getHeight();
    }

    @Override
    public void setTitleLayoutParams(ViewGroup.MarginLayoutParams params) {
        this.titleLayout.setLayoutParams(params);

    }
    private View getLoadEmpty(){
        // Built over rootLayout. Clicking it retries with mPresenter.loadData(), and so does the
        // failed view below.
        return LoadstatueViewFactory.getHookEmptyView(this, rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadData();
            }
        });
    }

    private View getLoadFailed(){
        return LoadstatueViewFactory.getHookLoadFailedView(this, rootLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadData();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.assistantLibFeedback://反馈建议
                // Passes the feedback header string to IntentUtil.toChooseGame. Other IDs do
                // nothing.
                IntentUtil.toChooseGame(AssistantLibActivity.this,getString(R.string.fw_headtext_feekback));
                break;

            default:
                break;
        }
    }
}
