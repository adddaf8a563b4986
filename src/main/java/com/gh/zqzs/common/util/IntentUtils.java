/*
 * Launches the app's screens. Most go through the one host activity GhostActivity, where the
 * "intent_type" extra names the screen and "key_id", "key_name", "key_data" and "key_switch" carry
 * its arguments. The receiving side must read exactly these string keys and values, so renaming
 * one here breaks that screen. Download, protocol and main screens are started directly by class.
 * No intent flags are added, so the context must be able to start activities on its own, such as
 * an Activity.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.data.Rebate;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.me.ProtocolActivity;

public class IntentUtils {
    public static void startGameDetail(Context context, String id) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_game_detail");
        // The id travels under "key_id", the same key that startTopicGames and startWebView use
        // for their own data.
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    public static void startDownload(Context context) {
        context.startActivity(new Intent(context, DownloadActivity.class));
    }

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_login");
        context.startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult with request code 1. The rebate
     * goes in "key_data", so its type must be one of the kinds putExtra accepts.
     */
    public static void startRebateForResult(Fragment fragment, Rebate rebate) {
        Intent intent = new Intent(fragment.getActivity(), GhostActivity.class);
        intent.putExtra("intent_type", "intent_rebate");
        intent.putExtra("key_data", rebate);
        fragment.startActivityForResult(intent, 1);
    }

    public static void startRebateList(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_rebate_list");
        // The list and history screens share "key_switch": false here, true for history.
        intent.putExtra("key_switch", false);
        context.startActivity(intent);
    }

    public static void startRebateHistory(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_rebate_history");
        intent.putExtra("key_switch", true);
        context.startActivity(intent);
    }

    public static void startSearch(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_search");
        context.startActivity(intent);
    }

    public static void startRechargeHistory(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_recharge_history");
        context.startActivity(intent);
    }

    public static void startPlayedGames(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_played_game");
        context.startActivity(intent);
    }

    public static void startTopicGames(Context context, String id, String name) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_topic_game");
        intent.putExtra("key_name", name);
        intent.putExtra("key_id", id);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String data) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_webview");
        // The data string is stored under "key_id", not "key_data".
        intent.putExtra("key_id", data);
        context.startActivity(intent);
    }

    public static void startFindPasswordFirst(Context context) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_find_password_first");
        context.startActivity(intent);
    }

    /**
     * This stage takes its input from the first stage as a string in "key_data".
     */
    public static void startFindPasswordSecond(Context context, String data) {
        Intent intent = new Intent(context, GhostActivity.class);
        intent.putExtra("intent_type", "intent_find_password_second");
        intent.putExtra("key_data", data);
        context.startActivity(intent);
    }

    public static void startMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startMainWithData(Context context, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity receives the string in "key_data" on top of the normal start.
        intent.putExtra("key_data", data);
        context.startActivity(intent);
    }

    public static void startProtocol(Context context) {
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }
}
