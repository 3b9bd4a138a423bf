package com.renbelix.messenger.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renbelix.messenger.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "1.89";
  public static final String BEE_BUSH_URL = "https://cloud.chat-service.example/v-1.0.8.5/chat/";
  public static final String BASE_URL = "https://api.chat-service.example/api/v1/";
}
