/*
 * Holds one configuration payload as plain mutable fields, each with a getter and setter and no
 * other logic. Each getter returns exactly what the matching setter last stored, and a field never
 * set keeps the Java default: 0 for the int and long fields, null for the String and list fields.
 * Unlike several neighbouring beans it does not implement Serializable. The accessor names keep
 * the snake_case of the fields, so binding by property name and binding by field name both see the
 * same keys.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

public class TabConfigBean {
    /**
     * 版本号
     */
    private int version;

    /**
     * 会员标识
     */
    private int is_vip;

    /**
     * vip结束时间
     */
    private String vip_end_time;

    /**
     * 入口名称及文案
     */
    private List<EntranceConfigBean> entrance_config;

    /**
     * app相关类型名称及id
     */
    private
    List<TabConfigValueBean> cfg_list;

    /**
     * 京东tab
     */
    private JdGoodsTabBean jd_goods_tab;

    /**
     * 用户pid
     */
    private long relation_id;

    /**
     * 平台配置
     */
    private List<Integer> platform_config;

    /**
     * 专享用户标识
     */
    private int is_special;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is visible
     * through this bean.
     */
    public List<TabConfigValueBean> getCfg_list() {
        return cfg_list;
    }

    /**
     * Stores the reference as given, without copying; null is accepted and comes back unchanged
     * from the getter.
     */
    public void setCfg_list(List<TabConfigValueBean> cfg_list) {
        this.cfg_list = cfg_list;
    }

    public List<EntranceConfigBean> getEntrance_config() {
        return entrance_config;
    }

    public void setEntrance_config(List<EntranceConfigBean> entrance_config) {
        this.entrance_config = entrance_config;
    }

    public int getIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public JdGoodsTabBean getJd_goods_tab() {
        return jd_goods_tab;
    }

    public void setJd_goods_tab(JdGoodsTabBean jd_goods_tab) {
        this.jd_goods_tab = jd_goods_tab;
    }

    /**
     * The platform entries are boxed Integers, so an element can be null and unboxing it to int
     * would throw.
     */
    public List<Integer> getPlatform_config() {
        return platform_config;
    }

    public void setPlatform_config(List<Integer> platform_config) {
        this.platform_config = platform_config;
    }

    /**
     * Kept as a long, so ids beyond the int range survive; 0 means either never set or an actual
     * 0.
     */
    public long getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(long relation_id) {
        this.relation_id = relation_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The end time stays unparsed text; no format or range is checked here.
     */
    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
