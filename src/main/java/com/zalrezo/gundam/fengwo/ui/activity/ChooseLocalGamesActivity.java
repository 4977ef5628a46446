/*
 * Lists game entries (GroupMemberBean) in a ListView indexed by a letter side bar; tapping one
 * opens the feeds screen with that entry's name. onCreate finds the views and creates a
 * ChooseLocalGamesPresenter. It also builds an HttpHelper whose empty view, retry listener and
 * ILoadData callback call mPresenter.loadData(), then starts the first load. The presenter reaches
 * back through getAdapter(), which builds the SortGroupMemberAdapter on first use, and through the
 * onLoad* callbacks that forward to mHttpHelper.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.SortGroupMemberAdapter;
import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;
import com.zalrezo.gundam.fengwo.presenter.ChooseLocalGamesPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IChooseLocalGamesActivity;
import com.zalrezo.gundam.fengwoscript.ui.local.LocalLoadHelper;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.SideBar;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class ChooseLocalGamesActivity  extends Activity implements IChooseLocalGamesActivity{
    private ListView sortListView;
    private SideBar sideBar;
    private ImageView btn_back;
    private RelativeLayout rootLayout;
    private LinearLayout titleLayout;
    private TextView title;
    private SortGroupMemberAdapter adapter;
    private HttpHelper mHttpHelper;
    private ChooseLocalGamesPresenter mPresenter;
    private TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_game);
        // initViews must run first: initData builds load views over rootLayout, and initListener
        // uses the list view and side bar.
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
                // -1 means no row belongs to the touched letter, so the list is not moved. The
                // adapter must already exist through getAdapter().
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
                // The tapped item is cast to GroupMemberBean, so the adapter must hold only those.
                // Only its name is passed to the feeds screen.
                IntentUtil.toFeedsActivity(ChooseLocalGamesActivity.this,((GroupMemberBean) adapter.getItem(position)).getName());
            }
        });
    }

    private void initData() {
        mPresenter=new ChooseLocalGamesPresenter(this);
        // Only an empty view is supplied; the failed-view argument is null here. The retry
        // listener and ILoadData, whatever page it receives, call mPresenter.loadData().
        mHttpHelper = new HttpHelper(new LocalLoadHelper(
                getApplicationContext(), rootLayout, null, getLoadEmpty(),
               null, new View.OnClickListener() {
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
        // Starts the first load once the presenter and helper exist.
        mHttpHelper.firstdata();
    }

    private void initViews() {
        titleName = (TextView) findViewById(R.id.texttitle);
        // The title comes from the isFeedbackCome extra. When the extra is absent or empty, the
        // layout's own text stays.
        String titleNameStr = getIntent().getStringExtra("isFeedbackCome");
        if (!TextUtils.isEmpty(titleNameStr)) {
            titleName.setText(titleNameStr);
        }
        rootLayout = (RelativeLayout)this.findViewById(R.id.acg_root_layout);
        titleLayout = (LinearLayout)this.findViewById(R.id.title_layout);
        title = (TextView)this.findViewById(R.id.title_layout_catalog);
        btn_back=(ImageView)findViewById(R.id.btn_back);
        sideBar=(SideBar)findViewById(R.id.sidrbar);
        sortListView=(ListView)findViewById(R.id.country_lvcountry);

    }

    @Override
    public IAdapterHelp getAdapter() {
        // Created once, attached to the list, and its scroll events forwarded to the presenter
        // with the first visible position.
        if (adapter == null) {
            adapter = new SortGroupMemberAdapter(this);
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
        }
        return adapter;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // Returns null, so this screen supplies no ILoadViewState of its own.
        return null;
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        // These callbacks use mHttpHelper, which exists only after initData() has run in onCreate.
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
        // Returns 0 until the title layout has been laid out.
        return this.titleLayout.getHeight();
    }

    @Override
    public void setTitleLayoutParams(ViewGroup.MarginLayoutParams params) {
        this.titleLayout.setLayoutParams(params);

    }
    private View getLoadEmpty(){
        // The empty view shows the your_install_game_and_go_on string and reloads through
        // mPresenter.loadData() when clicked.
        return LoadstatueViewFactory.getLoadEmptyViewNew(this, rootLayout, BaseApplication.getInstance().getString(R.string.your_install_game_and_go_on), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadData();
            }
        });
    }

}
