/*
 * Wires the app's object graph: a root component holds lazily created, cached app-wide objects and
 * hands out per-activity and per-fragment child components through maps keyed by class. These
 * objects are an executor, a database with its download DAO, an HTTP client that feeds Retrofit
 * that feeds the API service, and a data-binding component. Control enters at
 * builder().setApplication(...).build(), then inject(App) gives the App an activity dispatcher
 * plus the executor and DAO. When an activity or fragment is later injected, the dispatcher looks
 * up its exact class, takes a fresh child builder from the matching provider, seeds it with the
 * instance, builds it and injects it. Activity children supply a fragment dispatcher; fragment
 * children build a view model from the root's shared objects and wrap it in a
 * ViewModelProviderFactory.
 */
package com.gh.zqzs.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.gh.zqzs.App;
import com.gh.zqzs.App_MembersInjector;
import com.gh.zqzs.common.AppExecutor;
import com.gh.zqzs.common.AppExecutor_Factory;
import com.gh.zqzs.common.arch.ViewModelProviderFactory;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadDao;
import com.gh.zqzs.common.network.ApiService;
import com.gh.zqzs.common.view.GhostActivity;
import com.gh.zqzs.common.view.GhostActivity_MembersInjector;
import com.gh.zqzs.dependency.DebuggableModule;
import com.gh.zqzs.dependency.DebuggableModule_ProvideOkHttpClientFactory;
import com.gh.zqzs.di.module.DownloadFragmentModule;
import com.gh.zqzs.di.module.DownloadFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.DownloadFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameDetailFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.GameListFragmentModule;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.GameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.LoginFragmentModule;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.LoginFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.MainGameListFragmentModule;
import com.gh.zqzs.di.module.MainGameListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.MainGameListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.PlayedGameFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebateFragmentModule;
import com.gh.zqzs.di.module.RebateFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebateFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RebateListFragmentModule;
import com.gh.zqzs.di.module.RebateListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RebateListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.RechargeListFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.module.SearchFragmentModule;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactory;
import com.gh.zqzs.di.module.SearchFragmentModule_ProvideViewModelFactoryFactory;
import com.gh.zqzs.di.provider.DownloadFragmentProvider_ProvideDownloadManagerFragment;
import com.gh.zqzs.di.provider.FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment;
import com.gh.zqzs.di.provider.FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment;
import com.gh.zqzs.di.provider.GameDetailFragmentProvider_ProvideNetGameFragment;
import com.gh.zqzs.di.provider.GameListFragmentProvider_ContributeGameListFragment;
import com.gh.zqzs.di.provider.LoginFragmentProvider_ContributeLoginFragment;
import com.gh.zqzs.di.provider.MainGameListFragmentProvider_ProvideMainGameListFragment;
import com.gh.zqzs.di.provider.PlayedGameFragmentProvider_ContributePlayedGameListFragment;
import com.gh.zqzs.di.provider.RebateFragmentProvider_ProvideRebateFragment;
import com.gh.zqzs.di.provider.RebateListFragmentProvider_ProvideRebateFragment;
import com.gh.zqzs.di.provider.RechargeListFragmentProvider_ProvideRechargeFragment;
import com.gh.zqzs.di.provider.SearchFragmentProvider_ProvideSearchFragment;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.MainActivity_MembersInjector;
import com.gh.zqzs.view.download.DownloadActivity;
import com.gh.zqzs.view.download.DownloadActivity_MembersInjector;
import com.gh.zqzs.view.download.DownloadManagerFragment;
import com.gh.zqzs.view.download.DownloadManagerFragment_MembersInjector;
import com.gh.zqzs.view.download.DownloadViewModel;
import com.gh.zqzs.view.game.GameListFragment;
import com.gh.zqzs.view.game.GameListFragment_MembersInjector;
import com.gh.zqzs.view.game.GameListViewModel;
import com.gh.zqzs.view.game.MainGameListFragment;
import com.gh.zqzs.view.game.MainGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.MainGameListViewModel;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment_MembersInjector;
import com.gh.zqzs.view.game.gamedetail.GameDetailViewModel;
import com.gh.zqzs.view.game.played.PlayedGameListFragment;
import com.gh.zqzs.view.game.played.PlayedGameListFragment_MembersInjector;
import com.gh.zqzs.view.game.played.PlayedGameViewModel;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstFragment;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstFragment_MembersInjector;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordFirstViewModel;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondFragment;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondFragment_MembersInjector;
import com.gh.zqzs.view.me.ForgetPassword.FindPasswordSecondViewModel;
import com.gh.zqzs.view.me.LoginFragment;
import com.gh.zqzs.view.me.LoginFragment_MembersInjector;
import com.gh.zqzs.view.me.LoginViewModel;
import com.gh.zqzs.view.me.recharge.RechargeListFragment;
import com.gh.zqzs.view.me.recharge.RechargeListFragment_MembersInjector;
import com.gh.zqzs.view.me.recharge.RechargeListViewModel;
import com.gh.zqzs.view.rebate.RebateFragment;
import com.gh.zqzs.view.rebate.RebateFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebateListFragment;
import com.gh.zqzs.view.rebate.RebateListFragment_MembersInjector;
import com.gh.zqzs.view.rebate.RebateListViewModel;
import com.gh.zqzs.view.rebate.RebateViewModel;
import com.gh.zqzs.view.search.SearchFragment;
import com.gh.zqzs.view.search.SearchFragment_MembersInjector;
import com.gh.zqzs.view.search.SearchViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the injection graph, reachable only through Builder.build, which guarantees a non-null
 * Application and both modules before initialize runs; its child classes are non-static inner
 * classes that read these fields through DaggerAppComponent.this at injection time, so they depend
 * on initialize having completed.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Copied from the builder in initialize and never reassigned; every fragment child that builds
     * a view model reads it when that fragment is injected, not when the child is created.
     */
    private Application application;

    /**
     * Each of the three activity builder providers returns a brand-new builder on every get, so
     * two activity instances never share a builder or its seeded instance.
     */
    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Builder> ghostActivitySubcomponentBuilderProvider;

    private Provider<ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Builder> downloadActivitySubcomponentBuilderProvider;

    /**
     * After DoubleCheck wrapping, the first get creates the executor and every later get returns
     * that same object, so the App and every view model built below share one executor.
     */
    private Provider<AppExecutor> appExecutorProvider;

    /**
     * Read only by downloadDaoProvider in this component, so the database is created on the first
     * DAO request (normally inject(App)) rather than when the component is built.
     */
    private Provider<AppDataBase> appDatabaseProvider;

    private Provider<DownloadDao> downloadDaoProvider;

    /**
     * Client supplied by DebuggableModule, not AppModule; in this component it is read only as the
     * input of provideRetrofitProvider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Retrofit instance built around the cached OkHttp client; because both are cached, one client
     * backs every Retrofit call made through the shared ApiService.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Shared API service used by every fragment view model except the download one; its first get
     * pulls Retrofit and then OkHttp into existence, in that nested order.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * Cached data-binding component; only RebateFragment and GameDetailFragment receive it, and
     * they receive the same instance.
     */
    private Provider<CompositeDataBindingComponent> dataBindingComponentProvider;

    /**
     * Private so construction always goes through Builder.build; initialize copies the Application
     * and hands the modules to factories, so the builder object itself is not kept as a field.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an unfilled builder; callers must call setApplication before build, otherwise build
     * throws IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new map on each call, sized 3 for exactly the three activity classes put below. The
     * raw Provider casts are needed because Java generics are invariant: a provider of a specific
     * subcomponent builder is not a Provider of AndroidInjector.Factory, though the values are
     * used as such. An activity whose exact runtime class is not a key here cannot be injected
     * through this dispatcher.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(3)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(GhostActivity.class, (Provider) ghostActivitySubcomponentBuilderProvider)
                .put(DownloadActivity.class, (Provider) downloadActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * Wraps the map in a new DispatchingAndroidInjector; it is called once per inject(App), so
     * repeated inject calls hand the App a different dispatcher that points at the same three
     * providers.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Assignment order matters: each factory's create receives the provider object that exists at
     * that moment, so appDatabaseProvider must be set before downloadDaoProvider, and the OkHttp
     * provider before Retrofit before ApiService. Swapping any pair would pass a null provider
     * into the factory, which would fail with NullPointerException on the first get.
     */
    private void initialize(final Builder builder) {
        // Deliberately not wrapped in DoubleCheck: a builder carries a seeded instance, so caching
        // one would make a later activity reuse a builder already seeded with an earlier activity.
        this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        // Same uncached pattern as the MainActivity provider; GhostActivity's child is the one
        // that hosts ten fragment types.
        this.ghostActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Builder get() {
                return new GhostActivitySubcomponentBuilder();
            }
        };
        // Same uncached pattern; DownloadActivity's child hosts only DownloadManagerFragment.
        this.downloadActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Builder get() {
                return new DownloadActivitySubcomponentBuilder();
            }
        };
        // create takes no module, so the executor is built without any configuration from the
        // builder; DoubleCheck turns it into a single shared instance.
        this.appExecutorProvider = DoubleCheck.provider(AppExecutor_Factory.create());
        // DoubleCheck locks around the first creation, so even concurrent first requests from the
        // DAO provider create the database at most once per component.
        this.appDatabaseProvider =
                DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule));
        // Receives the already-assigned database provider, so the DAO is created from the same
        // cached database every time.
        this.downloadDaoProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDownloadDaoFactory.create(builder.appModule, this.appDatabaseProvider));
        // Assigned before any child can exist, because children are only created after build
        // returns and inject is called.
        this.application = builder.application;
        // The debuggable module's factory is the only source of the HTTP client; nothing else in
        // this component builds one.
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(DebuggableModule_ProvideOkHttpClientFactory.create(builder.debuggableModule));
        // Depends on the OkHttp provider assigned just above; moving this line above it would
        // capture null.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        AppModule_ProvideRetrofitFactory.create(
                                builder.appModule, this.provideOkHttpClientProvider));
        // Trace of the first ApiService get: this provider asks Retrofit, which asks OkHttp; all
        // three results are then cached, so a second fragment's request returns immediately with
        // the same objects.
        this.apiServiceProvider =
                DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder.appModule, this.provideRetrofitProvider));
        // Takes only the module, with no other dependencies, so its position in initialize is
        // free; it is cached so both consuming fragments share one instance.
        this.dataBindingComponentProvider =
                DoubleCheck.provider(AppModule_ProvideDataBindingComponentFactory.create(builder.appModule));
    }

    /**
     * Public injection point for the App; it delegates and discards the returned instance because
     * injection mutates the App passed in.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Fills three members in a fixed order: a fresh activity dispatcher, then the executor and
     * DAO. If nothing requested them earlier, the two get calls here create the executor, the
     * database and the DAO on the calling thread. Calling inject twice reuses the cached executor
     * and DAO.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        App_MembersInjector.injectAppExecutor(instance, appExecutorProvider.get());
        App_MembersInjector.injectDownloadDao(instance, downloadDaoProvider.get());
        return instance;
    }

    /**
     * Child of DownloadActivity; it knows only DownloadManagerFragment, so any other fragment
     * class dispatched through this activity's injector is rejected by the dispatcher with
     * IllegalArgumentException.
     */
    private final class DownloadActivitySubcomponentImpl
            implements ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent {
        /**
         * Uncached provider, assigned in initialize, returning a new fragment builder per get so
         * each fragment injection gets its own child.
         */
        private Provider<DownloadFragmentProvider_ProvideDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Builder> downloadManagerFragmentSubcomponentBuilderProvider;

        /**
         * Runs initialize immediately, so the map provider is set before inject can be called on
         * this child.
         */
        private DownloadActivitySubcomponentImpl(DownloadActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A single-entry immutable map is enough because exactly one fragment class is hosted; it
         * is rebuilt on each call, just like the root's activity map.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    DownloadManagerFragment.class, (Provider) downloadManagerFragmentSubcomponentBuilderProvider);
        }

        /**
         * Creates a new dispatcher per call; each DownloadActivity injection gets its own
         * dispatcher over the same provider.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * The builder argument is unused here because the activity child needs no module; only the
         * fragment provider is set up.
         */
        private void initialize(final DownloadActivitySubcomponentBuilder builder) {
            this.downloadManagerFragmentSubcomponentBuilderProvider =
                    new Provider<DownloadFragmentProvider_ProvideDownloadManagerFragment
                            .DownloadManagerFragmentSubcomponent.Builder>() {
                        @Override
                        public DownloadFragmentProvider_ProvideDownloadManagerFragment
                                .DownloadManagerFragmentSubcomponent.Builder get() {
                            return new DownloadManagerFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Interface entry used by the root's activity dispatcher after it has seeded and built
         * this child.
         */
        @Override
        public void inject(DownloadActivity arg0) {
            injectDownloadActivity(arg0);
        }

        /**
         * Gives the activity a fragment dispatcher; that dispatcher holds the builder provider, so
         * each later fragment injection creates its own builder and child.
         */
        private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
            DownloadActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Leaf child for DownloadManagerFragment; it holds only the module copied from its builder
         * and reaches two levels up to the root for the Application and executor.
         */
        private final class DownloadManagerFragmentSubcomponentImpl
                implements
                DownloadFragmentProvider_ProvideDownloadManagerFragment.DownloadManagerFragmentSubcomponent {
            /**
             * Set once in initialize from the builder, whose build has already guaranteed it is
             * non-null.
             */
            private DownloadFragmentModule downloadFragmentModule;

            private DownloadManagerFragmentSubcomponentImpl(
                    DownloadManagerFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Unlike the other view models, this one gets no ApiService: only the module, the
             * Application and the shared executor. Nothing caches the result, so every call
             * reaches the module method again.
             */
            private DownloadViewModel getDownloadViewModel() {
                return DownloadFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(downloadFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Calls getDownloadViewModel exactly once, so one injection pairs one factory with one
             * view model; injecting the fragment twice yields two factories and two view models
             * but one executor.
             */
            private ViewModelProviderFactory<DownloadViewModel> getViewModelProviderFactoryOfDownloadViewModel() {
                return DownloadFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(downloadFragmentModule, getDownloadViewModel());
            }

            /**
             * Copies only the module; the seeded fragment held by the builder is not carried over.
             */
            private void initialize(
                    final DownloadManagerFragmentSubcomponentBuilder builder) {
                this.downloadFragmentModule = builder.downloadFragmentModule;
            }

            /**
             * Called by the activity's fragment dispatcher after it has seeded and built this
             * child.
             */
            @Override
            public void inject(DownloadManagerFragment arg0) {
                injectDownloadManagerFragment(arg0);
            }

            /**
             * Only the view-model factory is injected; this fragment receives no data-binding
             * component.
             */
            private DownloadManagerFragment injectDownloadManagerFragment(DownloadManagerFragment instance) {
                DownloadManagerFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfDownloadViewModel());
                return instance;
            }
        }

        /**
         * Builder that the fragment dispatcher seeds and then builds; seedInstance must run before
         * build or build throws.
         */
        private final class DownloadManagerFragmentSubcomponentBuilder
                extends
                DownloadFragmentProvider_ProvideDownloadManagerFragment.DownloadManagerFragmentSubcomponent.Builder {
            /**
             * Starts null and is filled in by build, since this class offers no setter for it.
             */
            private DownloadFragmentModule downloadFragmentModule;

            /**
             * Required seed; build refuses to proceed while it is null.
             */
            private DownloadManagerFragment seedInstance;

            /**
             * Fills in the default module first, then validates the seed, then hands itself to the
             * child constructor, which copies the module.
             */
            @Override
            public DownloadFragmentProvider_ProvideDownloadManagerFragment.DownloadManagerFragmentSubcomponent build() {
                // No setter for the module exists in this class, so this branch always runs and
                // each child gets its own freshly constructed module.
                if (downloadFragmentModule == null) {
                    this.downloadFragmentModule = new DownloadFragmentModule();
                }
                // A missing seed throws IllegalStateException whose message is the fragment's
                // canonical class name followed by " must be set".
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            DownloadManagerFragment.class.getCanonicalName() + " must be set");
                }
                return new DownloadManagerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DownloadManagerFragment instance) {
                // Preconditions.checkNotNull throws NullPointerException on null, so a null
                // fragment fails here rather than reaching build.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Activity builders carry no module: build only checks the seed and then passes itself to the
     * child constructor.
     */
    private final class DownloadActivitySubcomponentBuilder
            extends ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent.Builder {
        private DownloadActivity seedInstance;

        @Override
        public ActivityModule_ContributeDownloadActivity.DownloadActivitySubcomponent build() {
            // Same rule as the fragment builders: build before seedInstance throws
            // IllegalStateException naming DownloadActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(
                        DownloadActivity.class.getCanonicalName() + " must be set");
            }
            return new DownloadActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DownloadActivity instance) {
            // Rejects null immediately with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Child of GhostActivity and the largest host: it registers ten fragment classes, each with
     * its own uncached builder provider and its own nested child and builder class below.
     */
    private final class GhostActivitySubcomponentImpl
            implements ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent {
        /**
         * All ten fields are set in initialize and read only when the fragment map is built.
         */
        private Provider<GameDetailFragmentProvider_ProvideNetGameFragment.GameDetailFragmentSubcomponent.Builder> gameDetailFragmentSubcomponentBuilderProvider;

        private Provider<LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

        private Provider<RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent.Builder> rebateFragmentSubcomponentBuilderProvider;

        private Provider<RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent.Builder> rebateListFragmentSubcomponentBuilderProvider;

        private Provider<SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilderProvider;

        private Provider<RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent.Builder> rechargeListFragmentSubcomponentBuilderProvider;

        private Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent.Builder> playedGameListFragmentSubcomponentBuilderProvider;

        private Provider<GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Builder> gameListFragmentSubcomponentBuilderProvider;

        private Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment.FindPasswordFirstFragmentSubcomponent.Builder> findPasswordFirstFragmentSubcomponentBuilderProvider;

        private Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment.FindPasswordSecondFragmentSubcomponent.Builder> findPasswordSecondFragmentSubcomponentBuilderProvider;

        /**
         * Initializes all ten providers before the constructor returns, so the map never sees a
         * null provider.
         */
        private GhostActivitySubcomponentImpl(GhostActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Capacity 10 matches the ten put calls. Hosting another fragment here requires a new
         * field, a new provider in initialize and a new entry; without the entry, dispatching that
         * fragment class throws IllegalArgumentException.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
                Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(10)
                    .put(GameDetailFragment.class, (Provider) gameDetailFragmentSubcomponentBuilderProvider)
                    .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
                    .put(RebateFragment.class, (Provider) rebateFragmentSubcomponentBuilderProvider)
                    .put(RebateListFragment.class, (Provider) rebateListFragmentSubcomponentBuilderProvider)
                    .put(SearchFragment.class, (Provider) searchFragmentSubcomponentBuilderProvider)
                    .put(RechargeListFragment.class, (Provider) rechargeListFragmentSubcomponentBuilderProvider)
                    .put(PlayedGameListFragment.class,
                            (Provider) playedGameListFragmentSubcomponentBuilderProvider)
                    .put(GameListFragment.class, (Provider) gameListFragmentSubcomponentBuilderProvider)
                    .put(FindPasswordFirstFragment.class,
                            (Provider) findPasswordFirstFragmentSubcomponentBuilderProvider)
                    .put(FindPasswordSecondFragment.class,
                            (Provider) findPasswordSecondFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Rebuilds the ten-entry map and wraps it in a new dispatcher on every call;
         * injectGhostActivity is its only caller.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * The ten providers do not depend on each other, so their order is free; none is cached,
         * for the same per-instance seeding reason as the activity providers.
         */
        private void initialize(final GhostActivitySubcomponentBuilder builder) {
            this.gameDetailFragmentSubcomponentBuilderProvider =
                    new Provider<GameDetailFragmentProvider_ProvideNetGameFragment
                            .GameDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public GameDetailFragmentProvider_ProvideNetGameFragment
                                .GameDetailFragmentSubcomponent.Builder get() {
                            return new GameDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.loginFragmentSubcomponentBuilderProvider =
                    new Provider<LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent
                            .Builder>() {
                        @Override
                        public LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent
                                .Builder get() {
                            return new LoginFragmentSubcomponentBuilder();
                        }
                    };
            this.rebateFragmentSubcomponentBuilderProvider =
                    new Provider<RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent
                            .Builder>() {
                        @Override
                        public RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent
                                .Builder get() {
                            return new RebateFragmentSubcomponentBuilder();
                        }
                    };
            this.rebateListFragmentSubcomponentBuilderProvider =
                    new Provider<RebateListFragmentProvider_ProvideRebateFragment
                            .RebateListFragmentSubcomponent.Builder>() {
                        @Override
                        public RebateListFragmentProvider_ProvideRebateFragment
                                .RebateListFragmentSubcomponent.Builder get() {
                            return new RebateListFragmentSubcomponentBuilder();
                        }
                    };
            this.searchFragmentSubcomponentBuilderProvider =
                    new Provider<SearchFragmentProvider_ProvideSearchFragment
                            .SearchFragmentSubcomponent.Builder>() {
                        @Override
                        public SearchFragmentProvider_ProvideSearchFragment
                                .SearchFragmentSubcomponent.Builder get() {
                            return new SearchFragmentSubcomponentBuilder();
                        }
                    };
            this.rechargeListFragmentSubcomponentBuilderProvider =
                    new Provider<RechargeListFragmentProvider_ProvideRechargeFragment
                            .RechargeListFragmentSubcomponent.Builder>() {
                        @Override
                        public RechargeListFragmentProvider_ProvideRechargeFragment
                                .RechargeListFragmentSubcomponent.Builder get() {
                            return new RechargeListFragmentSubcomponentBuilder();
                        }
                    };
            this.playedGameListFragmentSubcomponentBuilderProvider =
                    new Provider<PlayedGameFragmentProvider_ContributePlayedGameListFragment
                            .PlayedGameListFragmentSubcomponent.Builder>() {
                        @Override
                        public PlayedGameFragmentProvider_ContributePlayedGameListFragment
                                .PlayedGameListFragmentSubcomponent.Builder get() {
                            return new PlayedGameListFragmentSubcomponentBuilder();
                        }
                    };
            this.gameListFragmentSubcomponentBuilderProvider =
                    new Provider<GameListFragmentProvider_ContributeGameListFragment
                            .GameListFragmentSubcomponent.Builder>() {
                        @Override
                        public GameListFragmentProvider_ContributeGameListFragment
                                .GameListFragmentSubcomponent.Builder get() {
                            return new GameListFragmentSubcomponentBuilder();
                        }
                    };
            this.findPasswordFirstFragmentSubcomponentBuilderProvider =
                    new Provider<FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment
                            .FindPasswordFirstFragmentSubcomponent.Builder>() {
                        @Override
                        public FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment
                                .FindPasswordFirstFragmentSubcomponent.Builder get() {
                            return new FindPasswordFirstFragmentSubcomponentBuilder();
                        }
                    };
            this.findPasswordSecondFragmentSubcomponentBuilderProvider =
                    new Provider<FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment
                            .FindPasswordSecondFragmentSubcomponent.Builder>() {
                        @Override
                        public FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment
                                .FindPasswordSecondFragmentSubcomponent.Builder get() {
                            return new FindPasswordSecondFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Entry used by the root's activity dispatcher for GhostActivity instances.
         */
        @Override
        public void inject(GhostActivity arg0) {
            injectGhostActivity(arg0);
        }

        /**
         * Gives the activity a fragment dispatcher covering all ten hosted fragment classes.
         */
        private GhostActivity injectGhostActivity(GhostActivity instance) {
            GhostActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Child for FindPasswordSecondFragment: builds its view model from the Application, the
         * shared ApiService and the shared executor.
         */
        private final class FindPasswordSecondFragmentSubcomponentImpl
                implements
                FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment.FindPasswordSecondFragmentSubcomponent {
            /**
             * Copied once from the builder, which always supplies a fresh module.
             */
            private FindPasswordSecondFragmentModule findPasswordSecondFragmentModule;

            private FindPasswordSecondFragmentSubcomponentImpl(
                    FindPasswordSecondFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The ApiService get here may be the first in the app, in which case it triggers
             * creation of the OkHttp client and Retrofit before returning; later calls only read
             * the caches.
             */
            private FindPasswordSecondViewModel getFindPasswordSecondViewModel() {
                return FindPasswordSecondFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(findPasswordSecondFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * One call creates one view model; nothing is cached in this child.
             */
            private ViewModelProviderFactory<FindPasswordSecondViewModel> getViewModelProviderFactoryOfFindPasswordSecondViewModel() {
                return FindPasswordSecondFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(findPasswordSecondFragmentModule, getFindPasswordSecondViewModel());
            }

            /**
             * Copies only the module from the builder.
             */
            private void initialize(
                    final FindPasswordSecondFragmentSubcomponentBuilder builder) {
                this.findPasswordSecondFragmentModule = builder.findPasswordSecondFragmentModule;
            }

            @Override
            public void inject(FindPasswordSecondFragment arg0) {
                injectFindPasswordSecondFragment(arg0);
            }

            /**
             * Injects just the view-model factory into the fragment.
             */
            private FindPasswordSecondFragment injectFindPasswordSecondFragment(FindPasswordSecondFragment instance) {
                FindPasswordSecondFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfFindPasswordSecondViewModel());
                return instance;
            }
        }

        /**
         * Same contract as every fragment builder here: seed first, then build, which always
         * creates a fresh module.
         */
        private final class FindPasswordSecondFragmentSubcomponentBuilder
                extends
                FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment.FindPasswordSecondFragmentSubcomponent.Builder {
            private FindPasswordSecondFragmentModule findPasswordSecondFragmentModule;

            private FindPasswordSecondFragment seedInstance;

            @Override
            public FindPasswordSecondFragmentProvider_ContributeFindPasswordSecondFragment.FindPasswordSecondFragmentSubcomponent build() {
                // No module setter exists in this builder, so this branch always runs.
                if (findPasswordSecondFragmentModule == null) {
                    this.findPasswordSecondFragmentModule = new FindPasswordSecondFragmentModule();
                }
                // Build without a seed throws IllegalStateException naming
                // FindPasswordSecondFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FindPasswordSecondFragment.class.getCanonicalName() + " must be set");
                }
                return new FindPasswordSecondFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FindPasswordSecondFragment instance) {
                // A null fragment throws NullPointerException here.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for FindPasswordFirstFragment; same dependencies as the second step: Application,
         * ApiService and executor.
         */
        private final class FindPasswordFirstFragmentSubcomponentImpl
                implements
                FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment.FindPasswordFirstFragmentSubcomponent {
            private FindPasswordFirstFragmentModule findPasswordFirstFragmentModule;

            private FindPasswordFirstFragmentSubcomponentImpl(
                    FindPasswordFirstFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Not cached, so the view model is created anew on each injection, while ApiService
             * and executor stay shared.
             */
            private FindPasswordFirstViewModel getFindPasswordFirstViewModel() {
                return FindPasswordFirstFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(findPasswordFirstFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Produces one factory that wraps the one view model just created.
             */
            private ViewModelProviderFactory<FindPasswordFirstViewModel> getViewModelProviderFactoryOfFindPasswordFirstViewModel() {
                return FindPasswordFirstFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(findPasswordFirstFragmentModule, getFindPasswordFirstViewModel());
            }

            private void initialize(
                    final FindPasswordFirstFragmentSubcomponentBuilder builder) {
                this.findPasswordFirstFragmentModule = builder.findPasswordFirstFragmentModule;
            }

            @Override
            public void inject(FindPasswordFirstFragment arg0) {
                injectFindPasswordFirstFragment(arg0);
            }

            /**
             * Injects only the view-model factory.
             */
            private FindPasswordFirstFragment injectFindPasswordFirstFragment(FindPasswordFirstFragment instance) {
                FindPasswordFirstFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfFindPasswordFirstViewModel());
                return instance;
            }
        }

        /**
         * Builder for FindPasswordFirstFragment; build creates the default module, then requires
         * the seed.
         */
        private final class FindPasswordFirstFragmentSubcomponentBuilder
                extends
                FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment.FindPasswordFirstFragmentSubcomponent.Builder {
            private FindPasswordFirstFragmentModule findPasswordFirstFragmentModule;

            private FindPasswordFirstFragment seedInstance;

            @Override
            public FindPasswordFirstFragmentProvider_ContributeFindPasswordFirstFragment.FindPasswordFirstFragmentSubcomponent build() {
                // Always true in this class, because nothing else assigns the module.
                if (findPasswordFirstFragmentModule == null) {
                    this.findPasswordFirstFragmentModule = new FindPasswordFirstFragmentModule();
                }
                // Missing seed gives IllegalStateException naming FindPasswordFirstFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FindPasswordFirstFragment.class.getCanonicalName() + " must be set");
                }
                return new FindPasswordFirstFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FindPasswordFirstFragment instance) {
                // Rejects null with NullPointerException.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for GameListFragment. Example: injecting two GameListFragment instances runs two
         * builders and two children and creates two view models, but both receive the same
         * ApiService and executor.
         */
        private final class GameListFragmentSubcomponentImpl
                implements
                GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent {
            private GameListFragmentModule gameListFragmentModule;

            private GameListFragmentSubcomponentImpl(GameListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Reads the Application and the two cached root providers at call time.
             */
            private GameListViewModel getGameListViewModel() {
                return GameListFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(gameListFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Wraps the view model just created; the fragment receives only this factory.
             */
            private ViewModelProviderFactory<GameListViewModel> getViewModelProviderFactoryOfGameListViewModel() {
                return GameListFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(gameListFragmentModule, getGameListViewModel());
            }

            private void initialize(final GameListFragmentSubcomponentBuilder builder) {
                this.gameListFragmentModule = builder.gameListFragmentModule;
            }

            @Override
            public void inject(GameListFragment arg0) {
                injectGameListFragment(arg0);
            }

            /**
             * Only the view-model factory is injected.
             */
            private GameListFragment injectGameListFragment(GameListFragment instance) {
                GameListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfGameListViewModel());
                return instance;
            }
        }

        /**
         * Builder for GameListFragment; the usual order is seedInstance then build.
         */
        private final class GameListFragmentSubcomponentBuilder
                extends
                GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent.Builder {
            private GameListFragmentModule gameListFragmentModule;

            private GameListFragment seedInstance;

            @Override
            public GameListFragmentProvider_ContributeGameListFragment.GameListFragmentSubcomponent build() {
                // No setter exists, so each child gets its own new module.
                if (gameListFragmentModule == null) {
                    this.gameListFragmentModule = new GameListFragmentModule();
                }
                // Missing seed gives IllegalStateException naming GameListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            GameListFragment.class.getCanonicalName() + " must be set");
                }
                return new GameListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GameListFragment instance) {
                // A null fragment fails here with NullPointerException.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for PlayedGameListFragment; note that its module type is PlayedGameFragmentModule,
         * not a list-named module.
         */
        private final class PlayedGameListFragmentSubcomponentImpl
                implements
                PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent
        {
            private PlayedGameFragmentModule playedGameFragmentModule;

            private PlayedGameListFragmentSubcomponentImpl(
                    PlayedGameListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Creates the view model from the Application, ApiService and executor on each call.
             */
            private PlayedGameViewModel getPlayedGameViewModel() {
                return PlayedGameFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(playedGameFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * One factory per injection, wrapping one fresh view model.
             */
            private ViewModelProviderFactory<PlayedGameViewModel> getViewModelProviderFactoryOfPlayedGameViewModel() {
                return PlayedGameFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(playedGameFragmentModule, getPlayedGameViewModel());
            }

            private void initialize(
                    final PlayedGameListFragmentSubcomponentBuilder builder) {
                this.playedGameFragmentModule = builder.playedGameFragmentModule;
            }

            @Override
            public void inject(PlayedGameListFragment arg0) {
                injectPlayedGameListFragment(arg0);
            }

            /**
             * Injects only the view-model factory.
             */
            private PlayedGameListFragment injectPlayedGameListFragment(PlayedGameListFragment instance) {
                PlayedGameListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfPlayedGameViewModel());
                return instance;
            }
        }

        /**
         * Builder for PlayedGameListFragment, with the seed required and the module defaulted.
         */
        private final class PlayedGameListFragmentSubcomponentBuilder
                extends
                PlayedGameFragmentProvider_ContributePlayedGameListFragment.PlayedGameListFragmentSubcomponent
                        .Builder {
            private PlayedGameFragmentModule playedGameFragmentModule;

            private PlayedGameListFragment seedInstance;

            @Override
            public PlayedGameFragmentProvider_ContributePlayedGameListFragment
                    .PlayedGameListFragmentSubcomponent build() {
                // Always taken, since the module is never set elsewhere.
                if (playedGameFragmentModule == null) {
                    this.playedGameFragmentModule = new PlayedGameFragmentModule();
                }
                // Missing seed gives IllegalStateException naming PlayedGameListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            PlayedGameListFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayedGameListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PlayedGameListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for RechargeListFragment; same three shared inputs as the other list fragments.
         */
        private final class RechargeListFragmentSubcomponentImpl
                implements
                RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent {
            private RechargeListFragmentModule rechargeListFragmentModule;

            private RechargeListFragmentSubcomponentImpl(
                    RechargeListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Uncached: each injection reaches the module method again.
             */
            private RechargeListViewModel getRechargeListViewModel() {
                return RechargeListFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(rechargeListFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Pairs one factory with the view model created in the same call.
             */
            private ViewModelProviderFactory<RechargeListViewModel> getViewModelProviderFactoryOfRechargeListViewModel() {
                return RechargeListFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(rechargeListFragmentModule, getRechargeListViewModel());
            }

            private void initialize(
                    final RechargeListFragmentSubcomponentBuilder builder) {
                this.rechargeListFragmentModule = builder.rechargeListFragmentModule;
            }

            @Override
            public void inject(RechargeListFragment arg0) {
                injectRechargeListFragment(arg0);
            }

            /**
             * Only the view-model factory is injected.
             */
            private RechargeListFragment injectRechargeListFragment(RechargeListFragment instance) {
                RechargeListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfRechargeListViewModel());
                return instance;
            }
        }

        /**
         * Builder for RechargeListFragment; build defaults the module and requires the seed.
         */
        private final class RechargeListFragmentSubcomponentBuilder
                extends
                RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent
                        .Builder {
            private RechargeListFragmentModule rechargeListFragmentModule;

            private RechargeListFragment seedInstance;

            @Override
            public RechargeListFragmentProvider_ProvideRechargeFragment.RechargeListFragmentSubcomponent
            build() {
                // Always taken here, because no setter assigns the module.
                if (rechargeListFragmentModule == null) {
                    this.rechargeListFragmentModule = new RechargeListFragmentModule();
                }
                // Missing seed gives IllegalStateException naming RechargeListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RechargeListFragment.class.getCanonicalName() + " must be set");
                }
                return new RechargeListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RechargeListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for SearchFragment; it builds its view model from the Application, ApiService and
         * executor.
         */
        private final class SearchFragmentSubcomponentImpl
                implements SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent {
            private SearchFragmentModule searchFragmentModule;

            private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Nothing caches this view model, so each injection creates a new one.
             */
            private SearchViewModel getSearchViewModel() {
                return SearchFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(searchFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Wraps the view model just created in the factory handed to the fragment.
             */
            private ViewModelProviderFactory<SearchViewModel> getViewModelProviderFactoryOfSearchViewModel() {
                return SearchFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(searchFragmentModule, getSearchViewModel());
            }

            private void initialize(final SearchFragmentSubcomponentBuilder builder) {
                this.searchFragmentModule = builder.searchFragmentModule;
            }

            @Override
            public void inject(SearchFragment arg0) {
                injectSearchFragment(arg0);
            }

            /**
             * Only the view-model factory is injected.
             */
            private SearchFragment injectSearchFragment(SearchFragment instance) {
                SearchFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfSearchViewModel());
                return instance;
            }
        }

        /**
         * Builder for SearchFragment; the seed must be set before build.
         */
        private final class SearchFragmentSubcomponentBuilder
                extends SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent.Builder {
            private SearchFragmentModule searchFragmentModule;

            private SearchFragment seedInstance;

            @Override
            public SearchFragmentProvider_ProvideSearchFragment.SearchFragmentSubcomponent build() {
                // Always taken, so each child owns a fresh module.
                if (searchFragmentModule == null) {
                    this.searchFragmentModule = new SearchFragmentModule();
                }
                // Missing seed gives IllegalStateException naming SearchFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            SearchFragment.class.getCanonicalName() + " must be set");
                }
                return new SearchFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SearchFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * RebateListFragment child used when the fragment is dispatched through GhostActivity;
         * MainActivity's child has a separate but equivalent pair of classes.
         */
        private final class RebateListFragmentSubcomponentImpl
                implements
                RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent {
            private RebateListFragmentModule rebateListFragmentModule;

            private RebateListFragmentSubcomponentImpl(RebateListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Same inputs as the MainActivity version: Application, ApiService and executor.
             */
            private RebateListViewModel getRebateListViewModel() {
                return RebateListFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(rebateListFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * One factory wrapping one new view model per injection.
             */
            private ViewModelProviderFactory<RebateListViewModel> getViewModelProviderFactoryOfRebateListViewModel() {
                return RebateListFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(rebateListFragmentModule, getRebateListViewModel());
            }

            private void initialize(final RebateListFragmentSubcomponentBuilder builder) {
                this.rebateListFragmentModule = builder.rebateListFragmentModule;
            }

            @Override
            public void inject(RebateListFragment arg0) {
                injectRebateListFragment(arg0);
            }

            /**
             * Injects only the view-model factory, with no data-binding component, unlike
             * RebateFragment.
             */
            private RebateListFragment injectRebateListFragment(RebateListFragment instance) {
                RebateListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfRebateListViewModel());
                return instance;
            }
        }

        /**
         * Builder belonging to the GhostActivity host; it is unrelated to the identically named
         * builder nested under MainActivity.
         */
        private final class RebateListFragmentSubcomponentBuilder
                extends
                RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent.Builder {
            private RebateListFragmentModule rebateListFragmentModule;

            private RebateListFragment seedInstance;

            @Override
            public RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent
            build() {
                // Always taken, since nothing sets the module.
                if (rebateListFragmentModule == null) {
                    this.rebateListFragmentModule = new RebateListFragmentModule();
                }
                // Missing seed gives IllegalStateException naming RebateListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RebateListFragment.class.getCanonicalName() + " must be set");
                }
                return new RebateListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RebateListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for RebateFragment; it is one of the two fragment children that also receive the
         * shared data-binding component.
         */
        private final class RebateFragmentSubcomponentImpl
                implements RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent {
            private RebateFragmentModule rebateFragmentModule;

            private RebateFragmentSubcomponentImpl(RebateFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Creates the view model from the Application, ApiService and executor; it is not
             * cached.
             */
            private RebateViewModel getRebateViewModel() {
                return RebateFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(rebateFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Wraps the one view model created for this injection.
             */
            private ViewModelProviderFactory<RebateViewModel> getViewModelProviderFactoryOfRebateViewModel() {
                return RebateFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(rebateFragmentModule, getRebateViewModel());
            }

            private void initialize(final RebateFragmentSubcomponentBuilder builder) {
                this.rebateFragmentModule = builder.rebateFragmentModule;
            }

            @Override
            public void inject(RebateFragment arg0) {
                injectRebateFragment(arg0);
            }

            /**
             * Two independent members: the view-model factory first, then the data-binding
             * component from the cached root provider, which is the same object GameDetailFragment
             * receives.
             */
            private RebateFragment injectRebateFragment(RebateFragment instance) {
                RebateFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfRebateViewModel());
                RebateFragment_MembersInjector.injectDataBindingComponent(
                        instance, DaggerAppComponent.this.dataBindingComponentProvider.get());
                return instance;
            }
        }

        /**
         * Builder for RebateFragment; build defaults the module and requires the seed.
         */
        private final class RebateFragmentSubcomponentBuilder
                extends RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent.Builder {
            private RebateFragmentModule rebateFragmentModule;

            private RebateFragment seedInstance;

            @Override
            public RebateFragmentProvider_ProvideRebateFragment.RebateFragmentSubcomponent build() {
                // Always taken, because no setter assigns the module.
                if (rebateFragmentModule == null) {
                    this.rebateFragmentModule = new RebateFragmentModule();
                }
                // Missing seed gives IllegalStateException naming RebateFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RebateFragment.class.getCanonicalName() + " must be set");
                }
                return new RebateFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RebateFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for LoginFragment, with the same Application, ApiService and executor inputs.
         */
        private final class LoginFragmentSubcomponentImpl
                implements LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent {
            private LoginFragmentModule loginFragmentModule;

            private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * A new view model on each call; only the ApiService and executor are shared.
             */
            private LoginViewModel getLoginViewModel() {
                return LoginFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(loginFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * The factory handed to the fragment wraps the view model created here.
             */
            private ViewModelProviderFactory<LoginViewModel> getViewModelProviderFactoryOfLoginViewModel() {
                return LoginFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(loginFragmentModule, getLoginViewModel());
            }

            private void initialize(final LoginFragmentSubcomponentBuilder builder) {
                this.loginFragmentModule = builder.loginFragmentModule;
            }

            @Override
            public void inject(LoginFragment arg0) {
                injectLoginFragment(arg0);
            }

            /**
             * Only the view-model factory is injected.
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                LoginFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfLoginViewModel());
                return instance;
            }
        }

        /**
         * Builder for LoginFragment; seedInstance must precede build.
         */
        private final class LoginFragmentSubcomponentBuilder
                extends LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent.Builder {
            private LoginFragmentModule loginFragmentModule;

            private LoginFragment seedInstance;

            @Override
            public LoginFragmentProvider_ContributeLoginFragment.LoginFragmentSubcomponent build() {
                // Always taken, giving each login child its own module.
                if (loginFragmentModule == null) {
                    this.loginFragmentModule = new LoginFragmentModule();
                }
                // Missing seed gives IllegalStateException naming LoginFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new LoginFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LoginFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for GameDetailFragment; its outer provider method is named ProvideNetGameFragment,
         * but the map key is GameDetailFragment.class.
         */
        private final class GameDetailFragmentSubcomponentImpl
                implements
                GameDetailFragmentProvider_ProvideNetGameFragment.GameDetailFragmentSubcomponent {
            private GameDetailFragmentModule gameDetailFragmentModule;

            private GameDetailFragmentSubcomponentImpl(GameDetailFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Same inputs as the other API-backed view models; it is created anew on each call.
             */
            private GameDetailViewModel getGameDetailViewModel() {
                return GameDetailFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(gameDetailFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * One factory per injection, wrapping one view model.
             */
            private ViewModelProviderFactory<GameDetailViewModel> getViewModelProviderFactoryOfGameDetailViewModel() {
                return GameDetailFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(gameDetailFragmentModule, getGameDetailViewModel());
            }

            private void initialize(final GameDetailFragmentSubcomponentBuilder builder) {
                this.gameDetailFragmentModule = builder.gameDetailFragmentModule;
            }

            @Override
            public void inject(GameDetailFragment arg0) {
                injectGameDetailFragment(arg0);
            }

            /**
             * Like RebateFragment, this fragment also receives the shared, cached data-binding
             * component after its view-model factory.
             */
            private GameDetailFragment injectGameDetailFragment(GameDetailFragment instance) {
                GameDetailFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfGameDetailViewModel());
                GameDetailFragment_MembersInjector.injectDataBindingComponent(
                        instance, DaggerAppComponent.this.dataBindingComponentProvider.get());
                return instance;
            }
        }

        /**
         * Builder for GameDetailFragment; build defaults the module and then checks the seed.
         */
        private final class GameDetailFragmentSubcomponentBuilder
                extends
                GameDetailFragmentProvider_ProvideNetGameFragment.GameDetailFragmentSubcomponent.Builder {
            private GameDetailFragmentModule gameDetailFragmentModule;

            private GameDetailFragment seedInstance;

            @Override
            public GameDetailFragmentProvider_ProvideNetGameFragment.GameDetailFragmentSubcomponent build() {
                // Always taken, since nothing else assigns the module.
                if (gameDetailFragmentModule == null) {
                    this.gameDetailFragmentModule = new GameDetailFragmentModule();
                }
                // Missing seed gives IllegalStateException naming GameDetailFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            GameDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new GameDetailFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GameDetailFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Builder for GhostActivity; it carries no module, so build only checks the seed.
     */
    private final class GhostActivitySubcomponentBuilder
            extends ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent.Builder {
        private GhostActivity seedInstance;

        @Override
        public ActivityModule_ContributeGhostActivity.GhostActivitySubcomponent build() {
            // Build before seedInstance throws IllegalStateException naming GhostActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(
                        GhostActivity.class.getCanonicalName() + " must be set");
            }
            return new GhostActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GhostActivity instance) {
            // A null activity throws NullPointerException here.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Child of MainActivity, hosting MainGameListFragment and RebateListFragment.
     * RebateListFragment is also registered under GhostActivity with its own classes; which pair
     * runs depends on whose dispatcher injects the fragment, and both build the same view model
     * type from the same shared objects.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
        /**
         * Uncached provider so each MainGameListFragment injection gets its own builder.
         */
        private Provider<MainGameListFragmentProvider_ProvideMainGameListFragment.MainGameListFragmentSubcomponent.Builder> mainGameListFragmentSubcomponentBuilderProvider;

        /**
         * This provider's builder is the MainActivity-nested class, not the GhostActivity one.
         */
        private Provider<RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent.Builder> rebateListFragmentSubcomponentBuilderProvider;

        /**
         * Sets up both providers before the map can be requested.
         */
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Capacity 2 matches the two put calls; a fragment class outside these two is rejected
         * when dispatched through MainActivity.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
                Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(2)
                    .put(
                            MainGameListFragment.class,
                            (Provider) mainGameListFragmentSubcomponentBuilderProvider)
                    .put(
                            RebateListFragment.class, (Provider) rebateListFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * A new dispatcher on every call; injectMainActivity is its only caller.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * The two providers are independent, so their order does not matter.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.mainGameListFragmentSubcomponentBuilderProvider =
                    new Provider<MainGameListFragmentProvider_ProvideMainGameListFragment
                            .MainGameListFragmentSubcomponent.Builder>() {
                        @Override
                        public MainGameListFragmentProvider_ProvideMainGameListFragment
                                .MainGameListFragmentSubcomponent.Builder get() {
                            return new MainGameListFragmentSubcomponentBuilder();
                        }
                    };
            this.rebateListFragmentSubcomponentBuilderProvider =
                    new Provider<RebateListFragmentProvider_ProvideRebateFragment
                            .RebateListFragmentSubcomponent.Builder>() {
                        @Override
                        public RebateListFragmentProvider_ProvideRebateFragment
                                .RebateListFragmentSubcomponent.Builder get() {
                            return new RebateListFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * Gives MainActivity its two-entry fragment dispatcher.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * RebateListFragment child for the MainActivity host; its behaviour matches the
         * GhostActivity version line for line.
         */
        private final class RebateListFragmentSubcomponentImpl
                implements
                RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent {
            private RebateListFragmentModule rebateListFragmentModule;

            private RebateListFragmentSubcomponentImpl(RebateListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Creates the view model from the Application, ApiService and executor on each call.
             */
            private RebateListViewModel getRebateListViewModel() {
                return RebateListFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(rebateListFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Pairs one factory with the view model created in the same call.
             */
            private ViewModelProviderFactory<RebateListViewModel> getViewModelProviderFactoryOfRebateListViewModel() {
                return RebateListFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(rebateListFragmentModule, getRebateListViewModel());
            }

            private void initialize(final RebateListFragmentSubcomponentBuilder builder) {
                this.rebateListFragmentModule = builder.rebateListFragmentModule;
            }

            @Override
            public void inject(RebateListFragment arg0) {
                injectRebateListFragment(arg0);
            }

            /**
             * Injects only the view-model factory.
             */
            private RebateListFragment injectRebateListFragment(RebateListFragment instance) {
                RebateListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfRebateListViewModel());
                return instance;
            }
        }

        /**
         * Builder nested under the MainActivity child; build defaults the module and requires the
         * seed.
         */
        private final class RebateListFragmentSubcomponentBuilder
                extends
                RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent.Builder {
            private RebateListFragmentModule rebateListFragmentModule;

            private RebateListFragment seedInstance;

            @Override
            public RebateListFragmentProvider_ProvideRebateFragment.RebateListFragmentSubcomponent
            build() {
                // Always taken, because no setter assigns the module.
                if (rebateListFragmentModule == null) {
                    this.rebateListFragmentModule = new RebateListFragmentModule();
                }
                // Missing seed gives IllegalStateException naming RebateListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RebateListFragment.class.getCanonicalName() + " must be set");
                }
                return new RebateListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RebateListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Child for MainGameListFragment, built from the Application, ApiService and executor.
         */
        private final class MainGameListFragmentSubcomponentImpl
                implements
                MainGameListFragmentProvider_ProvideMainGameListFragment.MainGameListFragmentSubcomponent
        {
            private MainGameListFragmentModule mainGameListFragmentModule;

            private MainGameListFragmentSubcomponentImpl(MainGameListFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Uncached; a second injection creates a second view model over the same shared
             * service and executor.
             */
            private MainGameListViewModel getMainGameListViewModel() {
                return MainGameListFragmentModule_ProvideViewModelFactory
                        .proxyProvideViewModel(mainGameListFragmentModule,
                                DaggerAppComponent.this.application, DaggerAppComponent.this.apiServiceProvider.get(),
                                DaggerAppComponent.this.appExecutorProvider.get());
            }

            /**
             * Wraps the view model created here in the factory injected into the fragment.
             */
            private ViewModelProviderFactory<MainGameListViewModel> getViewModelProviderFactoryOfMainGameListViewModel() {
                return MainGameListFragmentModule_ProvideViewModelFactoryFactory
                        .proxyProvideViewModelFactory(mainGameListFragmentModule, getMainGameListViewModel());
            }

            private void initialize(final MainGameListFragmentSubcomponentBuilder builder) {
                this.mainGameListFragmentModule = builder.mainGameListFragmentModule;
            }

            @Override
            public void inject(MainGameListFragment arg0) {
                injectMainGameListFragment(arg0);
            }

            /**
             * Only the view-model factory is injected.
             */
            private MainGameListFragment injectMainGameListFragment(MainGameListFragment instance) {
                MainGameListFragment_MembersInjector.injectViewModelFactory(
                        instance, getViewModelProviderFactoryOfMainGameListViewModel());
                return instance;
            }
        }

        /**
         * Builder for MainGameListFragment; seedInstance must precede build.
         */
        private final class MainGameListFragmentSubcomponentBuilder
                extends
                MainGameListFragmentProvider_ProvideMainGameListFragment.MainGameListFragmentSubcomponent
                        .Builder {
            private MainGameListFragmentModule mainGameListFragmentModule;

            private MainGameListFragment seedInstance;

            @Override
            public MainGameListFragmentProvider_ProvideMainGameListFragment
                    .MainGameListFragmentSubcomponent build() {
                // Always taken, so each child owns a fresh module.
                if (mainGameListFragmentModule == null) {
                    this.mainGameListFragmentModule = new MainGameListFragmentModule();
                }
                // Missing seed gives IllegalStateException naming MainGameListFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            MainGameListFragment.class.getCanonicalName() + " must be set");
                }
                return new MainGameListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MainGameListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Builder for MainActivity; it has no module, so build only verifies the seed.
     */
    private final class MainActivitySubcomponentBuilder
            extends ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public ActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
            // Build before seedInstance throws IllegalStateException naming MainActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(
                        MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            // Rejects null with NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Static because it must exist before any component instance; it collects the Application and
     * supplies default modules.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Never set from outside in this class, so build always constructs it.
         */
        private AppModule appModule;

        /**
         * Source of the OkHttp client; like appModule, always defaulted in build.
         */
        private DebuggableModule debuggableModule;

        /**
         * Required input; it stays null until setApplication is called.
         */
        private Application application;

        /**
         * Defaults both modules, validates the Application, then constructs the component, whose
         * initialize reads all three fields.
         */
        @Override
        public AppComponent build() {
            // No setter for either module exists here, so both are always freshly constructed.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (debuggableModule == null) {
                this.debuggableModule = new DebuggableModule();
            }
            // Fails fast with IllegalStateException, so a missing Application is caught now
            // instead of when a fragment's view model is first built.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public Builder setApplication(Application application) {
            // Null is rejected at once with NullPointerException; returning this lets the call
            // chain straight into build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
