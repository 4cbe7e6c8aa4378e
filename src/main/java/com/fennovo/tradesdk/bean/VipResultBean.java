package com.fennovo.tradesdk.bean;

/**
 * Result of a rebate VIP purchase; no field of it is read.
 */
public class VipResultBean {
}
