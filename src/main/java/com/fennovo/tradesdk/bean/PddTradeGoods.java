/*
 * Holds a goods search result: a TradeGoods list plus search and list identifiers, an is_default
 * int and two authority URLs, all as private fields with plain accessors.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

/**
 * Extends NetResp itself, so when nested inside NetPddTradeGoods the payload also carries whatever
 * base fields NetResp declares.
 */
public class PddTradeGoods extends NetResp {
    private int is_default;
    /**
     * h5_authority_url and schema_authority_url are two separate strings; nothing here picks one
     * or checks that either is set.
     */
    private String h5_authority_url;
    private String schema_authority_url;
    private String search_id;
    private String list_id;
    private List<TradeGoods> item_list;

    public String getH5_authority_url() {
        return h5_authority_url;
    }

    public int getIs_default() {
        return is_default;
    }

    public List<TradeGoods> getItem_list() {
        return item_list;
    }

    public String getList_id() {
        return list_id;
    }

    public String getSchema_authority_url() {
        return schema_authority_url;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setH5_authority_url(String h5_authority_url) {
        this.h5_authority_url = h5_authority_url;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setItem_list(List<TradeGoods> item_list) {
        this.item_list = item_list;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setSchema_authority_url(String schema_authority_url) {
        this.schema_authority_url = schema_authority_url;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }
}
