/*
 * Backs a ListView of hot topics in which each entry is either a topic card or an image ad, chosen
 * by the entry's isAd value. getView inflates and caches views per type, binds texts and images,
 * and attaches one of two shared click listeners, passing the entry through a view tag. The topic
 * listener chooses between a browser, an in-app topic page and a topic search screen from the
 * entry's SType, IfBrower and Url, then reports the click through UMManager and a GET request. The
 * ad listener records an event and routes by AdObject or, failing that, by an http link.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

/**
 * 热门专题
 */
public class HotActivityAdapter extends BaseAdapter {

    private Context context;
    private List<TopicsInfo> list;

    public HotActivityAdapter(Context context, List<TopicsInfo> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * The new list replaces the old reference rather than being merged. A null list is allowed
     * because getCount then returns 0.
     */
    public void updateData(List<TopicsInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * 获取item类型的总数
     */
    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type, so every value getItemViewType returns must
        // lie in 0 to 2.
        return 3;
    }

    /**
     * 得到position位置的item类型，即该数据的广告标识
     */
    @Override
    public int getItemViewType(int position) {
        // The isAd flag is used directly as the view type: 0 selects the topic card layout and 1
        // the ad image layout.
        return list.get(position).getIsAd();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int type = getItemViewType(position);
        // Recycled views come only from the same type's pool, so the holder taken from the tag
        // already has this type's fields set.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.hot_activity_list_adapter_layout, null);
                    holder.itemLayout = (LinearLayout) convertView
                            .findViewById(R.id.hot_item_parent_layout);
                    holder.title = (TextView) convertView
                            .findViewById(R.id.hot_item_title);
                    holder.recommendReason = (TextView) convertView
                            .findViewById(R.id.hot_item_recommend_reason);
                    holder.showImage = (ImageView) convertView
                            .findViewById(R.id.hot_item_show_image);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.ad_in_list_of_four, null);
                    holder.adImage = (ImageView) convertView
                            .findViewById(R.id.iv_ad_in_list);
                    break;
                default:
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopicsInfo info = list.get(position);
        // Only the fields inflated for this type are touched: a topic holder has no adImage, and
        // an ad holder has no title or card views.
        if (type == 0) {
            holder.title.setText(info.getSTitle());
            holder.recommendReason.setText(info.getReason());
            // The entry is stored on the layout's tag so the single shared hotItemClick listener
            // can tell which topic was tapped.
            holder.itemLayout.setTag(info);
            holder.itemLayout.setOnClickListener(hotItemClick);
            GlideManager.glide(context, holder.showImage, info.getSImg(),
                    R.drawable.normal);
        } else if (type == 1) {
            GlideManager.glide(context, holder.adImage, info.getAdImgUrl(),
                    R.drawable.normal);
            // The ad entry is tagged under the iv_ad_in_list key, the same key the ad listener
            // reads back.
            holder.adImage.setTag(R.id.iv_ad_in_list, info);
            holder.adImage.setOnClickListener(adImageClickListener);
        }
        return convertView;
    }

    static class ViewHolder {
        LinearLayout itemLayout;
        /** 标题 **/
        TextView title;
        /** 推荐理由 **/
        TextView recommendReason;
        /** 显示图片 **/
        ImageView showImage;
        /** 广告大图 **/
        ImageView adImage;
    }

