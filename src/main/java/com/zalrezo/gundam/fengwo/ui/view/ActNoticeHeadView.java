package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.util.SharepreferenceUtil;

/**
 * The head of the hot activities: when the newest activity came.
 */
public class ActNoticeHeadView extends TextView {

    public ActNoticeHeadView(Context context) {
        super(context);
    }

    public void init() {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        initData();
    }

    public void initData() {
        setText(getContext().getString(R.string.act_notice, SharepreferenceUtil.getSharePreString(getContext(),
                SharepreferenceUtils.FILE, "GetSTListNotice", "")));
    }
}
