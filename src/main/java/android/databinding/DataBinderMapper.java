/*
 * Maps the app's binding layouts to their binding classes, in both directions. getDataBinder turns
 * a layout id and its inflated root into a binding object, getLayoutId turns a root view's tag
 * back into a layout id, and convertBrIdToString gives a property id its name. The two switches
 * and the tag strings must list the same layouts. Before constructing a binding, getDataBinder
 * checks the root's tag, so a view inflated from another layout fails at once instead of being
 * bound to the wrong fields. Unknown ids give null and unknown tags give 0.
 */
package android.databinding;

import android.view.View;

import com.gh.zqzs.R;
import com.gh.zqzs.databinding.FragmentGameDetailBinding;
import com.gh.zqzs.databinding.FragmentRebateBinding;
import com.gh.zqzs.databinding.ItemCleanHistoryBinding;
import com.gh.zqzs.databinding.ItemDownloadBinding;
import com.gh.zqzs.databinding.ItemFooterBinding;
import com.gh.zqzs.databinding.ItemGameBinding;
import com.gh.zqzs.databinding.ItemHistoryBinding;
import com.gh.zqzs.databinding.ItemPlayedGameBinding;
import com.gh.zqzs.databinding.ItemRebateBinding;
import com.gh.zqzs.databinding.ItemRechargeBinding;
import com.gh.zqzs.databinding.ItemRecomendTopicBinding;
import com.gh.zqzs.databinding.ItemScreenshotBinding;
import com.gh.zqzs.databinding.ItemSearchGameLiteOrHistoryBinding;
import com.gh.zqzs.databinding.ItemSearchGameNormalBinding;
import com.gh.zqzs.databinding.ItemTopicBinding;

/**
 * The app-level mapper DataBindingUtil looks up: it maps each binding layout of the app to its
 * binding class. A binding layout's root carries the tag "layout/&lt;name&gt;_0".
 */
class DataBinderMapper {
    /**
     * The app's minSdkVersion.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case pairs a layout id with its root tag and its binding class. For R.layout.item_game,
     * the root's tag must equal "layout/item_game_0", or checkTag throws before ItemGameBinding is
     * built. Adding a layout takes a case here and a matching case in getLayoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_game_detail:
                checkTag(view, "layout/fragment_game_detail_0");
                return new FragmentGameDetailBinding(bindingComponent, view);
            case R.layout.fragment_rebate:
                checkTag(view, "layout/fragment_rebate_0");
                return new FragmentRebateBinding(bindingComponent, view);
            case R.layout.item_clean_history:
                checkTag(view, "layout/item_clean_history_0");
                return new ItemCleanHistoryBinding(bindingComponent, view);
            case R.layout.item_download:
                checkTag(view, "layout/item_download_0");
                return new ItemDownloadBinding(bindingComponent, view);
            case R.layout.item_footer:
                checkTag(view, "layout/item_footer_0");
                return new ItemFooterBinding(bindingComponent, view);
            case R.layout.item_game:
                checkTag(view, "layout/item_game_0");
                return new ItemGameBinding(bindingComponent, view);
            case R.layout.item_history:
                checkTag(view, "layout/item_history_0");
                return new ItemHistoryBinding(bindingComponent, view);
            case R.layout.item_played_game:
                checkTag(view, "layout/item_played_game_0");
                return new ItemPlayedGameBinding(bindingComponent, view);
            case R.layout.item_rebate:
                checkTag(view, "layout/item_rebate_0");
                return new ItemRebateBinding(bindingComponent, view);
            case R.layout.item_recharge:
                checkTag(view, "layout/item_recharge_0");
                return new ItemRechargeBinding(bindingComponent, view);
            case R.layout.item_recomend_topic:
                checkTag(view, "layout/item_recomend_topic_0");
                return new ItemRecomendTopicBinding(bindingComponent, view);
            case R.layout.item_screenshot:
                checkTag(view, "layout/item_screenshot_0");
                return new ItemScreenshotBinding(bindingComponent, view);
            case R.layout.item_search_game_lite_or_history:
                checkTag(view, "layout/item_search_game_lite_or_history_0");
                return new ItemSearchGameLiteOrHistoryBinding(bindingComponent, view);
            case R.layout.item_search_game_normal:
                checkTag(view, "layout/item_search_game_normal_0");
                return new ItemSearchGameNormalBinding(bindingComponent, view);
            case R.layout.item_topic:
                checkTag(view, "layout/item_topic_0");
                return new ItemTopicBinding(bindingComponent, view);
        }
        // A layout id with no case gives null rather than an exception, so callers must handle a
        // missing binding.
        return null;
    }

    /**
     * No binding layout of the app has a merge root, so there is nothing to bind from several
     * views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for every id, so a caller asking for a binding across several root views
        // gets none.
        return null;
    }

    /**
     * Reverses getDataBinder's switch: the tag on a root view gives back its layout id, so
     * "layout/item_topic_0" gives R.layout.item_topic.
     */
    int getLayoutId(String tag) {
        // A view with no tag is not treated as a binding root; 0 stands for "no layout" here.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_game_detail_0":
                return R.layout.fragment_game_detail;
            case "layout/fragment_rebate_0":
                return R.layout.fragment_rebate;
            case "layout/item_clean_history_0":
                return R.layout.item_clean_history;
            case "layout/item_download_0":
                return R.layout.item_download;
            case "layout/item_footer_0":
                return R.layout.item_footer;
            case "layout/item_game_0":
                return R.layout.item_game;
            case "layout/item_history_0":
                return R.layout.item_history;
            case "layout/item_played_game_0":
                return R.layout.item_played_game;
            case "layout/item_rebate_0":
                return R.layout.item_rebate;
            case "layout/item_recharge_0":
                return R.layout.item_recharge;
            case "layout/item_recomend_topic_0":
                return R.layout.item_recomend_topic;
            case "layout/item_screenshot_0":
                return R.layout.item_screenshot;
            case "layout/item_search_game_lite_or_history_0":
                return R.layout.item_search_game_lite_or_history;
            case "layout/item_search_game_normal_0":
                return R.layout.item_search_game_normal;
            case "layout/item_topic_0":
                return R.layout.item_topic;
        }
        // A tag this mapper does not list also gives 0, including a known layout name with a
        // suffix other than _0.
        return 0;
    }

    /**
     * The bounds are checked first, so an id outside sKeys gives null instead of an
     * ArrayIndexOutOfBoundsException. With the 11 keys, ids -1 and 11 give null, and id 5 gives
     * "rebate".
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The expected string's equals does the check, so a null tag or a tag of another type also
     * throws, and the message shows the tag that was actually found.
     */
    private static void checkTag(View view, String tag) {
        if (!tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    /**
     * The property ids the bindings notify and accept in setVariable. ItemRecomendTopicBinding
     * uses 4 for its game.
     */
    private static class InnerBrLookup {
        /**
         * Each entry's array index is the id that convertBrIdToString looks up, so the order must
         * be kept: inserting an entry shifts every later id.
         */
        static String[] sKeys = new String[]{
                "_all",
                "entity",
                "game",
                "apkStatus",
                "game",
                "rebate",
                "recharge",
                "topicGame",
                "topic",
                "screenshotUrl",
                "viewModel"};
    }
}
