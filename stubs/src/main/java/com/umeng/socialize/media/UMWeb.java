// Stand-in for the Umeng share SDK (not served): a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    public String mText;
    private String title;
    private String description;
    private UMImage thumb;

    /**
     * Drops the URL, while Umeng's UMWeb keeps it as the shared link.
     */
    public UMWeb(String url) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
