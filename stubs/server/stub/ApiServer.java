// Stand-in for the app's server (VttmApp.web_url), which can't be had here: a small working server
// of the calls the app makes, under /t_api/api/ on 127.0.0.1. Its answers are computed from a data
// file (profiles, stars, success stories, voice files) and from the calls made (PINs, tokens,
// requests, work details), which it keeps in memory.
// Run alone: see README.md; tests start it in-process with ApiServer.start(0, dataFile).
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    private static final String BASE = "/t_api/api/";

    private final HttpServer server;
    private final List<JSONObject> profiles = new ArrayList<>();
    private final JSONArray stars, stories, voices;
    /** token -> profile_id, for the tokens that enter-pin gave. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Requests in the order sent: {from profile_id, to profile_id}. */
    private final List<String[]> requests = new ArrayList<>();

    /** Usage: ApiServer PORT DATA_FILE (port 0 takes any free one). */
    public static void main(String[] args) throws Exception {
        ApiServer api = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Serving " + args[1] + " at " + api.url());
    }

    public static ApiServer start(int port, String dataFile) throws IOException, JSONException {
        String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new ApiServer(port, new JSONObject(data));
    }

    private ApiServer(int port, JSONObject data) throws IOException, JSONException {
        JSONArray all = data.getJSONArray("profiles");
        for (int i = 0; i < all.length(); i++) {
            profiles.add(all.getJSONObject(i));
        }
        stars = data.getJSONArray("stars");
        stories = data.getJSONArray("success_stories");
        voices = data.getJSONArray("voices");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** The address to set as VttmApp.web_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = null;
        int failure = 404;
        try {
            JSONObject in = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
            answer = answer(name, in, exchange.getRequestHeaders().getFirst("X-Authorization"));
        } catch (JSONException | NumberFormatException e) {
            failure = 400;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(failure, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to call `name`, or null for a call this server doesn't know. */
    private JSONObject answer(String name, JSONObject in, String token) throws JSONException {
        switch (name) {
            case "login":
                for (JSONObject p : profiles) {
                    if (p.getString("main_mob").equals(in.optString("mobile"))
                            && p.getString("password").equals(in.optString("password"))) {
                        return status(true, "Login successful")
                                .put("profile_id", p.getString("profile_id"))
                                .put("pin_status", p.has("pin") ? "1" : "0");
                    }
                }
                return status(false, "Invalid mobile number or password");
            case "set-pin": {
                JSONObject p = profile(in.optString("profile_id"));
                if (p == null) {
                    return status(false, "Profile not found");
                }
                p.put("pin", in.optString("pin"));
                return status(true, "PIN set successfully");
            }
            case "enter-pin": {
                JSONObject p = profile(in.optString("profile_id"));
                if (p == null || !in.optString("pin").equals(p.optString("pin", null))) {
                    return status(false, "Invalid PIN");
                }
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, p.getString("profile_id"));
                return status(true, "PIN verified").put("token", newToken);
            }
            default:
                break;
        }
        JSONObject me = token == null ? null : profile(tokens.get(token));
        if (me == null) {
            return status(false, "Unauthorized").put("data", new JSONArray());
        }
        String myId = me.getString("profile_id");
        switch (name) {
            case "profile":
                return data(Collections.singletonList(pick(me, "profile_id", "name", "gender", "main_mob", "alternate_mob",
                        "form_photo", "groom_bride_photo", "category", "company", "working_place",
                        "salary_detail")));
            case "all-profiles":
            case "all-profiles-search": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject p : otherGender(me)) {
                    if (name.equals("all-profiles") || matches(p, in)) {
                        rows.add(pick(p, "profile_id", "name", "gender", "main_mob", "alternate_mob",
                                "form_photo", "groom_bride_photo", "company", "working_place",
                                "salary_detail", "rasi", "match_result"));
                    }
                }
                return data(rows);
            }
            case "recent-profiles": {
                List<JSONObject> others = otherGender(me);
                others.sort((a, b) -> b.optString("registered").compareTo(a.optString("registered")));
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject p : others.subList(0, Math.min(10, others.size()))) {
                    rows.add(pick(p, "profile_id", "name", "gender", "main_mob", "alternate_mob",
                            "form_photo", "groom_bride_photo"));
                }
                return data(rows);
            }
            case "star-list": {
                List<JSONObject> rows = new ArrayList<>();
                for (int i = 0; i < stars.length(); i++) {
                    rows.add(new JSONObject().put("star", stars.getString(i)));
                }
                return status(true, "Star list").put("data", new JSONArray(rows));
            }
            case "send-request": {
                String to = in.optString("RequestedId");
                if (profile(to) == null) {
                    return status(false, "Profile not found");
                }
                for (String[] r : requests) {
                    if (r[0].equals(myId) && r[1].equals(to)) {
                        return status(false, "Profile already requested");
                    }
                }
                if (sentBy(myId).size() >= me.getInt("request_limit")) {
                    return status(false, "Request limit reached");
                }
                requests.add(new String[] {myId, to});
                return status(true, "Request sent successfully");
            }
            case "request-count": {
                int limit = me.getInt("request_limit");
                int sent = sentBy(myId).size();
                return status(true, "Request count")
                        .put("total_count", String.valueOf(limit))
                        .put("complete_count", String.valueOf(sent))
                        .put("pending_count", String.valueOf(limit - sent));
            }
            case "requested-profiles": {
                List<JSONObject> rows = new ArrayList<>();
                for (String[] r : sentBy(myId)) {
                    JSONObject p = profile(r[1]);
                    rows.add(new JSONObject()
                            .put("id", String.valueOf(requests.indexOf(r) + 1))
                            .put("requested_id", r[1])
                            .put("mobile_number", p.getString("main_mob"))
                            .put("alternate_mobile_number", p.getString("alternate_mob"))
                            .put("groom_bride_photo", p.getString("groom_bride_photo")));
                }
                return data(rows);
            }
            case "interest-profile": {
                List<JSONObject> rows = new ArrayList<>();
                for (String[] r : requests) {
                    if (r[1].equals(myId)) {
                        rows.add(pick(profile(r[0]), "profile_id", "form_photo", "groom_bride_photo"));
                    }
                }
                return data(rows);
            }
            case "success-story":
                if (stories.length() == 0) {
                    return status(false, "No success stories yet");
                }
                return status(true, "Success stories").put("data", stories);
            case "getaudio": {
                List<JSONObject> rows = new ArrayList<>();
                for (int i = 0; i < voices.length(); i++) {
                    rows.add(voices.getJSONObject(i));
                }
                return data(rows);
            }
            case "update-work-detail":
                for (String key : new String[] {"company", "working_place", "salary_detail"}) {
                    me.put(key, in.optString(key));
                }
                return status(true, "Work details updated successfully");
            default:
                return null;
        }
    }

    /** all-profiles-search: from_age <= age <= to_age and rasi = search_star; an empty key doesn't filter. */
    private static boolean matches(JSONObject p, JSONObject in) throws JSONException {
        int age = p.getInt("age");
        String from = in.optString("from_age"), to = in.optString("to_age"), star = in.optString("search_star");
        return (from.isEmpty() || age >= Integer.parseInt(from))
                && (to.isEmpty() || age <= Integer.parseInt(to))
                && (star.isEmpty() || star.equalsIgnoreCase(p.getString("rasi")));
    }

    private JSONObject profile(String id) throws JSONException {
        for (JSONObject p : profiles) {
            if (p.getString("profile_id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private List<JSONObject> otherGender(JSONObject me) throws JSONException {
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject p : profiles) {
            if (!p.getString("gender").equalsIgnoreCase(me.getString("gender"))) {
                others.add(p);
            }
        }
        return others;
    }

    private List<String[]> sentBy(String id) {
        List<String[]> sent = new ArrayList<>();
        for (String[] r : requests) {
            if (r[0].equals(id)) {
                sent.add(r);
            }
        }
        return sent;
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            picked.put(key, from.get(key));
        }
        return picked;
    }

    private static JSONObject data(List<JSONObject> rows) throws JSONException {
        return status(true, "Success").put("total", String.valueOf(rows.size())).put("data", new JSONArray(rows));
    }

    private static JSONObject status(boolean ok, String message) throws JSONException {
        return new JSONObject().put("status", String.valueOf(ok)).put("message", message);
    }
}
