/*
 * Plain holder describing one image: its url, the on-screen position and size of the view showing
 * it, and the pixel size of the image itself. ThumbnailAnimator reads the view rectangle as an
 * animation start or end point and uses the image size to compute how the image fits the
 * container.
 */
package indi.liyi.viewer;

public class ImageInfo {
    private String url;
    private float x;
    private float y;
    private int width;
    private int height;
    /**
     * A zero here or in imageHeight counts as unknown, and ThumbnailAnimator then falls back to
     * another size source.
     */
    private int imageWidth;
    private int imageHeight;

    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.url = url;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getUrl() {
        return url;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
