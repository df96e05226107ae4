// Stand-in for the telemetry collector the app exports to (OTLP/HTTP, protobuf bodies), on
// loopback; the app is pointed at it with the system property "elvilio.telemetry.collector"
// (app.cache.TelemetryServiceCompanion). Each POST to /v1/logs or /v1/traces is answered 200 with
// an empty Export*ServiceResponse, and kept with the strings its protobuf holds (read the way
// `protoc --decode_raw` does: every length-delimited field that parses as a message is walked,
// every other one that is UTF-8 text is a string). stop() makes it unreachable; start() serves
// again on the same port.
package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OtlpCollector {
    /** One export request: its path and the strings in its body. */
    public static final class Request {
        public final String path;
        public final List<String> strings;

        Request(String path, List<String> strings) {
            this.path = path;
            this.strings = strings;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private int port;
    private HttpServer server;

    /** Serves on a free loopback port, then on the same one after stop(). */
    public synchronized OtlpCollector start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        for (String path : new String[] {"/v1/logs", "/v1/traces"}) {
            server.createContext(path, exchange -> {
                byte[] body = readAll(exchange.getRequestBody());
                List<String> strings = new ArrayList<>();
                walk(body, strings);
                requests.add(new Request(exchange.getRequestURI().getPath(), strings));
                exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
        }
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The value for the app's collector setting. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Every string received on path. */
    public List<String> strings(String path) {
        List<String> all = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                all.addAll(request.strings);
            }
        }
        return all;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Walks a message, adding its strings; false when bytes is not a whole message. */
    private static boolean walk(byte[] bytes, List<String> strings) {
        List<String> found = new ArrayList<>();
        int[] at = {0};
        while (at[0] < bytes.length) {
            long key = varint(bytes, at);
            if (key < 8) {
                return false;
            }
            switch ((int) (key & 7)) {
                case 0:
                    varint(bytes, at);
                    break;
                case 1:
                    at[0] += 8;
                    break;
                case 5:
                    at[0] += 4;
                    break;
                case 2:
                    long length = varint(bytes, at);
                    if (length < 0 || at[0] + length > bytes.length) {
                        return false;
                    }
                    byte[] field = java.util.Arrays.copyOfRange(bytes, at[0], at[0] + (int) length);
                    at[0] += (int) length;
                    String text = text(field);
                    if (text != null && !text.isEmpty() && (text.chars().allMatch(c -> c >= 0x20) || !walk(field, found))) {
                        found.add(text);
                    } else if (text == null) {
                        // A message, or bytes (ids) that are neither.
                        walk(field, found);
                    }
                    break;
                default:
                    return false;
            }
            if (at[0] > bytes.length) {
                return false;
            }
        }
        strings.addAll(found);
        return true;
    }

    private static long varint(byte[] bytes, int[] at) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= bytes.length) {
                return -1;
            }
            byte b = bytes[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        return -1;
    }

    private static String text(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
