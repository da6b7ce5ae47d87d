package cn.com.elrotor.mobile.common.router.search;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search results with the searched words marked.
 */
public class SearchKeywordUtil {
    public static final String HIGH_LIGHT_COLOR = "#E60012";

    /**
     * The text with every occurrence of the keyword (any letter case) wrapped in a font tag of the
     * highlight colour, for Html.fromHtml; the text as it is when either is empty.
     */
    public static String getMatcherHighLightStringBuilder(String keyword, String text) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
        StringBuffer builder = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(builder, Matcher.quoteReplacement(
                    "<font color=\"" + HIGH_LIGHT_COLOR + "\">" + matcher.group() + "</font>"));
        }
        matcher.appendTail(builder);
        return builder.toString();
    }
}
