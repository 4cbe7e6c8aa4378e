package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.AssetsTransfer;
import com.fennovo.jizhang.net.resp.AssetsHistoryBean;
import com.fennovo.jizhang.net.resp.AssetsListBean;
import com.fennovo.jizhang.net.resp.AssetsTransferSyncBean;

import java.util.List;
import java.util.Map;

/**
 * Assets, their balance history and transfers. Almost every call is keyed by the user uid.
 */
public interface AssetsDao {

    Integer getAssetsCount(String uid);

    Assets getAssets(String uid,int id);

    void insertHistory(AssetsHistory assetsHistory);

    void deleteAssetsByIds(String uid,List<String> ids);

    Map<String, AssetsHistory.AssetsModifyAmount> getModifyAmounts(String uid,int categoryType);

    Map<String, AssetsHistory.TypeAccount> getTypeAccounts(String uid,int categoryType,String bookId,String start,
            String end,String accountId,String categoryId,String column);

    List<AssetsHistory.AssetsAccount> getAssetsAccounts(String uid,int categoryType,String start,String end,int limit);

    void insertAssets(String uid,List<AssetsListBean.AssetsBean> assetsBeans,int status);

    void insertTransfer(AssetsTransfer assetsTransfer);

    /**
     * Totals keyed by Integer category. sumAmountsByName and sumAmountsByAccount return the same
     * kind of totals keyed by String instead.
     */
    Map<Integer, Double> sumAmountsByCategory(String uid,int type,String bookId,String start,String end,long transferId);

    AssetsTransfer getTransfer(String uid,String id);

    /**
     * The sync calls take a bookId but no uid, unlike the rest of this interface. The uid
     * therefore has to come from the items themselves.
     */
    void syncTransfers(List<AssetsTransferSyncBean.Item> items,String bookId);

    void updateAssets(String uid, Assets assets);

    /**
     * Takes bookId only, like syncTransfers.
     */
    void syncHistories(List<AssetsHistoryBean.History> items,String bookId);

    AssetsHistory.AssetsModifyAmount getModifyAmount(String uid,int categoryType);

    List<AssetsHistory> getHistories(String uid, int account);

    /**
     * Unlike sumAmountsByCategory, categoryType is a String here and is passed next to the int
     * type.
     */
    Map<Integer, Double> getAmountsByCategory(String uid,int type,String bookId,String start,String end,
            String categoryType,long transferId);

    void updateBalance(String uid,String id,double amount,long ts);

    void updateStatus(String uid,String id,int status);

    Map<String,Double> sumAmountsByAccount(String uid,int categoryType,String bookId,String start,String end,long transferId);

    Map<String, AssetsTransfer.TypeAmount> getTypeAmounts(String uid,int categoryType,String bookId,String start,
            String end,String accountId,String categoryId,String column);

    Map<String, Double> sumAmountsByName(String uid,int categoryType,String bookId,String start,String end,
            String accountId,long transferId);

    void deleteHistory(String uid,String transferId);

    List<Assets> getAssetsList(String uid,int status);

    List<Assets> getAllAssets(String uid);

    /**
     * insertHistories takes both uid and bookId, while syncHistories takes only bookId.
     */
    void insertHistories(String uid,String bookId,List<AssetsHistory> histories);

}
