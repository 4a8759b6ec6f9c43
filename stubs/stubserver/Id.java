// Replacement for the app's unreachable ID JSON-RPC server (POST https://id.rambler.ru/jsonrpc).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.o;
import static stubserver.StubServer.str;

/**
 * Answers {"method":…,"params":[{…}]} with {"result":{"status":"OK",…}} or
 * {"result":{"status":"ERROR","error":{"errno":n,"strerror":…}}}, the errno values ResponseParser maps:
 * -2002 no such account, -2001 wrong password, -11 (with passable_by_captcha) after three wrong passwords for a
 * login until a captcha pass token comes with the request, -5 bad request or wrong captcha answer (the digits its picture shows),
 * -7 unknown session.
 * Users: user@rambler.ru, guest@rambler.ru and profile@rambler.ru (Rambler mailboxes) and user@mail.example (an outside mailbox), password "secret1";
 * social sign-in creates a user per provider and code.
 */
final class Id {
    /** Segments a–g (bits 0–6) of the seven-segment digits 0–9 a captcha picture shows. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions;                 // session id -> login, shared with Crm
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> passes = new HashMap<>();
    private int counter = 1000;

    Id(Map<String, String> sessions) {
        this.sessions = sessions;
        passwords.put("user@rambler.ru", "secret1");
        passwords.put("user@mail.example", "secret1");
        passwords.put("guest@rambler.ru", "secret1");
        passwords.put("profile@rambler.ru", "secret1");
    }

    Object call(JsonObject req) {
        String method = str(req, "method");
        JsonElement p = req.get("params");
        JsonObject a = p != null && p.isJsonArray() && p.getAsJsonArray().size() > 0
                ? p.getAsJsonArray().get(0).getAsJsonObject()
                : p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        if (method == null) return error(-5, "Нет метода");
        switch (method) {
            // The answer is not random: it is the counter's new value, drawn by picture. For
            // example, the first order after start is captcha-1001, and its answer is 1001.
            case "Rambler::Common::create_rpc_order": {
                String orderId = "captcha-" + (++counter);
                captchas.put(orderId, String.valueOf(counter));
                return ok("orderId", orderId, "orderValue.b64", picture(captchas.get(orderId)), "captcha_alphabet", "0123456789");
            }
            case "Rambler::Common::create_rate_limit_pass_token": {
                String answer = captchas.remove(str(a, "__rpcOrderId"));
                if (answer == null || !answer.equals(str(a, "__rpcOrderValue"))) return error(-5, "Неверный код с картинки");
                String passId = "pass-" + (++counter);
                passes.put(passId, "value-" + counter);
                return ok("passId", passId, "passValue", passes.get(passId));
            }
            case "Rambler::Id::create_web_session":
                return login(str(a, "login"), str(a, "password"), a);
            case "Rambler::Id::X::create_session_by_external_account": {
                String account = str(a, "account_id");
                return login(account == null ? null : account.replace('#', '@'), str(a, "password"), a);
            }
            // Any non-empty code is accepted without asking the provider to check it. The account
            // is built from the provider name and the code's hash, so the same code reaches the
            // same account each time.
            case "Rambler::Id::create_oauth2_web_session":
            case "Rambler::Id::create_twitter_web_session": {
                String code = str(a, "code", "access_token", "oauth_token");
                String provider = method.contains("twitter") ? "twitter" : str(a, "provider");
                if (code == null || code.isEmpty() || provider == null) return error(-5, "Нет кода или провайдера");
                String login = provider + "-" + Integer.toHexString(code.hashCode()) + "@social.example";
                if (!passwords.containsKey(login)) passwords.put(login, null);
                return session(login, provider);
            }
            // Neither this class nor Crm ever removes a session, so any id they issued stays valid
            // for the server's life, and the ttl returned is fixed.
            case "Rambler::Id::prolongate_session": {
                if (!sessions.containsKey(str(a, "rsid"))) return error(-7, "Сессия истекла");
                return ok("ttl", 86400);
            }
            case "Rambler::Id::get_profile_info": {
                String login = sessions.get(str(a, "rsid"));
                if (login == null) return error(-7, "Сессия истекла");
                String name = login.substring(0, login.indexOf('@'));
                return ok("profile", o(
                        "__type", login.endsWith("@rambler.ru") ? "general" : "external",
                        "display", o("display_name", name, "short_name", name, "patronymic", name),
                        "profile", o("login", login, "firstname", name, "lastname", "Tester", "birthday", "1990-01-01"),
                        "info", o("login", login, "photo_url", login, "country", "RU", "domain_info", o("domain", login.substring(login.indexOf('@') + 1)),
                                "session", o("token", o("value", str(a, "rsid"))))));
            }
            case "Rambler::Id::X::get_email_type": {
                String email = str(a, "email");
                String type = email == null || !email.contains("@") ? "non-email"
                        : email.endsWith("@rambler.ru") || email.endsWith("@lenta.ru") ? "rambler" : "other";
                return ok("result", o("type", type));
            }
            case "Rambler::Id::check_user_existence": {
                if (!passwords.containsKey(str(a, "login"))) return error(-2002, "Аккаунт не найден");
                return ok("found", 1);
            }
            case "Rambler::Id::get_email_account_info": {
                String email = str(a, "email");
                String login = email == null ? "" : email.replace('#', '@');
                return ok("exists", passwords.containsKey(login),
                        "type", login.endsWith("@rambler.ru") ? "rambler" : "external", "domainIsTrusted", 1);
            }
            default:
                return error(-5, "Неизвестный метод " + method);
        }
    }

    private Object login(String login, String password, JsonObject a) {
        if (login == null || !passwords.containsKey(login)) return error(-2002, "Аккаунт не найден");
        String pass = str(a, "__rlPassId");
        boolean passed = pass != null && passes.containsKey(pass) && passes.remove(pass).equals(str(a, "__rlPassValue"));
        int failed = failures.getOrDefault(login, 0);
        if (failed >= 3 && !passed) {
            return o("result", o("status", "ERROR", "error", o("errno", -11, "strerror", "Превышено число попыток"),
                    "passable_by_captcha", 1, "wait_at_least", 0));
        }
        if (password == null || !password.equals(passwords.get(login))) {
            failures.put(login, failed + 1);
            return error(-2001, "Неверный пароль");
        }
        failures.remove(login);
        return session(login, login.endsWith("@rambler.ru") ? "rambler" : "external");
    }

    private Object session(String login, String provider) {
        String rsid = "rsid-" + (++counter);
        sessions.put(rsid, login);
        return ok("rsid", rsid, "session", o("login", login, "provider", provider, "ttl", 86400L, "_session_id", rsid));
    }

    /** A captcha's picture (base64 PNG, 64 px high like the captcha view): its answer's digits, 20 × 40 px seven-segment
     *  strokes 4 px thick, dark on white, 16 px apart. */
    private static String picture(String digits) {
        BufferedImage image = new BufferedImage(16 + digits.length() * 36, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        // a, b, c, d, e, f, g as x, y, width, height within the digit
        int[][] strokes = {{0, 0, 20, 4}, {16, 0, 4, 22}, {16, 18, 4, 22}, {0, 36, 20, 4}, {0, 18, 4, 22}, {0, 0, 4, 22}, {0, 18, 20, 4}};
        for (int i = 0; i < digits.length(); i++) {
            for (int s = 0; s < 7; s++) {
                if ((SEGMENTS[digits.charAt(i) - '0'] >> s & 1) == 0) continue;
                int[] r = strokes[s];
                for (int x = r[0]; x < r[0] + r[2]; x++) for (int y = r[1]; y < r[1] + r[3]; y++) image.setRGB(16 + i * 36 + x, 12 + y, 0x202020);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static Object ok(Object... kv) {
        Map<String, Object> result = o(kv);
        result.put("status", "OK");
        return o("result", result);
    }

    private static Object error(int errno, String text) {
        return o("result", o("status", "ERROR", "error", o("errno", errno, "strerror", text)));
    }
}
