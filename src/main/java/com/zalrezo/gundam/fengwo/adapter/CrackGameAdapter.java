/*
 * Lists crack-game entries from the base adapter's mData in a ListView, reusing each row's
 * ViewHolder through the row tag. For every row, getView rebuilds a horizontal tag list from the
 * game's comma-separated Tags string and fills in the name, brief and size texts. It then gives
 * the download button a download record built from the game's URL, name, package, icon and id, and
 * loads the icon with a placeholder.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.ui.view.CrackGamesDownloadBtn;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.kaopu.core.basecontent.adapter.BasicAdapter;

import java.util.Arrays;
import java.util.List;

public class CrackGameAdapter extends BasicAdapter<CrackGameInfo> {

    /**
     * Holds only the tag adapter created by the latest getView call. Each row's RecyclerView keeps
     * its own reference, so replacing this field leaves rows already bound unchanged.
     */
    private CrackGameTagAdapter adapter;

    public CrackGameAdapter(Context context, List<CrackGameInfo> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CrackGameInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. The layout is then inflated, and
        // its child views are looked up once and cached in a ViewHolder stored as the row's tag;
        // recycled rows get that holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fw_crack_game, null);

            holder.icon = (ImageView) convertView
                    .findViewById(R.id.fw_game_img2);
            holder.titleName = (TextView) convertView
                    .findViewById(R.id.fw_game2);
            holder.content = (TextView) convertView
                    .findViewById(R.id.fw_game_content);
            holder.tagRecyclerView = (RecyclerView) convertView
                    .findViewById(R.id.crackGamesTags);
            holder.crackGamesDownloadBtn = (CrackGamesDownloadBtn) convertView.findViewById(R.id.crackGamesDownloadBtn);
            holder.gameSize = (TextView) convertView
                    .findViewById(R.id.fw_game_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CrackGameInfo info = mData.get(position);

        // Tags is split on commas, so "a,b,c" gives three tags. A new adapter and layout manager
        // are set on every bind because a recycled row's RecyclerView may still show another
        // game's tags.
        adapter = new CrackGameTagAdapter(mContext, Arrays.asList(info.Tags.split(",")));
        holder.tagRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.tagRecyclerView.setAdapter(adapter);

        holder.titleName.setText(info.APPName);
        holder.content.setText(info.Brief);
        holder.gameSize.setText(info.FileSize);
        holder.crackGamesDownloadBtn.setInfo(DownloadModel.createCrackGameDownloadInfo(info.DownUrl, info.APPName,
                info.PackageName, info.IconUrl, info.Id), info);

        GlideManager.glide(mContext, holder.icon, info.IconUrl, R.drawable.top_mr);

        return convertView;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView titleName, content, gameSize;
        RecyclerView tagRecyclerView;
        CrackGamesDownloadBtn crackGamesDownloadBtn;
    }
}
