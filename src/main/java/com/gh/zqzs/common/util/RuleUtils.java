/*
 * Form validators that return an empty string when the input passes, otherwise a user-facing error
 * message. Checks run in order and the first failure wins. Account and password are trimmed first,
 * so a null argument throws instead of returning a message.
 */
package com.gh.zqzs.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RuleUtils {
    private static final Pattern PHONE_PATTERN = Pattern.compile("^(1)\\d{10}$");

    public static String validateAccount(String account) {
        account = account.trim();
        // Lengths 6 to 18 inclusive pass after trimming. For example, " abc12 " trims to 5
        // characters and gets the too-short message.
        if (TextUtils.isEmpty(account)) return "未输入账号";
        else if (account.length() < 6)
            return "账号至少要6位";
        else if (account.length() > 18)
            return "账号不可多于18位";
        return "";
    }

    public static String validatePassword(String password) {
        password = password.trim();
        if (TextUtils.isEmpty(password)) return "未输入密码";
        else if (password.length() < 6)
            return "密码至少要6位";
        else if (password.length() > 18)
            return "密码不可多于18位";
        return "";
    }

    public static String validatePhone(String phone) {
        // The phone is not trimmed. The length check runs before the pattern, so a 10-digit number
        // gets the length message, while "23800000000" fails only on the pattern.
        if (TextUtils.isEmpty(phone))
            return "未输入手机号码";
        else if (phone.length() != 11)
            return "请输入完整的11位手机号";
        else if (!PHONE_PATTERN.matcher(phone).matches())
            return "手机号码格式有误";
        return "";
    }
}
