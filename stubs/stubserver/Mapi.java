// Replacement for the app's unreachable REST API (https://mapi{stage}.kassa.rambler.ru/api/), with its payment page
// and ticket pages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.o;
import static stubserver.StubServer.str;

/**
 * The REST calls of the kassa, popcorn and buyticket API services (paths under /api/v11/, and v4/cities/current).
 * Data set, built in code: Rostov-on-Don (id 11) and Moscow (id 2), venues of each kind, events of each type,
 * sessions for seven days from today (Moscow time) at fixed hours, one hall per venue kind. Lists follow city_id, or
 * the city nearest to lat/lng; schedules follow date (that day) or date_from (that day on), both dd.MM.yyyy or
 * yyyy-MM-dd; search matches titles. A user is the X-Rsid / K-Session-Id header, else the device (X-Auth-Key); a device's
 * guest orders pass to a session it comes with.
 * Orders take their seats (shown taken in the hall scheme until cancelled or refunded; the user's own booked order
 * is replaced by a new one for its seats, re-posted as it was or with other ticket types or concessions, keeping its promo code, card, points and the seats' ticket
 * types where none is named; seats another
 * user holds are refused) and are summed from ticket
 * prices and fees, goods and concessions, less promo code (PROMO10 and WELCOME10: 10 % of tickets; MINUS100), bonus
 * card (5 %; issued cards 1111222233334444 PIN 1234, 5555666677778888 PIN 0000) and bonus points (5 % of each paid
 * sum). A stored card's payment method lists the sum 10 ₽ lower (a free order stays free). Phone codes are the number's last four digits, sent as is or signed.
 * Paying by stored card or Google Pay token pays at once; else
 * pay_url is the server's page /pay/{order}, whose links end at the order's return_url (default: the app package)
 * with #success=true&passbook=… or #cancel_payment=true. Paid orders are the user's tickets; an order whose first seat is main-3-7 is a live
 * (virtual) ticket until it is made a regular one (DELETE …/liveticket). Errors: HTTP 4xx with {"error":{"code","description"}},
 * code the API's where the app tells them apart (81 unknown promo code, 82 refused bonus card, 92 WELCOME10 without a phone the
 * SMS code confirmed), else the status.
 * Moscow's venues name their metro station. Movie 1003 is shown in 3D and needs 3-D glasses; the Moscow stage 211 has the "Default" plan (row and place pickers); matches have the
 * "Stadium" plan (sector preview) and an SVG scheme whose sector:// links name the levels; fan ids are digits.
 * Cinemas and the jazz concert 3002 sell goods.
 */
final class Mapi {
    static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final int[][] HOURS = {{10, 0}, {13, 30}, {17, 0}, {20, 30}, {23, 0}};
    private static final double FEE = 30;

    /** An error answer with an HTTP status and the API's error code (the status, where the app tells no code apart). */
    static final class Failure extends RuntimeException {
        final int status, code;

        Failure(int status, String message) {
            this(status, status, message);
        }

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class City {
        final int id; final String name; final double lat, lng;
        City(int id, String name, double lat, double lng) { this.id = id; this.name = name; this.lat = lat; this.lng = lng; }
    }

    static final class Venue {
        final int id, city; final String type, title, address, metro; final double lat, lng;
        Venue(int id, int city, String type, String title, String address, double lat, double lng) {
            this(id, city, type, title, address, null, lat, lng);
        }
        Venue(int id, int city, String type, String title, String address, String metro, double lat, double lng) {
            this.id = id; this.city = city; this.type = type; this.title = title; this.address = address; this.metro = metro; this.lat = lat; this.lng = lng;
        }
    }

    static final class Event {
        final int id; final String type, title, genre, age; final double price; final int[] venues; final int fromDay;
        Event(int id, String type, String title, String genre, String age, double price, int fromDay, int... venues) {
            this.id = id; this.type = type; this.title = title; this.genre = genre; this.age = age; this.price = price;
            this.fromDay = fromDay; this.venues = venues;
        }
    }

    static final class Session {
        final int id; final Event event; final Venue venue; final ZonedDateTime time;
        final Set<String> taken = new HashSet<>();
        Session(int id, Event event, Venue venue, ZonedDateTime time) { this.id = id; this.event = event; this.venue = venue; this.time = time; }
    }

    static final class Seat {
        final String level, place, ticketType, row, seat; final double price;
        Seat(String level, String place, String ticketType, String row, String seat, double price) {
            this.level = level; this.place = place; this.ticketType = ticketType; this.row = row; this.seat = seat; this.price = price;
        }
    }

    static final class Order {
        final String key; final Session session; String user; final List<Seat> seats = new ArrayList<>();
        final Map<Integer, Integer> concessions = new LinkedHashMap<>();
        String returnUrl, promo, bonusCard, email, phone, name, status = "booked";
        int goods; boolean bonus, removed, saveCard, plain;   // plain: a live ticket made a regular one
        Order(String key, String user, Session session) { this.key = key; this.user = user; this.session = session; }
    }

    private final List<City> cities = Arrays.asList(
            new City(11, "Ростов-на-Дону", 47.2357, 39.7015), new City(2, "Москва", 55.7558, 37.6173));
    private final List<Venue> venues = Arrays.asList(
            new Venue(101, 11, "cinema", "Кинопарк на Садовой", "Большая Садовая ул., 46", 47.2220, 39.7180),
            new Venue(102, 11, "cinema", "Звезда", "пр. Ворошиловский, 12", 47.2310, 39.7260),
            new Venue(201, 11, "theatre", "Драматический театр", "Театральная пл., 1", 47.2260, 39.7460),
            new Venue(301, 11, "concerthall", "Филармония", "ул. Большая Садовая, 55", 47.2230, 39.7120),
            new Venue(401, 11, "sportbuilding", "Ростов Арена", "Левобережная ул., 2", 47.2094, 39.7378),
            new Venue(111, 2, "cinema", "Октябрь", "ул. Новый Арбат, 24", "Арбатская", 55.7520, 37.5870),
            new Venue(211, 2, "theatre", "Малая сцена", "Театральный пр., 1", "Лубянка", 55.7600, 37.6190));
    private final List<Event> events = Arrays.asList(
            new Event(1001, "movie", "Долгое плавание", "драма", "12+", 350, 0, 101, 102, 111),
            new Event(1002, "movie", "Смех до слёз", "комедия", "6+", 300, 0, 101),
            new Event(1003, "movie", "Ночной дозорный", "триллер", "16+", 400, 3, 102, 111),
            new Event(2001, "performance", "Чайка", "драма", "12+", 1200, 0, 201, 211),
            new Event(2002, "performance", "Лебединое озеро", "балет", "0+", 1500, 1, 201),
            new Event(3001, "concert", "Пятая симфония", "классика", "6+", 1500, 0, 301),
            new Event(3002, "concert", "Вечер джаза", "джаз", "12+", 1000, 2, 301),
            new Event(4001, "sportevent", "Ростов — Москва", "футбол", "0+", 800, 1, 401),
            new Event(5001, "event", "Фестиваль еды", "фестиваль", "0+", 500, 0, 401),
            new Event(1004, "movie", "Северный ветер", "драма", "12+", 350, 1, 101),
            new Event(1005, "movie", "Последний рейс", "боевик", "18+", 400, 2, 101),
            new Event(1006, "movie", "Город огней", "мелодрама", "12+", 350, 4, 101),
            new Event(1007, "movie", "Тайна маяка", "детектив", "12+", 300, 5, 101),
            new Event(1008, "movie", "Весёлые каникулы", "комедия", "6+", 300, 6, 101));
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<String[]>> storedCards = new HashMap<>();   // user -> {id, mask}
    private final Map<String, List<Map<String, Object>>> bonusCards = new HashMap<>();
    private final Map<String, Double> balance = new HashMap<>();
    private final Map<String, String[]> phoneCodes = new HashMap<>();          // user -> {phone, code}
    private final Set<String> confirmedPhones = new HashSet<>();                // users whose phone the SMS code confirmed
    private static final Map<String, String> CARD_PINS = new HashMap<>();      // issued bonus cards: code -> PIN
    private int counter = 70000;

