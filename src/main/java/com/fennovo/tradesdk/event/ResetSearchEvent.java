package com.fennovo.tradesdk.event;

/**
 * Has no fields, so it only signals that the search list should reset sorting and goods.
 */
public class ResetSearchEvent {
}
