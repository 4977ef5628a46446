/*
 * A text header that shows a notice read from shared preferences. Call init once, then call
 * initData again whenever the stored notice may have changed.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.util.SharepreferenceUtil;

public class ActNoticeHeadView extends TextView {

    public ActNoticeHeadView(Context context) {
        super(context);
    }

    public void init() {
        // The padding is in pixels.
        setPadding(24, 24, 24, 24);
        initData();
    }

    public void initData() {
        setText(getContext().getString(R.string.act_notice, SharepreferenceUtil.getSharePreString(getContext(),
                SharepreferenceUtils.FILE, "GetSTListNotice", "")));
    }
}
