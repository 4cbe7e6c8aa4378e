package com.fennovo.tradesdk.param;

/**
 * Class with no fields or methods; its instances carry only their type.
 */
public class EmptyBeanH {
}
