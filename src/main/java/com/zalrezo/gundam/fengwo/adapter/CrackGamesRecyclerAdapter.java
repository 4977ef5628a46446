/*
 * Shows topic entries in a RecyclerView, each with an image, a name and an open button. When the
 * user is logged in, tapping the open button posts an OpenAppEvent carrying the row's position on
 * the default EventBus and then starts the topic through a new StartScriptPresenter. When the user
 * is not logged in, it opens the login screen instead. Tapping anywhere else on the row opens the
 * search results for that topic's ID.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.presenter.StartScriptPresenter;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.SearchKeyInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CrackGamesRecyclerAdapter extends RecyclerView.Adapter<CrackGamesRecyclerAdapter.CrackGamesHolder>{

    private Context mContext;
    private List<TopicInfo> items;

    public CrackGamesRecyclerAdapter (Context context, List<TopicInfo> items) {
        this.items = items;
        mContext = context;
    }

    public CrackGamesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CrackGamesHolder(LayoutInflater.from(mContext).inflate(R.layout.item_crackgames_layout, parent, false));
    }

    /**
     * Both listeners are replaced on every bind, so a recycled holder never keeps callbacks for
     * the topic it showed before. The position captured in the open-button listener is the one at
     * bind time.
     */
    public void onBindViewHolder(CrackGamesHolder holder, final int position) {
        final TopicInfo data = items.get(position);
        GlideManager.glide(mContext, holder.labelIconIv, data.getImgPath(), R.drawable.fw_new_game_default);
        holder.labelTagTv.setText(data.getTopicName());

        holder.openAppTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.getInstance().isLoginV70()) {

                    EventBus.getDefault().post(new IndexListViewEvent.OpenAppEvent(position));
                    new StartScriptPresenter().onClick(mContext, data, null, 1001);

                } else {
                    IntentUtil.toLoginChangeActivity(mContext);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SearchKeyInfo is filled with the topic ID and name, but only the ID is
                // passed on to the search screen.
                SearchKeyInfo info = new SearchKeyInfo();
                info.setTopicID(data.getTopicID());
                info.setTopicName(data.getTopicName());
                IntentUtil.toSearchForTopicResultActivity(mContext, info.getTopicID(), 1);
            }
        });
    }

    public int getItemCount() {
        // items must not be null. The constructor stores the caller's list itself, so later
        // changes to that list show here once the adapter is notified.
        return items.size();
    }

    class CrackGamesHolder extends RecyclerView.ViewHolder {

        public ImageView labelIconIv;
        public TextView labelTagTv;
        public TextView openAppTv;

        public CrackGamesHolder(View itemView) {
            super(itemView);
            labelIconIv = (ImageView) itemView.findViewById(R.id.icl_label_icon_iv);
            labelTagTv = (TextView) itemView.findViewById(R.id.icl_label_tag_tv);
            openAppTv = (TextView) itemView.findViewById(R.id.icl_open_app);
        }
    }
}
