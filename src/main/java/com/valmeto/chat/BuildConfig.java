package com.valmeto.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valmeto.chat";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://messengerapi.chatservice.example/api/v1/";
  public static final String SOCKET_URL = "https://messengerapi.chatservice.example";
  public static final String BEE_BUSH_URL = "https://cloud.chatservice.example/v-1.0.8.5/chat/";
}
