/*
 * Holds the result of a notice request as two separate lists, c_list of Comment entries and n_list
 * of Notice entries, plus a page value n_p and a create_tms string. The nested static classes are
 * plain beans: Comment carries a commenter's profile, text and counters with a TopicInfo for the
 * related topic and an IdentInfo, while Notice carries its own text, sender fields, a JumpInfo and
 * an IdentInfo. Every member is read and written through getters and setters that store values as
 * given, with no copying or checks.
 */
package com.fennovo.jizhang.net.resp;

import java.util.List;

public class CommunityNoticeList {

    /**
     * Starts at 1, so if n_p is never set the getter returns 1 instead of the int default 0.
     */
    private int n_p = 1;
    /**
     * Kept as a String, not a number; it is passed through unparsed.
     */
    private String create_tms;
    private List<Comment> c_list;
    private List<Notice> n_list;

    /**
     * Returns the live list reference, or null if c_list was never set, so callers must check
     * before iterating.
     */
    public List<Comment> getC_list() {
        return c_list;
    }

    public String getCreate_tms() {
        return create_tms;
    }

    /**
     * Like getC_list, returns the stored reference or null; Notice entries are kept apart from
     * Comment entries.
     */
    public List<Notice> getN_list() {
        return n_list;
    }

    public int getN_p() {
        return n_p;
    }

    public void setC_list(List<Comment> c_list) {
        this.c_list = c_list;
    }

    public void setCreate_tms(String create_tms) {
        this.create_tms = create_tms;
    }

    public void setN_list(List<Notice> n_list) {
        this.n_list = n_list;
    }

    public void setN_p(int n_p) {
        this.n_p = n_p;
    }

    /**
     * Describes one comment entry; its counters are ints, and its nested topic and identity data
     * are object references that stay null when unset.
     */
    public static class Comment {

        private String id;
        private String post_uid;
        private String user_header;
        private String nickname;
        /**
         * Stored as a raw int; unlike CommunityComment there is no isVip helper here, so callers
         * compare the value themselves.
         */
        private int is_vip;
        private String content;
        private String publish_time;
        private int like_count;
        /**
         * Stored as a raw int flag next to redirect_topic_uuid; nothing in this class ties the two
         * together or checks them.
         */
        private int can_redirect;
        private String redirect_topic_uuid;
        /**
         * Nested TopicInfo bean with the related topic's text and image data; null unless set.
         */
        private TopicInfo topic_info;
        private String toast_msg;
        private String topic_uid;
        /**
         * Same IdentInfo type that CommunityComment and CommunityTopic use, so its drawable
         * helpers apply here too.
         */
        private IdentInfo ident_info;

        public int getCan_redirect() {
            return can_redirect;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public IdentInfo getIdent_info() {
            return ident_info;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPost_uid() {
            return post_uid;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getRedirect_topic_uuid() {
            return redirect_topic_uuid;
        }

        public String getToast_msg() {
            return toast_msg;
        }

        public TopicInfo getTopic_info() {
            return topic_info;
        }

        public String getTopic_uid() {
            return topic_uid;
        }

        public String getUser_header() {
            return user_header;
        }

        public void setCan_redirect(int can_redirect) {
            this.can_redirect = can_redirect;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdent_info(IdentInfo ident_info) {
            this.ident_info = ident_info;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPost_uid(String post_uid) {
            this.post_uid = post_uid;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setRedirect_topic_uuid(String redirect_topic_uuid) {
            this.redirect_topic_uuid = redirect_topic_uuid;
        }

        public void setToast_msg(String toast_msg) {
            this.toast_msg = toast_msg;
        }

        public void setTopic_info(TopicInfo topic_info) {
            this.topic_info = topic_info;
        }

        public void setTopic_uid(String topic_uid) {
            this.topic_uid = topic_uid;
        }

        public void setUser_header(String user_header) {
            this.user_header = user_header;
        }

    }

    /**
     * Describes one notice entry; it has no id or counters, only strings plus a JumpInfo and an
     * IdentInfo reference.
     */
    public static class Notice {

        private String create_time;
        private String content;
        private String notice_msg;
        private String header;
        private String nick;
        /**
         * JumpInfo is a separate type held by reference; this class never reads it.
         */
        private JumpInfo jump_info;
        private String toast_msg;
        private IdentInfo ident_info;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHeader() {
            return header;
        }

        public IdentInfo getIdent_info() {
            return ident_info;
        }

        public JumpInfo getJump_info() {
            return jump_info;
        }

        public String getNick() {
            return nick;
        }

        public String getNotice_msg() {
            return notice_msg;
        }

        public String getToast_msg() {
            return toast_msg;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setIdent_info(IdentInfo ident_info) {
            this.ident_info = ident_info;
        }

        public void setJump_info(JumpInfo jump_info) {
            this.jump_info = jump_info;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNotice_msg(String notice_msg) {
            this.notice_msg = notice_msg;
        }

        public void setToast_msg(String toast_msg) {
            this.toast_msg = toast_msg;
        }

    }

    /**
     * Carries the text and one image for a topic referenced by a Comment; img_width and img_height
     * are plain ints with no check that they are positive.
     */
    public static class TopicInfo {

        private String content;
        private String resource_url;
        private int img_height;
        private int img_width;

        public String getContent() {
            return content;
        }

        public int getImg_height() {
            return img_height;
        }

        public int getImg_width() {
            return img_width;
        }

        public String getResource_url() {
            return resource_url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public void setResource_url(String resource_url) {
            this.resource_url = resource_url;
        }
    }

}
