/*
 * Reads the installed apps from PackageManager on the calling thread and shows their labels as a
 * letter-sorted list, with no network request.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;
import com.zalrezo.gundam.fengwo.ui.inf.IChooseLocalGamesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that are not system apps, by their labels.
 */
public class ChooseLocalGamesPresenter extends LetterListPresenter {

    public ChooseLocalGamesPresenter(IChooseLocalGamesActivity view) {
        super(view);
    }

    @Override
    public void loadData() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        List<GroupMemberBean> games = new ArrayList<GroupMemberBean>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Keeps only apps without the FLAG_SYSTEM bit. The list is never null, so having no
            // such apps gives the empty view, not the failed one.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                games.add(new GroupMemberBean(app.loadLabel(pm).toString()));
            }
        }
        showList(games);
    }
}
