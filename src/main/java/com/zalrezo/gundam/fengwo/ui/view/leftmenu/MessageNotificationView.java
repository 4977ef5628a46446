/*
 * Shows the user's notifications, each as a title and then its content and time, and passes paging
 * to a MessageNotificationPresenter.
 */
package com.zalrezo.gundam.fengwo.ui.view.leftmenu;

import android.content.Context;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationInfo;
import com.zalrezo.gundam.fengwo.presenter.MessageNotificationPresenter;
import com.zalrezo.gundam.fengwo.ui.view.BaseRecyclerLoadView;

public class MessageNotificationView extends BaseRecyclerLoadView<MessageNotificationInfo> {
    /**
     * Field initializers run after the superclass constructor, so the presenter is null until then
     * and that constructor must not start paging.
     */
    private MessageNotificationPresenter mPresenter = new MessageNotificationPresenter(this);

    public MessageNotificationView(Context context) {
        super(context);
    }

    @Override
    protected void bindRow(MessageNotificationInfo item, TextView title, TextView text) {
        title.setText(item.Title);
        text.setText(item.Content + "  " + item.Time);
    }

    @Override
    protected void refreshLoad() {
        mPresenter.refreshLoad();
    }

    @Override
    protected void load() {
        mPresenter.load();
    }
}
