/*
 * Keeps the signed-in user id in its own preferences file. Being signed in means only that the
 * stored id is non-empty.
 */
package com.zalrezo.gundam.manager;

import android.text.TextUtils;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.SharepreferenceUtil;

/**
 * The signed-in user, kept in preferences: a user id means signed in.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static final String FILE = "login_file";
    private static final String KEY_UID = "login_uid";

    public static LoginManager getInstance() {
        return instance;
    }

    public boolean isLoginV70() {
        return !TextUtils.isEmpty(getUid());
    }

    public String getUid() {
        // Returns an empty string when nothing is stored, which isLoginV70 reads as signed out.
        return SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(), FILE, KEY_UID, "");
    }

    public void login(String uid) {
        // Storing an empty string here makes isLoginV70 return false afterwards.
        SharepreferenceUtil.putSharePreString(BaseApplication.getInstance(), FILE, KEY_UID, uid);
    }
}
