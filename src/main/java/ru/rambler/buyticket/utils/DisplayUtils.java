/*
 * Static helpers that turn domain objects and raw strings into display-ready forms: Russian
 * category and venue names, a price legend built from a session's orders and sector colors,
 * Russian date strings, styled agreement texts with links, and checks for email and phone input.
 * They also wrap Android calls whose API differs by SDK level and build a SHA-256 signature from
 * digitsOnly and sha256Hex. formatDateText, getDateMillisOrNow and formatTimestamp share the
 * static Calendar and SimpleDateFormat. Neither of those classes is thread-safe, so concurrent
 * calls to these methods can corrupt each other's results.
 */
package ru.rambler.buyticket.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.data.vo.Event3;
import ru.rambler.buyticket.data.vo.Order3;
import ru.rambler.buyticket.data.vo.DataObject;
import ru.rambler.buyticket.data.vo.Passenger;
import ru.rambler.buyticket.data.vo.Seat;
import ru.rambler.buyticket.data.vo.Seat2;
import ru.rambler.buyticket.data.vo.Session;
import ru.rambler.buyticket.data.vo.TicketItem;
import ru.rambler.buyticket.data.vo.Venue;
import ru.rambler.buyticket.presentation.screens.freeseating.FreeSeatingFragment;
import ru.rambler.buyticket.presentation.screens.levelmap.AbsLevelMapFragment;
import ru.rambler.buyticket.utils.validation.CardTypeChecker;
import ru.rambler.buyticket.utils.eventview.SectorColorParser;
import ru.rambler.buyticket.utils.order.TicketCount;
import ru.rambler.buyticket.utils.order.TicketGroup;
import ru.rambler.kassa.analytics.SeatingType;

/**
 * Набор утилит для работы с отображением объектов или приведением их к
 * конкретному представлению
 */
public class DisplayUtils {

    /**
     * A color resource id, not an ARGB value; setButtonActive resolves it through
     * ContextCompat.getColor.
     */
    private static final int actionColorActive =
            R.color.action_color_active;
    /**
     * A color resource id, resolved the same way in setButtonDisabled.
     */
    private static final int actionColorDisabled =
            R.color.action_color_disabled;

    /**
     * Used both to parse the dd.MM.yyyy input and to produce Russian month and weekday names.
     */
    private static final Locale russianLocale = new Locale("ru", "RU");

    /**
     * One mutable instance for the whole class; each date-formatting call overwrites its time
     * before reading fields back.
     */
    private static Calendar calendar = Calendar.getInstance();
    /**
     * Parses two-digit day and month and a four-digit year separated by dots; shared by
     * formatDateText and getDateMillisOrNow.
     */
    private static SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd.MM.yyyy", russianLocale);

    /**
     * Returns 0 for a ticket absent from the map; returning the null Integer directly would throw
     * on unboxing. The map itself must be non-null.
     */
    public static int getCount(Map<TicketItem, Integer> ticketsCountMap, TicketItem ticketItem) {
        Integer ticketCount = ticketsCountMap.get(ticketItem);
        if (ticketCount == null) return 0;
        return ticketCount;
    }

