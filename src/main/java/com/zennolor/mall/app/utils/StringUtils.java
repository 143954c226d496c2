/*
 * Text helpers: null- and empty-safe reads and defaults, coloured spans, phone number extraction,
 * checking and masking, and turning a picture id into a URL. The phone helpers build on each
 * other: getPhoneNumber masks only numbers that isMobileNum accepts and returns any other input
 * unchanged.
 */
package com.zennolor.mall.app.utils;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class StringUtils {
    private static final String TAG = "StringUtils";

    /**
     * Trims the text; empty text gives "", and whitespace-only text also ends as "" after
     * trimming. textView must be non-null.
     */
    public static String getTextViewText(TextView textView) {
        String tvText = textView.getText().toString();
        if (!TextUtils.isEmpty(tvText)) {
            return tvText.trim();
        } else {
            return "";
        }
    }

    /**
     * Same rule as the TextView overload, applied to an Editable.
     */
    public static String getTextViewText(Editable textView) {
        String tvText = textView.toString();
        if (!TextUtils.isEmpty(tvText)) {
            return tvText.trim();
        } else {
            return "";
        }
    }


    public static String getNotNullString(String text) {
        return getNotNullString(text, "");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both get the default; a whitespace-only
     * string such as " " is returned as is.
     */
    public static String getNotNullString(String text, String defaultString) {
        if (TextUtils.isEmpty(text)) {
            return defaultString;
        } else {
            return text;
        }
    }

    /**
     * 设置字符串前景颜色
     *
     * @param str    需要添加前景颜色的字符串
     * @param start  开始位置
     * @param end    结束位置
     * @param intRes 颜色值
     * @return Spannable
     */
    public static Spannable onSpannableStringForegroundColorFormat(String str, int start, int end, int intRes) {
        // Text typed at either edge of the span takes the colour too.
        return onSpannableStringForegroundColorFormat(str, start, end, intRes, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 设置字符串前景颜色
     *
     * @param str    需要添加前景颜色的字符串
     * @param start  开始位置
     * @param end    结束位置
     * @param intRes 颜色值
     * @return Spannable
     */
    public static Spannable onSpannableStringForegroundColorFormat(String str, int start, int end, int intRes, int flags) {
        Spannable mNumberSpannable = new SpannableString(str);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(intRes);
        // intRes must be a colour value (an ARGB int), not a resource id, because
        // ForegroundColorSpan takes a colour. start and end must lie within str with start <= end,
        // or setSpan throws.
        mNumberSpannable.setSpan(mSpan, start, end, flags);
        return mNumberSpannable;
    }


    /**
     * Compiled once and shared by every getTelNum call.
     */
    private static Pattern pattern = Pattern.compile(
            "(1|861)\\d{10}$*");

    public static String getTelNum(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // find() walks successive non-overlapping matches: "a13812345678 b13900001111" yields
        // "13812345678\n13900001111".
        Matcher matcher = pattern.matcher(txt.trim());
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            sb.append(matcher.group());
            sb.append("\n");
        }
        int index = sb.length();
        if (index > 0) {
            // Drops the trailing newline; with no match the builder is empty and the result is "".
            sb.deleteCharAt(index - 1);
        }
        return sb.toString();
    }

    public static String getPhotoUrl(String photo) {
        if (photo == null) {
            return "";
        }
        // The photo id goes between a fixed picture service prefix and "/0". null gives "", but an
        // empty string still builds a URL.
        String shareUrl = "https://api.mall.example/apiserver//pic/" + photo + "/0";
        Timber.d(TAG, shareUrl);
        return shareUrl;
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNum(String mobiles) {
        // 第一位必定为1，第二位必定为3或5或8，其他位置的可以为0-9
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        // Needs 1 then 3, 5 (except 4) or 8, then 8 more digits, 11 in all: 13812345678 passes,
        // 15412345678 fails. mobiles must be non-null.
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    public static String getPhoneNumber(String phone) {
        String telPhone = phone;
        if (!TextUtils.isEmpty(telPhone) && isMobileNum(phone)) {
            // Keeps the first 3 and last 4 digits: 13812345678 becomes 138****5678.
            telPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return telPhone;
    }

    public static boolean isGirl(int sex) {
        // Only the code 1 counts; every other value gives false.
        return sex == 1;
    }

}