    static {
        CARD_PINS.put("1111222233334444", "1234");
        CARD_PINS.put("5555666677778888", "0000");
    }

    Mapi() {
        LocalDate today = LocalDate.now(ZONE);
        for (Event e : events) {
            for (int venue : e.venues) {
                for (int d = e.fromDay; d < 7; d++) {
                    int[][] hours = e.type.equals("movie") ? HOURS : new int[][]{HOURS[3]};
                    for (int[] h : hours) {
                        sessions.add(new Session(++counter, e, venue(venue), today.plusDays(d).atTime(h[0], h[1]).atZone(ZONE)));
                    }
                }
            }
        }
    }

    // ---- routing ----

    Object call(StubServer.Request req) {
        String[] p = req.path.substring("/api/".length()).split("/");
        String user = req.session != null ? req.session : req.device != null ? req.device : "anonymous";
        if (req.session != null && req.device != null) for (Order order : orders.values()) if (order.user.equals(req.device)) order.user = user;
        String a = p.length > 1 ? p[1] : "";
        String b = p.length > 2 ? p[2] : null;
        if (p[0].equals("v4") && a.equals("cities")) return cityDto(cities.get(0));
        if (!p[0].equals("v11")) return null;
        switch (a) {
            case "cities":
                if ("current".equals(b)) return cityDto(cities.get(0));
                List<Object> list = new ArrayList<>();
                for (City c : cities) list.add(cityDto(c));
                return o("cities", list);
            case "movies": case "performances": case "concerts": case "events":
                return eventSections(req, a);
            case "cinemas": case "theaters": case "concerthalls": case "eventplaces":
                return placeSections(req, a);
            case "featured": case "now":
                return featured(req, a.equals("now"));
            case "sports":
                return o("list", Arrays.asList(o("id", 1, "title", "Футбол")));
            case "search":
                if (b == null) return search(req);
                return b.equals("popular") ? o("data", searchItems(city(req), "", true)) : o("data", searchItems(city(req), req.q("text"), true));
            case "schedule":
                return schedule(req, b, p.length > 3 ? Integer.parseInt(p[3]) : 0);
            case "banner":
                return o("banner_image", "https://" + req.host + "/static/banner.png", "banner_pdf", null,
                        "description_url", "https://" + req.host + "/static/banner.html", "url", "https://" + req.host + "/static/banner.html");
            case "configuration":
                return colours();
            case "contacts":
                return Arrays.asList(o("type", "phone", "value", "+7 800 000-00-00"), o("type", "email", "value", "help@kassa.example"), o("type", "link", "value", "https://kassa.example/help"));
            case "creationtypes": {
                // the kinds of event the city's venues hold: none for a city the server does not serve
                int cityId = req.q("city_id") != null ? Integer.parseInt(req.q("city_id")) : city(req).id;
                List<Object> types = new ArrayList<>();
                for (Map<String, Object> t : Arrays.asList(o("type", "Movie", "name", "Кино", "first_value", "Фильмы", "second_value", "Кинотеатры"),
                        o("type", "Performance", "name", "Театр", "first_value", "Спектакли", "second_value", "Театры"),
                        o("type", "Concert", "name", "Концерты", "first_value", "Концерты", "second_value", "Залы"),
                        o("type", "Event", "name", "События", "first_value", "События", "second_value", "Площадки"))) {
                    boolean held = false;
                    for (Event e : events) for (int v : e.venues) held |= venue(v).city == cityId && e.type.replace("sport", "").equalsIgnoreCase((String) t.get("type"));
                    if (held) types.add(t);
                }
                return o("types", types);
            }
            case "favoriteplaces":
                return o();
            case "bonus":
                if ("balance".equals(b)) return o("balance", balance.getOrDefault(user, 0.0).intValue());
                return Arrays.asList(o("name", "Друг купил билет", "bonus_value", 100, "type", "FriendPurchaseComplete"));
            case "promocode":
                return o("code", "FRIEND-" + Integer.toHexString(user.hashCode()).toUpperCase(), "discount", 10, "bonus", 100,
                        "message", "Поделитесь кодом с другом");
            case "FirstInstallPromocode":
                return o("promocode", "WELCOME10", "description", "Скидка 10 % на первый заказ", "condition", "Один раз на устройство");
            case "paymentcards":
                return storedCards(req, user);
            case "tickets":
                return tickets(req, user, b);
            case "activateticket":
                return o("country", "Success", "city", controlCodes(order(b, user).key), "street", "Билет активирован");
            case "refund":
                return refund(order(req.q("order_key"), user));
            case "sessioninfo": {
                Session s = session(req.q("session_id"));
                return o("session", sessionDto(s), "creation_details", eventDto(s.event), "place_details", placeDto(s.venue, null));
            }
            case "hallscheme":
                return hall(session(req.q("session_id")), req.q("level_id"));
            case "concessions":
                return concessions(session(req.q("session_id")), req.q("include_combo_sets") != null);
            case "order":
                return order(req, user, b, p.length > 3 ? p[3] : null);
            case "account":
                return phone(req, user, b);
            case "checkfan":
                return checkFan(req);
            case "bonuscard":
                return bonusCards(req, user, b);
            default:
                return null;
        }
    }

    /** The theme: blue where the bundled theme is red or grey, white where it is white (kassa options 02, 06, 08, 12, 17, 20). */
    private static Object colours() {
        Map<String, Object> kassa = new LinkedHashMap<>();
        for (int i = 1; i <= 23; i++) kassa.put(String.format("option%02d", i), Arrays.asList(2, 6, 8, 12, 17, 20).contains(i) ? "#FFFFFF" : "#1565C0");
        Map<String, Object> tickets = new LinkedHashMap<>();
        for (String n : ("brand_color brand_secondary_color navigation_bar_title_color toast_background_color toast_text_color view_background_color "
                + "title_color title_disabled_color title_placeholder_color section_title_color description_color message_color screen_label_text_color "
                + "screen_label_background_color seat_button_selected_title_color purchase_info_pay_button_color purchase_info_pay_button_disabled_color "
                + "purchase_info_pay_button_highlighted_color purchase_info_pay_button_title_color purchase_info_pay_button_disabled_title_color "
                + "link_color check_mark_color").split(" ")) {
            tickets.put(n, n.matches("view_background.*|.*(_text|bar_title|button_title|button_disabled_title)_color") ? "#FFFFFF" : "#1565C0");
        }
        return o("kassa_config", kassa, "ticket_sdk_config", tickets);
    }

