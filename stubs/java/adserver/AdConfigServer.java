// Stand-in for the game's ad-configuration server, on this machine's loopback: it answers
// /ad/getOne?gid=G with the answer stored for G in ad-config.json beside it, and with 404 for a gid
// it does not hold.
package adserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {

    private final HttpServer mServer;

    public AdConfigServer() throws Exception {
        JSONObject games;
        try (InputStream in = AdConfigServer.class.getResourceAsStream("ad-config.json")) {
            games = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/ad/getOne", exchange -> {
            String gid = "";
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (pair.startsWith("gid=")) {
                    gid = pair.substring(4);
                }
            }
            JSONObject answer = games.optJSONObject(gid);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    /** The value for Const.AD_Url: the game id and version are appended to it. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/ad/getOne?gid=";
    }

    public void stop() {
        mServer.stop(0);
    }
}
