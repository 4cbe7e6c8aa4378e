/*
 * Declares the storage contract for assets, their change histories and transfers. Most methods are
 * scoped by a user id, and many are also scoped by an asset id. It covers reads of single rows and
 * lists, amount totals keyed by category, account or name over dates, and writes that insert,
 * update, delete or merge rows from response bean lists.
 */
package com.fennovo.jizhang.db.dao;

import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.AssetsTransfer;
import com.fennovo.jizhang.net.resp.AssetsHistoryBean;
import com.fennovo.jizhang.net.resp.AssetsListBean;
import com.fennovo.jizhang.net.resp.AssetsTransferSyncBean;

import java.util.List;
import java.util.Map;

public interface AssetsDao {

    Integer getAssetsCount(String uid);

    Assets getAssets(String uid,int aid);

    void insertHistory(AssetsHistory history);

    void deleteAssetsByIds(String uid,List<String> transIds);

    /**
     * Returns one entry per key, while getModifyAmount below returns a single value for the same
     * user and asset.
     */
    Map<String, AssetsHistory.AssetsModifyAmount> getModifyAmounts(String uid,int aid);

    /**
     * Start and end dates arrive as separate year, month and day strings. getAssetsAccounts
     * instead takes one start and one end date string.
     */
    Map<String, AssetsHistory.TypeAccount> getTypeAccounts(String uid,int aid,String startYear,String startMonth,
            String startDay,String endYear,String endMonth,String endDay);

    List<AssetsHistory.AssetsAccount> getAssetsAccounts(String uid,int aid,String startDate,String endDate,int queryType);

    /**
     * isUp is also the filter of getAssetsList, so the same int that is written here can be read
     * back there.
     */
    void insertAssets(String uid,List<AssetsListBean.AssetsBean> assets,int isUp);

    void insertTransfer(AssetsTransfer assetsTransfer);

    /**
     * Sums for a single day, year/month/day, plus a sortTms value. getAmountsByCategory takes one
     * year and month with a startDay to endDay range instead.
     */
    Map<Integer, Double> sumAmountsByCategory(String uid,int aid,String year,String month,String day,long sortTms);

    AssetsTransfer getTransfer(String uid,String transId);

    void syncTransfers(List<AssetsTransferSyncBean.Item> list,String uid);

    void updateAssets(String uid, Assets newAssets);

    void syncHistories(List<AssetsHistoryBean.History> historyList,String uid);

    AssetsHistory.AssetsModifyAmount getModifyAmount(String uid,int aid);

    List<AssetsHistory> getHistories(String uid, int aid);

    Map<Integer, Double> getAmountsByCategory(String uid,int aid,String year,String month,String startDay,
            String endDay,long sortTms);

    /**
     * rid identifies the row whose balance and tms are set.
     */
    void updateBalance(String uid,String rid,double balance,long tms);

    void updateStatus(String uid,String rid,int aid);

    /**
     * Same inputs as sumAmountsByCategory, but keyed by account string instead of category int.
     */
    Map<String,Double> sumAmountsByAccount(String uid,int aid,String year,String month,String day,long sortTms);

    Map<String, AssetsTransfer.TypeAmount> getTypeAmounts(String uid,int aid,String startYear,String startMonth,
            String startDay,String endYear,String endMonth,String endDay);

    /**
     * Uses the month and day-range form of getAmountsByCategory, keyed by name.
     */
    Map<String, Double> sumAmountsByName(String uid,int aid,String year,String month,String startDay,
            String endDay,long sortTms);

    void deleteHistory(String uid,String transId);

    /**
     * getAllAssets takes only the uid, with no isUp filter.
     */
    List<Assets> getAssetsList(String uid,int isUp);

    List<Assets> getAllAssets(String uid);

    /**
     * insertHistories takes uid and bid before the list, while syncHistories takes the list first
     * and then uid.
     */
    void insertHistories(String uid,String bid,List<AssetsHistory> historyList);

}
