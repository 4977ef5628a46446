/*
 * Starts each screen with an explicit Intent and passes its inputs as extras under fixed keys,
 * which the target screens must read under the same names. The red-packet, topic and ad entry
 * points all funnel into one private method that opens TemporaryActivity with a url, a name and
 * from. toOutOfBrowser instead sends an implicit view intent and lets the system choose the app.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.CrackGameDetailActivity;
import com.zalrezo.gundam.activity.FeedsActivity;
import com.zalrezo.gundam.activity.LoginChangeActivity;
import com.zalrezo.gundam.activity.SearchForTopicResultActivity;
import com.zalrezo.gundam.activity.TemporaryActivity;
import com.zalrezo.gundam.activity.TopicSearchInfoActivity;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.ui.activity.ChooseLocalGamesActivity;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.TopicsInfo;

/**
 * Opens the app's screens; from tells which part of the app opened them.
 */
public class IntentUtil {
    public static final String RED_PACKET_URL = "http://app.appserver.example/redpackage";

    public static void toCrackGameDetailActivity(Context context, CrackGameInfo info) {
        // CrackGameInfo travels under the key info. It must be Serializable or Parcelable for this
        // putExtra call to compile.
        context.startActivity(new Intent(context, CrackGameDetailActivity.class).putExtra("info", info));
    }

    public static void toLoginChangeActivity(Context context) {
        context.startActivity(new Intent(context, LoginChangeActivity.class));
    }

    public static void toSearchForTopicResultActivity(Context context, int topicId, int from) {
        // The topic id goes under the key TopicID.
        context.startActivity(new Intent(context, SearchForTopicResultActivity.class)
                .putExtra("TopicID", topicId).putExtra("from", from));
    }

    public static void toStidPage(Context context, int stid, int from) {
        // The keys here are STID and from, unlike the TopicID key used for the search result
        // screen.
        context.startActivity(new Intent(context, TopicSearchInfoActivity.class)
                .putExtra("STID", stid).putExtra("from", from));
    }

    public static void toOutOfBrowser(Context context, String url) {
        // The system picks the app for the url. If no installed app can handle it, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The red-packet page. */
    public static void toActivity(Context context, int from) {
        // Uses the fixed red-packet address, with the localized red_packet string as the screen's
        // name.
        toTemporary(context, RED_PACKET_URL, context.getString(R.string.red_packet), from);
    }

    public static void toActTopic(TopicsInfo info, Context context, int from) {
        toTemporary(context, info.getUrl(), info.getSTitle(), from);
    }

    public static void toTemporary(Context context, AdResultInfoItem info, int from) {
        toTemporary(context, info.getAdUrl(), info.getAdName(), from);
    }

    private static void toTemporary(Context context, String url, String name, int from) {
        context.startActivity(new Intent(context, TemporaryActivity.class)
                .putExtra("url", url).putExtra("name", name).putExtra("from", from));
    }

    public static void toChooseGame(Context context, String title) {
        // The title is stored under the key isFeedbackCome, so the target screen must read it from
        // that key.
        context.startActivity(new Intent(context, ChooseLocalGamesActivity.class).putExtra("isFeedbackCome", title));
    }

    public static void toFeedsActivity(Context context, String gameName) {
        context.startActivity(new Intent(context, FeedsActivity.class).putExtra("gameName", gameName));
    }
}