    private View.OnClickListener hotItemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // A new helper is built on each click. Its callbacks do nothing and its parser returns
            // the raw response, so the reply to the statistics request has no effect.
            final ActivityHttpHelper activityHttpHelper = new ActivityHttpHelper(
                    new IUIDataListener() {

                        @Override
                        public void uiDataSuccess(Object result) {

                        }

                        @Override
                        public void uiDataError(VolleyError error) {

                        }
                    }, new IAnalysisJson() {

                @Override
                public Object getData(String response) {

                    return response;
                }
            });
            TopicsInfo info = (TopicsInfo) v.getTag();
            // With IfBrower 1, SType 3 or 1 opens the Url in an outside browser. SType 2 with
            // IfBrower 1 matches no branch, so nothing opens and no click is reported.
            if (info.getSType() == 3 && info.getIfBrower() == 1) {// 浏览器打开
                IntentUtil.toOutOfBrowser(context, info.getUrl());
            } else if (info.getSType() == 1 && info.getIfBrower() == 1) {// 浏览器打开
                IntentUtil.toOutOfBrowser(context, info.getUrl());
            } else if (info.getIfBrower() != 1) {
                if (info.getSType() == 1 || info.getSType() == 3) {
                    // "/redpackage" opens the red packet screen and sends its own event.
                    // "/pagecoc" and "/pagehszz" open nothing, and any other Url opens the
                    // activity topic; the click is still reported in all three cases.
                    if ("/redpackage".equals(info.getUrl())) {
                        UMManager.getInstance().onEvent(context, "WXRedPacketDoorClick");
                        IntentUtil.toActivity(context, 2);
                    } else if (!"/pagecoc".equals(info.getUrl())
                            && !"/pagehszz".equals(info.getUrl())) {
                        IntentUtil.toActTopic(info, context, 2);
                    }
                } else if (info.getSType() == 2 || info.getSType() == 4) {
                    // Types 2 and 4 open the topic search screen, passing the entry's ID under the
                    // STID extra.
                    Intent toActivityTopics = new Intent(context, TopicSearchInfoActivity.class);
                    toActivityTopics.putExtra("STID", info.getID());
                    context.startActivity(toActivityTopics);
                }

                // 上报专题点击统计
                try {
                    // The report sends the user id and topic ID as query parameters. Any exception
                    // is caught and printed, so a failed report does not undo the navigation that
                    // already happened.
                    UMManager.getInstance().onEvent(context, "专题点击");
                    UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
                    tjInfo.setUserID(LoginManager.getInstance().getUid());
                    tjInfo.setSTID(info.getID());
                    String url = "http://api.example/api/STClick?"
                            + tjInfo.toPrames();
                    activityHttpHelper.sendGetRequest(this, url,
                            MyValues.getInstance().TIME_OUT);
                    CLog.sysout("专题统计UTL=" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /** 广告下面的点击事件监听 **/
    private View.OnClickListener adImageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The id check guards the tag lookup, since the entry is stored under this key only on
            // the ad image.
            if (v.getId() == R.id.iv_ad_in_list) {
                TopicsInfo info = (TopicsInfo) v
                        .getTag(R.id.iv_ad_in_list);

                CLog.toastSysShort(context, info.getAdAddUrl() + "--end");
                String path = info.getAdAddUrl();
                int adObject = info.getAdObject();

                // 统计
                UMManager.getInstance().onEvent(context, "广告点击统计");

                // The checks run in order and stop at the first match. An AD_TO_TOPIC_TEM or
                // AD_TO_TOPIC_ACT ad with IfBrower 1 therefore opens nothing and never reaches the
                // link branch.
                if (adObject == MyValues.getInstance().AD_TO_TOPIC_TEM) {
                    if (info.getIfBrower() != 1)// 软跳转到专题详情
                        IntentUtil.toStidPage(context, info.getSTID(), 2);
                } else if (adObject == MyValues.getInstance().AD_TO_TOPIC_ACT) {
                    if (info.getIfBrower() != 1)// 软跳转到专题详情
                        IntentUtil.toActTopic(info, context, 2);
                } else if (adObject == MyValues.getInstance().AD_TO_RED_PACKET) {
                    UMManager.getInstance().onEvent(context, "WXRedPacketDoorClick");
                    IntentUtil.toActivity(context, 2);
                } else if (path != null
                        && (path.trim().startsWith("http")
                        || path.trim().startsWith("HTTP"))) {
                    // A path that starts with "http" or "HTTP" after trimming, even with a leading
                    // space, reaches here. IfBrower 1 opens it in an outside browser; any other
                    // value wraps the path and ad name in an AdResultInfoItem for the in-app page.
                    if (info.getIfBrower() == 1) {// 第三方浏览器打开
                        IntentUtil.toOutOfBrowser(context, path);
                    } else {
                        AdResultInfoItem infoItem = new AdResultInfoItem();
                        infoItem.setAdUrl(path);
                        infoItem.setAdName(info.getAdName());
                        IntentUtil.toTemporary(context, infoItem, 2);
                    }
                }
            }
        }
    };

}
