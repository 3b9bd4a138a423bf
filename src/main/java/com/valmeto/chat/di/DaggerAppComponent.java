/*
 * Supplies network API objects and repositories to repositories and view models by field
 * injection. build fills in any module not supplied. initialize then turns the modules into
 * providers, pairing each Retrofit factory with an API factory that wraps it. The inject methods
 * route to helpers that set the target's fields. The three API objects are memoized, so all
 * repositories injected by one component share them. The repositories given to view models come
 * straight from TypeInjectModule on each call and are not cached here.
 */
package com.valmeto.chat.di;

import com.valmeto.chat.apiservice.ApiCall;
import com.valmeto.chat.apiservice.RenbeLixChatApiCall;
import com.valmeto.chat.apiservice.GifApiCall;
import com.valmeto.chat.common.repository.UploadMediaApiRepo;
import com.valmeto.chat.common.repository.UploadMediaApiRepo_MembersInjector;
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel;
import com.valmeto.chat.common.viewmodel.UploadMediaViewModel_MembersInjector;
import com.valmeto.chat.di.module.RenbeLixChatModule;
import com.valmeto.chat.di.module.RenbeLixChatModule_ProvideRenbeLixApiFactory;
import com.valmeto.chat.di.module.RenbeLixChatModule_ProvideRenbeLixRetrofitFactory;
import com.valmeto.chat.di.module.GifModule;
import com.valmeto.chat.di.module.GifModule_ProvideRetrofitFactory;
import com.valmeto.chat.di.module.GifModule_ProvideTestApiFactory;
import com.valmeto.chat.di.module.NoAuthModule;
import com.valmeto.chat.di.module.NoAuthModule_ProvideRetrofitFactory;
import com.valmeto.chat.di.module.NoAuthModule_ProvideTestApiFactory;
import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo;
import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo_MembersInjector;
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel;
import com.valmeto.chat.ui.addparticipants.viewmodel.AddParticipantViewModel_MembersInjector;
import com.valmeto.chat.ui.chat.repository.ChatApiRepo;
import com.valmeto.chat.ui.chat.repository.ChatApiRepo_MembersInjector;
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel;
import com.valmeto.chat.ui.chat.viewmodel.ChatViewModel_MembersInjector;
import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo;
import com.valmeto.chat.ui.groupinfo.viewmodel.GroupInfoViewModel;
import com.valmeto.chat.ui.groupinfo.viewmodel.GroupInfoViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent implements AppComponent {
  private GifModule_ProvideRetrofitFactory provideGifRetrofitProvider;

  private Provider<GifApiCall> provideGifTestApiProvider;

  private NoAuthModule_ProvideRetrofitFactory provideNoAuthRetrofitProvider;

  private Provider<ApiCall> provideNoAuthTestApiProvider;

  private RenbeLixChatModule_ProvideRenbeLixRetrofitFactory provideRenbeLixRetrofitProvider;

  private Provider<RenbeLixChatApiCall> provideRenbeLixApiProvider;

  private TypeInjectModule typeInjectModule;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for a component built entirely from default-constructed modules.
  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each Retrofit factory is created before the API factory that takes it as an argument.
    // Reversing the order would pass a still-null field.
    this.provideGifRetrofitProvider = GifModule_ProvideRetrofitFactory.create(builder.gifModule);
    // DoubleCheck.provider memoizes the result. The first get builds the GIF API object, and later
    // gets in this component return that same instance, even across threads.
    this.provideGifTestApiProvider = DoubleCheck.provider(GifModule_ProvideTestApiFactory.create(builder.gifModule, provideGifRetrofitProvider));
    this.provideNoAuthRetrofitProvider = NoAuthModule_ProvideRetrofitFactory.create(builder.noAuthModule);
    this.provideNoAuthTestApiProvider = DoubleCheck.provider(NoAuthModule_ProvideTestApiFactory.create(builder.noAuthModule, provideNoAuthRetrofitProvider));
    this.provideRenbeLixRetrofitProvider = RenbeLixChatModule_ProvideRenbeLixRetrofitFactory.create(builder.renbeLixChatModule);
    this.provideRenbeLixApiProvider = DoubleCheck.provider(RenbeLixChatModule_ProvideRenbeLixApiFactory.create(builder.renbeLixChatModule, provideRenbeLixRetrofitProvider));
    // The module itself is kept rather than a provider, because the view-model helpers call its
    // provide methods directly through the static proxies.
    this.typeInjectModule = builder.typeInjectModule;
  }

  @Override
  public void inject(ChatApiRepo chatApiRepo) {
    injectChatApiRepo(chatApiRepo);
  }

  @Override
  public void inject(ChatViewModel chatViewModel) {
    injectChatViewModel(chatViewModel);
  }

  @Override
  public void inject(UploadMediaApiRepo uploadMediaApiRepo) {
    injectUploadMediaApiRepo(uploadMediaApiRepo);
  }

  @Override
  public void inject(UploadMediaViewModel uploadMediaViewModel) {
    injectUploadMediaViewModel(uploadMediaViewModel);
  }

  @Override
  public void inject(AddParticipantViewModel addParticipantViewModel) {
    injectAddParticipantViewModel(addParticipantViewModel);
  }

  @Override
  public void inject(AddParticipantRepo addParticipantRepo) {
    injectAddParticipantRepo(addParticipantRepo);
  }

  @Override
  public void inject(GroupInfoViewModel groupInfoViewModel) {
    injectGroupInfoViewModel(groupInfoViewModel);
  }

  @Override
  public void inject(GroupInfoRepo groupInfoRepo) {
    // Nothing is injected into GroupInfoRepo.
  }

  // All three values come from the memoized providers. So the same no-auth API object also reaches
  // UploadMediaApiRepo, and the same RenbeLix API object reaches AddParticipantRepo.
  private ChatApiRepo injectChatApiRepo(ChatApiRepo instance) {
    ChatApiRepo_MembersInjector.injectGifApiInterface(instance, provideGifTestApiProvider.get());
    ChatApiRepo_MembersInjector.injectApiInterface(instance, provideNoAuthTestApiProvider.get());
    ChatApiRepo_MembersInjector.injectApiInterfaceRenbeLix(instance, provideRenbeLixApiProvider.get());
    return instance;
  }

  private ChatViewModel injectChatViewModel(ChatViewModel instance) {
    // The repository is requested from TypeInjectModule afresh each time a ChatViewModel is
    // injected. Whether it is a new object depends on that module, and a null result throws.
    ChatViewModel_MembersInjector.injectChatApiRepo(instance, TypeInjectModule_ProvideChatRepoFactory.proxyProvideChatRepo(typeInjectModule));
    return instance;
  }

  private UploadMediaApiRepo injectUploadMediaApiRepo(UploadMediaApiRepo instance) {
    UploadMediaApiRepo_MembersInjector.injectApiInterface(instance, provideNoAuthTestApiProvider.get());
    return instance;
  }

  private UploadMediaViewModel injectUploadMediaViewModel(UploadMediaViewModel instance) {
    UploadMediaViewModel_MembersInjector.injectUploadApiRepo(instance, TypeInjectModule_ProvideUploadMediaRepoFactory.proxyProvideUploadMediaRepo(typeInjectModule));
    return instance;
  }

  private AddParticipantViewModel injectAddParticipantViewModel(
      AddParticipantViewModel instance) {
    AddParticipantViewModel_MembersInjector.injectMAddParticipantRepo(instance, TypeInjectModule_ProvideAddParticipantRepoFactory.proxyProvideAddParticipantRepo(typeInjectModule));
    return instance;
  }

  private AddParticipantRepo injectAddParticipantRepo(AddParticipantRepo instance) {
    AddParticipantRepo_MembersInjector.injectApiInterface(instance, provideRenbeLixApiProvider.get());
    return instance;
  }

  private GroupInfoViewModel injectGroupInfoViewModel(GroupInfoViewModel instance) {
    GroupInfoViewModel_MembersInjector.injectMGroupInfoRepo(instance, TypeInjectModule_ProvideGroupInfoRepoFactory.proxyProvideGroupInfoRepo(typeInjectModule));
    return instance;
  }

  public static final class Builder {
    private GifModule gifModule;

    private NoAuthModule noAuthModule;

    private RenbeLixChatModule renbeLixChatModule;

    private TypeInjectModule typeInjectModule;

    private Builder() {
    }

    /**
     * Modules left unset get a default instance that is stored on the builder. Calling build again
     * therefore yields a separate component that shares those module objects but has its own
     * memoized API instances.
     */
    public AppComponent build() {
      if (gifModule == null) {
        this.gifModule = new GifModule();
      }
      if (noAuthModule == null) {
        this.noAuthModule = new NoAuthModule();
      }
      if (renbeLixChatModule == null) {
        this.renbeLixChatModule = new RenbeLixChatModule();
      }
      if (typeInjectModule == null) {
        this.typeInjectModule = new TypeInjectModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument still throws, even though the module is otherwise ignored.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder noAuthModule(NoAuthModule noAuthModule) {
      // Each setter throws on null and returns the builder for chaining. A module set here takes
      // the place of the default that build would create.
      this.noAuthModule = Preconditions.checkNotNull(noAuthModule);
      return this;
    }

    public Builder gifModule(GifModule gifModule) {
      this.gifModule = Preconditions.checkNotNull(gifModule);
      return this;
    }

    public Builder typeInjectModule(TypeInjectModule typeInjectModule) {
      this.typeInjectModule = Preconditions.checkNotNull(typeInjectModule);
      return this;
    }

    public Builder renbeLixChatModule(RenbeLixChatModule renbeLixChatModule) {
      this.renbeLixChatModule = Preconditions.checkNotNull(renbeLixChatModule);
      return this;
    }
  }
}