    /**
     * The name is turned into a resource id by CardTypeChecker.getCardIconRes, not by a
     * resource-name lookup, so it must be a key that checker understands.
     */
    public static Drawable getDrawableByName(String name,
                                             Context context) {
        int resId = CardTypeChecker.getCardIconRes(name);
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Chooses the removal call by SDK level: before Jelly Bean only removeGlobalOnLayoutListener
     * exists, and from Jelly Bean on removeOnGlobalLayoutListener is used.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Any fragment that is neither type, including null (instanceof is false for null), is
     * reported as TABLE.
     */
    public static SeatingType getSeatingType(Fragment fragment) {
        if (fragment instanceof FreeSeatingFragment)
            return SeatingType.FREE;
        if (fragment instanceof AbsLevelMapFragment)
            return SeatingType.SCHEME;
        return SeatingType.TABLE;
    }

    /**
     * Event3 and Venue delegate to their type-specific name methods; any other object, or null,
     * yields "Default".
     */
    public static String getEventTypeName(DataObject dataObject) {
        if (dataObject instanceof Event3)
            return getEventCategoryName(((Event3) dataObject).getType());
        if (dataObject instanceof Venue)
            return getVenueTypeName(((Venue) dataObject).getType());
        return "Default";
    }

    /**
     * A null eventType throws NullPointerException from the switch; constants not listed fall to
     * "Default".
     */
    public static String getEventCategoryName(Event3.EventType eventType) {
        switch (eventType) {
            case EVENT:
                return "Событие";
            case CONCERT:
                return "Концерт";
            case MOVIE:
                return "Фильм";
            case PERFORMANCE:
                return "Спектакль";
            case SPORT_EVENT:
                return "Спорт";
            default:
                return "Default";
        }
    }

    /**
     * Concert halls and sport buildings get the same labels as the matching event categories; a
     * null venueType throws NullPointerException from the switch.
     */
    public static String getVenueTypeName(Venue.VenueType venueType) {
        switch (venueType) {
            case CINEMA:
                return "Кинотеатр";
            case CONCERT_HALL:
                return "Концерт";
            case SPORT_BUILDING:
                return "Спорт";
            case THEATRE:
                return "Театр";
            default:
                return "Default";
        }
    }

    /**
     * Returns null, not an empty list, when the color string is empty, the session is null, the
     * session has no orders, or no sector colors parse. Otherwise it yields one legend entry per
     * distinct Seat, plus a trailing white zero entry.
     */
    public static List<Seat> buildPriceLabels(String colors,
                                              Session currentSession) {
        List<Seat> items = new ArrayList<>();
        // The list allocated above is discarded on each of these early returns.
        if (TextUtils.isEmpty(colors) || currentSession == null || currentSession.getOrders() == null || currentSession.getOrders().isEmpty())
            return null;
        Map<String, String> sectorColors = SectorColorParser.parseSectorColors(colors);
        if (sectorColors.isEmpty()) return null;
        String label;
        for (Order3 order : currentSession.getOrders()) {
            String sector = order.getOrderCode();
            List<Seat2> seats = order.getSeats();
            // Orders with no seats, or whose code has no parsed color, are skipped. A null seat
            // list would throw here.
            if (!seats.isEmpty() && sectorColors.containsKey(sector)) {
                final Seat2 ticketItem0 = seats.get(0);
                // Only the first seat's price labels the sector; for example, a discounted price
                // of 1499.5 rounds to 1500.
                label = Math.round(ticketItem0.getDiscountedPrice()) + " p\u0443\u0431.";
                String sectorColor = sectorColors.get(sector);
                // Color.parseColor throws IllegalArgumentException on a malformed color string,
                // and nothing here catches it.
                int color = Color.parseColor(sectorColor);
                int position = ticketItem0.getPosition();
                Seat item = new Seat.Builder()
                        .setRow(color)
                        .setLabel(label)
                        .setNumber(position)
                        .build();
                // Equality is decided by Seat.equals. On a match, the existing entry's number
                // grows by the new one's: an entry holding 2 that meets an equal item holding 3
                // ends with 5.
                if (!items.contains(item)) {
                    items.add(item);
                } else {
                    int i = items.indexOf(item);
                    Seat merger = items.get(i);
                    int number = merger.getNumber();
                    merger.setNumber(number + item.getNumber());
                }
            }
        }
        // Белая позиция с нулевым количеством в конце списка
        Seat zeroPlace = new Seat.Builder()
                .setRow(Color.parseColor("#ffffff"))
                .setLabel("0")
                .setNumber(0)
                .build();
        // Because this entry is always appended, a non-null result is never empty, even when no
        // order matched a sector.
        items.add(zeroPlace);
        return items;
    }

    public static String withHttpPrefix(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Orders nulls first: null versus non-null gives -1, non-null versus null gives 1, two nulls
     * give 0, and otherwise the objects' own compareTo is used.
     */
    public static <T extends Comparable<T>> int compareNullable(T o1, T o2) {
        boolean is1NotNull = o1 != null;
        boolean is2NotNull = o2 != null;
        return is1NotNull
                ? is2NotNull
                ? o1.compareTo(o2)
                : 1
                : is2NotNull
                ? -1
                : 0;
    }

    /**
     * Any view attached to the window supplies the window token; a null view makes this a no-op.
     */
    public static void hideKeyboard(View view, Context context) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null field is ignored; flag 0 requests the keyboard without forcing it.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }


    /**
     * Produces day number (no leading zero), the long month name, and the upper-cased short
     * weekday, each followed by a comma. Empty or unparseable input is returned unchanged.
     */
    public static String formatDateText(String fullDate) {
        String date = fullDate;
        if (!TextUtils.isEmpty(fullDate)) {
            try {
                Date dateTmp = dateFormat.parse(fullDate);
                calendar.setTime(dateTmp);
                // The reset happens only after a successful parse, so a parse failure leaves the
                // original input. A failure after this point returns whatever part was built.
                date = "";
                date += calendar.get(Calendar.DAY_OF_MONTH) + " ";
                date += calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, russianLocale) + ", ";
                date += calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, russianLocale).toUpperCase() + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Returns the parsed date's epoch millis when it is not in the past, otherwise the current
     * time. Empty or unparseable input also yields the current time, with 0 used as the "not set"
     * marker.
     */
    public static long getDateMillisOrNow(String fullDate) {
        long dateWithMilis = 0;
        if (!TextUtils.isEmpty(fullDate)) {
            try {
                Date dateTmp = dateFormat.parse(fullDate);
                if (dateTmp != null) {
                    Date now = new Date();
                    // The parsed date is midnight local time, so today's date is already before
                    // now and yields the current time rather than midnight.
                    dateWithMilis = dateTmp.before(now) ? now.getTime() : dateTmp.getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dateWithMilis == 0) {
            dateWithMilis = System.currentTimeMillis();
        }
        return dateWithMilis;
    }

    /**
     * The argument is in seconds and is scaled to millis. The output format matches
     * formatDateText, and the result is empty, or partial, if formatting throws.
     */
    public static String formatTimestamp(long date) {
        String res = "";
        try {
            Date dateTmp = new Date(date * 1000);
            calendar.setTime(dateTmp);
            res += calendar.get(Calendar.DAY_OF_MONTH) + " ";
            res += calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, russianLocale) + ", ";
            res += calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, russianLocale).toUpperCase() + ",";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void setButtonActive(Button button, Context context) {
        // setButtonColor expects a color resource id, and it always re-enables the button.
        setButtonColor(button, context, actionColorActive);
    }

    public static void setButtonColor(Button button, Context context, int color) {
        if (button != null) {
            button.setBackgroundColor(ContextCompat.getColor(context, color));
            button.setEnabled(true);
        }
    }

    /**
     * A null button is ignored. Unlike setButtonColor, this disables the button.
     */
    public static void setButtonDisabled(Button button, Context context) {
        if (button != null) {
            button.setBackgroundColor(ContextCompat.getColor(context, actionColorDisabled));
            button.setEnabled(false);
        }
    }

    /**
     * Walks passengers in list order and keeps only checked-in ones whose document maps to a seat
     * in the order. Consecutive kept passengers with the same row share a group, so one row
     * interrupted by another row produces two groups.
     */
    public static List<TicketGroup> groupSeatsByRow(Order3 order, List<Passenger> passengers) {
        List<TicketGroup> groups = new ArrayList<>();

        String lastSeatRow = null;

        for (int passengerIndex = 0, passengersCount = passengers.size(); passengerIndex < passengersCount; passengerIndex++) {
            Passenger passenger = passengers.get(passengerIndex);
            boolean checkedIn = passenger.isCheckedIn();
            if (checkedIn && order.findSeat(passenger.getDocument()) != null) {
                String seatRow = passenger.getRow();
                if (lastSeatRow == null || !lastSeatRow.equals(seatRow)) {
                    // The stored index is the position in the full passenger list, counting
                    // skipped passengers. A null row never equals the previous row, so each
                    // null-row passenger starts its own group.
                    TicketGroup newRowGroup = new TicketGroup(seatRow, new TicketCount(passenger, passengerIndex), passengerIndex);
                    groups.add(newRowGroup);
                    lastSeatRow = seatRow;
                } else {
                    groups
                            .get(groups.size() - 1)
                            .getTickets().add(new TicketCount(passenger, passengerIndex));
                }
            }
        }
        return groups;
    }

    /**
     * Null and empty input are rejected before the platform email pattern is applied.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isNotEmpty(CharSequence target) {
        return !TextUtils.isEmpty(target);
    }

    /**
     * Создает подпись на основе хэш-функции Sha-256 из строки seed_цифры_dateContainer
     *
     * @param dataTocken - строка, из которой берутся только цифры
     * @param dateContainer - последняя часть подписываемой строки
     * @param seed - первая часть подписываемой строки
     */
    public static String makeSignature(String dataTocken, String dateContainer, String seed) {
        // Only the digits of dataTocken enter the signed string; for example, digits "1234" with
        // seed S and dateContainer D sign "S_1234_D". A null seed or dateContainer becomes the
        // text "null" through concatenation.
        String digits = digitsOnly(dataTocken);
        String base = seed + "_" + digits + "_" + dateContainer;
        String digest = sha256Hex(base);
        return digest;
    }

    public static String digitsOnly(String target) {
        // Every run of non-digits is removed, so " +7 (12) 3-4 " becomes "71234". A null target
        // throws NullPointerException.
        String s = target.trim().replaceAll("\\D+", "");
        return s;
    }

    /**
     * Hashes the platform-default-charset bytes of base and returns 64 upper-case hex characters,
     * or an empty string if SHA-256 is unavailable.
     */
    public static String sha256Hex(String base) {
        String hexDigest = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(base.getBytes());
            byte[] sha256digest = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < sha256digest.length; i++) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
                // pair: byte 0x0a becomes 0x10a, which becomes "10a" and then "0a".
                hexString.append(Integer.toString((sha256digest[i] & 0xff) + 0x100, 16).substring(1));
            }
            hexDigest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexDigest.toUpperCase();
    }

    /**
     * After removing hyphens and spaces, the number must start with +7, be 7 to 12 characters
     * long, and match the platform phone pattern. For example, "+7 000 000-00-00" becomes
     * "+70000000000" (12 characters) and passes the length check. Parentheses are kept and count
     * toward the length.
     */
    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replaceAll("-", "").replaceAll(" ", "");
            return phone.startsWith("+7") && isInRangeExclusive(phone.length(), 6, 13) &&  Patterns.PHONE.matcher(phone).matches();
        }
        return isValid;
    }

