package com.fennovo.tradesdk.event;

/**
 * Has no fields, so it only signals that rebate notices changed.
 */
public class RebateNoticeEvent {
}
