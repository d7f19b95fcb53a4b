// The game-server stand-in's endpoints on the game's start path (see GameServer): init answers with
// the game's settings below (30046 to a banned player's device, 99999 in maintenance); a visitor
// registers and gets a new account; a registered name logs in with its password, whatever its type;
// a saved token is checked for its uid.
package gameserver;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class StartEndpoints {
    /** The game's settings that init answers with (ResultInitBody's fields); a test may change them. */
    public static JsonObject game;
    /** The android ids of the devices whose player is banned. */
    public static Set<String> bannedDevices;
    /** While the game's server is in maintenance, init answers 99999. */
    public static boolean maintenance;

    public static void register() {
        game = new JsonObject();
        String[][] settings = {{"closeState", "0"}, {"closeUrl", ""}, {"updateState", "0"}, {"updateUrl", ""},
                {"serverStatus", "0"}, {"h5GameUrl", ""}, {"isFloatDisable", "0"}, {"linkQq", "FqGame support"},
                {"linkTel", "support@fqgame.example"}, {"gameParams", ""}, {"adPrams", ""}};
        for (String[] setting : settings) {
            game.addProperty(setting[0], setting[1]);
        }
        bannedDevices = new HashSet<>();
        maintenance = false;

        GameServer.on("sdk/init", (head, body) -> maintenance ? fail("99999")
                : bannedDevices.contains(str(head, "androidid")) ? fail("30046") : ok(game.deepCopy()));

        // Register type "2" (visitor); the other types are other areas'.
        GameServer.on("sdk/user/register", (head, body) -> {
            if (!"2".equals(str(body, "loginType"))) {
                return null;
            }
            GameServer.Account account = GameServer.newAccount("guest" + GameServer.newToken().substring(0, 8),
                    GameServer.newToken().substring(0, 12));
            return ok(GameServer.user(account, true));
        });

        // A name and password, whatever type the account registered under (a saved Google or Facebook
        // account logs in again this way); phone logins ("4", "5") are another area's.
        GameServer.on("sdk/user/login", (head, body) -> {
            String type = str(body, "loginType");
            if (type.equals("4") || type.equals("5")) {
                return null;
            }
            GameServer.Account account = GameServer.byName(str(body, "userName"));
            if (account == null) {
                return fail("30003");
            }
            if (!account.pwd.equals(str(body, "pwd"))) {
                return fail("30001");
            }
            if (account.banned) {
                return fail("30002");
            }
            account.token = GameServer.newToken();
            return ok(GameServer.user(account, false));
        });

        // The token is the head's, the uid the body's; a good one is replaced by a new token.
        GameServer.on("sdk/user/checkToken", (head, body) -> {
            GameServer.Account account = GameServer.accounts.get(str(body, "uid"));
            if (account == null || !account.token.equals(str(head, "token"))) {
                return fail("30011");
            }
            if (account.banned) {
                return fail("30002");
            }
            account.token = GameServer.newToken();
            JsonObject out = new JsonObject();
            out.addProperty("token", account.token);
            return ok(out);
        });
    }
}