    /**
     * Requires exactly 12 characters after stripping hyphens and spaces, that is +7 followed by
     * ten more characters, in addition to the phone pattern.
     */
    public static boolean isValidFullPhone(String phone) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replaceAll("-", "").replaceAll(" ", "");
            return phone.startsWith("+7") && phone.length() == 12 &&  Patterns.PHONE.matcher(phone).matches();
        }
        return isValid;
    }

    /**
     * Both bounds are excluded: the range (6, 13) accepts 7 through 12.
     */
    public static boolean isInRangeExclusive(int value, int minimum, int maximum) {
        return value > minimum && value < maximum;
    }

    /**
     * Span offsets are derived from the text pieces. The purchase-conditions phrase always becomes
     * a bold link in offearColor, and the personal-data tail is linked only when policyUrl is
     * non-empty.
     */
    public static SpannableString buildPaymentAgreement(Context context, String policyUrl, int offearColor) {
        String sample = "Нажимая \"Оплатить\", вы соглашаетесь \n с ";
        String sampleMiddle = "условиями покупки";
        String sampleEnd = " и обработкой \nВаших персональных данных";
        String fullText = sample + sampleMiddle + sampleEnd;


        int middlePointFrom = sample.length();
        int middlePointTo = middlePointFrom + sampleMiddle.length();

        // The literal must equal the start of sampleEnd up to its newline; editing one without the
        // other shifts the tail spans.
        int endPointFrom = middlePointTo + " и обработкой \n".length();
        int endPointTo = fullText.length();
        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(new URLSpan(context.getString(R.string.sp_url_pay_conditions)), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This light color covers the whole text; the middle phrase gets its own color span on top
        // of it.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.global_text_light)), 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(offearColor), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(policyUrl)) {
            spannableString.setSpan(new URLSpan(policyUrl), endPointFrom, endPointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), endPointFrom, endPointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.kassa_brend_secondary_color)), endPointFrom, endPointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * A shorter variant with no personal-data tail: grey text with the conditions phrase linked
     * and shown in the brand color.
     */
    public static SpannableString buildPaymentAgreementText(Context context) {
        String sample = "Нажимая \"Оплатить\", вы соглашаетесь \nс ";
        String sampleMiddle = "условиями покупки";
        String fullText = sample + sampleMiddle;

        int middlePointFrom = sample.length();
        int middlePointTo = middlePointFrom + sampleMiddle.length();
        SpannableString spannableString = new SpannableString(fullText);

        spannableString.setSpan(new URLSpan(context.getString(R.string.sp_url_pay_conditions)), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.warm_grey)), 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.kassa_brend_color)), middlePointFrom, middlePointTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The link covers only the resolution reference at the end of the text. Colors are read
     * through the older Resources.getColor call rather than ContextCompat.
     */
    public static SpannableString buildGovernmentAgreement(Context context) {
        String sample = "Нажимая «Оплатить» Вы подтверждаете что ознакомлены с Правилами поведения зрителей при проведении официальных спортивных соревнований, утвержденными ";
        String sampleMiddle = "Постановлением Правительства РФ от 16.12.2013г. № 1156";
        SpannableString spannableString = new SpannableString(sample + sampleMiddle);

        spannableString.setSpan(new URLSpan(context.getString(R.string.sp_url_government)), sample.length(), sample.length() + sampleMiddle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.default_gray)), 0, sample.length() + sampleMiddle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), sample.length(), sample.length() + sampleMiddle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.action_color_active)), sample.length(), sample.length() + sampleMiddle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Null or empty URLs are ignored. Any exception from starting the view intent, such as no
     * activity to handle it, is printed and swallowed.
     */
    public static void openUrl(String url, Context context) {
        if (url != null && url.length() != 0) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales by densityDpi / 160; for example, 480 dpi gives 3.0, so 16 dp becomes 48 px.
     */
    public static float dpToPx(float dp, Context context) {
        float px = (context.getResources().getDisplayMetrics().densityDpi / 160f) * dp;
        return px;
    }

    /**
     * For example, at 240 dpi the factor is 1.5, so 11 dp gives 16.5, which rounds to 17.
     */
    public static int dpToPxRounded(float dp, Context context) {
        return Math.round(dpToPx(dp, context));
    }

    /**
     * Takes a color resource id. Below API 21 nothing happens, and any Throwable is swallowed, so
     * failures leave the bar unchanged without notice.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(activity.getResources().getColor(statusBarColor));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * On API 18 and above, a copied configuration is localized so the context's own configuration
     * is not modified. On API 17 and below, desiredLocale is ignored and the default resources are
     * returned.
     */
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Resources resources;
        if (Build.VERSION.SDK_INT > 17) {
            Configuration conf = new Configuration(context.getResources().getConfiguration());
            conf.setLocale(desiredLocale);
            Context localizedContext = context.createConfigurationContext(conf);
            resources = localizedContext.getResources();
        } else {
            resources = context.getResources();
        }

        return resources;
    }

    /**
     * caption is only the chooser title; the subject extra is always empty. A null address
     * produces "mailto:null". If no app can handle the intent, a toast is shown instead.
     */
    public static void sendEmail(Context context, String caption, String emailAddress, String body) {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        email.putExtra(Intent.EXTRA_TEXT, body);
        if (canHandleIntent(context, email)) {
            context.startActivity(Intent.createChooser(email, caption));
        } else {
            Toast.makeText(context, context.getString(R.string.mail_app_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when at least one activity resolves the intent (query flags 0).
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    /**
     * Below API 24 the one-argument form is used. Because FROM_HTML_MODE_LEGACY is zero, the
     * combined flags equal FROM_HTML_MODE_COMPACT, which separates block elements with single
     * newlines.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT < 24)
            return Html.fromHtml(source);
        else
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT);
    }
}
