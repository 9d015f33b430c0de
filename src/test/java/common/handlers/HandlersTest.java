/*
 * Runs a local HTTP server in place of the Telegram API and points the telegram system properties
 * at it. It then drives ExceptionHandler and Notifier and checks the exact texts that arrive, in
 * order.
 */
package common.handlers;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Vector;
import org.apache.logging.log4j.LogManager;
import org.junit.Test;

public class HandlersTest {

    @Test
    public void sendsEachTextToTelegram() throws Exception {
        List<String> texts = new Vector<>();
        // Port 0 lets the system pick a free port, which is read back for telegram.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/botT/sendMessage", exchange -> {
            // Strips the form prefix for chat 1 and app name "app", leaving only the message text.
            texts.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes()), "UTF-8").replace("chat_id=1&text=app: ", ""));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("telegram.url", "http://localhost:" + server.getAddress().getPort());
        System.setProperty("telegram.token", "T");
        System.setProperty("telegram.chat", "1");

        ExceptionHandler handler = new ExceptionHandler("app", LogManager.getLogger(), null);
        handler.Handle("failed", new Exception("boom"));
        handler.Handle(new Exception());
        handler.Handle("x".repeat(4001));
        handler.Handle((String) null);
        new Notifier("app", "ops", null).notifyAll("started");
        server.stop(0);

        // Five calls yield four texts: the null message sends nothing, and the 4001-character one
        // arrives cut to 4000.
        assertEquals(List.of("failed\r\njava.lang.Exception: boom\r\nboom", "java.lang.Exception", "x".repeat(4000), "started"), texts);
    }
}
