package com.braberia.word;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.braberia.word";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hw";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  // Fields from product flavor: hw
  public static final int MARCKET = 1;
  public static final boolean IS_HUAWEI = true;
  public static final boolean IS_VIVO = true;
}
