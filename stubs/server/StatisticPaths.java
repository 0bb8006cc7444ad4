// Part of the replacement server (see ReplacementServer): the app's own analytics (StatisticApi).
// Each click event the app posts (POST galaxy/mobile/app/click, the event's JSON: event_code, the
// event's keys and the user's) is kept in the order it came, with the id of the user whose token the
// call carries (null without a session); clicks() reads them back.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatisticPaths {
    private final ReplacementServer server;
    private final List<JsonObject> clicks = Collections.synchronizedList(new ArrayList<>());

    StatisticPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "galaxy/mobile/app/click", call -> {
            JsonObject click = call.json();
            JsonObject user = server.login.user(call);
            click.addProperty("caller", user == null ? null : user.get("userId").getAsString());
            clicks.add(click);
            return ReplacementServer.Reply.ok(true);
        });
    }

    /** The clicks kept, oldest first. */
    public List<JsonObject> clicks() {
        synchronized (clicks) {
            return new ArrayList<>(clicks);
        }
    }
}
