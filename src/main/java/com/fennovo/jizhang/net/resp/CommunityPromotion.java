/*
 * Converts a promotion record into a CommunityTopicTheme through toTheme.
 */
package com.fennovo.jizhang.net.resp;

public class CommunityPromotion {

    public Long id;
    public String theme;
    public String img_uri;
    public int img_width;
    public int img_height;
    public String sort;

    /**
     * Copies six fields; account_id, hot and desc stay at defaults. id must be non-null because
     * the Long is unboxed into a long, and the local named theme hides the field, hence
     * this.theme.
     */
    public CommunityTopicTheme toTheme() {
        CommunityTopicTheme theme = new CommunityTopicTheme();
        theme.id = id;
        theme.img_height = img_height;
        theme.img_width = img_width;
        theme.img_uri = img_uri;
        theme.sort = sort;
        theme.theme = this.theme;
        return theme;
    }
}
