/*
 * Static helpers that write values into views: images through ImageHelper, dates and prices as
 * text, and visibility and click handlers derived from data. The date helpers format in a fixed
 * GMT+8 zone rather than the device zone. Null or empty inputs either hide the view or leave it as
 * it was, depending on the helper.
 */
package com.gh.zqzs.common.util;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BindingUtils {
    public static void loadImage(ImageView view, String url) {
        ImageHelper.load(view.getContext(), url, view);
    }

    public static void loadRoundedImage(ImageView view, String url) {
        // Corner radius is 9dp, converted to pixels via App.getInstance().
        ImageHelper.loadRounded(view.getContext(), url, view, DisplayUtils.dpToPx(App.getInstance(), 9));
    }

    public static void setDateChinese(TextView textView, long seconds) {
        // The value is seconds since the epoch, hence the multiplication by 1000.
        Date date = new Date(seconds * 1000);
        // The fixed GMT+8 zone makes the output the same on every device. For example, 0 seconds
        // shows as 1970年01月01日.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        textView.setText(format.format(date));
    }

    public static void setDateTime(TextView textView, long seconds) {
        Date date = new Date(seconds * 1000);
        // Example: 0 seconds formats as 1970-01-01 08:00 because of the GMT+8 zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        textView.setText(format.format(date));
    }

    @SuppressLint("SetTextI18n")
    public static void setPriceText(TextView textView, long price) {
        // The long is narrowed to int, so values outside the int range wrap. For example, 12 shows
        // as 12元.
        textView.setText(Integer.toString((int) price) + "元");
    }

    public static void bindTag(TagView view, Tag tag) {
        // Hides the view when the tag is null, its status is "off" or its name is empty, and
        // returns before any text is set.
        if (tag == null || "off".equals(tag.getStatus()) || tag.getName().isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(tag.getName());
    }

    public static void setVisibleIfNotNull(View view, Object o) {
        if (o != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setHtmlText(TextView textView, String content) {
        // A null content leaves the view's current text as it was.
        if (content == null) return;
        // Newlines become br tags because HTML parsing would otherwise collapse them into spaces.
        String str = content.replace("\n", "<br>");
        textView.setText(Html.fromHtml(str));
    }

    public static void setGameDetailOnClick(View view, String id) {
        // With an empty id no listener is set, so any earlier listener on the view stays.
        if (TextUtils.isEmpty(id)) return;
        // The click opens the web view screen with the id as its data, not the game detail screen.
        view.setOnClickListener(view1 -> IntentUtils.startWebView(view.getContext(), id));
    }
}
