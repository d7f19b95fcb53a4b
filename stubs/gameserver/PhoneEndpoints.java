// The game-server stand-in's phone endpoints (see GameServer): whether a number belongs to an
// account; a verification code sent to a number for a purpose (code type "1" phone login, "2" bind
// phone, "3" forgot password), kept in GameServer.codes, good for that purpose until its lifetime
// passes and used up once it is taken; login by phone and password (login type "4") or by phone and
// code (type "5", which registers a new number); a new password for a number with its code; a
// number bound to an account with its code (30044 when another account holds it).
package gameserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class PhoneEndpoints {
    /** How long a code stays good, in milliseconds; a test may move it. */
    public static long lifetime;

    /** The code type and the time each number's code was sent. */
    private static final Map<String, Object[]> sent = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void register() {
        lifetime = 5 * 60 * 1000;
        sent.clear();

        GameServer.on("sdk/user/checkPhone", (head, body) -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", String.valueOf(byPhone(str(body, "oldPhone")) != null));
            return ok(out);
        });

        GameServer.on("sdk/user/sendCode", (head, body) -> {
            String phone = str(body, "userName"), type = str(body, "codeType");
            if (!type.matches("[123]")) {
                return fail("30014");
            }
            GameServer.codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            sent.put(phone, new Object[]{type, System.currentTimeMillis()});
            return ok(new JsonObject());
        });

        // Login types "4" (phone and password) and "5" (phone and code); the others are other areas'.
        GameServer.on("sdk/user/login", (head, body) -> {
            String type = str(body, "loginType"), phone = str(body, "userName");
            if (!type.equals("4") && !type.equals("5")) {
                return null;
            }
            GameServer.Account account = byPhone(phone);
            String miss = type.equals("5") ? take(phone, str(body, "pwd"), "1")
                    : account == null ? "30045" : !account.pwd.equals(str(body, "pwd")) ? "30001" : null;
            if (miss != null) {
                return fail(miss);
            }
            boolean isRegister = account == null;
            if (isRegister) {
                account = GameServer.newAccount(phone, GameServer.newToken().substring(0, 12));
                account.phone = phone;
            }
            if (account.banned) {
                return fail("30002");
            }
            account.token = GameServer.newToken();
            return ok(GameServer.user(account, isRegister));
        });

        GameServer.on("sdk/user/recoverPwd", (head, body) -> {
            String phone = str(body, "userName");
            String miss = take(phone, str(body, "code"), "3");
            GameServer.Account account = byPhone(phone);
            if (miss != null || account == null) {
                return fail(miss != null ? miss : "30045");
            }
            account.pwd = str(body, "pwd");
            return ok(new JsonObject());
        });

        GameServer.on("sdk/user/bindPhone", (head, body) -> {
            String phone = str(body, "phone");
            GameServer.Account account = GameServer.accounts.get(str(body, "uid"));
            if (account == null) {
                return fail("30003");
            }
            String miss = take(phone, str(body, "code"), "2");
            if (miss != null) {
                return fail(miss);
            }
            if (byPhone(phone) != null) {
                return fail("30044");
            }
            account.phone = phone;
            return ok(new JsonObject());
        });
    }

    /** Takes a number's code for a purpose: null when it is the one sent, else the answer's code. */
    private static synchronized String take(String phone, String code, String type) {
        Object[] when = sent.get(phone);
        if (when == null || !type.equals(when[0]) || !code.equals(GameServer.codes.get(phone))) {
            return "30017";
        }
        if (System.currentTimeMillis() - (Long) when[1] >= lifetime) {
            return "30018";
        }
        GameServer.codes.remove(phone);
        sent.remove(phone);
        return null;
    }

    private static GameServer.Account byPhone(String phone) {
        for (GameServer.Account account : GameServer.accounts.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }
}
