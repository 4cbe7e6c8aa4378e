package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the resource host of the annual report ({@code c.rs.app.example/year_bill/android/YEAR/year_bill.zip}):
 * the zip of the report's art, the pictures {@code YEAR_1.png} … {@code YEAR_13.png} the app unpacks and puts behind
 * its cards. The art is placeholder art made here: one solid shape each, in a colour of its own on a light ground.
 * The zip's bytes go out as ISO-8859-1 characters (LocalApiServer sends a zip answer byte for byte).
 */
final class YearBillApi implements Api {

    private static final int PICTURES = 13;

    @Override
    public String answer(ApiRequest request, Store store) throws IOException {
        if (!request.is("year_bill/android/")) {
            return null;
        }
        String[] segments = request.segments();
        if (segments.length < 4 || !segments[3].endsWith(".zip")) {
            return null;
        }
        return new String(artZip(segments[2]), StandardCharsets.ISO_8859_1);
    }

    private static byte[] artZip(String year) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 1; i <= PICTURES; i++) {
                zip.putNextEntry(new ZipEntry("year_bill/" + year + "_" + i + ".png"));
                zip.write(picture(i));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A 90x160 picture: a disc, a square or a bar by turns, in the picture's own hue. */
    private static byte[] picture(int index) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF4F1EA));
        g.fillRect(0, 0, 90, 160);
        g.setColor(Color.getHSBColor(index / (float) PICTURES, 0.55f, 0.8f));
        switch (index % 3) {
            case 0 -> g.fillOval(15, 50, 60, 60);
            case 1 -> g.fillRect(15, 50, 60, 60);
            default -> g.fillRect(10, 70, 70, 20);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