    /** The payment page (/pay/{order}, /pay/{order}/done, /pay/{order}/cancel) and the ticket page (/ticket/{order}.html). */
    Object page(StubServer.Request req) {
        String[] p = req.path.substring(1).split("/");
        if (req.path.equals("/static/banner.html")) {
            return "<html><body><h1>Скидка 10 % на первый заказ</h1><script>function startBanner() {} function resetBanner() {}"
                    + "</script></body></html>";
        }
        if (p[0].equals("ticket") && p.length == 2) {
            Order order = orders.get(p[1].replace(".html", ""));
            if (order == null || !order.status.equals("paid")) return null;
            StringBuilder sb = new StringBuilder("<html><body><h1>" + order.session.event.title + "</h1><p>"
                    + order.session.venue.title + ", " + order.session.time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")) + "</p><ul>");
            for (Seat s : order.seats) sb.append("<li>").append(rowSeat(s)).append("</li>");
            return sb.append("</ul><p>Заказ ").append(order.key).append("</p></body></html>").toString();
        }
        if (!p[0].equals("pay") || p.length < 2 || !orders.containsKey(p[1])) return null;
        Order order = orders.get(p[1]);
        String back = order.returnUrl != null ? order.returnUrl : "ru.rambler.kassacharlye://payment";
        if (p.length == 3 && p[2].equals("done")) {
            if (order.status.equals("booked")) pay(order);
            return redirect(back + "#success=true&passbook=" + ticketUrl(req, order));
        }
        if (p.length == 3 && p[2].equals("cancel")) {
            cancel(order, false);
            return redirect(back + "#cancel_payment=true");
        }
        return "<html><body><h1>Оплата заказа " + order.key + "</h1><p>К оплате: " + sums(order).get("sum")
                + " ₽</p><a id=\"pay\" href=\"/pay/" + order.key + "/done\">Оплатить</a> <a id=\"cancel\" href=\"/pay/"
                + order.key + "/cancel\">Отменить</a></body></html>";
    }

    private static String redirect(String url) {
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + url + "\"></head><body><a href=\"" + url
                + "\">" + url + "</a></body></html>";
    }

    // ---- places, events, schedules ----

    private City city(StubServer.Request req) {
        String id = req.q("city_id");
        if (id != null) {
            for (City c : cities) if (String.valueOf(c.id).equals(id)) return c;
            throw new Failure(404, "City not found");
        }
        if (req.q("lat") == null || req.q("lng") == null) return cities.get(0);
        double lat = Double.parseDouble(req.q("lat")), lng = Double.parseDouble(req.q("lng"));
        City best = cities.get(0);
        for (City c : cities) if (km(c.lat, c.lng, lat, lng) < km(best.lat, best.lng, lat, lng)) best = c;
        return best;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private Venue venue(int id) {
        for (Venue v : venues) if (v.id == id) return v;
        throw new Failure(404, "Place not found");
    }

    private Event event(int id) {
        for (Event e : events) if (e.id == id) return e;
        throw new Failure(404, "Event not found");
    }

    private Session session(String id) {
        for (Session s : sessions) if (String.valueOf(s.id).equals(id)) return s;
        throw new Failure(404, "Session not found");
    }

    /** Sessions still to come, in the city (if given), of the event and venue (if given), from day on (if given). */
    private List<Session> upcoming(City city, Event e, Venue v, LocalDate from, boolean onlyThatDay) {
        List<Session> list = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        for (Session s : sessions) {
            if (s.time.isBefore(now) || (city != null && s.venue.city != city.id) || (e != null && s.event != e) || (v != null && s.venue != v)) continue;
            LocalDate day = s.time.toLocalDate();
            if (from != null && (day.isBefore(from) || (onlyThatDay && day.isAfter(from)))) continue;
            list.add(s);
        }
        return list;
    }

    private static LocalDate day(String s) {
        if (s == null) return null;
        return s.contains("-") ? LocalDate.parse(s.substring(0, 10)) : LocalDate.parse(s.substring(0, 10), DAY);
    }

    private Map<String, Object> cityDto(City c) {
        return o("id", c.id, "name", c.name, "latitude", c.lat, "longitude", c.lng);
    }

    private Map<String, Object> eventDto(Event e) {
        List<Session> next = upcoming(null, e, null, null, false);
        LocalDate first = next.isEmpty() ? LocalDate.now(ZONE) : next.get(0).time.toLocalDate();
        boolean sport = e.type.equals("sportevent");
        return o("id", e.id, "type", e.type, "title", e.title, "age", e.age, "length", e.type.equals("movie") ? "120" : "150",
                "year", 2026, "director", "И. Режиссёров", "cast", "А. Актёрова, Б. Актёров", "description", e.title + ": " + e.genre,
                "genre", e.genre, "release_date", first.format(DAY), "poster", "https://img.kassa.example/poster/" + e.id + ".jpg",
                "horizontal_poster", "https://img.kassa.example/wide/" + e.id + ".jpg", "url", "https://kassa.example/event/" + e.id,
                "trailer", "https://video.kassa.example/trailer/" + e.id + ".mp4",
                "first_session_date", first.format(DAY), "last_session_date", LocalDate.now(ZONE).plusDays(6).format(DAY),
                "time_status", e.fromDay > 0 ? "Soon" : "Now", "afisha_rate", 7.5,
                "sport_type_id", sport ? 1 : null, "sport_type_name", sport ? "Футбол" : null,
                "tournament", sport ? o("id", 1, "title", "Премьер-лига") : null,
                "host_club", sport ? o("title", "Ростов", "logo", "https://img.kassa.example/club/1.png") : null,
                "guest_club", sport ? o("title", "Москва", "logo", "https://img.kassa.example/club/2.png") : null);
    }

    private Map<String, Object> placeDto(Venue v, StubServer.Request req) {
        Double distance = req != null && req.q("lat") != null && req.q("lng") != null
                ? Math.round(km(v.lat, v.lng, Double.parseDouble(req.q("lat")), Double.parseDouble(req.q("lng"))) * 1000) / 1.0 : null;
        List<Session> next = upcoming(null, null, v, null, false);
        return o("id", v.id, "type", v.type, "title", v.title, "address", v.address, "lat", v.lat, "lng", v.lng,
                "metro", v.metro, "phone", String.format("+7 863 200-00-%02d", v.id % 100), "distance", distance, "url", "https://kassa.example/place/" + v.id,
                "photo", "https://img.kassa.example/place/" + v.id + ".jpg", "is_vvvt_enabled", false,
                "first_session_date", next.isEmpty() ? null : next.get(0).time.toLocalDate().format(DAY));
    }

    private Map<String, Object> sessionDto(Session s) {
        return o("id", s.id, "time", s.time.toLocalTime().toString(), "timestamp", s.time.toEpochSecond(),
                "utc_offset", s.time.getOffset().getTotalSeconds() / 60, "price", "от " + (int) s.event.price + " ₽",
                "format", s.event.type.equals("movie") ? (s.event.id == 1003 ? "3D" : "2D") : null, "is_available", s.time.isAfter(ZonedDateTime.now(ZONE)),
                "are_3D_glasses_required", s.event.id == 1003, "hall_name", hallName(s.venue));
    }

    private static String hallName(Venue v) {
        return v.type.equals("cinema") ? "Зал 1" : v.type.equals("sportbuilding") ? "Стадион" : "Большой зал";
    }

    private static String eventType(String section) {
        switch (section) {
            case "movies": return "movie";
            case "performances": return "performance";
            case "concerts": return "concert";
            default: return "event";
        }
    }

    private Object eventSections(StubServer.Request req, String section) {
        City city = city(req);
        String type = eventType(section);
        List<String> ranges = req.query.getOrDefault("timeRanges", new ArrayList<>());
        List<Object> now = new ArrayList<>(), soon = new ArrayList<>();
        for (Event e : events) {
            if (!e.type.equals(type) && !(type.equals("event") && e.type.equals("sportevent"))) continue;
            List<Session> list = upcoming(city, e, null, null, false);
            if (list.isEmpty() || !matches(e, list, ranges)) continue;
            (e.fromDay > 0 ? soon : now).add(eventDto(e));
        }
        List<Object> sections = new ArrayList<>();
        boolean any = !ranges.contains("now") && !ranges.contains("soon");
        if (!now.isEmpty() && (any || ranges.contains("now"))) sections.add(o("title", "Сейчас", "type", "now", "data", now));
        if (!soon.isEmpty() && (any || ranges.contains("soon"))) sections.add(o("title", "Скоро", "type", "soon", "data", soon));
        return o("list", sections);
    }

    /** timeRanges values: "HH:mm-HH:mm" or "HH-HH" keep events with a session in one of the ranges; "now" and "soon" pick
     *  the sections; others are genres. */
    private static boolean matches(Event e, List<Session> list, List<String> filters) {
        boolean anyRange = false, inRange = false, anyGenre = false, genre = false;
        for (String f : filters) {
            String[] ft = f.split("-");
            if (ft.length == 2 && ft[0].trim().matches("\\d{1,2}(:\\d\\d)?") && ft[1].trim().matches("\\d{1,2}(:\\d\\d)?")) {
                anyRange = true;
                LocalTime from = time(ft[0]), to = time(ft[1]);
                for (Session s : list) {
                    LocalTime t = s.time.toLocalTime();
                    inRange |= !t.isBefore(from) && (t.isBefore(to) || to.equals(LocalTime.MIDNIGHT));
                }
            } else if (!f.isEmpty() && !f.equals("now") && !f.equals("soon")) {
                anyGenre = true;
                genre |= e.genre.equalsIgnoreCase(f.trim());
            }
        }
        return (!anyRange || inRange) && (!anyGenre || genre);
    }

    private static LocalTime time(String s) {
        s = s.trim();
        return s.contains(":") ? LocalTime.parse(s.length() == 4 ? "0" + s : s) : LocalTime.of(Integer.parseInt(s) % 24, 0);
    }

    private Object placeSections(StubServer.Request req, String section) {
        City city = city(req);
        String type = section.equals("cinemas") ? "cinema" : section.equals("theaters") ? "theatre"
                : section.equals("concerthalls") ? "concerthall" : "sportbuilding";
        List<Object> data = new ArrayList<>();
        for (Venue v : venues) if (v.city == city.id && v.type.equals(type)) data.add(placeDto(v, req));
        return o("list", data.isEmpty() ? data : Arrays.asList(o("title", city.name, "type", type, "data", data)));
    }

    private Object featured(StubServer.Request req, boolean now) {
        City city = city(req);
        List<Object> list = new ArrayList<>();
        // "now": up to three hours after the first session still to come, so that the list is never empty at night
        ZonedDateTime soon = ZonedDateTime.now(ZONE).plusYears(1);
        for (Session s : upcoming(city, null, null, null, false)) if (s.time.plusHours(3).isBefore(soon)) soon = s.time.plusHours(3);
        for (Event e : events) {
            for (Venue v : venues) {
                List<Object> dtos = new ArrayList<>();
                for (Session s : upcoming(city, e, v, null, false)) {
                    if (now ? s.time.isBefore(soon) : dtos.size() < 3) dtos.add(sessionDto(s));
                }
                if (!dtos.isEmpty()) list.add(o("place", placeDto(v, req), "event", eventDto(e), "sessions", dtos));
                if (!now && !dtos.isEmpty()) break;
            }
        }
        return o("list", list);
    }

    /** The title of each search group (a section of the search screen), by the type of its items. */
    private static final Map<String, Object> SEARCH_TITLES = o("movie", "Фильмы", "performance", "Спектакли", "concert", "Концерты",
            "sportevent", "Спорт", "event", "События", "cinema", "Кинотеатры", "theatre", "Театры", "concerthall", "Концертные залы",
            "sportbuilding", "Стадионы");

    private Object search(StubServer.Request req) {
        City city = city(req);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Object item : searchItems(city, req.q("text"), false)) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) item;
            groups.computeIfAbsent((String) m.get("type"), k -> new ArrayList<>()).add(m);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) list.add(o("title", SEARCH_TITLES.get(g.getKey()), "type", g.getKey(), "data", g.getValue()));
        return o("list", list);
    }

