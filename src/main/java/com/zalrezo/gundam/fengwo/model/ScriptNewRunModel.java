/*
 * Parses every page as a ResultForPageWrapper of TwitterInfo[]; only the API name decides which
 * list comes back.
 */
package com.zalrezo.gundam.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.fengwo.model.inf.IScripttNewRunModel;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.TwitterInfo;

/**
 * A list of the signed-in user's scripts: by default the ones run lately.
 */
public class ScriptNewRunModel extends UserPageModel implements IScripttNewRunModel {

    public ScriptNewRunModel() {
        this("GetScriptRunList");
    }

    /**
     * SweepCodeRecordView and MessageCommentView pass their own API names here.
     */
    public ScriptNewRunModel(String api) {
        super(api, new TypeToken<ResultForPageWrapper<TwitterInfo[]>>() {
        });
    }
}
