/*
 * Posts application-prefixed text to the Telegram Bot API sendMessage endpoint, reading the base
 * URL, bot token and chat id from system properties on every call.
 */
package common.helpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.logging.log4j.Logger;

public class TelegramHelper {

    private String appName;

    public TelegramHelper(String appName) {
        this.appName = appName;
    }

    public TelegramHelper(String appName, Logger logger) {
        this(appName);
    }

    public void SendMessage(String message) throws IOException {
        // The base URL falls back to the public API when telegram.url is unset, which lets tests
        // send requests to a local server.
        String url = System.getProperty("telegram.url", "https://api.telegram.org") + "/bot" + System.getProperty("telegram.token");
        String body = "chat_id=" + URLEncoder.encode(System.getProperty("telegram.chat"), "UTF-8")
                + "&text=" + URLEncoder.encode(appName + ": " + message, "UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/sendMessage").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        // Any 4xx or 5xx status becomes an IOException carrying the code.
        if (connection.getResponseCode() >= 400)
            throw new IOException("HTTP " + connection.getResponseCode());
    }
}
