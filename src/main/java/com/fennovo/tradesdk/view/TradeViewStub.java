package com.fennovo.tradesdk.view;

/**
 * Class with no fields or methods, usable only as a type.
 */
public class TradeViewStub {
}
