package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * One API interface of the app's servers, stood in for by the local server (one class an interface, each
 * registered in {@link LocalApiServer}). It answers the paths of its own interface and leaves the others.
 */
public interface Api {

    /** The JSON answer to the request, or null when the path is not this API's. */
    String answer(ApiRequest request, Store store) throws IOException;

    /** A plain placeholder picture: a PNG of the size in one colour, its bytes as ISO-8859-1 characters (as answers carry them). */
    static String placeholder(int wide, int high, int rgb) {
        BufferedImage image = new BufferedImage(wide, high, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, wide, high);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new String(png.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
