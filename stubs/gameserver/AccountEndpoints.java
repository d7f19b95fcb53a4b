// The game-server stand-in's account endpoints (see GameServer): a name and password register as an
// account (register type "3"; a taken name is answered 30005); the name list answers the names that
// were registered from the asking device (the head's androidid). Login by name and password and the
// token check are StartEndpoints'.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class AccountEndpoints {
    /** The names registered from each device, by android id. */
    private static final Map<String, List<String>> names = new HashMap<>();

    public static void register() {
        names.clear();

        GameServer.on("sdk/user/register", (head, body) -> {
            if (!"3".equals(str(body, "loginType"))) {
                return null;
            }
            String userName = str(body, "userName");
            if (GameServer.byName(userName) != null) {
                return fail("30005");
            }
            GameServer.Account account = GameServer.newAccount(userName, str(body, "pwd"));
            names.computeIfAbsent(str(head, "androidid"), device -> new ArrayList<>()).add(userName);
            return ok(GameServer.user(account, true));
        });

        GameServer.on("sdk/user/nameList", (head, body) -> {
            JsonArray list = new JsonArray();
            names.getOrDefault(str(head, "androidid"), new ArrayList<>()).forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("userNames", list);
            return ok(out);
        });
    }
}
