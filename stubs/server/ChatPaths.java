// Part of the replacement server (see ReplacementServer): the AI help chat of the app's ServiceApi.
// The assistant ("assistant" in data.json) greets with its popular questions
// (ics/api/dialogue/welcome, and its details at ics/api/dialogue/service). A question
// (ics/api/dialogue/question) is matched against the seeded "questions" by the words they share:
// one clear match answers with that question's answer, several partial matches answer with them
// as related questions, none with the assistant's unknown-question reply. Questions, answers and
// feedback (ics/api/dialogue/question/feedback) are kept in the caller's sessions, which the
// history paths (ics/api/dialogue/history/*) answer; each user's earlier "chatSessions" are seeded.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class ChatPaths {
    private final ReplacementServer server;

    ChatPaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "ics/api/dialogue/welcome", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonObject assistant = assistant();
            assistant.add("hotKList", server.data.getAsJsonArray("questions").deepCopy());
            return ReplacementServer.Reply.ok(assistant);
        });
        server.route("GET", "ics/api/dialogue/service", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            return ReplacementServer.Reply.ok(assistant());
        });
        server.route("POST", "ics/api/dialogue/question", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject ask = call.json();
            String asked = text(ask, "msg");
            JsonArray matched = match(asked);
            JsonObject answer = new JsonObject();
            String mid = "m" + System.nanoTime();
            answer.addProperty("mid", mid);
            if (matched.size() > 0) {
                answer.add("answerList", matched);
            } else {
                answer.addProperty("answer", assistant().get("botUnknowReply").getAsString());
            }
            JsonArray messages = session(user, text(ask, "csId")).getAsJsonArray("messages");
            messages.add(record(text(ask, "cmId"), mid, text(ask, "csId"), "H", asked));
            messages.add(record("r" + System.nanoTime(), mid, text(ask, "csId"), "RK", answer.toString()));
            return ReplacementServer.Reply.ok(answer);
        });
        server.route("POST", "ics/api/dialogue/question/feedback", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject like = call.json();
            for (JsonElement message : session(user, text(like, "csId")).getAsJsonArray("messages")) {
                JsonObject record = message.getAsJsonObject();
                if (text(record, "source").equals("RK") && text(record, "mid").equals(text(like, "mid"))) {
                    record.addProperty("satisfaction", text(like, "satisfaction"));
                }
            }
            return ReplacementServer.Reply.ok(true);
        });
        server.route("POST", "ics/api/dialogue/history/message/add", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            for (JsonElement element : call.json().getAsJsonArray("list")) {
                JsonObject detail = element.getAsJsonObject();
                session(user, text(detail, "sid")).getAsJsonArray("messages")
                        .add(record(text(detail, "cmId"), text(detail, "mid"), text(detail, "sid"), text(detail, "source"), text(detail, "msg")));
            }
            return ReplacementServer.Reply.ok(true);
        });
        server.route("GET", "ics/api/dialogue/history/session", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            int pageNo = Integer.parseInt(call.query.getOrDefault("pageNo", "0"));
            JsonArray sessions = sessions(user);
            JsonArray page = new JsonArray();
            // Newest session first, ten a page.
            for (int i = sessions.size() - 1 - pageNo * 10; i >= 0 && i > sessions.size() - 1 - (pageNo + 1) * 10; i--) {
                JsonObject session = sessions.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", session.get("csId"));
                item.add("csId", session.get("csId"));
                item.addProperty("mcnt", session.getAsJsonArray("messages").size());
                page.add(item);
            }
            JsonObject list = new JsonObject();
            list.add("list", page);
            list.addProperty("pageNum", pageNo);
            list.addProperty("total", sessions.size());
            return ReplacementServer.Reply.ok(list);
        });
        server.route("GET", "ics/api/dialogue/history/session/message", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            Set<String> wanted = new HashSet<>();
            for (String sid : call.query.getOrDefault("sids", "").split(",")) wanted.add(sid);
            JsonArray details = new JsonArray();
            JsonArray sessions = sessions(user);
            // Newest message first, as the chat shows them from the bottom up.
            for (int i = sessions.size() - 1; i >= 0; i--) {
                JsonObject session = sessions.get(i).getAsJsonObject();
                if (!wanted.contains(text(session, "csId"))) continue;
                JsonArray messages = session.getAsJsonArray("messages");
                for (int j = messages.size() - 1; j >= 0; j--) details.add(messages.get(j));
            }
            return ReplacementServer.Reply.ok(details);
        });
    }

    private JsonObject assistant() {
        return server.data.getAsJsonObject("assistant").deepCopy();
    }

    /** The seeded questions that share words with the asked text: the one clear match, or the partial ones. */
    private JsonArray match(String asked) {
        Set<String> words = words(asked);
        JsonArray partial = new JsonArray();
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement element : server.data.getAsJsonArray("questions")) {
            Set<String> shared = words(text(element.getAsJsonObject(), "name"));
            shared.retainAll(words);
            if (shared.isEmpty()) continue;
            partial.add(element.deepCopy());
            if (shared.size() > bestScore) {
                bestScore = shared.size();
                best = element.getAsJsonObject();
            }
        }
        if (bestScore >= 2 || partial.size() == 1) {
            JsonArray one = new JsonArray();
            one.add(best.deepCopy());
            return one;
        }
        return partial;
    }

    private static final Set<String> COMMON = new HashSet<>(java.util.Arrays.asList(
            "how", "what", "when", "where", "who", "why", "the", "and", "for", "can", "does", "did", "you", "your",
            "are", "have", "has", "many", "much", "with", "from", "this", "that", "there"));

    /** The meaningful words of a text: lower case, three letters or more, common words left out. */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 3 && !COMMON.contains(word)) words.add(word);
        }
        return words;
    }

    private static JsonArray sessions(JsonObject user) {
        if (!user.has("chatSessions")) user.add("chatSessions", new JsonArray());
        return user.getAsJsonArray("chatSessions");
    }

    private static JsonObject session(JsonObject user, String csId) {
        for (JsonElement session : sessions(user)) {
            if (text(session.getAsJsonObject(), "csId").equals(csId)) return session.getAsJsonObject();
        }
        JsonObject session = new JsonObject();
        session.addProperty("csId", csId);
        session.add("messages", new JsonArray());
        sessions(user).add(session);
        return session;
    }

    private static JsonObject record(String cmId, String mid, String sid, String source, String msg) {
        JsonObject record = new JsonObject();
        record.addProperty("cmId", cmId);
        record.addProperty("mid", mid);
        record.addProperty("sid", sid);
        record.addProperty("source", source);
        record.addProperty("msg", msg);
        record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return record;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
