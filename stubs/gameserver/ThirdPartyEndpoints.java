// The game-server stand-in's Google and Facebook endpoints (see GameServer): a Google id (the "sub" of
// the ID token's payload) or a Facebook user id logs in to the account bound to it, or registers a new
// account bound to it; either id binds to a signed-in account (its uid and token), once: an id that is
// bound already is answered 30212. Tokens are not verified with Google or Facebook.
package gameserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class ThirdPartyEndpoints {
    /** The uid bound to each Google id and each Facebook user id. */
    public static final Map<String, String> google = new HashMap<>(), facebook = new HashMap<>();

    public static void register() {
        google.clear();
        facebook.clear();
        GameServer.on("sdk/user/googleLogin", (head, body) -> login(google, "google_", googleId(body)));
        GameServer.on("sdk/user/facebookLogin", (head, body) -> login(facebook, "facebook_", str(body, "playerid")));
        GameServer.on("sdk/user/googleBind", (head, body) -> bind(google, googleId(body), head, body));
        GameServer.on("sdk/user/facebookBind", (head, body) -> bind(facebook, str(body, "playerid"), head, body));
    }

    private static String googleId(JsonObject body) {
        String payload = str(body, "idToken").split("\\.")[1];
        return str(JsonParser.parseString(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8))
                .getAsJsonObject(), "sub");
    }

    private static JsonObject login(Map<String, String> bound, String prefix, String id) {
        if (id.isEmpty()) {
            return fail("30010");
        }
        GameServer.Account account = GameServer.accounts.get(bound.get(id));
        boolean isRegister = account == null;
        if (isRegister) {
            account = GameServer.newAccount(prefix + id, GameServer.newToken().substring(0, 12));
            bound.put(id, account.uid);
        } else if (account.banned) {
            return fail("30002");
        }
        account.token = GameServer.newToken();
        return ok(GameServer.user(account, isRegister));
    }

    private static JsonObject bind(Map<String, String> bound, String id, JsonObject head, JsonObject body) {
        GameServer.Account account = GameServer.accounts.get(str(body, "uid"));
        if (account == null || !account.token.equals(str(head, "token"))) {
            return fail("30011");
        }
        if (id.isEmpty()) {
            return fail("30010");
        }
        if (bound.containsKey(id)) {
            return fail("30212");
        }
        bound.put(id, account.uid);
        return ok(new JsonObject());
    }
}
