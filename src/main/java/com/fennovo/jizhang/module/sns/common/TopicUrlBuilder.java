/*
 * Singleton whose only job is exposing a constant prefix string for topic detail addresses; it
 * builds no full address itself.
 */
package com.fennovo.jizhang.module.sns.common;

public final class TopicUrlBuilder {

    public static final TopicUrlBuilder INSTANCE = new TopicUrlBuilder();

    private static final String detailUrlPrefix = "https://s.ledger-app.example/community/topic/detail-";

    private TopicUrlBuilder() {}

    public final String getDetailUrlPrefix() {
        return detailUrlPrefix;
    }

}
