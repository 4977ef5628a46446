/*
 * A user page model for the notification list, parsed as a paged list wrapper of
 * MessageNotificationInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationInfo;
import com.zalrezo.gundam.model.ResultForPageListWrapper;

public class MessageNotificationModel extends UserPageModel {

    public MessageNotificationModel() {
        // The empty anonymous subclass keeps the generic type available to Gson at run time.
        super("GetMessageList", new TypeToken<ResultForPageListWrapper<MessageNotificationInfo>>() {
        });
    }
}
