/*
 * A stand-in for the Fritz!Box, which this machine lacks. It is no Fritz!Box: it only serves the
 * login and the DSL page that NorriZo reads, from a line file that you give it.
 *
 * Start: java stubs/FritzBox.java <line-file> <password> <port>
 *
 * It listens on 127.0.0.1 at the port. GET /cgi-bin/webcm?getpage=../html/de/internet/adsldaten.xml
 * gives a page with a new challenge; POST /cgi-bin/webcm with login:command/response set to
 * "<challenge>-<MD5 over the UTF-16LE bytes of challenge-password>" (a character above 255 in the
 * password counts as a dot) gives the DSL page, built from the line file (a properties file, see
 * stubs/line.properties) read anew each time; a wrong response gets HTTP status 403.
 */

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class FritzBox {

    private static final Set<String> challenges = Collections.synchronizedSet(new HashSet<>());
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs/FritzBox.java <line-file> <password> <port>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/cgi-bin/webcm", exchange -> {
            try {
                webcm(exchange, args[0], args[1]);
            } catch (Exception e) {
                System.err.println("FritzBox: " + e);
                reply(exchange, 500, "error");
            }
        });
        server.start();
        System.out.println("FritzBox listening on 127.0.0.1:" + port);
    }

    private static void webcm(HttpExchange exchange, String lineFile, String password) throws Exception {
        String query = exchange.getRequestURI().getQuery();
        if ("GET".equals(exchange.getRequestMethod()) && "getpage=../html/de/internet/adsldaten.xml".equals(query)) {
            String challenge = String.format("%08x", random.nextInt());
            challenges.add(challenge);
            reply(exchange, 200, "<html><head><script type=\"text/javascript\">\n"
                    + "var challenge = \"" + challenge + "\";\n"
                    + "</script></head><body>Login</body></html>\n");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String response = form(exchange.getRequestBody(), "login:command/response");
            int dash = response == null ? -1 : response.indexOf('-');
            String challenge = dash < 0 ? "" : response.substring(0, dash);
            if (challenges.remove(challenge) && response.equals(challenge + "-" + md5(challenge + "-" + password))) {
                reply(exchange, 200, dslPage(lineFile));
            } else {
                reply(exchange, 403, "Login failed\n");
            }
        } else {
            reply(exchange, 404, "Not found\n");
        }
    }

    /** The value of the field in an x-www-form-urlencoded body, or null. */
    private static String form(InputStream body, String field) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(field))
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The MD5 as 32 lowercase hex digits over the UTF-16LE bytes, a character above 255 as a dot. */
    private static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder dotted = new StringBuilder();
        for (char c : text.toCharArray())
            dotted.append(c > 255 ? '.' : c);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(dotted.toString().getBytes(StandardCharsets.UTF_16LE)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Each value stands in a cell of its own line, counted from the line of its id. */
    private static String dslPage(String lineFile) throws IOException {
        Properties line = new Properties();
        try (InputStream in = new FileInputStream(lineFile)) {
            line.load(in);
        }
        return "<html><body><table>\n"
                + row("DslAtmRate", "Rate", "kbit/s", line.getProperty("downPayloadRate"), line.getProperty("upPayloadRate"))
                + row("DslCableCapacity", "Capacity", "kbit/s", line.getProperty("maxDownRate"), line.getProperty("maxUpRate"))
                + row("Profile", "Profile", line.getProperty("profile"))
                + row("DslLineLoss", "Line loss", "dB", line.getProperty("attenuation"))
                + row("DslSignalNoiseDistance", "Signal/noise distance", "dB", line.getProperty("trainingMargin"))
                + "</table></body></html>\n";
    }

    private static String row(String id, String... cells) {
        StringBuilder row = new StringBuilder("<tr id=\"" + id + "\">\n");
        for (String cell : cells)
            row.append("<td>").append(cell).append("</td>\n");
        return row.append("</tr>\n").toString();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
