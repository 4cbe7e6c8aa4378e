/*
 * Wraps a row of the recommended-mark list query as an AutoValue type, with its SQLDelight creator
 * and mapper.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RecommendMark implements AccountDetailModel.GetRecommendMarkListModel {

    public static final AccountDetailModel.GetRecommendMarkListCreator<RecommendMark> CREATOR = AutoValue_RecommendMark::new;

    public static final AccountDetailModel.GetRecommendMarkListMapper<RecommendMark> MAPPER = new AccountDetailModel.GetRecommendMarkListMapper<>(CREATOR);
}
