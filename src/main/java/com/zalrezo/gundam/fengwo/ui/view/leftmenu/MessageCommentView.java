/*
 * The script list view reused for comments: it uses a ScriptNewRunModel on GetCommentList, so rows
 * are parsed as TwitterInfo.
 */
package com.zalrezo.gundam.fengwo.ui.view.leftmenu;

import android.content.Context;

import com.zalrezo.gundam.fengwo.model.ScriptNewRunModel;
import com.zalrezo.gundam.fengwo.ui.view.index.ScriptNewRunView;

public class MessageCommentView extends ScriptNewRunView {

    public MessageCommentView(Context context) {
        super(context, new ScriptNewRunModel("GetCommentList"));
    }
}
