// Part of the stand-in for the vendor cloud server (see CloudStandIn). Some of the app's requests
// (the xUtils downloads) put raw JSON - quotes and braces - in the request line, which the JDK's
// HTTP server refuses as a bad request. This front takes each connection on the stand-in's port,
// percent-encodes those characters in the request line and hands the request, closed after one
// exchange, to the HTTP server behind it.
package standin.cloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class LenientFront {
    private final ServerSocket serverSocket;
    private final int backendPort;
    private final ExecutorService executor;

    LenientFront(int port, int backendPort, ExecutorService executor) throws IOException {
        this.serverSocket = new ServerSocket();
        this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backendPort = backendPort;
        this.executor = executor;
        Thread acceptor = new Thread(this::accept, "cloud-stand-in-front");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(rewrite(head).getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            executor.execute(() -> copy(in, toBackend));
            copy(backend.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /** The request head up to and including the blank line, or null at end of stream. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] bytes = head.toByteArray();
            int n = bytes.length;
            if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') {
                return new String(bytes, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Encodes what a URI may not hold in the request target; one exchange per connection. */
    private static String rewrite(String head) {
        int lineEnd = head.indexOf("\r\n");
        String line = head.substring(0, lineEnd);
        int first = line.indexOf(' ');
        int last = line.lastIndexOf(' ');
        StringBuilder out = new StringBuilder(line.substring(0, first + 1));
        String target = line.substring(first + 1, last);
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean escapeStart = c == '%' && i + 2 < target.length()
                    && Character.digit(target.charAt(i + 1), 16) >= 0 && Character.digit(target.charAt(i + 2), 16) >= 0;
            if (c <= 0x20 || c >= 0x7F || "\"<>{}|\\^`".indexOf(c) >= 0 || (c == '%' && !escapeStart)) {
                out.append('%').append(String.format("%02X", (int) c & 0xFF));
            } else {
                out.append(c);
            }
        }
        out.append(line.substring(last));
        StringBuilder headers = new StringBuilder();
        for (String header : head.substring(lineEnd + 2).split("\r\n")) {
            if (!header.isEmpty() && !header.toLowerCase().startsWith("connection:")) {
                headers.append(header).append("\r\n");
            }
        }
        return out + "\r\n" + headers + "Connection: close\r\n\r\n";
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
