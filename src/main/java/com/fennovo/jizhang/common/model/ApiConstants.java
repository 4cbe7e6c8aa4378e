package com.fennovo.jizhang.common.model;

/**
 * Event that makes {@link BaseApi} refresh its common parameters.
 */
public class ApiConstants {
}
