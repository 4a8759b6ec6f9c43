// Replacement for the unreachable image resize service (http://img.cdn.example/resize/c{width}x{height}/{scheme}/{host}/{path};
// also on img01.images.example and images.example, with or without the c, with a q{quality} after the size)
// that the app's image loader asks for resized pictures (the main banner among them), and for the picture host
// https://img.kassa.example/{kind}/{id}.{ext} that the stand-in's API names (posters, wide posters, clubs, places, goods).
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
 * {@link #picture} answers img.kassa.example the same way, in a fixed size per kind.
 */
final class Images {
    /**
     * The c and q{quality} parts are matched but change nothing here: every answer is a lossless
     * PNG of exactly the asked width and height.
     */
    private static final Pattern RESIZE = Pattern.compile("/resize/c?(\\d+)x(\\d+)(?:q\\d+)?/(.+)");

    private Images() {}

    static void start(InetAddress address, Executor executor) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, 80), 50);
        server.setExecutor(executor);
        server.createContext("/", Images::resize);
        server.start();
    }

    private static void resize(HttpExchange ex) throws IOException {
        Matcher m = RESIZE.matcher(ex.getRequestURI().getPath());
        if (m.matches()) send(ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3));
        else send(ex, 0, 0, null);
    }

    /** A picture of img.kassa.example (served by {@link StubServer} on HTTPS): wide posters 640x360, the others 320x480. */
    static void picture(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean wide = path.startsWith("/wide/");
        send(ex, wide ? 640 : 320, wide ? 360 : 480, path.matches("/\\w+/\\w+\\.\\w+") ? path : null);
    }

    /** A PNG of that size in one colour taken from the source's address; no source: 404. */
    private static void send(HttpExchange ex, int width, int height, String source) throws IOException {
        byte[] body = new byte[0];
        if (source != null) {
            BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
            int colour = source.hashCode() & 0xFFFFFF;
            for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        }
        ex.sendResponseHeaders(source != null ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
