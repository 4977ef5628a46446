/*
 * The same script list view, fed from the GetSweepCodeList API.
 */
package com.zalrezo.gundam.fengwo.ui.view.index;

import android.content.Context;

import com.zalrezo.gundam.fengwo.model.ScriptNewRunModel;

public class SweepCodeRecordView extends ScriptNewRunView {

    public SweepCodeRecordView(Context context) {
        super(context, new ScriptNewRunModel("GetSweepCodeList"));
    }
}
