/*
 * Wires network API clients into repositories, and repositories into view models, for ten types
 * that are filled in by member injection after the caller has constructed them. A Builder collects
 * four modules, build() checks them, and the constructor runs initialize once. For each of three
 * modules, initialize chains a Retrofit factory into a DoubleCheck-wrapped API provider, so each
 * API client is built on first use and then shared by every repository that receives it. View
 * models instead get their repository straight from TypeInjectModule on every inject call, with no
 * caching here. A component must be built before any inject call.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.apiservice.ApiCall;
import com.renbelix.messenger.app.apiservice.RenbeLixApiCall;
import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall;
import com.renbelix.messenger.app.di.module.AppModule;
import com.renbelix.messenger.app.di.module.AuthModule;
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule;
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule_ProvideMessengerApiFactory;
import com.renbelix.messenger.app.di.module.RenbeLixMessengerModule_ProvideMessengerRetrofitFactory;
import com.renbelix.messenger.app.di.module.RenbeLixModule;
import com.renbelix.messenger.app.di.module.RenbeLixModule_ProvideRenbeLixApiFactory;
import com.renbelix.messenger.app.di.module.RenbeLixModule_ProvideRenbeLixRetrofitFactory;
import com.renbelix.messenger.app.di.module.RemoteModule;
import com.renbelix.messenger.app.di.module.RemoteModule_ProvideRetrofitFactory;
import com.renbelix.messenger.app.di.module.RemoteModule_ProvideTestApiFactory;
import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo;
import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo_MembersInjector;
import com.renbelix.messenger.app.ui.home.viewmodel.HomeViewModel;
import com.renbelix.messenger.app.ui.home.viewmodel.HomeViewModel_MembersInjector;
import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo;
import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo_MembersInjector;
import com.renbelix.messenger.app.ui.register.viewmodel.RegistrationViewModel;
import com.renbelix.messenger.app.ui.register.viewmodel.RegistrationViewModel_MembersInjector;
import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo;
import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo_MembersInjector;
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel;
import com.renbelix.messenger.app.ui.searchuser.viewmodel.SearchUserViewModel_MembersInjector;
import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo;
import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo_MembersInjector;
import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo;
import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo_MembersInjector;
import com.renbelix.messenger.app.ui.splash.viewmodel.LoginViewModel;
import com.renbelix.messenger.app.ui.splash.viewmodel.LoginViewModel_MembersInjector;
import com.renbelix.messenger.app.ui.splash.viewmodel.MessengerViewModel;
import com.renbelix.messenger.app.ui.splash.viewmodel.MessengerViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Unscoped Retrofit factory for RemoteModule; it is kept only so initialize can hand it to the
     * test API factory, its sole consumer in this class.
     */
    private RemoteModule_ProvideRetrofitFactory provideRetrofitProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the ApiCall under double-checked locking
     * and every later get() on this component returns that same object; a second
     * DaggerAppComponent would build its own.
     */
    private Provider<ApiCall> provideTestApiProvider;

    /**
     * Never null once built, because build() substitutes a new TypeInjectModule when none was
     * given; the view-model injectors call its provide methods directly on every injection.
     */
    private TypeInjectModule typeInjectModule;

    /**
     * Same role as provideRetrofitProvider, but for RenbeLixModule; consumed only by the
     * RenbeLixApiCall factory.
     */
    private RenbeLixModule_ProvideRenbeLixRetrofitFactory provideRenbeLixRetrofitProvider;

    /**
     * Memoized per component in the same way as provideTestApiProvider.
     */
    private Provider<RenbeLixApiCall> provideRenbeLixApiProvider;

    /**
     * Same role as provideRetrofitProvider, but for RenbeLixMessengerModule; consumed only by the
     * messenger API factory.
     */
    private RenbeLixMessengerModule_ProvideMessengerRetrofitFactory provideMessengerRetrofitProvider;

    /**
     * Memoized, so LoginApiRepo and MessengerApiRepo both end up holding one
     * RenbeLixMessengerApiCall.
     */
    private Provider<RenbeLixMessengerApiCall> provideMessengerApiProvider;

    /**
     * Reachable only through Builder.build(), which has already rejected missing required modules,
     * so initialize never reads a null RemoteModule, RenbeLixModule or RenbeLixMessengerModule.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each Retrofit factory field is assigned before the API provider that takes it as an
     * argument; swapping a pair would pass a still-null field into the API factory. DoubleCheck
     * defers building each API client until its first get().
     */
    private void initialize(final Builder builder) {
        this.provideRetrofitProvider = RemoteModule_ProvideRetrofitFactory.create(builder.remoteModule);
        this.provideTestApiProvider = DoubleCheck.provider(RemoteModule_ProvideTestApiFactory.create(builder.remoteModule, provideRetrofitProvider));
        this.typeInjectModule = builder.typeInjectModule;
        this.provideRenbeLixRetrofitProvider = RenbeLixModule_ProvideRenbeLixRetrofitFactory.create(builder.renbeLixModule);
        this.provideRenbeLixApiProvider = DoubleCheck.provider(RenbeLixModule_ProvideRenbeLixApiFactory.create(builder.renbeLixModule, provideRenbeLixRetrofitProvider));
        this.provideMessengerRetrofitProvider = RenbeLixMessengerModule_ProvideMessengerRetrofitFactory.create(builder.renbeLixMessengerModule);
        this.provideMessengerApiProvider = DoubleCheck.provider(RenbeLixMessengerModule_ProvideMessengerApiFactory.create(builder.renbeLixMessengerModule, provideMessengerRetrofitProvider));
    }


    /**
     * Each public inject overload forwards to a private helper and drops the returned instance;
     * the object must already exist, because only its members are set.
     */
    @Override
    public void inject(RegistrationApiRepo registrationApiRepo) {
        injectRegistrationApiRepo(registrationApiRepo);
    }

    @Override
    public void inject(RegistrationViewModel registrationViewModel) {
        injectRegistrationViewModel(registrationViewModel);
    }

    @Override
    public void inject(HomeViewModel homeViewModel) {
        injectHomeViewModel(homeViewModel);
    }

    @Override
    public void inject(HomeApiRepo homeApiRepo) {
        injectHomeApiRepo(homeApiRepo);
    }

    @Override
    public void inject(LoginApiRepo loginApiRepo) {
        injectLoginApiRepo(loginApiRepo);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
        injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(SearchUserApiRepo searchUserApiRepo) {
        injectSearchUserApiRepo(searchUserApiRepo);
    }

    @Override
    public void inject(SearchUserViewModel searchUserViewModel) {
        injectSearchUserViewModel(searchUserViewModel);
    }

    @Override
    public void inject(MessengerApiRepo messengerApiRepo) {
        injectMessengerApiRepo(messengerApiRepo);
    }

    @Override
    public void inject(MessengerViewModel messengerViewModel) {
        injectMessengerViewModel(messengerViewModel);
    }

    /**
     * Calls provideTestApiProvider.get(), so the first registration repository injected triggers
     * building the ApiCall.
     */
    private RegistrationApiRepo injectRegistrationApiRepo(RegistrationApiRepo instance) {
        // Registration is the only repository that uses the RemoteModule client. The others use
        // the RenbeLix or messenger clients.
        RegistrationApiRepo_MembersInjector.injectApiInterface(instance, provideTestApiProvider.get());
        return instance;
    }

    /**
     * Sets only the view model's repository field; the repository returned by
     * provideRegistrationRepo is not passed through injectRegistrationApiRepo here, so its API
     * field stays as the module left it.
     */
    private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
        RegistrationViewModel_MembersInjector.injectRegistrationApiRepo(instance, TypeInjectModule_ProvideRegistrationRepoFactory.proxyProvideRegistrationRepo(typeInjectModule));
        return instance;
    }

    /**
     * As with registration, the HomeApiRepo comes straight from TypeInjectModule and is not
     * member-injected by this method.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
        HomeViewModel_MembersInjector.injectHomeApiRepo(instance, TypeInjectModule_ProvideHomeRepoFactory.proxyProvideHomeRepo(typeInjectModule));
        return instance;
    }

    private HomeApiRepo injectHomeApiRepo(HomeApiRepo instance) {
        // The home, login and search-user repositories all receive the same RenbeLixApiCall
        // instance from this component.
        HomeApiRepo_MembersInjector.injectApiInterface(instance, provideRenbeLixApiProvider.get());
        return instance;
    }

    /**
     * The only repository given both clients: the shared RenbeLixApiCall and the same
     * RenbeLixMessengerApiCall that MessengerApiRepo receives. Either get() may be the first call
     * and so trigger building that client.
     */
    private LoginApiRepo injectLoginApiRepo(LoginApiRepo instance) {
        LoginApiRepo_MembersInjector.injectApiInterface(instance, provideRenbeLixApiProvider.get());
        LoginApiRepo_MembersInjector.injectApiMessengerInterface(instance, provideMessengerApiProvider.get());
        return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
        LoginViewModel_MembersInjector.injectLoginApiRepo(instance, TypeInjectModule_ProvideLoginRepoFactory.proxyProvideLoginRepo(typeInjectModule));
        return instance;
    }

    private SearchUserApiRepo injectSearchUserApiRepo(SearchUserApiRepo instance) {
        SearchUserApiRepo_MembersInjector.injectApiInterface(instance, provideRenbeLixApiProvider.get());
        return instance;
    }

    private SearchUserViewModel injectSearchUserViewModel(SearchUserViewModel instance) {
        SearchUserViewModel_MembersInjector.injectSearchUserApiRepo(instance, TypeInjectModule_ProvideSearchUserRepoFactory.proxyProvideSearchUserRepo(typeInjectModule));
        return instance;
    }

    private MessengerApiRepo injectMessengerApiRepo(MessengerApiRepo instance) {
        MessengerApiRepo_MembersInjector.injectApiMessengerInterface(instance, provideMessengerApiProvider.get());
        return instance;
    }

    /**
     * The MessengerApiRepo from provideMessengerRepo is passed to the member injector's
     * injectLoginApiRepo; each call asks the module again rather than reusing an earlier
     * repository.
     */
    private MessengerViewModel injectMessengerViewModel(MessengerViewModel instance) {
        MessengerViewModel_MembersInjector.injectLoginApiRepo(instance, TypeInjectModule_ProvideMessengerRepoFactory.proxyProvideMessengerRepo(typeInjectModule));
        return instance;
    }

    /**
     * Holds modules until build(); each setter overwrites any earlier module for its slot and
     * returns this for chaining, with no synchronization.
     */
    public static final class Builder {
        private RemoteModule remoteModule;

        private TypeInjectModule typeInjectModule;

        private RenbeLixModule renbeLixModule;

        private RenbeLixMessengerModule renbeLixMessengerModule;

        private Builder() {
        }

        /**
         * RemoteModule, RenbeLixModule and RenbeLixMessengerModule have no defaults and must be set.
         * Otherwise IllegalStateException names the first missing one, checked in this order.
         * TypeInjectModule falls back to a new no-arg instance.
         */
        public AppComponent build() {
            if (remoteModule == null) {
                throw new IllegalStateException(RemoteModule.class.getCanonicalName() + " must be set");
            }
            if (this.typeInjectModule == null) {
                this.typeInjectModule = new TypeInjectModule();
            }
            if (renbeLixModule == null) {
                throw new IllegalStateException(RenbeLixModule.class.getCanonicalName() + " must be set");
            }
            if (renbeLixMessengerModule == null) {
                throw new IllegalStateException(RenbeLixMessengerModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Deprecated
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
         * at the setter, while a module that is never set fails later as IllegalStateException
         * from build().
         */
        public Builder remoteModule(RemoteModule remoteModule) {
            this.remoteModule = Preconditions.checkNotNull(remoteModule);
            return this;
        }

        @Deprecated
        public Builder authModule(AuthModule authModule) {
            Preconditions.checkNotNull(authModule);
            return this;
        }

        public Builder renbeLixModule(RenbeLixModule renbeLixModule) {
            this.renbeLixModule = Preconditions.checkNotNull(renbeLixModule);
            return this;
        }

        public Builder renbeLixMessengerModule(RenbeLixMessengerModule renbeLixMessengerModule) {
            this.renbeLixMessengerModule = Preconditions.checkNotNull(renbeLixMessengerModule);
            return this;
        }

        /**
         * Optional: leaving it unset lets build() supply a default, but passing null still throws
         * at once.
         */
        public Builder typeInjectModule(TypeInjectModule typeInjectModule) {
            this.typeInjectModule = Preconditions.checkNotNull(typeInjectModule);
            return this;
        }
    }
}
