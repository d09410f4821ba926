/*
 * Serves HTTP on a free loopback port from one daemon thread that handles one connection at a
 * time. It reads the head up to the blank line, reads as many body bytes as Content-Length gives,
 * records the first line and the body, and replies 200 with the fixed answer. Tests point the
 * app's host setting at host() and read lines and bodies afterwards; close() stops the loop.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tiny HTTP server on 127.0.0.1 for the ad layer's requests: it keeps each request's first line and body and
 * answers every one with the same JSON. A raw socket, because the app sends a header with a blank name.
 */
public final class LocalHttp implements AutoCloseable {

    /**
     * The single accept thread fills both lists in the same order, so lines.get(i) and
     * bodies.get(i) belong to one request. Copy-on-write lists let the test thread read them while
     * the server runs.
     */
    public final List<String> lines = new CopyOnWriteArrayList<>();
    public final List<byte[]> bodies = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    public LocalHttp(String answer) throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // close() makes accept throw; the IOException is swallowed, the loop then sees the
            // socket closed, and it ends.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    String head = readHead(in);
                    int length = 0;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            // 15 is the length of "content-length:"; without that header the body
                            // is read as empty.
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    byte[] body = new byte[length];
                    int read = 0;
                    while (read < length) {
                        int n = in.read(body, read, length - read);
                        // At end of stream the loop stops early and the rest of the body array
                        // stays zero.
                        if (n < 0) break;
                        read += n;
                    }
                    lines.add(head.split("\r\n")[0]);
                    bodies.add(body);
                    byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                    OutputStream os = socket.getOutputStream();
                    os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + out.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    os.write(out);
                    os.flush();
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') break;
        }
        return head.toString("UTF-8");
    }

    public String host() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
