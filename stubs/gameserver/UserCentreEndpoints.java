// The game-server stand-in's endpoints for what a signed-in game reports, and the user centre (see
// GameServer): the seconds played are added up by uid; a role (server, name, level) is kept by uid,
// the last one sent standing; the user centre's pages are plain pages whose links are the app://
// links that the SDK's user-centre screens handle, and whose showPage(n) shows the n-th section.
package gameserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class UserCentreEndpoints {
    /** Seconds played, by uid. */
    public static Map<String, Long> playTime;
    /** The last role sent, by uid. */
    public static Map<String, JsonObject> roles;

    private static final String[][] LINKS = {{"app://switchAccount", "Switch account"},
            {"app://bindGoogle", "Bind Google"}, {"app://bindFackBook", "Bind Facebook"},
            {"copy://support@fqgame.example", "Copy e-mail"}, {"tel:10000", "Call us"},
            {"app://returnGame", "Refresh"}, {"app://backToLogin", "Back to login"}, {"app://close", "Close"}};

    public static void register() {
        playTime = new HashMap<>();
        roles = new HashMap<>();

        GameServer.on("sdk/game/saveTime", (head, body) -> {
            String uid = str(body, "uid");
            if (!GameServer.accounts.containsKey(uid)) {
                return fail("30003");
            }
            playTime.merge(uid, Long.parseLong(str(body, "time")), Long::sum);
            return ok(new JsonObject());
        });

        GameServer.on("sdk/game/roleInfo", (head, body) -> {
            if (!GameServer.accounts.containsKey(str(body, "uid"))) {
                return fail("30003");
            }
            roles.put(str(body, "uid"), body.deepCopy());
            return ok(new JsonObject());
        });

        GameServer.pages.put("float/portrait/en/userinfo.html", page("User centre"));
        GameServer.pages.put("float/landscape/en/userinfo4.html", page("User centre"));
        GameServer.pages.put("float/landscape/en/emailPwd.html", page("E-mail and password"));
    }

    private static String page(String title) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title><script>function showPage(n) { var s = document.getElementsByTagName('section');"
                        + " for (var i = 0; i < s.length; i++) s[i].hidden = i != n - 1; }</script></head><body><h1>")
                .append(title).append("</h1><section>");
        for (String[] link : LINKS) {
            html.append("<p><a href=\"").append(link[0]).append("\">").append(link[1]).append("</a></p>");
        }
        return html.append("</section><section><a href=\"app://showPage-1\">Account</a></section>"
                + "<section><a href=\"app://back\">Back</a></section></body></html>").toString();
    }
}
