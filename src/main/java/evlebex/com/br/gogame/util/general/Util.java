/*
 * Collects view helpers. They turn server timestamps into relative or clock text, insert
 * day-separator MessageNode entries into chat lists, bold or colour substrings in
 * SpannableStringBuilders, and read display, network and storage state. The separator methods
 * chain getDateWithTimeZone to cut each timestamp to a local day, getDateSeparator to label it,
 * and getPrettyDateWithoutConversionDay for days other than today. The parsing methods catch parse
 * failures and return "" or null.
 */
package evlebex.com.br.gogame.util.general;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.MessageNode;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.event.model.TimeEventDTO;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.Period;
import org.joda.time.PeriodType;

public class Util {

    private String status = "0";

    /**
     * Expects a "yyyy-MM-dd HH:mm:ss" UTC string and returns relative text such as "5 min. ago".
     * Empty or unparsable input gives "".
     */
    public String getPrettyDate(String createdAt) {

        String convertedDate = "";
        if (TextUtils.isEmpty(createdAt)) {
            return convertedDate;
        }

        // The "HH" pattern is the 24-hour field, as in the ISO-style methods below.
        SimpleDateFormat standardTimeFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // Parsing as GMT fixes the instant, so the relative span is correct in any device time
        // zone.
        standardTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date apiDate;

        try {
            apiDate = standardTimeFormat.parse(createdAt);
            long today = System.currentTimeMillis();
            // SECOND_IN_MILLIS is the smallest unit shown, so a time under a minute old reads in
            // seconds; FORMAT_ABBREV_ALL gives the short forms.
            convertedDate = DateUtils.getRelativeTimeSpanString(
                    apiDate.getTime(), today, DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL).toString();

        } catch (ParseException e) {
            convertedDate = "";
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Returns "HH:mm" for a UTC "yyyy-MM-dd'T'HH:mm:ss.SSS" string. getHours and getMinutes read
     * the device's default zone, so 03:07 UTC shows as "00:07" on a GMT-3 device.
     */
    public String getHour(String createdAt) {

        if (TextUtils.isEmpty(createdAt)) {
            return "";
        }

        StringBuilder formattedHour = new StringBuilder();

        SimpleDateFormat standardTimeFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        standardTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date apiDate;

        try {
            apiDate = standardTimeFormat.parse(createdAt);

            if (apiDate == null)
                return "";

            long hour = apiDate.getHours();
            long minute = apiDate.getMinutes();

            // Manual zero padding: hour 9 and minute 5 give "09:05".
            if (hour < 10) {
                formattedHour.append("0" + hour);
            } else {
                formattedHour.append(hour);
            }
            formattedHour.append(":");

            if (minute < 10) {
                formattedHour.append("0" + minute);
            } else {
                formattedHour.append(minute);
            }

        } catch (ParseException e) {
            // A failed parse leaves nothing in the builder, so the method returns "".
            formattedHour.delete(0, formattedHour.length());
            e.printStackTrace();
        }
        return formattedHour.toString();
    }

    /**
     * Recebe um intervalo em segundos e retorna o texto de ultima visualizacao:
     * - tempo em minutos (ate uma hora)
     * - offline (acima de uma hora)
     */
    public String getPrettyDate(long createdAt, Context context) {

        String convertedDate = "";

        // transforma os segundos em minutos
        int minutesAgo = (int) (createdAt / 60);

        // The count is in seconds and integer division floors it. 119 s gives 1 and the singular
        // text, 120 s gives 2 and the plural, 3599 s gives 59, and 3600 s gives 60, which is
        // offline. Negative counts also reach the singular branch.
        if (minutesAgo <= 59) {
            if (minutesAgo > 1) {
                convertedDate = context.getString(R.string.lastseen_plural_thing, minutesAgo);
            } else if (minutesAgo <= 1) {
                convertedDate = context.getString(R.string.lastseen_singular);
            }
        } else {
            convertedDate = context.getString(R.string.offline);
        }

        return convertedDate;
    }

    /**
     * Recebe uma data em segundos e retorna o texto relativo ao momento atual.
     */
    public String getPrettyDateIn(Integer createdAt) {
        String convertedDate = "";
        Date apiDate;

        // The 1000L operand makes the product a long, so large second counts don't overflow int. A
        // null argument throws on unboxing, before the try.
        apiDate = new Date(createdAt * 1000L);

        try {
            long today = System.currentTimeMillis();

            convertedDate = DateUtils.getRelativeTimeSpanString(
                    apiDate.getTime(), today, DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL).toString();

        } catch (Exception e) {
            convertedDate = "";
            e.printStackTrace();
        }
        return convertedDate;
    }

    public String getPrettyDateWithoutConversion(String createdAt) {
        if (createdAt == null || createdAt.trim().equals("")) {
            return "";
        }
        try {
            // No zone is set, so this pattern is read in the device's default zone, unlike getHour
            // and getDateWithTimeZone, which read the same pattern as GMT.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            return DateUtils.getRelativeTimeSpanString(
                    format.parse(createdAt).getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Cuts a UTC timestamp to local midnight of its day. The GMT parse gives the instant, the
     * default-zone "yyyy-MM-dd" format drops the time, and parsing that back gives midnight.
     * Same-day dates are therefore equal under before(). Empty input gives null, and null input
     * throws.
     */
    public Date getDateWithTimeZone(String date) {

        if (date.isEmpty()) {
            return null;
        }
        try {

            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            sourceDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            Date parsedDate = sourceDateFormat.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String mDate = dateFormat.format(parsedDate);
            return dateFormat.parse(mDate);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Emits the current instant in the same GMT "yyyy-MM-dd'T'HH:mm:ss.SSS" form that getHour and
     * getDateWithTimeZone parse.
     */
    public String getDateCurrent() {
        try {
            final Date currentDate = new Date();
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            sourceDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            return sourceDateFormat.format(currentDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * A null date throws inside the try and yields "".
     */
    public String getPrettyDateWithoutConversionDay(Date createdAt) {
        try {
            return DateUtils.getRelativeTimeSpanString(
                    createdAt.getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns newMessage, preceded by a type-5 separator when it falls on a later local day than
     * currentMessage.
     */
    public List<MessageNode> getListMessagesWithSeparator(MessageNode currentMessage, MessageNode newMessage, Context context) {

        Date current = getDateWithTimeZone(currentMessage.getCreated());
        Date newDate = getDateWithTimeZone(newMessage.getCreated());
        List<MessageNode> list = new ArrayList<>();
        // Both dates are cut to local midnight, so before() is true only across a day change; a
        // null date from an empty or unparsable created value throws here.
        if (current.before(newDate)) {
            MessageNode messageDate = new MessageNode();
            messageDate.setCreated(getDateSeparator(newDate, context));
            // tipo 5: separador de data
            messageDate.setType(5);
            list.add(messageDate);
        }

        list.add(newMessage);
        return list;
    }

    /**
     * Rebuilds the list with a separator first and another before each message that starts a later
     * day: days A, A, B give [sep A, A, A, sep B, B]. The messages must be in ascending time
     * order. Null or empty input is returned as it is.
     */
    public List<MessageNode> getListMessagesWithSeparator(List<MessageNode> messages, Context context) {

        if (messages == null || messages.size() == 0)
            return messages;

        List<MessageNode> list = new ArrayList<>();
        Date currentDate = getDateWithTimeZone(messages.get(0).getCreated());

        MessageNode mDate = new MessageNode();
        mDate.setCreated(getDateSeparator(currentDate, context));
        mDate.setType(5);
        list.add(mDate);

        for (MessageNode message : messages) {
            Date messageDate = getDateWithTimeZone(message.getCreated());
            if (currentDate.before(messageDate)) {
                MessageNode messageDateSeparator = new MessageNode();
                messageDateSeparator.setCreated(getDateSeparator(messageDate, context));
                messageDateSeparator.setType(5);
                list.add(messageDateSeparator);
                // Moving currentDate forward keeps to one separator per day change.
                currentDate = messageDate;
            }
            list.add(message);
        }
        return list;
    }

    /**
     * Compares yyyyMMdd strings in the default zone: the same day as now gives the localized
     * "today" string, and any other day gives relative text.
     */
    private String getDateSeparator(Date date, Context context) {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

        String parsedCurrentDate = dateFormat.format(currentDate);
        String parsedDate = dateFormat.format(date);

        if (parsedDate.equals(parsedCurrentDate)) {
            return context.getResources().getString(R.string.today);
        }

        return getPrettyDateWithoutConversionDay(date);
    }

    /**
     * Bolds the first case-insensitive occurrence of each non-blank fragment. E.g. "Hello World"
     * with "world" bolds the range [6,11).
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String... textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for (String textItem : textToBold) {
            if (textItem.length() > 0 && !textItem.trim().equals("")) {
                //for counting start/end indexes
                String testText = text.toLowerCase(Locale.getDefault());
                String testTextToBold = textItem.toLowerCase(Locale.getDefault());
                int startingIndex = testText.indexOf(testTextToBold);
                int endingIndex = startingIndex + testTextToBold.length();
                // indexOf gives -1 for a missing fragment, so only fragments that are found get a
                // span.
                if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                }
            }
        }
        return builder;
    }

    /**
     * Same matching as makeSectionOfTextBold, but each fragment found is coloured with the
     * event_hint_color resource.
     */
    public static SpannableStringBuilder makeSectionOfTextYellow(Activity activity, String text, String... textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for (String textItem : textToBold) {
            if (textItem.length() > 0 && !textItem.trim().equals("")) {
                //for counting start/end indexes
                String testText = text.toLowerCase(Locale.getDefault());
                String testTextToBold = textItem.toLowerCase(Locale.getDefault());
                int startingIndex = testText.indexOf(testTextToBold);
                int endingIndex = startingIndex + testTextToBold.length();
                ForegroundColorSpan color =
                        new ForegroundColorSpan(activity.getResources().getColor(R.color.event_hint_color));
                if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.setSpan(color, startingIndex, endingIndex, 0);
                }
            }
        }
        return builder;
    }

    /**
     * Same matching, applying both bold and a colour; color is a resource id passed to getColor,
     * not an ARGB value.
     */
    public static SpannableStringBuilder makeSectionOfTextColor(Activity activity, String text, int color, String... textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        for (String textItem : textToBold) {
            if (textItem.length() > 0 && !textItem.trim().equals("")) {
                //for counting start/end indexes
                String testText = text.toLowerCase(Locale.getDefault());
                String testTextToBold = textItem.toLowerCase(Locale.getDefault());
                int startingIndex = testText.indexOf(testTextToBold);
                int endingIndex = startingIndex + testTextToBold.length();
                ForegroundColorSpan span =
                        new ForegroundColorSpan(activity.getResources().getColor(color));
                if (startingIndex >= 0 && endingIndex >= 0) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                    builder.setSpan(span, startingIndex, endingIndex, 0);

                }
            }
        }
        return builder;
    }

    /**
     * px = dp * densityDpi / 160, truncated, from the system display metrics; e.g. 10 dp at 480
     * dpi gives 30 px.
     */
    public static int convertDpToPixel(float dp) {
        return (int) (dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory. createTempFile inserts a
     * unique part between the timestamped prefix and the suffix. Throws IOException if the file
     * can't be made.
     */
    public File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save the file path
        GoGameApp.getInstance().setCurrentPhotoPath(image.getAbsolutePath());
        return image;
    }

    /**
     * A null context or a null ConnectivityManager reports true. Otherwise the method returns
     * false when there is no active network, or when that network is unavailable or not connected.
     */
    public static boolean hasInternet(Context context) {
        if (context == null)
            return true;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((cm != null) && ((cm.getActiveNetworkInfo() == null)
                || !cm.getActiveNetworkInfo().isAvailable()
                || !cm.getActiveNetworkInfo().isConnected())) {
            return false;
        }

        return true;
    }

    /**
     * Width in pixels from Resources.getSystem() display metrics, not from the given context.
     */
    public static int getDeviceWidth(Context context) {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Halved with integer division before widening to float, so 1921 px gives 960.0.
     */
    public static float getScreenHeight(Context context) {
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        height /= 2;
        return height;
    }

    /**
     * Calcula os dias, horas e minutos restantes entre a data atual e a data informada.
     */
    public static TimeEventDTO dateDiff(String eventDate) {

        // Empty input gives null; null input throws before the try.
        if (eventDate.isEmpty()) {
            return null;
        }
        SimpleDateFormat sourceDateFormat;
        // Any "T" selects the ISO-like pattern with milliseconds. Otherwise the date and time must
        // run together, as in "yyyy-MM-ddHH:mm".
        if (eventDate.contains("T")) {
            sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } else {
            sourceDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm");
        }
        sourceDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            final Date currentDate = new Date();
            Date parsedDate = sourceDateFormat.parse(eventDate);

            // A past date gives negative values.
            Period p = new Period(currentDate.getTime(), parsedDate.getTime(), PeriodType.dayTime());

            // A dayTime period has no years or months, so a gap of 40 days and 3 hours gives (40,
            // 3, 0) rather than a month count; seconds are dropped.
            return new TimeEventDTO(p.getDays(), p.getHours(), p.getMinutes());
        } catch (Exception ex) {

        }

        // Any parse failure is swallowed and yields null.
        return null;
    }

    /**
     * Parses a UTC "yyyy-MM-dd HH:mm:ss" string and formats it in the device locale's short date
     * and time style. Failure gives "".
     */
    public static String getTimeEventDisplay(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        SimpleDateFormat standardTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                DateFormat.SHORT);
        standardTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date apiDate;

        try {
            apiDate = standardTimeFormat.parse(date);

            // dateFormat has no zone set, so the UTC instant is shown in the device's default
            // zone.
            return dateFormat.format(apiDate.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Texts of 35 characters or more are cut to the first 32 plus "...", so a preview never
     * exceeds 35 characters; 34 characters stay whole.
     */
    public String getLastMessage(String content){
        if(content == null || content.equals(""))
            return "";

        return content.length() >= 35 ? content.substring(0, 32) + "..." : content;

    }
}
