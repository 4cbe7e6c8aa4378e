package com.fennovo.invoice.helper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String HOST = "https://api.bookkeeping.example/";
  public static final String LIBRARY_PACKAGE_NAME = "com.fennovo.invoice.helper";
}
