// Stand-in for the account API under app_url (part of the local server): it keeps users and their
// tokens in memory and answers the app's form posts with the JSON replies it reads (status, details,
// user_id, all strings). Products come from stubs/data/products.json; nothing is ever sold.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every /APICall/ request to answer, which picks a reply by the rest of the path and runs
 * under the object's lock over the two maps. CreateUser keys a user by the decoded name and gives
 * it the next count as its id. getToken maps a fresh random token to that id. GetProduct accepts
 * any token in that map and rereads products.json on each call.
 */
class AccountApi {
    private static final class User {
        final String id;
        String password;
        String contact;

        User(String id, String password, String contact) {
            this.id = id;
            this.password = password;
            this.contact = contact;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final File products;

    AccountApi(File dataDir) {
        products = new File(dataDir, "products.json");
    }

    void register(HttpServer server) {
        server.createContext("/APICall/", exchange -> {
            try {
                String call = exchange.getRequestURI().getPath().substring("/APICall/".length());
                JSONObject reply = answer(call, form(exchange));
                LocalServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
    }

    private synchronized JSONObject answer(String call, Map<String, String> form) throws JSONException, IOException {
        switch (call) {
            case "CheckUserName":
                return users.containsKey(form.get("name")) ? error("User already exists") : success(null);
            case "CreateUser": {
                // The app URL-encodes the name once more before the form encoding.
                String email = URLDecoder.decode(form.getOrDefault("name", ""), "UTF-8");
                if (email.isEmpty() || users.containsKey(email)) {
                    return error("User already exists");
                }
                users.put(email, new User(String.valueOf(users.size() + 1), form.get("password"), form.get("contact")));
                return success("User created");
            }
            case "UpdateUserPassword": {
                User user = users.get(URLDecoder.decode(form.getOrDefault("email", ""), "UTF-8"));
                if (user == null) {
                    return error("User not found");
                }
                user.password = form.get("password");
                user.contact = form.get("contact");
                return success("Password updated");
            }
            case "getToken": {
                User user = users.get(form.get("username"));
                if (user == null || !user.password.equals(form.get("password"))) {
                    return error("Invalid user name or password");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.id);
                return success(token).put("user_id", user.id);
            }
            case "GetProduct": {
                if (!tokens.containsKey(form.get("token"))) {
                    return error("Invalid token");
                }
                JSONObject product = new JSONObject(new String(Files.readAllBytes(products.toPath()), StandardCharsets.UTF_8))
                        .optJSONObject(form.getOrDefault("product_id", ""));
                return product == null ? error("Unknown product") : success(null)
                        .put("name", product.getString("name")).put("price", product.getString("price")).put("image", product.getString("image"));
            }
            default:
                return error("Unknown call " + call);
        }
    }

    private static JSONObject success(String details) throws JSONException {
        JSONObject reply = new JSONObject().put("status", "Success");
        return details == null ? reply : reply.put("details", details);
    }

    private static JSONObject error(String details) throws JSONException {
        return new JSONObject().put("status", "Error").put("details", details);
    }

    /** The form fields of a POST body, or of the query of a GET. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String encoded;
        try (InputStream in = exchange.getRequestBody()) {
            encoded = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (encoded.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            encoded = exchange.getRequestURI().getRawQuery();
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
