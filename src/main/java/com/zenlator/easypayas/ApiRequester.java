/*
 * Builds a URL-encoded form body from name/value pairs, sends it in a blocking POST, and reads the
 * whole reply into a UTF-8 string.
 */
package com.zenlator.easypayas;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Posts form fields to the account API and returns the reply's body. Called on worker threads.
 */
class ApiRequester {

    /**
     * Blocks for up to the connect and read timeouts, so it must not run on the main thread. A
     * timeout or an HTTP error status reaches the caller as an IOException.
     */
    static String sendRequest(List<NameValuePair> fields, String url) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair field : fields) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Names and values are encoded separately and joined with '=' and '&', and a null
            // value is sent as empty. For example, name "a b" with value "x&y" gives a+b=x%26y.
            form.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            // The reply is decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
