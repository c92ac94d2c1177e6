package evlebex.com.br.gogame.util.general;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;

public class UrlGoGameUtil {

    public static String getUrl(String message){
        String prefixURL = prefixUrl(message);
        if(prefixURL == null) {
            return null;
        }

        String url = extractUrl(message, prefixURL);
        if(URLUtil.isValidUrl(getUrlFormated(url)))
            return url;

        return null;
    }

    public static String getUrlFormated(String url) {
        if(url == null)
            return null;

        return !url.contains("://") && url.contains("www") ? "https://" + url : url;
    }

    private static String prefixUrl(String message){
        // The first marker found in this order wins, so "https" outranks "http" even when both
        // appear.
        if(message.contains("https"))
            return "https";
        else if(message.contains("http"))
            return "http";
        else if(message.contains("ftp"))
            return "ftp";
        else if(message.contains("www"))
            return "www";
        else
            return null;
    }

    private static String extractUrl(String url, String prefix) {
        int indexOfPrefix = url.indexOf(prefix);
        String tempUrl = url.substring(indexOfPrefix);
        int spaceIndex = tempUrl.indexOf(" ");
        return tempUrl.substring(0, spaceIndex == -1? tempUrl.length() : spaceIndex);
    }

    public static Spannable getMessageColorLink(String url, String message) {
        int firstIndex = message.indexOf(url);
        int endIndex = firstIndex;

        do {
            endIndex ++;
        } while (message.charAt(endIndex) != ' ' && endIndex < message.length() - 1);

        if(message.length() == endIndex + 1) {
            endIndex = endIndex + 1;
        }
        Spannable spannable = new SpannableString(message);
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), firstIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