    /** Events with sessions in the city and its venues whose titles contain the text; popular = the first few of all. */
    private List<Object> searchItems(City city, String text, boolean short4) {
        String t = text == null ? "" : text.toLowerCase();
        List<Object> items = new ArrayList<>();
        for (Event e : events) {
            if (e.title.toLowerCase().contains(t) && !upcoming(city, e, null, null, false).isEmpty()) items.add(eventDto(e));
        }
        for (Venue v : venues) if (v.city == city.id && v.title.toLowerCase().contains(t)) items.add(placeDto(v, null));
        return short4 && t.isEmpty() ? items.subList(0, Math.min(4, items.size())) : items;
    }

    private Object schedule(StubServer.Request req, String kind, int id) {
        LocalDate from = day(req.q("date") != null ? req.q("date") : req.q("date_from"));
        boolean thatDay = req.q("date") != null;
        boolean byPlace = Arrays.asList("cinema", "concerthall", "theatre").contains(kind);
        if (kind.equals("sport")) {
            List<Object> list = new ArrayList<>();
            for (Event e : events) {
                if (!e.type.equals("sportevent")) continue;
                for (int vid : e.venues) {
                    List<Object> dtos = new ArrayList<>();
                    for (Session s : upcoming(city(req), e, venue(vid), null, false)) dtos.add(sessionDto(s));
                    if (!dtos.isEmpty()) {
                        list.add(o("place", placeDto(venue(vid), req), "event", eventDto(e), "sessions", dtos,
                                "fan_identification_type", 0, "identification_info_text", "Нужна карта болельщика"));
                    }
                }
            }
            return o("list", list);
        }
        Map<Object, Map<LocalDate, List<Object>>> groups = new LinkedHashMap<>();
        Event e = byPlace ? null : event(id);
        Venue v = byPlace ? venue(id) : null;
        City city = byPlace || req.q("lat") == null ? null : city(req);
        for (Session s : upcoming(city, e, v, from, thatDay)) {
            Object key = byPlace ? s.event : s.venue;
            groups.computeIfAbsent(key, k -> new LinkedHashMap<>()).computeIfAbsent(s.time.toLocalDate(), k -> new ArrayList<>()).add(sessionDto(s));
        }
        List<Object> schedule = new ArrayList<>();
        for (Map.Entry<Object, Map<LocalDate, List<Object>>> g : groups.entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Object>> d : g.getValue().entrySet()) days.add(o("date", d.getKey().format(DAY), "list", d.getValue()));
            Object object = byPlace ? eventDto((Event) g.getKey()) : placeDto((Venue) g.getKey(), req);
            schedule.add(o("object", object, "sessions", days));
        }
        boolean details = req.q("need_details") == null || Boolean.parseBoolean(req.q("need_details"));
        return o("creation_details", details ? (byPlace ? placeDto(v, req) : eventDto(e)) : null, "schedule", schedule);
    }

    // ---- halls, goods, orders ----

    /** Levels of a venue kind: {id, name, rows, seats per row}; seats 0 = without seats (free seating). */
    private static String[][] levels(Venue v) {
        switch (v.type) {
            case "theatre": return new String[][]{{"parterre", "Партер", "5", "10"}, {"balcony", "Балкон", "3", "8"}};
            case "sportbuilding": return new String[][]{{"A", "Сектор A", "4", "12"}, {"B", "Сектор B", "4", "12"}, {"fan", "Фан-зона", "1", "0"}};
            default: return new String[][]{{"main", "Зал", "6", "10"}};
        }
    }

    private Object hall(Session s, String levelId) {
        List<Object> levels = new ArrayList<>();
        for (String[] l : levels(s.venue)) {
            Map<String, Object> level = level(s, l);
            if (l[0].equals(levelId)) return level;
            levels.add(level);
        }
        if (levelId != null) throw new Failure(404, "Level not found");
        return o("hall_id", "hall-" + s.venue.id, "hall_name", hallName(s.venue), "max_tickets_count", 10, "svg_general_hall_schema",
                s.event.type.equals("sportevent") ? "<svg><a href=\"sector://A\"><text>A</text></a><a href=\"sector://B\"><text>B</text></a></svg>" : null,
                "show_additional_price", false, "discount", 0, "discount_value_type", "percent",
                "hall_plan_type", s.venue.id == 211 ? "Default" : s.event.type.equals("sportevent") ? "Stadium" : levels.size() > 1 ? "levels" : "seats", "is_promocode_available", true,
                "ticket_types_description", o("title", "Типы билетов", "text", "Детский билет — до 14 лет", "link_text", "Подробнее"),
                "levels", levels);
    }

    private Map<String, Object> level(Session s, String[] l) {
        int rows = Integer.parseInt(l[2]), perRow = Integer.parseInt(l[3]);
        boolean free = perRow == 0;
        List<Object> places = new ArrayList<>(), rowNumbers = new ArrayList<>();
        int available = 0;
        for (int r = 1; r <= rows && !free; r++) {
            rowNumbers.add(o("x", 0, "y", r * 40, "name", String.valueOf(r)));
            for (int n = 1; n <= perRow; n++) {
                String id = l[0] + "-" + r + "-" + n;
                boolean ok = !s.taken.contains(id);
                if (ok) available++;
                places.add(o("place_id", id, "is_available", ok, "place_type_id", r == rows ? "vip" : "std",
                        "row", String.valueOf(r), "seat", String.valueOf(n), "x", n * 30, "y", r * 40));
            }
        }
        int freeLeft = 100 - countTaken(s, l[0]);
        List<Object> types = new ArrayList<>();
        if (free) {
            types.add(placeType(s, "free", "Входной", 1, true, freeLeft));
        } else {
            types.add(placeType(s, "std", "Стандарт", 1, false, 0));
            types.add(placeType(s, "vip", "VIP", 1.5, false, 0));
        }
        return o("level_id", l[0], "level_name", l[1], "places_count", free ? 100 : rows * perRow, "width", (perRow + 1) * 30,
                "height", (rows + 1) * 40 + 20, "is_without_seats", free, "screen", o("x", 0, "y", 0, "width", (perRow + 1) * 30, "height", 20),
                "available_places_count", free ? freeLeft : available, "places", places, "place_types", types, "row_numbers", rowNumbers);
    }

    private int countTaken(Session s, String level) {
        int n = 0;
        for (String t : s.taken) if (t.startsWith(level + "-")) n++;
        return n;
    }

    private Map<String, Object> placeType(Session s, String id, String name, double factor, boolean free, int count) {
        double price = s.event.price * factor;
        List<Object> tickets = new ArrayList<>();
        tickets.add(o("id", id + "-adult", "title", "Взрослый", "price", price, "fee", FEE, "full_price", price + FEE, "additional_price", 0));
        tickets.add(o("id", id + "-child", "title", "Детский", "price", ticketPrice(s, id + "-child"), "fee", FEE, "full_price", ticketPrice(s, id + "-child") + FEE,
                "additional_price", 0, "short_description", "до 14 лет"));
        return o("place_type_id", id, "place_type_name", name, "seat_kind", free ? "free" : "seat", "price", price, "fee", FEE,
                "full_price", price + FEE, "additional_price", 0, "is_without_seats", free, "places_count", count,
                "color_in_hex", id.equals("vip") ? "#C62828" : "#1565C0", "ticket_types", tickets);
    }

    private static double ticketPrice(Session s, String ticketType) {
        double price = s.event.price * (ticketType != null && ticketType.startsWith("vip") ? 1.5 : 1);
        return ticketType != null && ticketType.endsWith("child") ? Math.round(price * 0.7) : price;
    }

    private static final Object[][] GOODS = {{1, "Попкорн большой", 250.0}, {2, "Кола 0,5", 150.0}, {3, "Комбо на двоих", 450.0}};

    private static double goodsPrice(int id) {
        for (Object[] g : GOODS) if ((Integer) g[0] == id) return (Double) g[2];
        throw new Failure(400, "Unknown concession " + id);
    }

    private Object concessions(Session s, boolean combos) {
        List<Object> list = new ArrayList<>();
        if (s.venue.type.equals("cinema") || s.event.id == 3002) {
            for (Object[] g : GOODS) {
                boolean combo = (Integer) g[0] == 3;
                if (combo && !combos) continue;
                list.add(o("id", g[0], "name", g[1], "price", g[2], "fee", 0, "max_count", 10, "image_url", "https://img.kassa.example/goods/" + g[0] + ".png",
                        "min_comboset_sum", combo ? g[2] : null,
                        "required", false, "recommended", combo,
                        "items", combo ? Arrays.asList(o("id", "drinks", "name", "Напитки", "default_item_id", "cola", "free_items_count", 2,
                                "max_items_count", 2, "min_items_count", 2, "items", Arrays.asList(
                                        o("id", "cola", "name", "Кола", "price", 225, "fee", 0, "max_count", 2, "weight", 1, "image_url", "https://img.kassa.example/goods/cola.png", "is_selected", true),
                                        o("id", "juice", "name", "Сок", "price", 225, "fee", 0, "max_count", 2, "weight", 1, "image_url", "https://img.kassa.example/goods/juice.png", "is_selected", true)))) : new ArrayList<>()));
            }
        }
        return o("categories", list.isEmpty() ? list : Arrays.asList(o("name", "Кинобар", "description", "Закуски и напитки",
                "required", false, "concessions", list)));
    }

    private Order order(String key, String user) {
        Order order = orders.get(key);
        if (order == null || order.removed || !order.user.equals(user)) throw new Failure(404, "Order not found");
        return order;
    }

    private Object order(StubServer.Request req, String user, String key, String what) {
        if (key == null && req.method.equals("POST")) return orderResponse(book(req, user));
        if ("OrderPromoMetrics".equals(key)) {
            Order order = order(req.q("order_key"), user);
            return o("is_premium_card", false, "order_promo", order.promo == null ? null : o("Id", 1, "Name", order.promo),
                    "is_stored_card_added", !storedCards.getOrDefault(user, new ArrayList<>()).isEmpty());
        }
        Order order = order(key, user);
        JsonObject body = req.json();
        boolean put = req.method.equals("PUT");
        if (what == null && req.method.equals("DELETE")) {
            cancel(order, false);
            return o();
        }
        if ("liveticket".equals(what)) {
            if (!order.status.equals("paid")) throw new Failure(409, "Заказ не оплачен");
            if (req.method.equals("DELETE")) order.plain = true;
            return o();
        }
        if (!order.status.equals("booked")) throw new Failure(409, "Заказ уже " + (order.status.equals("paid") ? "оплачен" : "отменён"));
        switch (what == null ? "" : what) {
            case "additionalgoods":
                order.goods = Math.max(0, Math.min(5, body.has("additional_goods_count") ? body.get("additional_goods_count").getAsInt() : 0));
                break;
            case "promocode": {
                String code = put ? str(body, "promocode") : null;
                if (put && !Arrays.asList("PROMO10", "WELCOME10", "MINUS100").contains(String.valueOf(code).toUpperCase())) {
                    throw new Failure(400, 81, "Промокод не найден");
                }
                if (put && "WELCOME10".equalsIgnoreCase(code) && !confirmedPhones.contains(user)) throw new Failure(400, 92, "Подтвердите номер телефона");
                order.promo = code == null ? null : code.toUpperCase();
                break;
            }
            case "bonuscard": {
                String code = put ? str(body, "card_code") : null;
                if (put && (code == null || !String.valueOf(str(body, "card_pin")).equals(CARD_PINS.get(code)))) {
                    throw new Failure(400, 82, "Неверный номер карты или PIN");
                }
                order.bonusCard = code;
                break;
            }
            case "bonus":
                order.bonus = put;
                break;
            case "payment":
                return payment(req, order, body);
            default:
                return null;
        }
        return orderResponse(order);
    }

    private Order book(StubServer.Request req, String user) {
        JsonObject body = req.json();
        Session s = session(str(body, "session_id"));
        if (!s.time.isAfter(ZonedDateTime.now(ZONE))) throw new Failure(400, "Сеанс уже начался");
        Order order = new Order("ORD" + (++counter), user, s);
        Map<String, String[]> levels = new HashMap<>();
        for (String[] l : levels(s.venue)) levels.put(l[0], l);
        Set<Order> replaced = new java.util.LinkedHashSet<>();
        if (body.has("places")) {
            for (JsonElement e : body.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                String id = str(p, "place_id"), level = str(p, "level_id");
                String[] parts = id == null ? new String[0] : id.split("-");
                if (parts.length != 3 || !levels.containsKey(parts[0])) throw new Failure(400, "Место " + id + " не найдено");
                Order own = s.taken.contains(id) ? booked(s, user, id) : null;   // the user's own booked order may be re-posted
                if (own != null) replaced.add(own);
                if ((s.taken.contains(id) && own == null) || containsPlace(order, id)) throw new Failure(409, "Ряд " + parts[1] + ", место " + parts[2] + " уже занято");
                String typeId = str(p, "ticket_type_id");
                for (Seat held : own != null && typeId == null ? own.seats : new ArrayList<Seat>()) if (held.place.equals(id)) typeId = held.ticketType;
                String child = String.valueOf(typeId).endsWith("child") ? "-child" : "-adult";
                String type = (parts[1].equals(levels.get(parts[0])[2]) ? "vip" : "std") + child;
                order.seats.add(new Seat(level != null ? level : parts[0], id, type, parts[1], parts[2], ticketPrice(s, type)));
            }
        }
        if (body.has("places_without_seats")) {
            for (JsonElement e : body.getAsJsonArray("places_without_seats")) {
                JsonObject p = e.getAsJsonObject();
                String level = str(p, "level_id");
                if (!levels.containsKey(level) || !levels.get(level)[3].equals("0")) throw new Failure(400, "Уровень " + level + " без мест не найден");
                int n = p.has("tickets_count") ? p.get("tickets_count").getAsInt() : 1;
                if (100 - countTaken(s, level) < n) throw new Failure(409, "Недостаточно мест");
                for (int i = 0; i < n; i++) {
                    String type = "free" + (String.valueOf(str(p, "ticket_type_id")).endsWith("child") ? "-child" : "-adult");
                    int k = 1;
                    while (s.taken.contains(level + "-0-" + k) || containsPlace(order, level + "-0-" + k)) k++;
                    order.seats.add(new Seat(level, level + "-0-" + k, type, null, null, ticketPrice(s, type)));
                }
            }
        }
        if (order.seats.isEmpty()) throw new Failure(400, "Не выбрано ни одного места");
        if (order.seats.size() > 10) throw new Failure(400, "Не больше 10 билетов");
        if (body.has("concessions")) {
            for (JsonElement e : body.getAsJsonArray("concessions")) {
                JsonObject c = e.getAsJsonObject();
                int id = c.get("id").getAsInt();
                goodsPrice(id);
                order.concessions.merge(id, c.has("count") ? c.get("count").getAsInt() : 1, Integer::sum);
            }
        }
        order.returnUrl = str(body, "return_url");
        for (Order old : replaced) {                                            // the re-posted order keeps what was put on it
            cancel(old, false);
            order.promo = old.promo;
            order.bonusCard = old.bonusCard;
            order.bonus = old.bonus;
        }
        for (Seat seat : order.seats) s.taken.add(seat.place);
        orders.put(order.key, order);
        return order;
    }

    /** The user's booked order of the session holding the seat, or null. */
    private Order booked(Session s, String user, String place) {
        for (Order o : orders.values()) if (o.session == s && o.user.equals(user) && o.status.equals("booked") && containsPlace(o, place)) return o;
        return null;
    }

    private static boolean containsPlace(Order order, String place) {
        for (Seat s : order.seats) if (s.place.equals(place)) return true;
        return false;
    }

    /** Frees the seats of a booked order (cancelled) or, through a refund, of a paid one (refunded). */
    private void cancel(Order order, boolean refund) {
        if (order.status.equals(refund ? "paid" : "booked")) {
            for (Seat seat : order.seats) order.session.taken.remove(seat.place);
            order.status = refund ? "refunded" : "cancelled";
        }
    }

    /** Sums of an order: tickets and fees, goods, concessions, less promo code, bonus card and bonus points. */
    private Map<String, Double> sums(Order order) {
        Map<String, Double> m = new LinkedHashMap<>();
        double base = 0;
        for (Seat s : order.seats) base += s.price;
        double fee = FEE * order.seats.size(), goods = order.goods * 50.0, concessions = 0;
        for (Map.Entry<Integer, Integer> c : order.concessions.entrySet()) concessions += goodsPrice(c.getKey()) * c.getValue();
        double promo = order.promo == null ? 0 : order.promo.equals("MINUS100") ? Math.min(100, base) : base * 0.1;
        double card = order.bonusCard == null ? 0 : base * 0.05;
        double total = base + fee + goods + concessions - promo - card;
        double bonus = order.bonus ? Math.min(balance.getOrDefault(order.user, 0.0), total) : 0;
        m.put("tickets_base_sum", base);
        m.put("tickets_fee", fee);
        m.put("additional_goods_full_sum", goods);
        m.put("concessions_sum", concessions);
        m.put("promo", promo);
        m.put("card", card);
        m.put("bonus", bonus);
        m.put("sum", Math.round((total - bonus) * 100) / 100.0);
        return m;
    }

    private Object orderResponse(Order order) {
        Map<String, Double> sum = sums(order);
        List<Object> discounts = new ArrayList<>();
        if (sum.get("promo") > 0) discounts.add(o("discount", sum.get("promo"), "type", "promocode"));
        if (sum.get("card") > 0) discounts.add(o("discount", sum.get("card"), "type", "bonuscard"));
        List<Object> tickets = new ArrayList<>();
        int i = 0;
        for (Seat s : order.seats) {
            tickets.add(o("id", ++i, "row", s.row, "seat", s.seat, "sector", s.level, "price", s.price, "fee", FEE,
                    "hall_name", hallName(order.session.venue), "seat_type_name", s.ticketType.startsWith("vip") ? "VIP" : "Стандарт",
                    "ticket_type_name", s.ticketType.endsWith("child") ? "Детский" : "Взрослый"));
        }
        List<Object> combos = new ArrayList<>();
        for (Map.Entry<Integer, Integer> c : order.concessions.entrySet()) {
            for (Object[] g : GOODS) {
                if ((Integer) g[0] == c.getKey()) combos.add(o("name", g[1], "sum", (Double) g[2] * c.getValue(), "fee", 0, "items_count", c.getValue()));
            }
        }
        List<Object> methods = new ArrayList<>();
        methods.add(method(order, sum, "card", null, null, tickets, combos, discounts));
        methods.add(method(order, sum, "GooglePay", null, null, tickets, combos, discounts));
        for (String[] card : storedCards.getOrDefault(order.user, new ArrayList<>())) {
            methods.add(method(order, sum, "MyCard", card[0], card[1], tickets, combos, discounts));
        }
        @SuppressWarnings("unchecked") Map<String, Object> mir = (Map<String, Object>) method(order, sum, "Mir", null, null, tickets, combos, discounts);
        mir.put("additional_conditions", o("agreements", Arrays.asList(o("id", 1, "title", "Акция для карт «Мир»", "checkbox_text",
                "Скидка 10 % по карте «Мир»", "cut_link_text", "Подробнее", "full_description", "Скидка на билеты при оплате картой «Мир»"))));
        methods.add(mir);                                                         // last: a Mir card with its promo action
        List<String[]> stored = storedCards.get(order.user);
        return o("order", o("order_key", order.key, "sum", sum.get("sum"), "fee", sum.get("tickets_fee"), "tickets_fee", sum.get("tickets_fee"),
                "tickets_base_sum", sum.get("tickets_base_sum"), "additional_goods_full_sum", sum.get("additional_goods_full_sum"),
                "additional_goods_description", "Очки 3D", "additional_goods_price_for_item", 50.0, "concessions_sum", sum.get("concessions_sum"),
                "email", order.email, "phone", order.phone, "name", order.name, "payment_types", methods,
                "is_promocode_available", true, "is_promocode_attached", order.promo != null,
                "is_bonus_card_available", true, "is_bonus_card_attached", order.bonusCard != null,
                "bonus_card_info", o("collapsed", "Бонусная карта", "expanded", "Введите номер карты и PIN", "tooltip", "5 % скидки",
                        "card_code", order.bonusCard),
                "additional_goods_count", order.goods, "max_additional_goods_count", order.session.event.id == 1003 ? 5 : 0, "min_additional_goods_count", 0,
                "discounts", discounts, "bonuses", Arrays.asList(o("type", "points")), "is_bonus_attached", order.bonus,
                "bonus_payment_sum", sum.get("bonus").intValue(),
                "express_checkout", o("is_available", stored != null && !stored.isEmpty(),
                        "stored_card_id", stored != null && !stored.isEmpty() ? stored.get(0)[0] : null),
                "concessions", combos));
    }

    private static Object method(Order order, Map<String, Double> sum, String key, String cardId, String mask,
                                 List<Object> tickets, List<Object> combos, List<Object> discounts) {
        return o("unique_id", cardId != null ? cardId : key, "key", key, "stored_card_id", cardId, "card_mask", mask, "description",
                key.equals("card") ? "Банковская карта" : key.equals("Mir") ? "Карта «Мир»" : key.equals("GooglePay") ? "Google Pay" : "Сохранённая карта",
                "card_type", mask != null ? "visa" : null, "sum", cardId != null ? Math.max(0, sum.get("sum") - 10) : sum.get("sum"), "tickets_base_sum", sum.get("tickets_base_sum"),
                "additional_goods_full_sum", sum.get("additional_goods_full_sum"), "concessions_sum", sum.get("concessions_sum"),
                "fee", sum.get("tickets_fee"), "is_promocode_available", true, "is_discount_available_without_promocode", false,
                "is_payment_account_saving_available", key.equals("card"), "merchant_id", "kassa-merchant",
                "required_fields", Arrays.asList("email"), "discounts", discounts, "tickets", tickets, "concessions", combos,
                "additional_conditions", o("agreements", new ArrayList<>()));
    }

    private Object payment(StubServer.Request req, Order order, JsonObject body) {
        order.email = str(body, "email");
        order.phone = str(body, "phone");
        order.name = str(body, "name");
        if (order.email == null || !order.email.contains("@")) throw new Failure(400, "Укажите e-mail");
        String storedId = str(body, "stored_card_id");
        boolean googlePay = str(body, "android_pay_token") != null;
        if (storedId != null) {
            boolean known = false;
            for (String[] c : storedCards.getOrDefault(order.user, new ArrayList<>())) known |= c[0].equals(storedId);
            if (!known) throw new Failure(400, "Карта не найдена");
        }
        order.saveCard = storedId == null && !googlePay && body.has("should_save") && body.get("should_save").getAsBoolean();
        boolean now = storedId != null || googlePay;
        if (now) pay(order);
        return o("order_key", order.key, "is_payment_web_view_required", !now, "pay_url", now ? null : "https://" + req.host + "/pay/" + order.key);
    }

    private void pay(Order order) {
        Map<String, Double> sum = sums(order);
        double left = balance.getOrDefault(order.user, 0.0) - sum.get("bonus");
        balance.put(order.user, left + Math.floor(sum.get("sum") * 0.05));
        order.status = "paid";
        if (order.saveCard) {
            storedCards.computeIfAbsent(order.user, k -> new ArrayList<>()).add(new String[]{"card" + (++counter), "427600xxxxxx" + (1000 + counter % 9000)});
        }
    }

    // ---- tickets, cards, account ----

    private String ticketUrl(StubServer.Request req, Order order) {
        return "https://tickets.example/ticket/" + order.key + ".html";
    }

    /** The one activatable (virtual) ticket: an order whose first seat is this; activation opens two days before its session. */
    private static final String VVV_SEAT = "main-3-7";

    /** An activated ticket's control data as the app reads it: AES-encrypted JSON of colour and icon codes (0..9)
     *  and the pass code (the hex hash of the order key). */
    private static String controlCodes(String key) {
        int h = key.hashCode() & 0x7fffffff;
        String json = new com.google.gson.Gson().toJson(o("VvvtNormalColorCode", h % 10, "VvvtPressedColorCode", h / 10 % 10,
                "VvvtImageCode", h / 100 % 10, "VvvtPasscode", Integer.toHexString(key.hashCode())));
        try {
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("70fLoa92YunbOT1r".getBytes(), "AES"),
                    new javax.crypto.spec.IvParameterSpec(java.util.Base64.getDecoder().decode("Q3D1TKlEk8FPbI7430KPBg==")));
            return java.util.Base64.getEncoder().encodeToString(aes.doFinal(json.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object tickets(StubServer.Request req, String user, String sub) {
        if ("attachtickets".equals(sub)) {
            JsonObject body = req.json();
            boolean found = false;
            for (Order order : orders.values()) {
                if (order.key.substring(3).equals(str(body, "orderNum")) && order.status.equals("paid")
                        && order.email != null && order.email.equalsIgnoreCase(str(body, "currentEmail"))) {
                    if (str(body, "newEmail") != null) order.email = str(body, "newEmail");
                    order.user = user;
                    order.removed = false;
                    found = true;
                }
            }
            if (!found) throw new Failure(404, "Заказ не найден");
        } else if (req.method.equals("DELETE")) {
            Order order = order(req.q("order_key"), user);
            order.removed = true;
            return o("success", true, "message", "Билет удалён");
        }
        String only = req.q("order_key");
        List<Object> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (!order.user.equals(user) || order.removed || !order.status.equals("paid") || (only != null && !only.equals(order.key))) continue;
            Map<String, Double> sum = sums(order);
            Session s = order.session;
            boolean vvv = order.seats.get(0).place.equals(VVV_SEAT) && !order.plain;
            List<Object> details = new ArrayList<>();
            for (Seat seat : order.seats) details.add(o("row", seat.row, "seat", seat.seat, "sector", seat.level, "price", seat.price, "count", 1));
            List<Object> goods = new ArrayList<>();
            if (order.goods > 0) goods.add(o("price", 50.0, "count", order.goods));
            list.add(o("order_key", order.key, "event", eventDto(s.event), "place", placeDto(s.venue, null), "price", sum.get("sum"),
                    "timestamp", s.time.toEpochSecond(), "utc_offset", s.time.getOffset().getTotalSeconds() / 60,
                    "order_num", order.key.substring(3), "secret_key", Integer.toHexString(order.key.hashCode()), "qr_code", order.key,
                    "hall", hallName(s.venue), "description", s.event.title, "status", order.status, "additional_goods", goods,
                    "ticket_details", details, "discount", sum.get("promo") + sum.get("card"), "count_tickets", order.seats.size(),
                    "is_vvv_ticket", vvv, "acivation_time_thresold_before_session_in_minutes", vvv ? 2880 : 0, "is_printed", false, "sum", sum.get("sum"), "fee", sum.get("tickets_fee"),
                    "is_cancelation_allowed", s.time.isAfter(ZonedDateTime.now(ZONE).plusHours(1)), "block_order_cancel_period", 60,
                    "ticket_html_url", ticketUrl(req, order), "url", ticketUrl(req, order), "passbook_url", ticketUrl(req, order)));
        }
        return o("list", list);
    }

    private Object refund(Order order) {
        if (!order.status.equals("paid")) throw new Failure(409, "Заказ не оплачен");
        if (!order.session.time.isAfter(ZonedDateTime.now(ZONE).plusHours(1))) throw new Failure(409, "Возврат уже невозможен");
        cancel(order, true);
        return o("status", "Ok", "message", "Деньги вернутся на карту в течение 10 дней");
    }

    private Object storedCards(StubServer.Request req, String user) {
        List<String[]> cards = storedCards.computeIfAbsent(user, k -> new ArrayList<>());
        if (req.method.equals("DELETE")) {
            JsonElement ids = req.bodyJson();
            if (ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) cards.removeIf(c -> c[0].equals(id.getAsString()));
        }
        List<Object> list = new ArrayList<>();
        for (String[] c : cards) {
            list.add(o("stored_card_id", c[0], "card_mask", c[1], "card_type", "visa", "payment_type", "card", "payment_account_name", c[1]));
        }
        return o("list", list);
    }

    private Object phone(StubServer.Request req, String user, String sub) {
        if (!"phone".equals(sub)) return null;
        if (req.method.equals("PUT")) {
            String phone = String.valueOf(str(req.json(), "phone")).replaceAll("\\D", "");
            if (phone.length() < 10) throw new Failure(400, "Неверный номер телефона");
            phoneCodes.put(user, new String[]{phone, phone.substring(phone.length() - 4), "3"});
            return o("status", "Success", "attempts_count_left", 3);
        }
        String[] pending = phoneCodes.get(user);
        if (pending == null) throw new Failure(400, "Код не запрошен");
        // The app sends the code signed: sha256 hex of "<X-InstanceID>_<phone digits>_<code>".
        String signed = sha256(req.instance + "_" + pending[0] + "_" + pending[1]);
        if (!pending[1].equals(str(req.json(), "data")) && !signed.equalsIgnoreCase(str(req.json(), "data"))) {
            int left = Integer.parseInt(pending[2]) - 1;
            if (left <= 0) phoneCodes.remove(user); else pending[2] = String.valueOf(left);
            throw new Failure(400, "Неверный код");
        }
        phoneCodes.remove(user);
        confirmedPhones.add(user);
        return o("status", "Success");
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object checkFan(StubServer.Request req) {
        List<Object> fans = new ArrayList<>();
        JsonElement list = req.bodyJson();
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "id"), phone = str(e.getAsJsonObject(), "phone");
                boolean ok = id != null && id.matches("\\d+") && phone != null && phone.replaceAll("\\D", "").length() >= 10;
                fans.add(o("id", id, "fan_id", ok ? "FAN" + id : null, "name", ok ? "Иван" : null, "surname", ok ? "Болельщиков" : null,
                        "is_success", ok, "message", ok ? null : "Карта болельщика не найдена"));
            }
        }
        return o("fans_group_id", "fg-" + (++counter), "fans", fans);
    }

    private Object bonusCards(StubServer.Request req, String user, String id) {
        List<Map<String, Object>> cards = bonusCards.computeIfAbsent(user, k -> new ArrayList<>());
        if (req.method.equals("POST")) {
            JsonObject body = req.json();
            String code = str(body, "card_code");
            if (code == null || !String.valueOf(str(body, "card_pin")).equals(CARD_PINS.get(code))) throw new Failure(400, "Неверный номер карты или PIN");
            for (Map<String, Object> c : cards) if (code.equals(c.get("card_code"))) throw new Failure(409, "Карта уже добавлена");
            cards.add(o("id", "bc" + (++counter), "card_code", code, "description", "Карта кинозрителя", "is_default", cards.isEmpty(),
                    "status", "active", "level", "Серебряный", "bonuses_description", "5 % скидки на билеты"));
            return o();
        }
        if (id == null) return o("bonus_cards", cards);
        Map<String, Object> card = null;
        for (Map<String, Object> c : cards) if (id.equals(c.get("id"))) card = c;
        if (card == null) throw new Failure(404, "Карта не найдена");
        if (req.method.equals("DELETE")) {
            cards.remove(card);
            if (Boolean.TRUE.equals(card.get("is_default")) && !cards.isEmpty()) cards.get(0).put("is_default", true);
        } else {
            for (Map<String, Object> c : cards) c.put("is_default", c == card);
        }
        return o();
    }

    private static String rowSeat(Seat s) {
        return s.row == null ? "Входной билет" : "Ряд " + s.row + ", место " + s.seat;
    }
}
