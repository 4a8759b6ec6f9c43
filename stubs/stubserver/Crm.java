// Replacement for the app's unreachable sign-in CRM JSON-RPC server (POST https://auth-api.example/cgi-bin/crm_external/).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.o;
import static stubserver.StubServer.str;

/**
 * Answers {"method":…,"params":{…}} with {"result":{…,"Message":…}} or {"error":{"code":n,"message":…}}.
 * Method names and parameter names are matched ignoring case.
 * Error codes: 1 wrong password or code, 2 unknown user or phone, 3 already registered, 4 bad request. A session check
 * answers {"Code":0,"Active":true,"Token":…} or, for an unknown session, {"Code":2,"Active":false}; it knows the sessions
 * that {@link Id} opens too (one store of sessions, as one back end).
 * User: user@cinema.example, password "secret1", phone 79001234567. SMS codes are the phone's last four digits,
 * letter codes (mail confirmation, password restore) are {@link #LETTER_CODE}.
 */
final class Crm {
    static final String LETTER_CODE = "4242";
    private final Map<String, String[]> users = new HashMap<>();      // mail -> {password, phone}
    private final Map<String, String> sessions;                       // session id -> mail, shared with Id
    private final Map<String, String> smsSent = new HashMap<>();      // phone -> code
    private final Map<String, String[]> registrations = new HashMap<>(); // registration id -> {phone, mail, password}
    private final Map<String, String> restoreSent = new HashMap<>();  // mail -> code
    private int counter = 5000;

    Crm(Map<String, String> sessions) {
        this.sessions = sessions;
        users.put("user@cinema.example", new String[]{"secret1", "79001234567"});
    }

    Object call(JsonObject req) {
        String method = str(req, "method");
        JsonElement pe = req.get("params");
        JsonObject p = pe != null && pe.isJsonObject() ? pe.getAsJsonObject()
                : pe != null && pe.isJsonArray() && pe.getAsJsonArray().size() > 0 ? pe.getAsJsonArray().get(0).getAsJsonObject()
                : new JsonObject();
        String m = method == null ? "" : method.toLowerCase();
        String phone = digits(str(p, "Phone"));
        String mail = str(p, "Mail", "Login", "Email");
        switch (m) {
            case "userlogin": {
                String[] user = users.get(mail);
                if (user == null) return error(2, "Пользователь не найден");
                if (!user[0].equals(str(p, "Password"))) return error(1, "Неверный пароль");
                return session(mail);
            }
            case "sendsmstouserlogin": {
                if (mailByPhone(phone) == null) return error(2, "Телефон не зарегистрирован");
                return sendSms(phone);
            }
            case "smsuserlogin": {
                String user = mailByPhone(phone);
                if (user == null) return error(2, "Телефон не зарегистрирован");
                if (!checkSms(phone, str(p, "SmsCode", "Code"))) return error(1, "Неверный код");
                return session(user);
            }
            case "checkusersession": {
                String sessionId = str(p, "SessionId");
                String user = sessions.get(sessionId);
                if (user == null) return result("Code", 2, "Active", false, "Message", "Сессия не найдена");
                return result("Code", 0, "Active", true, "Token", sessionId, "SessionId", sessionId, "Mail", user,
                        "Message", "Сессия действует");
            }
            case "googleuserlogin":
            case "fbuserlogin":
            case "vkuserlogin": {
                // Any non-empty code is accepted without asking the provider to check it. The
                // account is built from the method's first two letters and the code's hash, so the
                // same code signs in to the same account each time.
                String code = str(p, "Code");
                if (code == null || code.isEmpty()) return error(4, "Нет кода");
                String user = m.substring(0, 2) + "-" + Integer.toHexString(code.hashCode()) + "@social.example";
                if (!users.containsKey(user)) users.put(user, new String[]{null, null});
                return session(user);
            }
            case "sendsmstoconfirmphone": {
                if (phone.isEmpty()) return error(4, "Нет телефона");
                if (mailByPhone(phone) != null) return error(3, "Телефон уже зарегистрирован");
                return sendSms(phone);
            }
            case "confirmphone": {
                if (!checkSms(phone, str(p, "SmsCode", "Code"))) return error(1, "Неверный код");
                String id = "reg-" + (++counter);
                registrations.put(id, new String[]{phone, null, null});
                return result("RegistrationSessionId", id, "Message", "Телефон подтверждён");
            }
            case "sendlettertoconfirmmail": {
                String[] reg = registrations.get(str(p, "RegistrationSessionId"));
                if (reg == null) return error(2, "Регистрация не найдена");
                if (mail == null || !mail.contains("@")) return error(4, "Нет почты");
                if (users.containsKey(mail)) return error(3, "Почта уже зарегистрирована");
                String password = str(p, "Password");
                if (password == null || password.isEmpty()) return error(4, "Нет пароля");
                // No letter is sent here or in sendlettertorestorepassword; the reply only reports
                // one.
                reg[1] = mail;
                reg[2] = password;
                return result("Message", "Письмо отправлено на " + mail);
            }
            case "confirmmailandregistration":
            case "confirmmail": {
                String id = str(p, "RegistrationSessionId");
                String[] reg = registrations.get(id);
                if (reg == null || reg[1] == null) return error(2, "Регистрация не найдена");
                if (!LETTER_CODE.equals(str(p, "ConfirmMailCode", "ConfirmationCode", "Code", "MailCode"))) {
                    return error(1, "Неверный код");
                }
                registrations.remove(id);
                users.put(reg[1], new String[]{reg[2], reg[0]});
                return result("Mail", reg[1], "Message", "Почта подтверждена");
            }
            case "sendlettertorestorepassword": {
                if (!users.containsKey(mail)) return error(2, "Пользователь не найден");
                restoreSent.put(mail, LETTER_CODE);
                return result("Mail", mail, "Message", "Письмо отправлено на " + mail);
            }
            case "restorepassword": {
                String code = restoreSent.get(mail);
                if (code == null || !code.equals(str(p, "RestorePasswordCode"))) return error(1, "Неверный код");
                String password = str(p, "NewPassword");
                if (password == null || password.isEmpty()) return error(4, "Нет пароля");
                restoreSent.remove(mail);
                users.get(mail)[0] = password;
                return result("Mail", mail, "Message", "Пароль изменён");
            }
            default:
                return error(4, "Неизвестный метод " + method);
        }
    }

    private String mailByPhone(String phone) {
        for (Map.Entry<String, String[]> e : users.entrySet()) {
            if (!phone.isEmpty() && phone.equals(e.getValue()[1])) return e.getKey();
        }
        return null;
    }

    /**
     * Only stores the code for checkSms; no text message leaves this server.
     */
    private Object sendSms(String phone) {
        smsSent.put(phone, phone.substring(Math.max(0, phone.length() - 4)));
        return result("Message", "Код отправлен на " + phone);
    }

    private boolean checkSms(String phone, String code) {
        boolean ok = code != null && code.equals(smsSent.get(phone));
        if (ok) smsSent.remove(phone);
        return ok;
    }

    private Object session(String mail) {
        String id = "ks-" + (++counter);
        sessions.put(id, mail);
        return result("SessionId", id, "Mail", mail, "Message", "Вход выполнен");
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static Object result(Object... kv) {
        return o("jsonrpc", "2.0", "result", o(kv));
    }

    private static Object error(int code, String message) {
        return o("jsonrpc", "2.0", "error", o("code", code, "message", message));
    }
}
