/*
 * Sets the three API-client fields of a ChatApiRepo from Dagger providers, acting as its
 * MembersInjector. The constructor or create keeps one Provider per field. Each injectMembers call
 * takes one value from each provider, in the order GIF, general, then RenbeLix, and passes it to a
 * static setter that writes the field directly. The static setters can also be called alone to set
 * a single field.
 */
package com.valmeto.chat.ui.chat.repository;

import com.valmeto.chat.apiservice.ApiCall;
import com.valmeto.chat.apiservice.RenbeLixChatApiCall;
import com.valmeto.chat.apiservice.GifApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatApiRepo_MembersInjector implements MembersInjector<ChatApiRepo> {
  private final Provider<GifApiCall> gifApiInterfaceProvider;

  private final Provider<ApiCall> apiInterfaceProvider;

  private final Provider<RenbeLixChatApiCall> apiInterfaceRenbeLixProvider;

  public ChatApiRepo_MembersInjector(Provider<GifApiCall> gifApiInterfaceProvider,
      Provider<ApiCall> apiInterfaceProvider,
      Provider<RenbeLixChatApiCall> apiInterfaceRenbeLixProvider) {
    this.gifApiInterfaceProvider = gifApiInterfaceProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiInterfaceRenbeLixProvider = apiInterfaceRenbeLixProvider;
  }

  public static MembersInjector<ChatApiRepo> create(Provider<GifApiCall> gifApiInterfaceProvider,
      Provider<ApiCall> apiInterfaceProvider,
      Provider<RenbeLixChatApiCall> apiInterfaceRenbeLixProvider) {
    return new ChatApiRepo_MembersInjector(gifApiInterfaceProvider, apiInterfaceProvider, apiInterfaceRenbeLixProvider);
  }

  @Override
  public void injectMembers(ChatApiRepo instance) {
    // Each call asks the providers again, so whether repos share an instance depends on how each
    // provider is scoped.
    injectGifApiInterface(instance, gifApiInterfaceProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectApiInterfaceRenbeLix(instance, apiInterfaceRenbeLixProvider.get());
  }

  public static void injectGifApiInterface(ChatApiRepo instance, GifApiCall gifApiInterface) {
    // This is a direct field write with no null check, so a null argument leaves the field null. A
    // later call overwrites the earlier value.
    instance.gifApiInterface = gifApiInterface;
  }

  public static void injectApiInterface(ChatApiRepo instance, ApiCall apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectApiInterfaceRenbeLix(ChatApiRepo instance,
      RenbeLixChatApiCall apiInterfaceRenbeLix) {
    instance.apiInterfaceRenbeLix = apiInterfaceRenbeLix;
  }
}
