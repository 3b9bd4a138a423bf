/*
 * Gives a LoginApiRepo its two API handles after construction, one RenbeLixApiCall and one
 * RenbeLixMessengerApiCall, each from its own Provider. injectMembers reads each provider once and
 * writes the values through the two static setters. A caller can also use either setter alone to
 * set just one field.
 */
package com.renbelix.messenger.app.ui.splash.repository;

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall;
import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginApiRepo_MembersInjector
    implements MembersInjector<LoginApiRepo>
{
    private final Provider<RenbeLixApiCall> apiInterfaceProvider;

    private final Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider;

    public LoginApiRepo_MembersInjector(
        Provider<RenbeLixApiCall> apiInterfaceProvider,
        Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider
    )
    {
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.apiMessengerInterfaceProvider = apiMessengerInterfaceProvider;
    }

    public static MembersInjector<LoginApiRepo> create(
        Provider<RenbeLixApiCall> apiInterfaceProvider,
        Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider
    )
    {
        return new LoginApiRepo_MembersInjector(
                apiInterfaceProvider, apiMessengerInterfaceProvider);
    }

    @Override
    public void injectMembers(LoginApiRepo instance)
    {
        // apiInterface is set first; if the first provider's get throws, apiMessengerInterface is
        // never touched and the instance is left partly filled.
        injectApiInterface(instance, apiInterfaceProvider.get());
        injectApiMessengerInterface(instance, apiMessengerInterfaceProvider.get());
    }

    public static void injectApiInterface(
        LoginApiRepo instance, RenbeLixApiCall apiInterface
    )
    {
        instance.apiInterface = apiInterface;
    }

    /**
     * Plain assignment; a second injection replaces the earlier handle, and a null argument is
     * stored as is.
     */
    public static void injectApiMessengerInterface(
        LoginApiRepo instance, RenbeLixMessengerApiCall apiMessengerInterface
    )
    {
        instance.apiMessengerInterface = apiMessengerInterface;
    }
}
