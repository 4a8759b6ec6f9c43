// Replacement for the unreachable image resize service (http://img.cdn.example/resize/c{width}x{height}/{scheme}/{host}/{path})
// that the app's image loader asks for resized pictures (the main banner among them).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves, on plain HTTP port 80 of the stub server's address, each resize request with a PNG of the asked size in
 * one solid colour taken from the source picture's address (the pictures themselves are not kept); other paths 404.
 */
final class Images {
    private static final Pattern RESIZE = Pattern.compile("/resize/c(\\d+)x(\\d+)/(.+)");

    private Images() {}

    static void start(InetAddress address, Executor executor) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, 80), 50);
        server.setExecutor(executor);
        server.createContext("/", Images::resize);
        server.start();
    }

    private static void resize(HttpExchange ex) throws IOException {
        Matcher m = RESIZE.matcher(ex.getRequestURI().getPath());
        byte[] body = new byte[0];
        if (m.matches()) {
            BufferedImage image = new BufferedImage(Math.max(1, Integer.parseInt(m.group(1))), Math.max(1, Integer.parseInt(m.group(2))),
                    BufferedImage.TYPE_INT_RGB);
            int colour = m.group(3).hashCode() & 0xFFFFFF;
            for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        }
        ex.sendResponseHeaders(m.matches() ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
