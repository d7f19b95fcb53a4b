// The game-server stand-in's ad endpoint (see GameServer): each ad event that the SDK reports
// (platform, ad unit, ad type, event, status, error) is taken and kept in the requests received.
package gameserver;

import com.google.gson.JsonObject;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.ok;
import static gameserver.GameServer.str;

public class AdEndpoints {

    public static void register() {
        GameServer.on("sdk/game/adInfo", (head, body) ->
                str(body, "adType").isEmpty() || str(body, "event").isEmpty() ? fail("30010") : ok(new JsonObject()));
    }
}
