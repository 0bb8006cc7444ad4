// Part of the replacement server (see ReplacementServer): the moments back end of the app's
// MomentApi (isany-moments/*). The seed ("moments" in data.json) holds the posts with their likes
// and comments, the people who post besides the signed-in users, follows, groups, topics, the hot
// list's carousels and the newest post each user has seen. Everything changes in memory: posts
// (add, repost plain through post/add with parPostCode or with an optional comment on the original
// through post/forwarding, delete one's own; a deleted original leaves its reposts with an empty
// parPost), likes, comments and replies (delete one's own), follows (one's fans followed back) and
// group membership; an empty post or comment is refused with REFUSED and its message. Flows answer
// ten posts at a time after the offset (the last id of the page before); the *-by-page lists count
// pages from 1. The new-post count is the posts of others newer
// than the newest one the caller's feed (post/query-flow or the hot flow, first page) showed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class MomentPaths {
    private static final String ROOT = "isany-moments/";
    private static final int FLOW_SIZE = 10;
    /** The status of a refusal of what the user typed: not 400-402, which the app takes for a bad token. */
    private static final int REFUSED = 422;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final ReplacementServer server;
    private final JsonObject moments;

    MomentPaths(ReplacementServer server) {
        this.server = server;
        this.moments = server.data.getAsJsonObject("moments");
    }

    private interface UserHandler {
        ReplacementServer.Reply handle(ReplacementServer.Call call, JsonObject user) throws Exception;
    }

    /** A path for signed-in callers only. */
    private void route(String method, String path, UserHandler handler) {
        server.route(method, ROOT + path, call -> {
            JsonObject user = server.login.user(call);
            return user == null ? LoginPaths.expired() : handler.handle(call, user);
        });
    }

    void register() {
        route("GET", "post/query-flow", (call, user) -> {
            List<JsonObject> posts = live(p -> true);
            if (call.query.get("offset") == null) seen(user, posts);
            return flow(user, posts, call.query.get("offset"));
        });
        route("GET", "hot-post/hot/flow", (call, user) -> {
            List<JsonObject> posts = live(p -> true);
            if (intQuery(call, "pageStart", 0) == 0) seen(user, posts);
            posts.sort(Comparator.comparingInt((JsonObject p) -> -(count(p, "likes") + count(p, "comments"))));
            int start = intQuery(call, "pageStart", 0) * FLOW_SIZE;
            List<JsonObject> page = posts.subList(Math.min(start, posts.size()), Math.min(start + FLOW_SIZE, posts.size()));
            return listAnswer(user, page, page.isEmpty() ? null : page.get(page.size() - 1).get("id").getAsString(), posts.size());
        });
        route("GET", "hot-post/query-list", (call, user) -> {
            JsonObject answer = new JsonObject();
            answer.add("carouselList", moments.getAsJsonArray("carousels"));
            JsonArray groups = new JsonArray();
            for (JsonElement group : moments.getAsJsonArray("groups")) groups.add(group(user, group.getAsJsonObject()));
            answer.add("groupList", groups);
            answer.add("topicList", topics());
            return ReplacementServer.Reply.ok(answer);
        });
        route("GET", "owner/follow/query-flow", (call, user) -> {
            List<String> followed = followed(id(user));
            return flow(user, live(p -> followed.contains(p.get("userId").getAsString())), call.query.get("offset"));
        });
        route("GET", "owner/post/query-flow", (call, user) -> {
            String who = call.query.getOrDefault("userId", id(user));
            return flow(user, live(p -> p.get("userId").getAsString().equals(who)), call.query.get("offset"));
        });
        route("GET", "post/search", (call, user) -> {
            String word = call.query.getOrDefault("search", "").trim();
            if (word.isEmpty()) return listAnswer(user, new ArrayList<>(), null, 0);
            List<JsonObject> found = live(p -> p.get("content").getAsString().contains(word));
            return listAnswer(user, found, null, found.size());
        });
        route("GET", "post/notice/count", (call, user) -> {
            int seen = moments.getAsJsonObject("seen").has(id(user))
                    ? moments.getAsJsonObject("seen").get(id(user)).getAsInt() : 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("newNoticeCount", live(p -> seq(p) > seen && !p.get("userId").getAsString().equals(id(user))).size());
            return ReplacementServer.Reply.ok(answer);
        });
        route("GET", "post/query-by-page", (call, user) -> {
            String code = call.query.get("parPostCode");
            return page(call, live(p -> code != null && code.equals(string(p, "parPostCode"))), p -> moment(user, p, false));
        });
        route("POST", "post/add", (call, user) -> {
            JsonObject req = call.json();
            if (blank(req, "content") && media(req) == 0) return ReplacementServer.Reply.result(REFUSED, "Write something first", null);
            // A plain repost comes here with parPostCode, kept as the link to the reposted post as post/forwarding keeps it.
            JsonObject original = blank(req, "parPostCode") ? null : post(string(req, "parPostCode"));
            if (!blank(req, "parPostCode") && original == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            return ReplacementServer.Reply.ok(moment(user, newPost(user, req, original == null ? null : original.get("code").getAsString()), true));
        });
        route("POST", "post/forwarding", (call, user) -> {
            JsonObject req = call.json();
            JsonObject original = post(string(req, "parPostCode"));
            if (original == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            JsonObject repost = newPost(user, req, original.get("code").getAsString());
            if (req.has("comment") && req.get("comment").isJsonObject()) {
                JsonObject comment = req.getAsJsonObject("comment");
                if (!blank(comment, "content")) addComment(user, original, comment);
            }
            return ReplacementServer.Reply.ok(moment(user, repost, true));
        });
        route("GET", "post/delete", (call, user) -> {
            JsonObject post = post(call.query.get("code"));
            if (post == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            if (!post.get("userId").getAsString().equals(id(user))) return ReplacementServer.Reply.result(403, "Only the author can delete this post", null);
            post.addProperty("deleted", true);
            return ReplacementServer.Reply.ok(true);
        });
        route("GET", "likes/query-by-page", (call, user) -> {
            JsonObject post = post(call.query.get("postCode"));
            List<JsonObject> likes = new ArrayList<>();
            if (post != null) for (JsonElement like : post.getAsJsonArray("likes")) likes.add(like(post, like.getAsString()));
            return page(call, likes, like -> like);
        });
        route("POST", "likes/add", (call, user) -> {
            JsonObject post = post(string(call.json(), "postCode"));
            if (post == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            JsonArray likes = post.getAsJsonArray("likes");
            if (!likes.contains(user.get("userId"))) likes.add(id(user));
            return ReplacementServer.Reply.ok(like(post, id(user)));
        });
        route("GET", "likes/delete", (call, user) -> {
            JsonObject post = post(call.query.get("postCode"));
            if (post == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            return ReplacementServer.Reply.ok(post.getAsJsonArray("likes").remove(user.get("userId")));
        });
        route("GET", "comment/query-by-post", (call, user) -> {
            JsonObject post = post(call.query.get("postCode"));
            List<JsonObject> comments = new ArrayList<>();
            if (post != null) comments = newestFirst(post.getAsJsonArray("comments"));
            JsonObject finalPost = post;
            return page(call, comments, c -> comment(user, finalPost, c));
        });
        route("POST", "comment/add", (call, user) -> {
            JsonObject req = call.json();
            JsonObject post = post(string(req, "postCode"));
            if (post == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            if (blank(req, "content")) return ReplacementServer.Reply.result(REFUSED, "Write a comment first", null);
            return ReplacementServer.Reply.ok(comment(user, post, addComment(user, post, req)));
        });
        route("GET", "comment/delete", (call, user) -> {
            String code = call.query.get("code");
            for (JsonObject post : live(p -> true)) {
                for (JsonElement element : post.getAsJsonArray("comments")) {
                    JsonObject comment = element.getAsJsonObject();
                    if (!comment.get("code").getAsString().equals(code)) continue;
                    if (!comment.get("userId").getAsString().equals(id(user))) return ReplacementServer.Reply.result(403, "Only the author can delete this comment", null);
                    post.getAsJsonArray("comments").remove(element);
                    return ReplacementServer.Reply.ok(true);
                }
            }
            return ReplacementServer.Reply.result(404, "The comment has been deleted", null);
        });
        registerDetail();
        route("GET", "owner/user-info", (call, user) -> {
            JsonObject person = person(call.query.get("userId"));
            if (person == null) return ReplacementServer.Reply.result(404, "No such user", null);
            String who = person.get("userId").getAsString();
            JsonObject answer = person.deepCopy();
            answer.addProperty("postTotal", live(p -> p.get("userId").getAsString().equals(who)).size());
            answer.addProperty("gzTotal", followed(who).size());
            answer.addProperty("fsTotal", followers(who).size());
            answer.addProperty("followStatus", followed(id(user)).contains(who));
            return ReplacementServer.Reply.ok(answer);
        });
        route("POST", "follow/add", (call, user) -> {
            JsonObject req = call.json();
            // From the caller's fans list the app sends the fan's row as it is (toUserId the caller): the one to follow is its userId.
            String to = id(user).equals(string(req, "toUserId")) ? string(req, "userId") : string(req, "toUserId");
            if (person(to) == null) return ReplacementServer.Reply.result(404, "No such user", null);
            if (!followed(id(user)).contains(to)) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", id(user));
                follow.addProperty("toUserId", to);
                moments.getAsJsonArray("follows").add(follow);
            }
            return ReplacementServer.Reply.ok(follow(id(user), to));
        });
        route("GET", "follow/delete", (call, user) -> {
            String to = call.query.get("toUserId");
            JsonArray follows = moments.getAsJsonArray("follows");
            for (JsonElement follow : follows) {
                JsonObject f = follow.getAsJsonObject();
                if (f.get("userId").getAsString().equals(id(user)) && f.get("toUserId").getAsString().equals(to)) {
                    follows.remove(follow);
                    return ReplacementServer.Reply.ok(true);
                }
            }
            return ReplacementServer.Reply.ok(false);
        });
        route("GET", "follow/query-by-page", (call, user) -> {
            String who = call.query.getOrDefault("userId", id(user));
            boolean following = "gz".equals(call.query.get("type"));
            List<JsonObject> list = new ArrayList<>();
            for (String other : following ? followed(who) : followers(who)) {
                JsonObject follow = following ? follow(who, other) : follow(other, who);
                follow.addProperty("followStatus", followed(id(user)).contains(other));
                list.add(follow);
            }
            return page(call, list, f -> f);
        });
        route("GET", "topic/query-by-page", (call, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement topic : topics()) list.add(topic.getAsJsonObject());
            return page(call, list, t -> t);
        });
        route("GET", "topic/query-by-topic", (call, user) -> {
            JsonObject topic = topic(call.query.get("topicCode"), call.query.get("topicName"));
            return topic == null ? ReplacementServer.Reply.result(404, "No such topic", null) : ReplacementServer.Reply.ok(topic);
        });
        route("GET", "topic/query-flow", (call, user) -> {
            JsonObject topic = topic(call.query.get("topicCode"), call.query.get("topicName"));
            String tag = topic == null ? "#" + call.query.getOrDefault("topicName", "") + "#" : "#" + topic.get("name").getAsString() + "#";
            return flow(user, live(p -> p.get("content").getAsString().contains(tag)), call.query.get("offset"));
        });
        route("GET", "group/query-by-page", (call, user) -> {
            boolean joinedOnly = "join".equals(call.query.get("type"));
            JsonArray list = new JsonArray();
            for (JsonElement element : moments.getAsJsonArray("groups")) {
                JsonObject group = group(user, element.getAsJsonObject());
                if (!joinedOnly || group.get("joinStatus").getAsBoolean()) list.add(group);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("total", list.size());
            return ReplacementServer.Reply.ok(answer);
        });
        route("GET", "group/query-flow", (call, user) -> {
            String code = call.query.get("groupCode");
            List<String> joined = new ArrayList<>();
            for (JsonElement group : moments.getAsJsonArray("groups")) {
                JsonObject g = group.getAsJsonObject();
                if (members(g).contains(id(user))) joined.add(g.get("code").getAsString());
            }
            return flow(user, live(p -> code != null && !code.isEmpty() ? code.equals(string(p, "groupCode"))
                    : joined.contains(string(p, "groupCode"))), call.query.get("offset"));
        });
        route("POST", "groupUser/add", (call, user) -> {
            JsonObject group = groupByCode(string(call.json(), "groupCode"));
            if (group == null) return ReplacementServer.Reply.result(404, "No such group", null);
            if (!members(group).contains(id(user))) group.getAsJsonArray("members").add(id(user));
            return ReplacementServer.Reply.ok(group(user, group));
        });
        route("GET", "groupUser/delete", (call, user) -> {
            JsonObject group = groupByCode(call.query.get("groupCode"));
            if (group == null) return ReplacementServer.Reply.result(404, "No such group", null);
            return ReplacementServer.Reply.ok(group.getAsJsonArray("members").remove(user.get("userId")));
        });
    }

    /** post/{id} and group/{code}: the app puts the key in the path, so these are matched by prefix. */
    private void registerDetail() {
        server.routePrefix("GET", ROOT + "post/", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            String key = call.path.substring((ROOT + "post/").length());
            JsonObject post = post(key);
            if (post == null) return ReplacementServer.Reply.result(404, "The post has been deleted", null);
            post.addProperty("pv", count(post, "pv") + 1);
            return ReplacementServer.Reply.ok(moment(user, post, true));
        });
        server.routePrefix("GET", ROOT + "group/", call -> {
            JsonObject user = server.login.user(call);
            if (user == null) return LoginPaths.expired();
            JsonObject group = groupByCode(call.path.substring((ROOT + "group/").length()));
            return group == null ? ReplacementServer.Reply.result(404, "No such group", null) : ReplacementServer.Reply.ok(group(user, group));
        });
    }

    // ---- posts ----

    /** Posts not deleted, newest first, that match. */
    private List<JsonObject> live(Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : moments.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            normalise(post);
            if (!post.get("deleted").getAsBoolean() && match.test(post)) list.add(post);
        }
        list.sort(Comparator.comparingInt(p -> -seq(p)));
        return list;
    }

    /** A post by id or code, if not deleted. */
    private JsonObject post(String key) {
        if (key == null) return null;
        for (JsonObject post : live(p -> true)) {
            if (post.get("id").getAsString().equals(key) || post.get("code").getAsString().equals(key)) return post;
        }
        return null;
    }

    private static void normalise(JsonObject post) {
        for (String list : new String[]{"likes", "comments"}) if (!post.has(list)) post.add(list, new JsonArray());
        if (!post.has("deleted")) post.addProperty("deleted", false);
    }

    private JsonObject newPost(JsonObject user, JsonObject req, String parPostCode) {
        int next = 1;
        for (JsonElement post : moments.getAsJsonArray("posts")) next = Math.max(next, seq(post.getAsJsonObject()) + 1);
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(next));
        post.addProperty("code", "P" + next);
        post.addProperty("userId", id(user));
        post.addProperty("content", string(req, "content") == null ? "" : string(req, "content"));
        post.addProperty("createTime", LocalDateTime.now().format(TIME));
        for (String field : new String[]{"imgs", "addr", "lat", "lng", "groupCode", "visibleScope"}) {
            if (req.has(field) && !req.get(field).isJsonNull()) post.add(field, req.get(field));
        }
        if (parPostCode != null) post.addProperty("parPostCode", parPostCode);
        normalise(post);
        moments.getAsJsonArray("posts").add(post);
        return post;
    }

    /** A post as the app reads it for this caller; the detail carries the first page of likes and comments. */
    private JsonObject moment(JsonObject user, JsonObject post, boolean withParent) {
        JsonObject m = new JsonObject();
        for (String field : new String[]{"id", "code", "content", "createTime", "imgs", "addr", "lat", "lng", "groupCode", "parPostCode"}) {
            if (post.has(field)) m.add(field, post.get(field));
        }
        author(m, post.get("userId").getAsString());
        m.addProperty("deletable", post.get("userId").getAsString().equals(id(user)));
        String code = post.get("code").getAsString();
        m.addProperty("forwardNo", String.valueOf(live(p -> code.equals(string(p, "parPostCode"))).size()));
        m.addProperty("pv", String.valueOf(count(post, "pv")));
        JsonObject group = groupByCode(string(post, "groupCode"));
        if (group != null) m.add("groupName", group.get("groupName"));
        JsonObject likes = new JsonObject();
        JsonArray likeList = new JsonArray();
        JsonArray liked = post.getAsJsonArray("likes");
        for (int i = liked.size() - 1; i >= 0 && likeList.size() < 25; i--) likeList.add(like(post, liked.get(i).getAsString()));
        likes.add("list", likeList);
        likes.addProperty("total", liked.size());
        likes.addProperty("likeStatus", liked.contains(user.get("userId")));
        m.add("likesPage", likes);
        JsonObject comments = new JsonObject();
        JsonArray commentList = new JsonArray();
        for (JsonObject comment : newestFirst(post.getAsJsonArray("comments"))) {
            if (commentList.size() < 5) commentList.add(comment(user, post, comment));
        }
        comments.add("list", commentList);
        comments.addProperty("total", post.getAsJsonArray("comments").size());
        m.add("commentPage", comments);
        String parent = string(post, "parPostCode");
        if (withParent && parent != null) {
            JsonObject original = post(parent);
            // A deleted original shows as an empty parent: the app then says the post was deleted.
            m.add("parPost", original == null ? new JsonObject() : moment(user, original, false));
        }
        return m;
    }

    private ReplacementServer.Reply flow(JsonObject user, List<JsonObject> posts, String offset) {
        int after = offset == null || offset.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(offset);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject post : posts) {
            if (seq(post) < after && page.size() < FLOW_SIZE) page.add(post);
        }
        return listAnswer(user, page, page.isEmpty() ? offset : page.get(page.size() - 1).get("id").getAsString(), posts.size());
    }

    private ReplacementServer.Reply listAnswer(JsonObject user, List<JsonObject> posts, String offset, int total) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) list.add(moment(user, post, true));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("offSet", offset);
        answer.addProperty("total", total);
        return ReplacementServer.Reply.ok(answer);
    }

    private interface Shown {
        JsonObject show(JsonObject item);
    }

    /** pageNum from 1, pageSize 10 unless asked otherwise. */
    private static ReplacementServer.Reply page(ReplacementServer.Call call, List<JsonObject> items, Shown shown) {
        int pageNum = Math.max(1, intQuery(call, "pageNum", 1));
        int pageSize = Math.max(1, intQuery(call, "pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < items.size() && i < pageNum * pageSize; i++) list.add(shown.show(items.get(i)));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        answer.addProperty("total", items.size());
        return ReplacementServer.Reply.ok(answer);
    }

    private void seen(JsonObject user, List<JsonObject> posts) {
        int newest = 0;
        for (JsonObject post : posts) newest = Math.max(newest, seq(post));
        moments.getAsJsonObject("seen").addProperty(id(user), newest);
    }

    // ---- likes and comments ----

    private JsonObject like(JsonObject post, String userId) {
        JsonObject like = new JsonObject();
        author(like, userId);
        like.addProperty("code", post.get("code").getAsString() + "-L" + userId);
        like.addProperty("postCode", post.get("code").getAsString());
        like.addProperty("toUserId", post.get("userId").getAsString());
        return like;
    }

    private JsonObject addComment(JsonObject user, JsonObject post, JsonObject req) {
        int next = 1;
        for (JsonElement p : moments.getAsJsonArray("posts")) {
            for (JsonElement c : p.getAsJsonObject().has("comments") ? p.getAsJsonObject().getAsJsonArray("comments") : new JsonArray()) {
                next = Math.max(next, Integer.parseInt(c.getAsJsonObject().get("code").getAsString().substring(1)) + 1);
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("code", "C" + next);
        comment.addProperty("userId", id(user));
        comment.addProperty("content", string(req, "content"));
        comment.addProperty("createTime", LocalDateTime.now().format(TIME));
        if (!blank(req, "parCommentUserId")) {
            comment.add("parCommentUserId", req.get("parCommentUserId"));
            comment.add("parCommentUserName", req.get("parCommentUserName"));
        }
        post.getAsJsonArray("comments").add(comment);
        return comment;
    }

    private JsonObject comment(JsonObject user, JsonObject post, JsonObject stored) {
        JsonObject comment = stored.deepCopy();
        author(comment, stored.get("userId").getAsString());
        comment.addProperty("postCode", post.get("code").getAsString());
        comment.addProperty("deletable", stored.get("userId").getAsString().equals(id(user)));
        return comment;
    }

    private static List<JsonObject> newestFirst(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = array.size() - 1; i >= 0; i--) list.add(array.get(i).getAsJsonObject());
        return list;
    }

    // ---- people, follows, groups, topics ----

    /** A signed-in user or one of the seeded people, as the moments back end shows a person. */
    private JsonObject person(String userId) {
        if (userId == null) return null;
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject();
            if (!u.get("userId").getAsString().equals(userId)) continue;
            JsonObject p = new JsonObject();
            p.add("userId", u.get("userId"));
            p.add("userName", u.get("username"));
            p.add("userNo", u.get("userNo"));
            p.add("firstName", u.get("firstName"));
            p.add("firstNameColor", u.get("firstNameColor"));
            p.add("orgPathName", u.get("orgNamePath"));
            p.add("curImage", u.get("picUrl"));
            return p;
        }
        for (JsonElement element : moments.getAsJsonArray("people")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) return element.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private void author(JsonObject target, String userId) {
        JsonObject person = person(userId);
        if (person == null) return;
        for (String field : new String[]{"userId", "userName", "userNo", "firstName", "firstNameColor", "orgPathName", "curImage"}) {
            target.add(field, person.has(field) ? person.get(field) : JsonNull.INSTANCE);
        }
    }

    private List<String> followed(String userId) {
        List<String> list = new ArrayList<>();
        for (JsonElement f : moments.getAsJsonArray("follows")) {
            if (f.getAsJsonObject().get("userId").getAsString().equals(userId)) list.add(f.getAsJsonObject().get("toUserId").getAsString());
        }
        return list;
    }

    private List<String> followers(String userId) {
        List<String> list = new ArrayList<>();
        for (JsonElement f : moments.getAsJsonArray("follows")) {
            if (f.getAsJsonObject().get("toUserId").getAsString().equals(userId)) list.add(f.getAsJsonObject().get("userId").getAsString());
        }
        return list;
    }

    private JsonObject follow(String from, String to) {
        JsonObject follow = new JsonObject();
        JsonObject a = person(from);
        JsonObject b = person(to);
        follow.addProperty("code", "F" + from + "-" + to);
        follow.addProperty("userId", from);
        follow.add("userName", a == null ? JsonNull.INSTANCE : a.get("userName"));
        follow.add("userNo", a == null ? JsonNull.INSTANCE : a.get("userNo"));
        follow.addProperty("toUserId", to);
        follow.add("toUserName", b == null ? JsonNull.INSTANCE : b.get("userName"));
        follow.add("toUserNo", b == null ? JsonNull.INSTANCE : b.get("userNo"));
        follow.addProperty("followStatus", followed(from).contains(to));
        return follow;
    }

    private JsonObject groupByCode(String code) {
        if (code == null) return null;
        for (JsonElement group : moments.getAsJsonArray("groups")) {
            if (group.getAsJsonObject().get("code").getAsString().equals(code)) return group.getAsJsonObject();
        }
        return null;
    }

    private static List<String> members(JsonObject group) {
        List<String> list = new ArrayList<>();
        for (JsonElement member : group.getAsJsonArray("members")) list.add(member.getAsString());
        return list;
    }

    private JsonObject group(JsonObject user, JsonObject stored) {
        JsonObject group = new JsonObject();
        for (String field : new String[]{"code", "groupName", "groupImage", "groupDesc"}) group.add(field, stored.get(field));
        group.addProperty("id", stored.get("code").getAsString());
        List<String> members = members(stored);
        group.addProperty("joinStatus", members.contains(id(user)));
        group.addProperty("usersTotal", members.size());
        JsonArray users = new JsonArray();
        for (String member : members) if (users.size() < 3) users.add(person(member));
        group.add("userVOList", users);
        String code = stored.get("code").getAsString();
        group.addProperty("uv", String.valueOf(live(p -> code.equals(string(p, "groupCode"))).size()));
        group.addProperty("pv", String.valueOf(members.size()));
        return group;
    }

    private JsonArray topics() {
        JsonArray list = new JsonArray();
        for (JsonElement element : moments.getAsJsonArray("topics")) {
            JsonObject topic = element.getAsJsonObject().deepCopy();
            String tag = "#" + topic.get("name").getAsString() + "#";
            int posts = live(p -> p.get("content").getAsString().contains(tag)).size();
            topic.addProperty("postCount", posts);
            topic.addProperty("postNo", posts);
            list.add(topic);
        }
        return list;
    }

    private JsonObject topic(String code, String name) {
        for (JsonElement element : topics()) {
            JsonObject topic = element.getAsJsonObject();
            if (topic.get("code").getAsString().equals(code) || topic.get("name").getAsString().equals(name)) return topic;
        }
        return null;
    }

    // ---- values ----

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static int seq(JsonObject post) {
        return Integer.parseInt(post.get("id").getAsString());
    }

    private static int count(JsonObject post, String field) {
        if (!post.has(field) || post.get(field).isJsonNull()) return 0;
        JsonElement value = post.get(field);
        return value.isJsonArray() ? value.getAsJsonArray().size() : value.getAsInt();
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    private static boolean blank(JsonObject object, String field) {
        String value = string(object, field);
        return value == null || value.trim().isEmpty();
    }

    /** How many pictures and videos a post's imgs (the JSON of the app's UploadResultBean) holds. */
    private static int media(JsonObject req) {
        if (blank(req, "imgs")) return 0;
        try {
            JsonObject imgs = JsonParser.parseString(string(req, "imgs")).getAsJsonObject();
            return count(imgs, "images") + count(imgs, "videos");
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int intQuery(ReplacementServer.Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
