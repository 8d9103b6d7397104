package com.galvino.luiscantero.disenodevigasaci318_19_lite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvino.exampledev.disenodevigasaci318_19_lite";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.5";
}
