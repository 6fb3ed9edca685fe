/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the PHP endpoints the screens post their form fields to, computing each reply from
 * stubs/backend/data.json and the request, and serves the placeholder images in
 * stubs/backend/upload. The start runner and the tests point constant.prefix and constant.image
 * at it.
 */
package com.torvaza.sarkarijobs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {
    static final File HOME = new File("stubs/backend");
    static final String[] JOB = {"name", "end", "start", "qualification", "vacancy", "details", "sn", "logo"};

    final HttpServer server;
    final JSONObject data;

    /** Starts the server on a free port of 127.0.0.1 with the data file's contents. */
    public Backend() throws IOException, JSONException {
        this(data());
    }

    /** Starts it with other data, in the data file's form. */
    public Backend(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The data file's contents. */
    public static JSONObject data() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(HOME, "data.json").toPath()), StandardCharsets.UTF_8));
    }

    /** Points the app at this server, as its backend's prefix and its image folder. */
    public void use() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        constant.prefix = base + "/api/";
        constant.image = base + "/upload/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Read as sent: a path that starts with "//" would parse as an authority.
        String path = exchange.getRequestURI().toString();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/upload/")) {
            File file = new File(HOME, "upload/" + name);
            send(exchange, file.isFile() ? 200 : 404, "image/png", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        JSONObject reply;
        try {
            reply = path.contains("/api/") ? answer(name, form(exchange.getRequestBody())) : null;
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (reply == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply to one endpoint, or null where the endpoint or the item asked for is unknown. */
    JSONObject answer(String endpoint, Map<String, String> form) throws JSONException {
        JSONArray jobs = data.getJSONArray("jobs");
        String cat = form.get("cat");
        switch (endpoint) {
            case "ads.php":
                return list(data.getJSONArray("ads"), item -> true, "image");
            case "jobs.php":
                return list(jobs, job -> cat == null || same(job, "category", cat), JOB);
            case "category.php":
                return names(jobs, "category");
            case "search.php":
                String text = form.getOrDefault("search", "").toLowerCase(Locale.ROOT);
                return list(jobs, job -> job.optString("name").toLowerCase(Locale.ROOT).contains(text), JOB);
            case "saved.php":
                List<String> sns = Arrays.asList(form.getOrDefault("data", "").split(","));
                return list(jobs, job -> sns.contains(job.optString("sn")), JOB);
            case "jobdetail.php":
                return jobdetail(jobs, form.get("sn"));
            case "results.php":
                return list(data.getJSONArray("results"), item -> true, "title", "image", "author", "blog", "date", "url");
            case "blog.php":
                return list(data.getJSONArray("blogs"), item -> true, "title", "image", "author", "blog", "date", "sn");
            case "blogdetail.php":
                JSONObject blog = find(data.getJSONArray("blogs"), form.get("sn"));
                return blog == null ? null : pick(blog, "date", "title", "blog", "image");
            case "class.php":
                return list(data.getJSONArray("classes"), item -> same(item, "state", form.get("state"))
                        && same(item, "city", form.get("city")) && same(item, "subject", cat), "name", "image", "mobile", "details");
            case "papercat.php":
                JSONObject reply = names(data.getJSONArray("papers"), "cat");
                JSONObject block = data.getJSONObject("papercat");
                for (String key : new String[]{"title", "info", "button", "redirect"}) {
                    reply.put(key, block.getString(key));
                }
                return reply;
            case "paper.php":
                return list(data.getJSONArray("papers"), paper -> same(paper, "cat", cat), "title", "pdf");
            case "important.php":
                return list(data.getJSONArray("important"), item -> true, "name", "url");
            default:
                return null;
        }
    }

    static boolean same(JSONObject item, String field, String value) {
        return item.optString(field).equalsIgnoreCase(value);
    }

    /** {"data": [...]}: the items that pass, each cut down to keys. */
    static JSONObject list(JSONArray items, Predicate<JSONObject> passes, String... keys) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (passes.test(items.getJSONObject(i))) {
                out.put(pick(items.getJSONObject(i), keys));
            }
        }
        return new JSONObject().put("data", out);
    }

    /** {"data": [{"name"}]}: the distinct values of field, in the order they first come. */
    static JSONObject names(JSONArray items, String field) throws JSONException {
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < items.length(); i++) {
            seen.add(items.getJSONObject(i).getString(field));
        }
        JSONArray out = new JSONArray();
        for (String name : seen) {
            out.put(new JSONObject().put("name", name));
        }
        return new JSONObject().put("data", out);
    }

    /** The job, with the other jobs of its category as "rel" and its books, where it has any. */
    static JSONObject jobdetail(JSONArray jobs, String sn) throws JSONException {
        JSONObject job = find(jobs, sn);
        if (job == null) {
            return null;
        }
        JSONObject reply = pick(job, "name", "start", "end", "vacancy", "qualification", "age", "details", "pdf", "link", "info", "banner");
        JSONObject rel = list(jobs, other -> other != job && same(other, "category", job.optString("category")), "name", "end", "sn");
        if (rel.getJSONArray("data").length() > 0) {
            reply.put("rel", rel.getJSONArray("data"));
        }
        if (job.has("books")) {
            reply.put("books", job.getJSONArray("books"));
        }
        return reply;
    }

    static JSONObject find(JSONArray items, String sn) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("sn").equals(sn)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** The item cut down to keys; a key the item lacks stays out of the reply. */
    static JSONObject pick(JSONObject item, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.putOpt(key, item.opt(key));
        }
        return out;
    }

    /** The url-encoded form fields of a POST body. */
    static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
