/*
 * Holds the rebate resource response: data, then a resource list, with each entry holding one url.
 * Each getter returns null until its setter is called.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

/**
 * Response wrapper whose payload lists rebate resources (the order reminder's invite link).
 */
public class NetRebateResourceBean extends NetResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ResourceBean> resource;

        public List<ResourceBean> getResource() {
            return resource;
        }

        public void setResource(List<ResourceBean> resource) {
            this.resource = resource;
        }

        /**
         * A caller reading a url must check each level for null: data, resource and the entry
         * itself.
         */
        public static class ResourceBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
