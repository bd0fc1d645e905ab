/*
 * Builds one graph of shared dependencies and fills the injectable fields of activities,
 * fragments, services, adapters, view models and repositories from it. A caller gets a Builder
 * from builder(), supplies the modules, and build() passes them to the private constructor, which
 * runs initialize() to wrap each module factory in a DoubleCheck provider. Each public inject(...)
 * override hands its target to a private injectX helper. That helper calls get() on the providers
 * the target needs and gives each result to that type's members injector. Because every provider
 * field is a DoubleCheck, all targets injected through one component share one lazily created
 * object per dependency.
 */
package com.dorvatix.goferhandy.common.dependencies.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorvatix.goferhandy.common.PaymentWebViewActivity;
import com.dorvatix.goferhandy.common.PaymentWebViewActivity_MembersInjector;
import com.dorvatix.goferhandy.common.adapter.PastTripsPaginationAdapter;
import com.dorvatix.goferhandy.common.adapter.PastTripsPaginationAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.adapter.PriceRecycleAdapter;
import com.dorvatix.goferhandy.common.adapter.PriceRecycleAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.adapter.SupportAdapter;
import com.dorvatix.goferhandy.common.adapter.SupportAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.adapter.UpcomingAdapterHandy;
import com.dorvatix.goferhandy.common.adapter.UpcomingAdapterHandy_MembersInjector;
import com.dorvatix.goferhandy.common.addCardDetails.AddCardActivity;
import com.dorvatix.goferhandy.common.addCardDetails.AddCardActivity_MembersInjector;
import com.dorvatix.goferhandy.common.backgroundtask.ImageCompressAsyncTask;
import com.dorvatix.goferhandy.common.backgroundtask.ImageCompressAsyncTask_MembersInjector;
import com.dorvatix.goferhandy.common.configs.LanguageManager;
import com.dorvatix.goferhandy.common.configs.RunTimePermission;
import com.dorvatix.goferhandy.common.configs.RunTimePermission_MembersInjector;
import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.configs.SessionManager_MembersInjector;
import com.dorvatix.goferhandy.common.currency.CurrencyListAdapter;
import com.dorvatix.goferhandy.common.currency.CurrencyListAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.customize.CustomDialog;
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase;
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase_MembersInjector;
import com.dorvatix.goferhandy.common.dataBase.SqLiteDb;
import com.dorvatix.goferhandy.common.datamodels.JsonResponse;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_GetJobHistoryRepositoryFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_GetPriceBreakDownRepositoryFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_GetRepositoryHandyFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_GoferRepositoryFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesApiExceptionHandlerFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesCommonMethodsFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesContextFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesCustomDialogFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesJsonResponseFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesRunTimePermissionFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesSessionManagerFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesSharedPreferencesFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesSqlite$app_releaseFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ProvidesStringArrayListFactory;
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule_ReposotoryFactory;
import com.dorvatix.goferhandy.common.dependencies.module.ApplicationModule;
import com.dorvatix.goferhandy.common.dependencies.module.ApplicationModule_ApplicationFactory;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule_ProvidesApiServiceFactory;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule_ProvidesGsonFactory;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule_ProvidesHttpLoggingInterceptorFactory;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule_ProvidesOkHttpClientFactory;
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule_ProvidesRetrofitServiceFactory;
import com.dorvatix.goferhandy.common.drawpolyline.DownloadTask;
import com.dorvatix.goferhandy.common.drawpolyline.DownloadTask_MembersInjector;
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity;
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity_MembersInjector;
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat;
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat_MembersInjector;
import com.dorvatix.goferhandy.common.firebaseChat.AdapterFirebaseRecylcerview;
import com.dorvatix.goferhandy.common.firebaseChat.FirebaseChatHandler;
import com.dorvatix.goferhandy.common.firebaseChat.FirebaseChatHandler_MembersInjector;
import com.dorvatix.goferhandy.common.helper.CommonDialog;
import com.dorvatix.goferhandy.common.helper.CommonDialog_MembersInjector;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.dorvatix.goferhandy.common.language.LanguageAdapter;
import com.dorvatix.goferhandy.common.language.LanguageAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseInstanceIDService;
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseInstanceIDService_MembersInjector;
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseMessagingService;
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseMessagingService_MembersInjector;
import com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon;
import com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon_MembersInjector;
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository;
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository_MembersInjector;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon;
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon_MembersInjector;
import com.dorvatix.goferhandy.common.respository.RepositoryHandy;
import com.dorvatix.goferhandy.common.respository.RepositoryHandy_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.LoginActivityCommon;
import com.dorvatix.goferhandy.common.signinsignup.LoginActivityCommon_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.RegisterActvityCommon;
import com.dorvatix.goferhandy.common.signinsignup.RegisterActvityCommon_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.ResetPasswordCommon;
import com.dorvatix.goferhandy.common.signinsignup.ResetPasswordCommon_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.SSPassword;
import com.dorvatix.goferhandy.common.signinsignup.SSPassword_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon;
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.SignupNameActivity;
import com.dorvatix.goferhandy.common.signinsignup.SignupNameActivity_MembersInjector;
import com.dorvatix.goferhandy.common.signinsignup.SocialSignupActivity;
import com.dorvatix.goferhandy.common.signinsignup.SocialSignupActivity_MembersInjector;
import com.dorvatix.goferhandy.common.trips.JobHistoryRepository;
import com.dorvatix.goferhandy.common.trips.JobHistoryRepository_MembersInjector;
import com.dorvatix.goferhandy.common.trips.JobHistoryViewModel;
import com.dorvatix.goferhandy.common.trips.JobHistoryViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.trips.Past;
import com.dorvatix.goferhandy.common.trips.Past_MembersInjector;
import com.dorvatix.goferhandy.common.trips.YourTrips;
import com.dorvatix.goferhandy.common.trips.YourTrips_MembersInjector;
import com.dorvatix.goferhandy.common.utils.CommonMethods;
import com.dorvatix.goferhandy.common.utils.CommonMethods_MembersInjector;
import com.dorvatix.goferhandy.common.utils.RequestCallback;
import com.dorvatix.goferhandy.common.utils.RequestCallback_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.CommonChatCallViewModel;
import com.dorvatix.goferhandy.common.viewmodel.CommonChatCallViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.CommonPageViewModel;
import com.dorvatix.goferhandy.common.viewmodel.CommonPageViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel;
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.EditCurrentLocationViewModel;
import com.dorvatix.goferhandy.common.viewmodel.EditCurrentLocationViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.EmergencyContactViewModel;
import com.dorvatix.goferhandy.common.viewmodel.EmergencyContactViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.PaymentViewModelCommon;
import com.dorvatix.goferhandy.common.viewmodel.PaymentViewModelCommon_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.PriceBreakdownViewModel;
import com.dorvatix.goferhandy.common.viewmodel.PriceBreakdownViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.ProfileViewModel;
import com.dorvatix.goferhandy.common.viewmodel.ProfileViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel;
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.ResetPwdViewModel;
import com.dorvatix.goferhandy.common.viewmodel.ResetPwdViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.SosViewModel;
import com.dorvatix.goferhandy.common.viewmodel.SosViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.viewmodel.WalletViewModel;
import com.dorvatix.goferhandy.common.viewmodel.WalletViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.views.AddHome;
import com.dorvatix.goferhandy.common.views.AddHome_MembersInjector;
import com.dorvatix.goferhandy.common.views.BaseFragment;
import com.dorvatix.goferhandy.common.views.BaseFragment_MembersInjector;
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity;
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.CommonActivity;
import com.dorvatix.goferhandy.common.views.DeleteOtpVerification;
import com.dorvatix.goferhandy.common.views.DeleteOtpVerification_MembersInjector;
import com.dorvatix.goferhandy.common.views.DriverRatingActivity;
import com.dorvatix.goferhandy.common.views.DriverRatingActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity;
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.MaintenanceActivity;
import com.dorvatix.goferhandy.common.views.MaintenanceActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.PeakPricingDelivery;
import com.dorvatix.goferhandy.common.views.PeakPricingDelivery_MembersInjector;
import com.dorvatix.goferhandy.common.views.PriceBreakdownService;
import com.dorvatix.goferhandy.common.views.PriceBreakdownService_MembersInjector;
import com.dorvatix.goferhandy.common.views.ProfileActivity;
import com.dorvatix.goferhandy.common.views.ProfileActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity;
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.Setting;
import com.dorvatix.goferhandy.common.views.Setting_MembersInjector;
import com.dorvatix.goferhandy.common.views.SplashActivity;
import com.dorvatix.goferhandy.common.views.SplashActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.SupportActivityCommon;
import com.dorvatix.goferhandy.common.views.SupportActivityCommon_MembersInjector;
import com.dorvatix.goferhandy.common.views.emergency.EmergencyContact;
import com.dorvatix.goferhandy.common.views.emergency.EmergencyContact_MembersInjector;
import com.dorvatix.goferhandy.common.views.emergency.SosActivity;
import com.dorvatix.goferhandy.common.views.emergency.SosActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity;
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.payment.PaymentMethodAdapter;
import com.dorvatix.goferhandy.common.views.payment.PaymentMethodAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.views.payment.PaymentPage;
import com.dorvatix.goferhandy.common.views.payment.PaymentPage_MembersInjector;
import com.dorvatix.goferhandy.common.views.payment.PromoAmountActivity;
import com.dorvatix.goferhandy.common.views.payment.PromoAmountActivity_MembersInjector;
import com.dorvatix.goferhandy.common.views.payment.PromoAmountAdapter;
import com.dorvatix.goferhandy.common.views.payment.PromoAmountAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.views.promocode.PromoCode;
import com.dorvatix.goferhandy.common.views.promocode.PromoCode_MembersInjector;
import com.dorvatix.goferhandy.common.views.promocode.PromoDetailAdapter;
import com.dorvatix.goferhandy.common.views.promocode.PromoDetailAdapter_MembersInjector;
import com.dorvatix.goferhandy.common.views.promocode.PromoViewModel;
import com.dorvatix.goferhandy.common.views.promocode.PromoViewModel_MembersInjector;
import com.dorvatix.goferhandy.common.voip.CallProcessingActivity;
import com.dorvatix.goferhandy.common.voip.CallProcessingActivity_MembersInjector;
import com.dorvatix.goferhandy.common.voip.GoferSinchService;
import com.dorvatix.goferhandy.common.voip.GoferSinchService_MembersInjector;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler;
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler_MembersInjector;
import com.dorvatix.goferhandy.gofer.adapter.CarDetailsListAdapter;
import com.dorvatix.goferhandy.gofer.adapter.CarDetailsListAdapter_MembersInjector;
import com.dorvatix.goferhandy.gofer.adapter.FeaturesInVehicleAdapter;
import com.dorvatix.goferhandy.gofer.adapter.SeatsListAdapter;
import com.dorvatix.goferhandy.gofer.repository.GoferRepository;
import com.dorvatix.goferhandy.gofer.repository.GoferRepository_MembersInjector;
import com.dorvatix.goferhandy.gofer.viewmodel.GoferHomeViewModel;
import com.dorvatix.goferhandy.gofer.viewmodel.GoferHomeViewModel_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferDriverNotAcceptActivity;
import com.dorvatix.goferhandy.gofer.views.GoferDriverNotAcceptActivity_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferDriverProfileActivity;
import com.dorvatix.goferhandy.gofer.views.GoferDriverProfileActivity_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferFareBreakdown;
import com.dorvatix.goferhandy.gofer.views.GoferFareBreakdown_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity;
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity;
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity_MembersInjector;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity;
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity_MembersInjector;
import com.dorvatix.goferhandy.google.direction.GetDirectionData;
import com.dorvatix.goferhandy.google.direction.GetDirectionData_MembersInjector;
import com.dorvatix.goferhandy.google.locationmanager.TrackingService;
import com.dorvatix.goferhandy.google.locationmanager.TrackingServiceListener;
import com.dorvatix.goferhandy.google.locationmanager.UpdateLocations;
import com.dorvatix.goferhandy.google.locationmanager.UpdateLocations_MembersInjector;
import com.dorvatix.goferhandy.google.placesearch.FetchAddress;
import com.dorvatix.goferhandy.google.placesearch.FetchAddress_MembersInjector;
import com.dorvatix.goferhandy.taxi.sidebar.trips.Upcoming;
import com.dorvatix.goferhandy.taxi.sidebar.trips.Upcoming_MembersInjector;
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity;
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent without a public constructor, so the only way to get one is
 * builder().build(). All state lives in the provider fields. Two components built separately keep
 * separate caches, and objects cached in one are not seen by the other unless a module itself
 * returns a shared object.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The twenty-one provider fields here are each assigned exactly once, in initialize(), and
     * nothing reassigns them later. Each is a DoubleCheck, so its first get() creates the value
     * and every later get() on the same component returns that same object. For example,
     * SplashActivity and LoginActivityCommon injected through one component both receive the
     * identical CommonMethods instance from this field.
     */
    private Provider<CommonMethods> providesCommonMethodsProvider;
    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;
    /**
     * Holds an OkHttpClient.Builder, not a finished client. The Retrofit factory in initialize()
     * receives this builder provider together with the Gson provider, and no other injector reads
     * it directly.
     */
    private Provider<OkHttpClient.Builder> providesOkHttpClientProvider;
    private Provider<Gson> providesGsonProvider;
    /**
     * Read only by the ApiService factory. Targets never receive Retrofit itself; they get the
     * ApiService built on top of it.
     */
    private Provider<Retrofit> providesRetrofitServiceProvider;
    private Provider<ApiService> providesApiServiceProvider;
    /**
     * Backed by the application provider. Read by the OkHttp builder factory and by the
     * RunTimePermission and RequestCallback injectors.
     */
    private Provider<Context> providesContextProvider;
    /**
     * Feeds only the permission list of RunTimePermission. Because it is cached, every
     * RunTimePermission passed to inject gets the same ArrayList object, so an element added
     * through one of them is visible through all of them.
     */
    private Provider<ArrayList<String>> providesStringArrayListProvider;
    /**
     * Supplies the SqLiteDb that injectDbHelper receives in five targets: EmergencyContact, Past,
     * PriceBreakdownService, GoferMainActivity and GoferRequestAcceptActivity. All five share one
     * database helper per component.
     */
    private Provider<SqLiteDb> providesSqlite$app_releaseProvider;
    private Provider<CustomDialog> providesCustomDialogProvider;
    private Provider<JobHistoryRepository> getJobHistoryRepositoryProvider;
    private Provider<ApiExceptionHandler> providesApiExceptionHandlerProvider;
    /**
     * Read by almost every injector in this class and also passed into the OkHttp builder factory.
     * That factory link means the first ApiService lookup can also cause the SessionManager to be
     * created.
     */
    private Provider<SessionManager> providesSessionManagerProvider;
    /**
     * The only provider taken from ApplicationModule. Both the context provider and the
     * shared-preferences provider are built on it, so it must be assigned before either of them in
     * initialize().
     */
    private Provider<Application> applicationProvider;
    private Provider<RunTimePermission> providesRunTimePermissionProvider;
    /**
     * One RepositoryCommmon shared by twelve targets. Their injector methods name it in different
     * ways: injectRepository, injectRespository, injectProfileRepository, injectRepositoryCommmon
     * and injectCommonRepository. Any state held in that repository is therefore seen by all of
     * these view models together.
     */
    private Provider<RepositoryCommmon> reposotoryProvider;
    private Provider<PriceBreakDownRepository> getPriceBreakDownRepositoryProvider;
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    /**
     * Cached JsonResponse shared by RequestCallback and ApiExceptionHandler targets. A field
     * written on it through one target is read back through the other.
     */
    private Provider<JsonResponse> providesJsonResponseProvider;
    private Provider<RepositoryHandy> getRepositoryHandyProvider;
    private Provider<GoferRepository> goferRepositoryProvider;

    /**
     * Private, so construction goes only through Builder.build(), which has already checked that
     * the network and application modules are present and has supplied a default
     * AppContainerModule.
     */
    private DaggerAppComponent(NetworkModule networkModuleParam, ApplicationModule applicationModuleParam,
                               AppContainerModule appContainerModuleParam) {
        // Runs before the constructor returns, so every provider field is non-null before any
        // inject(...) call can reach it. Nothing is created here: DoubleCheck defers each factory
        // until its first get().
        initialize(networkModuleParam, applicationModuleParam, appContainerModuleParam);
    }

    /**
     * Returns a new Builder on each call. Modules set on one builder never affect another, and
     * each build() yields an independent component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider field, in an order that matters. A factory's create(...) receives the
     * current value of each provider field passed to it, and Java passes that value at the moment
     * of the call. If a field were assigned after a factory that uses it, that factory would
     * capture null and fail on its first get(). Dependencies therefore come first: application
     * before context, then context, logging interceptor and session manager before OkHttp, then
     * OkHttp and Gson before Retrofit, and Retrofit before ApiService.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
                            final ApplicationModule applicationModuleParam,
                            final AppContainerModule appContainerModuleParam) {
        // Assigned first because the OkHttp builder factory further down takes this provider as
        // one of its inputs.
        this.providesSessionManagerProvider = DoubleCheck.provider(AppContainerModule_ProvidesSessionManagerFactory.create(appContainerModuleParam));
        // Must come before the context and shared-preferences factories, which both receive
        // applicationProvider.
        this.applicationProvider=DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
        // Wraps the module's context factory around applicationProvider. The first get() therefore
        // also asks ApplicationModule for the Application.
        this.providesContextProvider = DoubleCheck.provider((AppContainerModule_ProvidesContextFactory.create(appContainerModuleParam,applicationProvider)));
        // Needed by the OkHttp builder factory on the next step, so it must already be assigned
        // there.
        this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpLoggingInterceptorFactory.create(networkModuleParam));
        // Combines the network module with three providers assigned above: context, logging
        // interceptor and session manager. Moving this line above any of them would pass null for
        // that input.
        this.providesOkHttpClientProvider = DoubleCheck.provider((NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, providesContextProvider, providesHttpLoggingInterceptorProvider, providesSessionManagerProvider)));
        // Gson has no inputs beyond the module, but it must exist before the Retrofit factory
        // captures it. The same cached Gson is later handed straight to many targets through
        // injectGson.
        this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(networkModuleParam));
        // Depends on both the OkHttp builder provider and the Gson provider, so it follows both.
        this.providesRetrofitServiceProvider = DoubleCheck.provider((NetworkModule_ProvidesRetrofitServiceFactory.create(networkModuleParam, providesOkHttpClientProvider,providesGsonProvider)));
        // Last step of the network chain. The first get() on this provider, from whichever target
        // asks first, builds ApiService from Retrofit, which uses the OkHttp builder and Gson,
        // which in turn use the context, logging interceptor and session manager. Later targets
        // reuse the cached ApiService without rebuilding any of it.
        this.providesApiServiceProvider=DoubleCheck.provider(NetworkModule_ProvidesApiServiceFactory.create(networkModuleParam,providesRetrofitServiceProvider));
        // From here on, every factory takes only appContainerModule except the shared-preferences
        // one, which also takes applicationProvider. The order among the module-only lines
        // therefore does not affect correctness.
        this.providesCommonMethodsProvider = DoubleCheck.provider((AppContainerModule_ProvidesCommonMethodsFactory.create(appContainerModuleParam)));
        this.providesCustomDialogProvider = DoubleCheck.provider((AppContainerModule_ProvidesCustomDialogFactory.create(appContainerModuleParam)));
        // The RunTimePermission produced here is the one given to EditCurrentLocationActivity,
        // AddHome and GoferMainActivity. The context and permission-list setup in
        // injectRunTimePermission applies only to instances passed to inject(RunTimePermission).
        this.providesRunTimePermissionProvider = DoubleCheck.provider((AppContainerModule_ProvidesRunTimePermissionFactory.create(appContainerModuleParam)));
        this.providesSqlite$app_releaseProvider = DoubleCheck.provider((AppContainerModule_ProvidesSqlite$app_releaseFactory.create(appContainerModuleParam)));
        this.providesApiExceptionHandlerProvider = DoubleCheck.provider((AppContainerModule_ProvidesApiExceptionHandlerFactory.create(appContainerModuleParam)));
        // Read only by injectJobHistoryViewModel. Instances passed to inject(JobHistoryRepository)
        // are filled separately and are not drawn from this provider.
        this.getJobHistoryRepositoryProvider = DoubleCheck.provider((AppContainerModule_GetJobHistoryRepositoryFactory.create(appContainerModuleParam)));
        this.providesStringArrayListProvider = DoubleCheck.provider((AppContainerModule_ProvidesStringArrayListFactory.create(appContainerModuleParam)));
        // The second factory that needs applicationProvider, which is already assigned above. Only
        // injectSessionManager reads this provider.
        this.providesSharedPreferencesProvider = DoubleCheck.provider((AppContainerModule_ProvidesSharedPreferencesFactory.create(appContainerModuleParam,applicationProvider)));
        this.providesJsonResponseProvider = DoubleCheck.provider((AppContainerModule_ProvidesJsonResponseFactory.create(appContainerModuleParam)));
        // The field name is spelled reposotoryProvider and the type is RepositoryCommmon. Any code
        // that adds a consumer must use these exact names.
        this.reposotoryProvider=DoubleCheck.provider((AppContainerModule_ReposotoryFactory.create(appContainerModuleParam)));
        this.getPriceBreakDownRepositoryProvider = DoubleCheck.provider((AppContainerModule_GetPriceBreakDownRepositoryFactory.create(appContainerModuleParam)));
        // Read only by injectEditCurrentLocationViewModel, which passes it through
        // injectRespository.
        this.getRepositoryHandyProvider = DoubleCheck.provider((AppContainerModule_GetRepositoryHandyFactory.create(appContainerModuleParam)));
        // Read only by injectGoferHomeViewModel.
        this.goferRepositoryProvider = DoubleCheck.provider((AppContainerModule_GoferRepositoryFactory.create(appContainerModuleParam)));
    }

    /**
     * Every public inject override delegates to a private helper and ignores the object that
     * helper returns. The caller sees the effect only through the fields set on the object it
     * passed in. Calling inject twice on one object assigns the same cached objects again.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
        injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SigninSignupActivityCommon signinSignupActivityCommon) {
        injectSigninSignupActivityCommon(signinSignupActivityCommon);
    }

    @Override
    public void inject(SocialSignupActivity socialSignupActivity) {
        injectSocialSignupActivity(socialSignupActivity);
    }

    @Override
    public void inject(PlaceSearchActivity placeSearchActivity) {
        injectPlaceSearchActivity(placeSearchActivity);
    }

    /**
     * Objects passed here receive only ApiService. The RepositoryHandy that
     * EditCurrentLocationViewModel receives comes from getRepositoryHandyProvider instead.
     */
    @Override
    public void inject(RepositoryHandy repositoryHandy) {
        injectRepositoryHandy(repositoryHandy);
    }

    @Override
    public void inject(ResetPasswordCommon resetPasswordCommon) {
        injectResetPasswordCommon(resetPasswordCommon);
    }

    @Override
    public void inject(RegisterActvityCommon registerActvityCommon) {
        injectRegisterActvityCommon(registerActvityCommon);
    }

    @Override
    public void inject(SignupNameActivity signupNameActivity) {
        injectSignupNameActivity(signupNameActivity);
    }

    @Override
    public void inject(SSPassword sSPassword) {
        injectSSPassword(sSPassword);
    }

    @Override
    public void inject(AddHome addHome) {
        injectAddHome(addHome);
    }

    @Override
    public void inject(PaymentPage paymentPage) {
        injectPaymentPage(paymentPage);
    }

    @Override
    public void inject(AddWalletActivity addWalletActivity) {
        injectAddWalletActivity(addWalletActivity);
    }

    @Override
    public void inject(PromoAmountActivity promoAmountActivity) {
        injectPromoAmountActivity(promoAmountActivity);
    }

    @Override
    public void inject(MaintenanceActivity maintenanceActivity) {
        injectMaintenanceActivity(maintenanceActivity);
    }

    @Override
    public void inject(PeakPricingDelivery peakPricingDelivery) {
        injectPeakPricingDelivery(peakPricingDelivery);
    }

    @Override
    public void inject(YourTrips yourTrips) {
        injectYourTrips(yourTrips);
    }

    @Override
    public void inject(SosActivity sosActivity) {
        injectSosActivity(sosActivity);
    }

    @Override
    public void inject(DriverRatingActivity driverRatingActivity) {
        injectDriverRatingActivity(driverRatingActivity);
    }

    @Override
    public void inject(CancelYourTripActivity cancelYourTripActivity) {
        injectCancelYourTripActivity(cancelYourTripActivity);
    }

    @Override
    public void inject(CommonDialog commonDialog) {
        injectCommonDialog(commonDialog);
    }

    @Override
    public void inject(Setting setting) {
        injectSetting(setting);
    }

    @Override
    public void inject(EmergencyContact emergencyContact) {
        injectEmergencyContact(emergencyContact);
    }

    @Override
    public void inject(ActivityChat activityChat) {
        injectActivityChat(activityChat);
    }

    @Override
    public void inject(FacebookAccountKitActivity facebookAccountKitActivity) {
        injectFacebookAccountKitActivity(facebookAccountKitActivity);
    }

    @Override
    public void inject(LoginActivityCommon loginActivityCommon) {
        injectLoginActivityCommon(loginActivityCommon);
    }

    @Override
    public void inject(ShowReferralOptionsCommon showReferralOptionsCommon) {
        injectShowReferralOptionsCommon(showReferralOptionsCommon);
    }

    @Override
    public void inject(CallProcessingActivity callProcessingActivity) {
        injectCallProcessingActivity(callProcessingActivity);
    }

    @Override
    public void inject(PriceRecycleAdapter priceRecycleAdapter) {
        injectPriceRecycleAdapter(priceRecycleAdapter);
    }

    @Override
    public void inject(GoferSinchService  goferSinchService) {
        injectGoferSinchService(goferSinchService);
    }

    @Override
    public void inject(Past  past) {
        injectPast(past);
    }

    @Override
    public void inject(JobHistoryViewModel  jobHistoryViewModel) {
        injectJobHistoryViewModel(jobHistoryViewModel);
    }

    /**
     * Fills a JobHistoryRepository the caller already holds with ApiService and SessionManager.
     * The instance handed to JobHistoryViewModel comes from getJobHistoryRepositoryProvider.
     */
    @Override
    public void inject(JobHistoryRepository jobHistoryRepository) {
        injectJobHistoryRepository(jobHistoryRepository);
    }

    @Override
    public void inject(Upcoming upcoming) {
        injectUpcoming(upcoming);
    }

    /**
     * Sets the context and permission list on the passed instance. This is the only place the
     * shared ArrayList provider is read.
     */
    @Override
    public void inject(RunTimePermission runTimePermission) {
        injectRunTimePermission(runTimePermission);
    }

    /**
     * Sets SharedPreferences on the passed instance. The first such call creates the cached
     * SharedPreferences through the module and the Application.
     */
    @Override
    public void inject(SessionManager sessionManager) {
        injectSessionManager(sessionManager);
    }

    @Override
    public void inject(CommonMethods commonMethods) {
        injectCommonMethods(commonMethods);
    }

    @Override
    public void inject(RequestCallback requestCallback) {
        injectRequestCallback(requestCallback);
    }

    @Override
    public void inject(PromoAmountAdapter promoAmountAdapter) {
        injectPromoAmountAdapter(promoAmountAdapter);
    }

    @Override
    public void inject(CurrencyListAdapter currencyListAdapter) {
        injectCurrencyListAdapter(currencyListAdapter);
    }

    @Override
    public void inject(LanguageAdapter languageAdapter) {
        injectLanguageAdapter(languageAdapter);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService) {
        injectMyFirebaseInstanceIDService(myFirebaseInstanceIDService);
    }


    @Override
    public void inject(FirebaseChatHandler firebaseChatHandler) {
        injectFirebaseChatHandler(firebaseChatHandler);
    }

    @Override
    public void inject(ImageCompressAsyncTask imageCompressAsyncTask) {
        injectImageCompressAsyncTask(imageCompressAsyncTask);
    }


    @Override
    public void inject(DownloadTask downloadTask) {
        injectDownloadTask(downloadTask);
    }

    @Override
    public void inject(AddFirebaseDatabase addFirebaseDatabase) {
        injectAddFirebaseDatabase(addFirebaseDatabase);
    }

    @Override
    public void inject(PastTripsPaginationAdapter pastTripsPaginationAdapter) {
        injectPastTripsPaginationAdapter(pastTripsPaginationAdapter);
    }

    @Override
    public void inject(AddCardActivity addCardActivity) {
        injectAddCardActivity(addCardActivity);
    }

    @Override
    public void inject(PaymentMethodAdapter paymentMethodAdapter) {
        injectPaymentMethodAdapter(paymentMethodAdapter);
    }

    @Override
    public void inject(ResetPwdViewModel resetPwdViewModel) {
        injectResetPwdViewModel(resetPwdViewModel);
    }

    @Override
    public void inject(ApiExceptionHandler apiExceptionHandler) {
        injectApiExceptionHandler(apiExceptionHandler);
    }

    @Override
    public void inject(RegisterCommonViewModel registerCommonViewModel) {
        injectRegisterCommonViewModel(registerCommonViewModel);
    }

    @Override
    public void inject(CommonViewModel commonViewModel) {
        injectCommonViewModel(commonViewModel);
    }

    /**
     * Fills a RepositoryCommmon the caller holds. The shared repository that twelve view models
     * and services receive comes from reposotoryProvider instead.
     */
    @Override
    public void inject(RepositoryCommmon repositoryCommmon) {
      injectRepositoryCommmon(repositoryCommmon);
    }

    @Override
    public void inject(ProfileViewModel profileViewModel) {
       injectProfileViewModel(profileViewModel);
    }

    @Override
    public void inject(EmergencyContactViewModel emergencyContactViewModel) {
       injectEmergencyContactViewModel(emergencyContactViewModel);
    }

    @Override
    public void inject(SosViewModel sosViewModel) {
      injectSosViewModel(sosViewModel);
    }

    @Override
    public void inject(PaymentViewModelCommon paymentViewModelCommon) {
       injectPaymentViewModelCommon(paymentViewModelCommon);
    }

    @Override
    public void inject(GetDirectionData getDirectionData) {
        injectGetDirectionData(getDirectionData);
    }

    @Override
    public void inject(UpcomingAdapterHandy upcomingAdapterHandy) {
        injectUpcomingAdapterHandy(upcomingAdapterHandy);
    }

    @Override
    public void inject(UpdateLocations updateLocations) {
       injectUpdateLocations(updateLocations);
    }

    @Override
    public void inject(SupportActivityCommon supportActivityCommon) {
       injectSupportActivityCommon(supportActivityCommon);
    }

    @Override
    public void inject(SupportAdapter supportAdapter) {
        injectSupportAdapter(supportAdapter);
    }

    @Override
    public void inject(PromoCode promoCode) {
       injectPromoCode(promoCode);
    }

    @Override
    public void inject(PromoDetailAdapter promoDetailAdapter) {
       injectPromoDetailAdapter(promoDetailAdapter);
    }

    @Override
    public void inject(PromoViewModel promoViewModel) {
       injectPromoViewModel(promoViewModel);
    }

    @Override
    public void inject(FetchAddress fetchAddress) {
      injectFetchAddress(fetchAddress);
    }

    @Override
    public void inject(PriceBreakdownService priceBreakdownService) {
      injectPriceBreakdownService(priceBreakdownService);
    }

    @Override
    public void inject(PriceBreakdownViewModel priceBreakdownViewModel) {
      injectPriceBreakdownViewModel(priceBreakdownViewModel);
    }

    @Override
    public void inject(PriceBreakDownRepository priceBreakDownRepository) {
      injectPriceBreakDownRepository(priceBreakDownRepository);
    }

    @Override
    public void inject(EditCurrentLocationActivity editCurrentLocationActivity) {
       injectEditCurrentLocationActivity(editCurrentLocationActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
        injectProfileActivity(profileActivity);
    }

    /**
     * Sets five members, in this order: session manager, common methods, custom dialog, Gson and
     * RunTimePermission. Each get() returns the component-wide cached object, so this activity
     * shares its RunTimePermission with AddHome and GoferMainActivity. If one get() throws while
     * its object is being created, the members listed after it stay unset.
     */
    private EditCurrentLocationActivity injectEditCurrentLocationActivity(EditCurrentLocationActivity instance) {
        EditCurrentLocationActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        EditCurrentLocationActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        EditCurrentLocationActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        EditCurrentLocationActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        EditCurrentLocationActivity_MembersInjector.injectRunTimePermission(instance, providesRunTimePermissionProvider.get());
        return instance;
    }

    /**
     * Sets three members and never touches ApiService. Injecting this activity first does not
     * build the OkHttp, Retrofit and ApiService chain.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        ProfileActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ProfileActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        ProfileActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    @Override
    public void inject(EditCurrentLocationViewModel editCurrentLocationViewModel) {
        injectEditCurrentLocationViewModel(editCurrentLocationViewModel);
    }

    @Override
    public void inject(CommonChatCallViewModel commonChatCallViewModel) {
        injectCommonChatCallViewModel(commonChatCallViewModel);
    }

    @Override
    public void inject(WalletViewModel walletViewModel) {
         injectWalletViewModel(walletViewModel);
    }

    @Override
    public void inject(CommonPageViewModel commonPageViewModel) {
         injectCommonPageViewModel(commonPageViewModel);
    }

    @Override
    public void inject(PaymentWebViewActivity paymentWebViewActivity) {
         injectPaymentWebViewActivity(paymentWebViewActivity);
    }

    @Override
    public void inject(ScheduleDetailsActivity scheduleDetailsActivity) {
         injectScheduleDetailsActivity(scheduleDetailsActivity);
    }

    @Override
    public void inject(GoferMainActivity goferMainActivity) {
         injectGoferMainActivity(goferMainActivity);
    }

    @Override
    public void inject(GoferHomeViewModel goferHomeViewModel) {
        injectGoferHomeViewModel(goferHomeViewModel);
    }

    @Override
    public void inject(GoferRepository goferRepository) {
        injectGoferRepository(goferRepository);
    }

    @Override
    public void inject(GoferRequestAcceptActivity goferRequestAcceptActivity) {
        injectGoferRequestAcceptActivity(goferRequestAcceptActivity);
    }

    @Override
    public void inject(GoferSendingRequestActivity goferSendingRequestActivity) {
        injectGoferSendingRequestActivity(goferSendingRequestActivity);
    }

    @Override
    public void inject(CarDetailsListAdapter carDetailsListAdapter) {
        injectCarDetailsListAdapter(carDetailsListAdapter);
    }

    @Override
    public void inject(GoferFareBreakdown goferFareBreakdown) {
        injectGoferFareBreakdown(goferFareBreakdown);
    }

    @Override
    public void inject(GoferDriverProfileActivity goferDriverProfileActivity) {
        injectGoferDriverProfileActivity(goferDriverProfileActivity);
    }

    @Override
    public void inject(GoferDriverNotAcceptActivity goferDriverNotAcceptActivity) {
        injectGoferDriverNotAcceptActivity(goferDriverNotAcceptActivity);
    }

    @Override
    public void inject(DeleteOtpVerification deleteOtpVerification) {
        injectDeleteOtpVerification(deleteOtpVerification);
    }

    /**
     * The member set by injectLocal receives the shared SessionManager, so BaseFragment's field
     * for it carries a different name from the sessionManager members of other targets. That is
     * the fragment's only injected dependency.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectLocal(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Asks for SessionManager before ApiService. If SplashActivity is the first target injected,
     * the ApiService get() here creates the whole network chain. If that chain throws,
     * CommonMethods and Gson are left unset. The Gson given last is the cached object from
     * providesGsonProvider, the same provider the Retrofit factory received.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        SplashActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        SplashActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SplashActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Sets five members: session manager, common methods, ApiService, Gson and custom dialog. The
     * ApiService lookup can trigger first-time creation of the network chain when no earlier
     * target asked for it.
     */
    private SigninSignupActivityCommon injectSigninSignupActivityCommon(SigninSignupActivityCommon instance) {
        SigninSignupActivityCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        SigninSignupActivityCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SigninSignupActivityCommon_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        SigninSignupActivityCommon_MembersInjector.injectGson(instance, providesGsonProvider.get());
        SigninSignupActivityCommon_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Same five dependencies as SigninSignupActivityCommon, except that the custom dialog is set
     * before Gson. Objects already cached are reused, so only the first ApiService lookup in the
     * component does any construction.
     */
    private SocialSignupActivity injectSocialSignupActivity(SocialSignupActivity instance) {
        SocialSignupActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        SocialSignupActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SocialSignupActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        SocialSignupActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        SocialSignupActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Sets session manager, common methods and custom dialog only. No network objects are
     * requested.
     */
    private PlaceSearchActivity injectPlaceSearchActivity(PlaceSearchActivity instance) {
        PlaceSearchActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        PlaceSearchActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        PlaceSearchActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Sets ApiService only. This helper serves repositories passed to inject directly, not the one
     * held by getRepositoryHandyProvider.
     */
    private RepositoryHandy injectRepositoryHandy(RepositoryHandy instance) {
        RepositoryHandy_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        return instance;
    }

    /**
     * Five members, with ApiService third. A failure while building the network chain leaves the
     * custom dialog and Gson unset on this object.
     */
    private ResetPasswordCommon injectResetPasswordCommon(ResetPasswordCommon instance) {
        ResetPasswordCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ResetPasswordCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        ResetPasswordCommon_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        ResetPasswordCommon_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        ResetPasswordCommon_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Four members and no ApiService. Registration through this activity does not cause the
     * network chain to be created at injection time.
     */
    private RegisterActvityCommon injectRegisterActvityCommon(RegisterActvityCommon instance) {
        RegisterActvityCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        RegisterActvityCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        RegisterActvityCommon_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        RegisterActvityCommon_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set. Any other dependency this activity uses must come from
     * elsewhere.
     */
    private SignupNameActivity injectSignupNameActivity(SignupNameActivity instance) {
        SignupNameActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Same five dependencies and order as ResetPasswordCommon.
     */
    private SSPassword injectSSPassword(SSPassword instance) {
        SSPassword_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        SSPassword_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SSPassword_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        SSPassword_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        SSPassword_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Sets six members, the most of any target except GoferMainActivity and UpdateLocations, which
     * have seven each. Its RunTimePermission comes from the module provider, so it does not pass
     * through injectRunTimePermission here.
     */
    private AddHome injectAddHome(AddHome instance) {
        AddHome_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        AddHome_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        AddHome_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        AddHome_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        AddHome_MembersInjector.injectGson(instance, providesGsonProvider.get());
        AddHome_MembersInjector.injectRunTimePermission(instance, providesRunTimePermissionProvider.get());
        return instance;
    }

    /**
     * Five members with ApiService in the middle, so the network chain can be created on this
     * call.
     */
    private PaymentPage injectPaymentPage(PaymentPage instance) {
        PaymentPage_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        PaymentPage_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        PaymentPage_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        PaymentPage_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        PaymentPage_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Four members without ApiService.
     */
    private AddWalletActivity injectAddWalletActivity(AddWalletActivity instance) {
        AddWalletActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        AddWalletActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        AddWalletActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        AddWalletActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Session manager, common methods and custom dialog only.
     */
    private PromoAmountActivity injectPromoAmountActivity(PromoAmountActivity instance) {
        PromoAmountActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        PromoAmountActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        PromoAmountActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Same three members as PromoAmountActivity. No network objects are requested.
     */
    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
        MaintenanceActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        MaintenanceActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        MaintenanceActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private PeakPricingDelivery injectPeakPricingDelivery(PeakPricingDelivery instance) {
        PeakPricingDelivery_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Five members, including ApiService and Gson, both shared with every other target in the
     * component.
     */
    private YourTrips injectYourTrips(YourTrips instance) {
        YourTrips_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        YourTrips_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        YourTrips_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        YourTrips_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        YourTrips_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Three members and no ApiService. Network calls for SOS are not wired into this activity
     * through injection.
     */
    private SosActivity injectSosActivity(SosActivity instance) {
        SosActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        SosActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SosActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Five members, matching the CancelYourTripActivity set.
     */
    private DriverRatingActivity injectDriverRatingActivity(DriverRatingActivity instance) {
        DriverRatingActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        DriverRatingActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        DriverRatingActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        DriverRatingActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        DriverRatingActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Five members, in the usual session manager, common methods, ApiService, custom dialog and
     * Gson order.
     */
    private CancelYourTripActivity injectCancelYourTripActivity(CancelYourTripActivity instance) {
        CancelYourTripActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        CancelYourTripActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        CancelYourTripActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        CancelYourTripActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        CancelYourTripActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private CommonDialog injectCommonDialog(CommonDialog instance) {
        CommonDialog_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Five members, including ApiService.
     */
    private Setting injectSetting(Setting instance) {
        Setting_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        Setting_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        Setting_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        Setting_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        Setting_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Besides the four usual UI members, it receives the cached SqLiteDb through injectDbHelper.
     * The first target to ask creates that database helper, and the other four database users then
     * share it.
     */
    private EmergencyContact injectEmergencyContact(EmergencyContact instance) {
        EmergencyContact_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        EmergencyContact_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        EmergencyContact_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        EmergencyContact_MembersInjector.injectDbHelper(instance, providesSqlite$app_releaseProvider.get());
        EmergencyContact_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Five members, including ApiService and Gson.
     */
    private ActivityChat injectActivityChat(ActivityChat instance) {
        ActivityChat_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ActivityChat_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        ActivityChat_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        ActivityChat_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        ActivityChat_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Same five dependencies, with Gson set before the custom dialog.
     */
    private FacebookAccountKitActivity injectFacebookAccountKitActivity(
                   FacebookAccountKitActivity instance) {
        FacebookAccountKitActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        FacebookAccountKitActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        FacebookAccountKitActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        FacebookAccountKitActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        FacebookAccountKitActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Starts with CommonMethods rather than the session manager, and sets no ApiService. Because
     * every value is cached, this ordering changes only which object is created first, not which
     * objects the activity ends up holding.
     */
    private LoginActivityCommon injectLoginActivityCommon(LoginActivityCommon instance) {
        LoginActivityCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        LoginActivityCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        LoginActivityCommon_MembersInjector.injectGson(instance, providesGsonProvider.get());
        LoginActivityCommon_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Five members, including ApiService.
     */
    private ShowReferralOptionsCommon injectShowReferralOptionsCommon(ShowReferralOptionsCommon instance) {
        ShowReferralOptionsCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        ShowReferralOptionsCommon_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        ShowReferralOptionsCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ShowReferralOptionsCommon_MembersInjector.injectGson(instance, providesGsonProvider.get());
        ShowReferralOptionsCommon_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        return instance;
    }

    /**
     * Five members, the same set as ActivityChat.
     */
    private CallProcessingActivity injectCallProcessingActivity(CallProcessingActivity instance) {
        CallProcessingActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        CallProcessingActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        CallProcessingActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        CallProcessingActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        CallProcessingActivity_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Sets only CommonMethods. This adapter receives no session manager.
     */
    private PriceRecycleAdapter injectPriceRecycleAdapter(PriceRecycleAdapter instance) {
        PriceRecycleAdapter_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }
    /**
     * Only the session manager is set.
     */
    private GoferSinchService injectGoferSinchService(GoferSinchService instance) {
        GoferSinchService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());

        return instance;
    }
    /**
     * Requests the SqLiteDb first, so if Past is the first database user injected, the database
     * helper is created before any other member is set. The remaining five members follow in the
     * usual order.
     */
    private Past injectPast(Past instance) {
        Past_MembersInjector.injectDbHelper(instance, providesSqlite$app_releaseProvider.get());
        Past_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        Past_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        Past_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        Past_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        Past_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    } private JobHistoryViewModel injectJobHistoryViewModel(JobHistoryViewModel instance) {
        // Receives five members, including two distinct repositories in effect: the cached
        // JobHistoryRepository from its own provider and the shared ApiExceptionHandler.
        JobHistoryViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        JobHistoryViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        JobHistoryViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        JobHistoryViewModel_MembersInjector.injectJobHistoryRepository(instance, getJobHistoryRepositoryProvider.get());
        JobHistoryViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;

    }
    /**
     * Receives ApiService and SessionManager for a repository the caller already holds.
     */
    private JobHistoryRepository injectJobHistoryRepository(JobHistoryRepository instance) {
        JobHistoryRepository_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        JobHistoryRepository_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;

    }
    /**
     * Five members, including ApiService.
     */
    private Upcoming injectUpcoming(Upcoming instance) {
        Upcoming_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        Upcoming_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        Upcoming_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        Upcoming_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        Upcoming_MembersInjector.injectGson(instance, providesGsonProvider.get());
        return instance;
    }

    /**
     * Both members are cached. Every RunTimePermission injected here holds the same Context and
     * the same ArrayList<String>. For example, if one instance adds a permission name to its list,
     * a second injected instance will see that name in its own list too.
     */
    private RunTimePermission injectRunTimePermission(RunTimePermission instance) {
        RunTimePermission_MembersInjector.injectContext(instance, providesContextProvider.get());
        RunTimePermission_MembersInjector.injectPermissionList(instance, providesStringArrayListProvider.get());
        return instance;
    }

    /**
     * The first call creates SharedPreferences through the module and the Application. Every later
     * SessionManager passed here receives that same preferences object.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
        SessionManager_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }



    /**
     * Sets the shared SessionManager on a CommonMethods the caller holds. This is separate from
     * the cached CommonMethods that other targets receive.
     */
    private CommonMethods injectCommonMethods(CommonMethods instance) {
        CommonMethods_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Sets five members. The JsonResponse is the same cached object that ApiExceptionHandler
     * instances receive, so both kinds of target read and write one response holder per component.
     */
    private RequestCallback injectRequestCallback(RequestCallback instance) {
        RequestCallback_MembersInjector.injectJsonResp(instance, providesJsonResponseProvider.get());
        RequestCallback_MembersInjector.injectContext(instance, providesContextProvider.get());
        RequestCallback_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        RequestCallback_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        RequestCallback_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private PromoAmountAdapter injectPromoAmountAdapter(PromoAmountAdapter instance) {
       PromoAmountAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       return instance;
    }

    /**
     * Only the session manager is set.
     */
    private CurrencyListAdapter injectCurrencyListAdapter(CurrencyListAdapter instance) {
        CurrencyListAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private LanguageAdapter injectLanguageAdapter(LanguageAdapter instance) {
        LanguageAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Sets common methods and session manager. It never requests ApiService, so receiving a
     * message does not create the network chain.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        MyFirebaseMessagingService_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        MyFirebaseMessagingService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Four members, including ApiService. If this service is the first target injected in the
     * process, this call creates the whole network chain.
     */
    private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService instance) {
        MyFirebaseInstanceIDService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        MyFirebaseInstanceIDService_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        MyFirebaseInstanceIDService_MembersInjector.injectGson(instance, providesGsonProvider.get());
        MyFirebaseInstanceIDService_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private FirebaseChatHandler injectFirebaseChatHandler(FirebaseChatHandler instance) {
        FirebaseChatHandler_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private ImageCompressAsyncTask injectImageCompressAsyncTask(ImageCompressAsyncTask instance) {
        ImageCompressAsyncTask_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Only CommonMethods is set.
     */
    private DownloadTask injectDownloadTask(DownloadTask instance) {
        DownloadTask_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());

        return instance;
    }

    /**
     * Sets session manager and common methods.
     */
    private AddFirebaseDatabase injectAddFirebaseDatabase(AddFirebaseDatabase instance) {
        AddFirebaseDatabase_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        AddFirebaseDatabase_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }

    /**
     * Sets session manager and common methods.
     */
    private PastTripsPaginationAdapter injectPastTripsPaginationAdapter(PastTripsPaginationAdapter instance) {
        PastTripsPaginationAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        PastTripsPaginationAdapter_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }


    /**
     * Requests ApiService first. If creating the network chain throws, none of the other three
     * members are set.
     */
    private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
        AddCardActivity_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        AddCardActivity_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        AddCardActivity_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
        AddCardActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Only the session manager is set.
     */
    private PaymentMethodAdapter injectPaymentMethodAdapter(PaymentMethodAdapter instance) {
        PaymentMethodAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Five members. Its repository is the shared RepositoryCommmon, passed through
     * injectRepository.
     */
    private ResetPwdViewModel injectResetPwdViewModel(ResetPwdViewModel instance) {
        ResetPwdViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        ResetPwdViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        ResetPwdViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ResetPwdViewModel_MembersInjector.injectRepository(instance, reposotoryProvider.get());
        ResetPwdViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }

    /**
     * Four members, the JsonResponse first. Objects passed here share that response holder with
     * RequestCallback targets.
     */
    private ApiExceptionHandler injectApiExceptionHandler(ApiExceptionHandler instance) {
        ApiExceptionHandler_MembersInjector.injectJsonResp(instance, providesJsonResponseProvider.get());
        ApiExceptionHandler_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        ApiExceptionHandler_MembersInjector.injectGson(instance, providesGsonProvider.get());
        ApiExceptionHandler_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        return instance;
    }

    /**
     * Five members. Its repository is the shared RepositoryCommmon, passed through
     * injectRespository.
     */
    private RegisterCommonViewModel injectRegisterCommonViewModel(RegisterCommonViewModel instance) {
        RegisterCommonViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        RegisterCommonViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        RegisterCommonViewModel_MembersInjector.injectRespository(instance, reposotoryProvider.get());
        RegisterCommonViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        RegisterCommonViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        return instance;
    }

    /**
     * Same five dependencies and order as RegisterCommonViewModel.
     */
    private CommonViewModel injectCommonViewModel(CommonViewModel instance) {
        CommonViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        CommonViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        CommonViewModel_MembersInjector.injectRespository(instance, reposotoryProvider.get());
        CommonViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        CommonViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        return instance;
    }

    /**
     * Sets only ApiService on the RepositoryCommmon the caller passes in.
     */
    private RepositoryCommmon injectRepositoryCommmon(RepositoryCommmon instance) {
        RepositoryCommmon_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        return instance;
    }

    /**
     * The repository member set by injectProfileRepository receives the shared RepositoryCommmon,
     * not a separate profile-specific object.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
        ProfileViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        ProfileViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        ProfileViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        ProfileViewModel_MembersInjector.injectProfileRepository(instance, reposotoryProvider.get());
        ProfileViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        return instance;
    }

    /**
     * Five members, including the shared RepositoryCommmon.
     */
    private EmergencyContactViewModel injectEmergencyContactViewModel(EmergencyContactViewModel instance) {
        EmergencyContactViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        EmergencyContactViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        EmergencyContactViewModel_MembersInjector.injectRespository(instance, reposotoryProvider.get());
        EmergencyContactViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        EmergencyContactViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        return instance;
    }

    /**
     * Four members and no session manager, unlike the other view models that use the common
     * repository.
     */
    private SosViewModel injectSosViewModel(SosViewModel instance) {
        SosViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
        SosViewModel_MembersInjector.injectRepositoryCommmon(instance, reposotoryProvider.get());
        SosViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        SosViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        return instance;
    }

    /**
     * Four members and no ApiService. Any server access must go through the shared
     * RepositoryCommmon it receives.
     */
    private PaymentViewModelCommon injectPaymentViewModelCommon(PaymentViewModelCommon instance) {
        PaymentViewModelCommon_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
        PaymentViewModelCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
        PaymentViewModelCommon_MembersInjector.injectRespository(instance, reposotoryProvider.get());
        PaymentViewModelCommon_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
        return instance;
    }

    /**
     * Sets common methods and session manager.
     */
    private GetDirectionData injectGetDirectionData(GetDirectionData instance) {
       GetDirectionData_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       GetDirectionData_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       return instance;
    }

    /**
     * Five members, the same set as the trip activities.
     */
    private UpcomingAdapterHandy injectUpcomingAdapterHandy(UpcomingAdapterHandy instance) {
       UpcomingAdapterHandy_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       UpcomingAdapterHandy_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       UpcomingAdapterHandy_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
       UpcomingAdapterHandy_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
       UpcomingAdapterHandy_MembersInjector.injectGson(instance, providesGsonProvider.get());

        return instance;
    }

    /**
     * Sets seven members, tied with GoferMainActivity for the most of any target. It is the only
     * non-view-model that receives the shared RepositoryCommmon, through injectRepositoryCommmon.
     */
    private UpdateLocations injectUpdateLocations(UpdateLocations instance) {
       UpdateLocations_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
       UpdateLocations_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       UpdateLocations_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
       UpdateLocations_MembersInjector.injectGson(instance, providesGsonProvider.get());
       UpdateLocations_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       UpdateLocations_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
       UpdateLocations_MembersInjector.injectRepositoryCommmon(instance, reposotoryProvider.get());
       return instance;
    }

    /**
     * Only CommonMethods is set. This activity receives no session manager.
     */
    private SupportActivityCommon injectSupportActivityCommon(SupportActivityCommon instance) {
       SupportActivityCommon_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       return instance;
    }

    /**
     * Sets session manager and common methods.
     */
    private SupportAdapter injectSupportAdapter(SupportAdapter instance) {
       SupportAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       SupportAdapter_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       return instance;
    }

    /**
     * Session manager, common methods and custom dialog.
     */
    private PromoCode injectPromoCode(PromoCode instance) {
       PromoCode_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       PromoCode_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       PromoCode_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
       return instance;
    }

    /**
     * Only the session manager is set.
     */
    private PromoDetailAdapter injectPromoDetailAdapter(PromoDetailAdapter instance) {
      PromoDetailAdapter_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      return instance;
    }

    /**
     * Four members, including the shared RepositoryCommmon. No session manager is set.
     */
    private PromoViewModel injectPromoViewModel(PromoViewModel instance) {
      PromoViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      PromoViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
      PromoViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
      PromoViewModel_MembersInjector.injectRepositoryCommmon(instance, reposotoryProvider.get());
      return instance;
    }

    /**
     * Only the session manager is set.
     */
    private FetchAddress injectFetchAddress(FetchAddress instance) {
      FetchAddress_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      return instance;
    }

    /**
     * Six members, including the shared SqLiteDb through injectDbHelper.
     */
    private PriceBreakdownService injectPriceBreakdownService(PriceBreakdownService instance) {
     PriceBreakdownService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
     PriceBreakdownService_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
     PriceBreakdownService_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
     PriceBreakdownService_MembersInjector.injectCustomDialog(instance, providesCustomDialogProvider.get());
     PriceBreakdownService_MembersInjector.injectDbHelper(instance, providesSqlite$app_releaseProvider.get());
     PriceBreakdownService_MembersInjector.injectGson(instance, providesGsonProvider.get());
     return instance;
    }

    /**
     * Its repository comes from getPriceBreakDownRepositoryProvider, the only reader of that
     * provider. Instances passed to inject(PriceBreakDownRepository) are separate from it.
     */
    private PriceBreakdownViewModel injectPriceBreakdownViewModel(PriceBreakdownViewModel instance) {
      PriceBreakdownViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      PriceBreakdownViewModel_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      PriceBreakdownViewModel_MembersInjector.injectPriceBreakDownRepository(instance, getPriceBreakDownRepositoryProvider.get());
      PriceBreakdownViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
      PriceBreakdownViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
      return instance;
    }

    /**
     * Sets only ApiService on the repository the caller passes in.
     */
    private PriceBreakDownRepository injectPriceBreakDownRepository(PriceBreakDownRepository instance) {
       PriceBreakDownRepository_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      return instance;
    }

    /**
     * The member set by injectRespository here receives a RepositoryHandy, not the
     * RepositoryCommmon that other view models get through a method of the same name.
     */
    private EditCurrentLocationViewModel injectEditCurrentLocationViewModel(EditCurrentLocationViewModel instance) {
       EditCurrentLocationViewModel_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
       EditCurrentLocationViewModel_MembersInjector.injectRespository(instance, getRepositoryHandyProvider.get());
       EditCurrentLocationViewModel_MembersInjector.injectCommonMethods(instance, providesCommonMethodsProvider.get());
       EditCurrentLocationViewModel_MembersInjector.injectApiExceptionHandler(instance, providesApiExceptionHandlerProvider.get());
       return instance;
    }

    /**
     * Sets only two members: the exception handler and the shared RepositoryCommmon. No session
     * manager or common methods are injected.
     */
    private CommonChatCallViewModel injectCommonChatCallViewModel(CommonChatCallViewModel commonChatCallViewModel) {
      CommonChatCallViewModel_MembersInjector.injectApiExceptionHandler(commonChatCallViewModel, providesApiExceptionHandlerProvider.get());
      CommonChatCallViewModel_MembersInjector.injectCommonRepository(commonChatCallViewModel, reposotoryProvider.get());
     return commonChatCallViewModel;
    }

    /**
     * Same two members as CommonChatCallViewModel.
     */
    private WalletViewModel injectWalletViewModel(WalletViewModel walletViewModel) {
        WalletViewModel_MembersInjector.injectApiExceptionHandler(walletViewModel, providesApiExceptionHandlerProvider.get());
        WalletViewModel_MembersInjector.injectCommonRepository(walletViewModel, reposotoryProvider.get());
        return walletViewModel;
    }

    /**
     * Same two members as CommonChatCallViewModel.
     */
    private CommonPageViewModel injectCommonPageViewModel(CommonPageViewModel commonPageViewModel) {
        CommonPageViewModel_MembersInjector.injectApiExceptionHandler(commonPageViewModel, providesApiExceptionHandlerProvider.get());
        CommonPageViewModel_MembersInjector.injectCommonRepository(commonPageViewModel, reposotoryProvider.get());
        return commonPageViewModel;
    }

    /**
     * Session manager, common methods and custom dialog. No network objects are requested.
     */
    private PaymentWebViewActivity injectPaymentWebViewActivity(PaymentWebViewActivity paymentWebViewActivity) {
       PaymentWebViewActivity_MembersInjector.injectSessionManager(paymentWebViewActivity, providesSessionManagerProvider.get());
       PaymentWebViewActivity_MembersInjector.injectCommonMethods(paymentWebViewActivity, providesCommonMethodsProvider.get());
       PaymentWebViewActivity_MembersInjector.injectCustomDialog(paymentWebViewActivity, providesCustomDialogProvider.get());
       return paymentWebViewActivity;
    }
    /**
     * Four members, Gson last.
     */
    private ScheduleDetailsActivity injectScheduleDetailsActivity(ScheduleDetailsActivity scheduleDetailsActivity) {
       ScheduleDetailsActivity_MembersInjector.injectSessionManager(scheduleDetailsActivity, providesSessionManagerProvider.get());
       ScheduleDetailsActivity_MembersInjector.injectCommonMethods(scheduleDetailsActivity, providesCommonMethodsProvider.get());
       ScheduleDetailsActivity_MembersInjector.injectCustomDialog(scheduleDetailsActivity, providesCustomDialogProvider.get());
       ScheduleDetailsActivity_MembersInjector.injectGson(scheduleDetailsActivity, providesGsonProvider.get());
        return scheduleDetailsActivity;
    }

    /**
     * Sets seven members, starting with the shared SqLiteDb. Its RunTimePermission is the same
     * cached object held by AddHome and EditCurrentLocationActivity.
     */
    private GoferMainActivity injectGoferMainActivity(GoferMainActivity goferMainActivity) {
        GoferMainActivity_MembersInjector.injectDbHelper(goferMainActivity, providesSqlite$app_releaseProvider.get());
        GoferMainActivity_MembersInjector.injectSessionManager(goferMainActivity, providesSessionManagerProvider.get());
        GoferMainActivity_MembersInjector.injectCommonMethods(goferMainActivity, providesCommonMethodsProvider.get());
        GoferMainActivity_MembersInjector.injectApiService(goferMainActivity, providesApiServiceProvider.get());
        GoferMainActivity_MembersInjector.injectCustomDialog(goferMainActivity, providesCustomDialogProvider.get());
        GoferMainActivity_MembersInjector.injectGson(goferMainActivity, providesGsonProvider.get());
        GoferMainActivity_MembersInjector.injectRunTimePermission(goferMainActivity, providesRunTimePermissionProvider.get());
        return goferMainActivity;
    }

    /**
     * Receives the GoferRepository from goferRepositoryProvider, the only reader of that provider.
     */
    private GoferHomeViewModel injectGoferHomeViewModel(GoferHomeViewModel goferHomeViewModel) {
        GoferHomeViewModel_MembersInjector.injectApiService(goferHomeViewModel, providesApiServiceProvider.get());
        GoferHomeViewModel_MembersInjector.injectSessionManager(goferHomeViewModel, providesSessionManagerProvider.get());
        GoferHomeViewModel_MembersInjector.injectGoferRepository(goferHomeViewModel, goferRepositoryProvider.get());
        GoferHomeViewModel_MembersInjector.injectApiExceptionHandler(goferHomeViewModel, providesApiExceptionHandlerProvider.get());
        GoferHomeViewModel_MembersInjector.injectCommonMethods(goferHomeViewModel, providesCommonMethodsProvider.get());
        return goferHomeViewModel;
    }

    /**
     * Fills a GoferRepository the caller holds with ApiService and SessionManager. This does not
     * touch the cached one from goferRepositoryProvider.
     */
    private GoferRepository injectGoferRepository(GoferRepository goferRepository) {
        GoferRepository_MembersInjector.injectApiService(goferRepository, providesApiServiceProvider.get());
        GoferRepository_MembersInjector.injectSessionManager(goferRepository, providesSessionManagerProvider.get());
        return goferRepository;
    }

    /**
     * Four members, including the shared SqLiteDb. No ApiService is set here.
     */
    private GoferRequestAcceptActivity injectGoferRequestAcceptActivity(GoferRequestAcceptActivity goferRequestAcceptActivity) {
        GoferRequestAcceptActivity_MembersInjector.injectSessionManager(goferRequestAcceptActivity, providesSessionManagerProvider.get());
        GoferRequestAcceptActivity_MembersInjector.injectCommonMethods(goferRequestAcceptActivity, providesCommonMethodsProvider.get());
        GoferRequestAcceptActivity_MembersInjector.injectDbHelper(goferRequestAcceptActivity, providesSqlite$app_releaseProvider.get());
        GoferRequestAcceptActivity_MembersInjector.injectGson(goferRequestAcceptActivity, providesGsonProvider.get());
        return goferRequestAcceptActivity;
    }

    /**
     * Five members, including ApiService.
     */
    private GoferSendingRequestActivity injectGoferSendingRequestActivity(GoferSendingRequestActivity goferSendingRequestActivity) {
        GoferSendingRequestActivity_MembersInjector.injectSessionManager(goferSendingRequestActivity, providesSessionManagerProvider.get());
        GoferSendingRequestActivity_MembersInjector.injectCommonMethods(goferSendingRequestActivity, providesCommonMethodsProvider.get());
        GoferSendingRequestActivity_MembersInjector.injectApiService(goferSendingRequestActivity, providesApiServiceProvider.get());
        GoferSendingRequestActivity_MembersInjector.injectCustomDialog(goferSendingRequestActivity, providesCustomDialogProvider.get());
        GoferSendingRequestActivity_MembersInjector.injectGson(goferSendingRequestActivity, providesGsonProvider.get());
        return goferSendingRequestActivity;
    }

    /**
     * Only the session manager is set.
     */
    private CarDetailsListAdapter injectCarDetailsListAdapter(CarDetailsListAdapter carDetailsListAdapter) {
        CarDetailsListAdapter_MembersInjector.injectSessionManager(carDetailsListAdapter, providesSessionManagerProvider.get());
        return carDetailsListAdapter;
    }

    /**
     * Sets session manager and common methods.
     */
    private GoferFareBreakdown injectGoferFareBreakdown(GoferFareBreakdown goferFareBreakdown) {
        GoferFareBreakdown_MembersInjector.injectSessionManager(goferFareBreakdown, providesSessionManagerProvider.get());
        GoferFareBreakdown_MembersInjector.injectCommonMethods(goferFareBreakdown, providesCommonMethodsProvider.get());
        return goferFareBreakdown;
    }

    /**
     * Sets session manager and common methods.
     */
    private GoferDriverProfileActivity injectGoferDriverProfileActivity(GoferDriverProfileActivity goferDriverProfileActivity) {
        GoferDriverProfileActivity_MembersInjector.injectSessionManager(goferDriverProfileActivity, providesSessionManagerProvider.get());
        GoferDriverProfileActivity_MembersInjector.injectCommonMethods(goferDriverProfileActivity, providesCommonMethodsProvider.get());
        return goferDriverProfileActivity;
    }

    /**
     * Four members, including ApiService and Gson. No custom dialog is set.
     */
    private GoferDriverNotAcceptActivity injectGoferDriverNotAcceptActivity(GoferDriverNotAcceptActivity goferDriverNotAcceptActivity) {
        GoferDriverNotAcceptActivity_MembersInjector.injectSessionManager(goferDriverNotAcceptActivity, providesSessionManagerProvider.get());
        GoferDriverNotAcceptActivity_MembersInjector.injectCommonMethods(goferDriverNotAcceptActivity, providesCommonMethodsProvider.get());
        GoferDriverNotAcceptActivity_MembersInjector.injectApiService(goferDriverNotAcceptActivity, providesApiServiceProvider.get());
        GoferDriverNotAcceptActivity_MembersInjector.injectGson(goferDriverNotAcceptActivity, providesGsonProvider.get());
        return goferDriverNotAcceptActivity;
    }

    /**
     * Five members, with ApiService third and the custom dialog last.
     */
    private DeleteOtpVerification injectDeleteOtpVerification(DeleteOtpVerification deleteOtpVerification) {
        DeleteOtpVerification_MembersInjector.injectSessionManager(deleteOtpVerification, providesSessionManagerProvider.get());
        DeleteOtpVerification_MembersInjector.injectCommonMethods(deleteOtpVerification, providesCommonMethodsProvider.get());
        DeleteOtpVerification_MembersInjector.injectApiService(deleteOtpVerification, providesApiServiceProvider.get());
        DeleteOtpVerification_MembersInjector.injectGson(deleteOtpVerification, providesGsonProvider.get());
        DeleteOtpVerification_MembersInjector.injectCustomDialog(deleteOtpVerification, providesCustomDialogProvider.get());
        return deleteOtpVerification;
    }

    // These targets have no injected members.
    @Override
    public void inject(LanguageManager languageManager) {
    }

    @Override
    public void inject(AdapterFirebaseRecylcerview adapterFirebaseRecylcerview) {
    }

    @Override
    public void inject(CommonActivity commonActivity) {
    }

    @Override
    public void inject(FeaturesInVehicleAdapter featuresInVehicleAdapter) {
    }

    @Override
    public void inject(SeatsListAdapter seatsListAdapter) {
    }

    /**
     * These bodies ignore their argument, so a call, even with null, returns at once without
     * touching any provider.
     */
    @Override
    public void inject(TrackingService trackingService) {
    }

    @Override
    public void inject(TrackingServiceListener trackingServiceListener) {
    }

    /**
     * Collects the three modules before a component exists. Each setter returns the builder so
     * calls can be chained, and a later call to the same setter replaces the earlier module.
     */
    public static final class Builder {
        /**
         * Optional: when build() finds it unset, it stores a new AppContainerModule in this field.
         * A second build() on the same builder then reuses that module object.
         */
        private AppContainerModule appContainerModule;
        private ApplicationModule applicationModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws
         * NullPointerException, so a missing module shows up here rather than later inside
         * build().
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
        public Builder appContainerModule(AppContainerModule appContainerModule) {
            this.appContainerModule = Preconditions.checkNotNull(appContainerModule);
            return this;
        }

        /**
         * Checks the required modules in a fixed order. If both are missing, the exception names
         * NetworkModule, because that check runs first.
         */
        public AppComponent build() {
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // The only module with a fallback. Its no-argument constructor is used when the caller
            // never supplied one.
            if (appContainerModule ==null)
                appContainerModule = new AppContainerModule();
            // Each call creates a new component with its own providers. Objects cached by one
            // component are therefore never returned by another built from the same builder,
            // although both share the module objects the builder holds.
            return new DaggerAppComponent(networkModule,applicationModule,appContainerModule);
        }
    }
}
