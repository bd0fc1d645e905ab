/*
 * Declares the app-wide Dagger component. Dagger generates its implementation, DaggerAppComponent,
 * at build time from the three listed modules. Every method is a members-injection method: it
 * fills the @Inject fields and methods of an object that was created elsewhere. Activities,
 * fragments, adapters, view models, repositories and helpers are passed to the matching inject
 * overload, and the component resolves their dependencies from the module bindings. Bindings
 * scoped @Singleton are created once per component instance, so they are shared only when callers
 * use the same component object. Injected members stay unset until inject runs, so the call must
 * come before they are read.
 */
package com.dorvatix.goferhandy.common.dependencies.component

import com.dorvatix.goferhandy.common.PaymentWebViewActivity
import com.dorvatix.goferhandy.common.adapter.PastTripsPaginationAdapter
import com.dorvatix.goferhandy.common.adapter.PriceRecycleAdapter
import com.dorvatix.goferhandy.common.adapter.SupportAdapter
import com.dorvatix.goferhandy.common.adapter.UpcomingAdapterHandy
import com.dorvatix.goferhandy.common.addCardDetails.AddCardActivity
import com.dorvatix.goferhandy.common.backgroundtask.ImageCompressAsyncTask
import com.dorvatix.goferhandy.common.configs.LanguageManager
import com.dorvatix.goferhandy.common.configs.RunTimePermission
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.currency.CurrencyListAdapter
import com.dorvatix.goferhandy.common.dataBase.AddFirebaseDatabase
import com.dorvatix.goferhandy.common.dependencies.module.AppContainerModule
import com.dorvatix.goferhandy.common.dependencies.module.ApplicationModule
import com.dorvatix.goferhandy.common.dependencies.module.NetworkModule
import com.dorvatix.goferhandy.common.drawpolyline.DownloadTask
import com.dorvatix.goferhandy.common.facebookAccountKit.FacebookAccountKitActivity
import com.dorvatix.goferhandy.common.firebaseChat.ActivityChat
import com.dorvatix.goferhandy.common.firebaseChat.AdapterFirebaseRecylcerview
import com.dorvatix.goferhandy.common.firebaseChat.FirebaseChatHandler
import com.dorvatix.goferhandy.common.helper.CommonDialog
import com.dorvatix.goferhandy.common.language.LanguageAdapter
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseInstanceIDService
import com.dorvatix.goferhandy.common.pushnotification.MyFirebaseMessagingService
import com.dorvatix.goferhandy.common.referral.ShowReferralOptionsCommon
import com.dorvatix.goferhandy.common.respository.PriceBreakDownRepository
import com.dorvatix.goferhandy.common.respository.RepositoryCommmon
import com.dorvatix.goferhandy.common.respository.RepositoryHandy
import com.dorvatix.goferhandy.common.signinsignup.LoginActivityCommon
import com.dorvatix.goferhandy.common.signinsignup.RegisterActvityCommon
import com.dorvatix.goferhandy.common.signinsignup.ResetPasswordCommon
import com.dorvatix.goferhandy.common.signinsignup.SSPassword
import com.dorvatix.goferhandy.common.signinsignup.SigninSignupActivityCommon
import com.dorvatix.goferhandy.common.signinsignup.SignupNameActivity
import com.dorvatix.goferhandy.common.signinsignup.SocialSignupActivity
import com.dorvatix.goferhandy.common.trips.JobHistoryRepository
import com.dorvatix.goferhandy.common.trips.JobHistoryViewModel
import com.dorvatix.goferhandy.common.trips.Past
import com.dorvatix.goferhandy.common.trips.YourTrips
import com.dorvatix.goferhandy.common.utils.CommonMethods
import com.dorvatix.goferhandy.common.utils.RequestCallback
import com.dorvatix.goferhandy.common.viewmodel.CommonChatCallViewModel
import com.dorvatix.goferhandy.common.viewmodel.CommonPageViewModel
import com.dorvatix.goferhandy.common.viewmodel.CommonViewModel
import com.dorvatix.goferhandy.common.viewmodel.EditCurrentLocationViewModel
import com.dorvatix.goferhandy.common.viewmodel.EmergencyContactViewModel
import com.dorvatix.goferhandy.common.viewmodel.PaymentViewModelCommon
import com.dorvatix.goferhandy.common.viewmodel.PriceBreakdownViewModel
import com.dorvatix.goferhandy.common.viewmodel.ProfileViewModel
import com.dorvatix.goferhandy.common.viewmodel.RegisterCommonViewModel
import com.dorvatix.goferhandy.common.viewmodel.ResetPwdViewModel
import com.dorvatix.goferhandy.common.viewmodel.SosViewModel
import com.dorvatix.goferhandy.common.viewmodel.WalletViewModel
import com.dorvatix.goferhandy.common.views.AddHome
import com.dorvatix.goferhandy.common.views.BaseFragment
import com.dorvatix.goferhandy.common.views.CancelYourTripActivity
import com.dorvatix.goferhandy.common.views.CommonActivity
import com.dorvatix.goferhandy.common.views.DeleteOtpVerification
import com.dorvatix.goferhandy.common.views.DriverRatingActivity
import com.dorvatix.goferhandy.common.views.EditCurrentLocationActivity
import com.dorvatix.goferhandy.common.views.MaintenanceActivity
import com.dorvatix.goferhandy.common.views.PeakPricingDelivery
import com.dorvatix.goferhandy.common.views.PriceBreakdownService
import com.dorvatix.goferhandy.common.views.ProfileActivity
import com.dorvatix.goferhandy.common.views.ScheduleDetailsActivity
import com.dorvatix.goferhandy.common.views.Setting
import com.dorvatix.goferhandy.common.views.SplashActivity
import com.dorvatix.goferhandy.common.views.SupportActivityCommon
import com.dorvatix.goferhandy.common.views.emergency.EmergencyContact
import com.dorvatix.goferhandy.common.views.emergency.SosActivity
import com.dorvatix.goferhandy.common.views.payment.AddWalletActivity
import com.dorvatix.goferhandy.common.views.payment.PaymentMethodAdapter
import com.dorvatix.goferhandy.common.views.payment.PaymentPage
import com.dorvatix.goferhandy.common.views.payment.PromoAmountActivity
import com.dorvatix.goferhandy.common.views.payment.PromoAmountAdapter
import com.dorvatix.goferhandy.common.views.promocode.PromoCode
import com.dorvatix.goferhandy.common.views.promocode.PromoDetailAdapter
import com.dorvatix.goferhandy.common.views.promocode.PromoViewModel
import com.dorvatix.goferhandy.common.voip.CallProcessingActivity
import com.dorvatix.goferhandy.common.voip.GoferSinchService
import com.dorvatix.goferhandy.coroutinretrofit.ApiExceptionHandler
import com.dorvatix.goferhandy.gofer.adapter.CarDetailsListAdapter
import com.dorvatix.goferhandy.gofer.adapter.FeaturesInVehicleAdapter
import com.dorvatix.goferhandy.gofer.adapter.SeatsListAdapter
import com.dorvatix.goferhandy.gofer.repository.GoferRepository
import com.dorvatix.goferhandy.gofer.viewmodel.GoferHomeViewModel
import com.dorvatix.goferhandy.gofer.views.GoferDriverNotAcceptActivity
import com.dorvatix.goferhandy.gofer.views.GoferDriverProfileActivity
import com.dorvatix.goferhandy.gofer.views.GoferFareBreakdown
import com.dorvatix.goferhandy.gofer.views.GoferMainActivity
import com.dorvatix.goferhandy.gofer.views.GoferRequestAcceptActivity
import com.dorvatix.goferhandy.gofer.views.GoferSendingRequestActivity
import com.dorvatix.goferhandy.google.direction.GetDirectionData
import com.dorvatix.goferhandy.google.locationmanager.TrackingService
import com.dorvatix.goferhandy.google.locationmanager.TrackingServiceListener
import com.dorvatix.goferhandy.google.locationmanager.UpdateLocations
import com.dorvatix.goferhandy.google.placesearch.FetchAddress
import com.dorvatix.goferhandy.taxi.sidebar.trips.Upcoming
import com.dorvatix.goferhandy.taxi.views.search.PlaceSearchActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(NetworkModule::class,ApplicationModule::class,AppContainerModule::class))
public interface AppComponent {
    fun inject(paymentWebViewActivity : PaymentWebViewActivity)
    fun inject(pastTripsPaginationAdapter: PastTripsPaginationAdapter)
    fun inject(priceRecycleAdapter: PriceRecycleAdapter)
    fun inject(supportAdapter : SupportAdapter)
    fun inject(upcomingAdapterHandy : UpcomingAdapterHandy)
    fun inject(addCardActivity : AddCardActivity)
    fun inject(imageCompressAsyncTask : ImageCompressAsyncTask)
    fun inject(languageManager : LanguageManager)
    fun inject(runTimePermission : RunTimePermission)
    fun inject(sessionManager : SessionManager)
    fun inject(currencyListAdapter : CurrencyListAdapter)
    /**
     * Parameter names play no part. Only the parameter type chooses the overload, so calling
     * inject with an AddFirebaseDatabase reaches this method whatever the parameter is called.
     */
    fun inject(firebaseDatabase : AddFirebaseDatabase)
    fun inject(downloadTask : DownloadTask)
    fun inject(facebookAccountKitActivity : FacebookAccountKitActivity)
    fun inject(activityChat : ActivityChat)
    fun inject(adapterFirebaseRecylcerview : AdapterFirebaseRecylcerview)
    fun inject(firebaseChatHandler : FirebaseChatHandler)
    fun inject(commonDialog : CommonDialog)
    fun inject(languageAdapter : LanguageAdapter)
    fun inject(myFirebaseInstanceIDService : MyFirebaseInstanceIDService)
    fun inject(myFirebaseMessagingService : MyFirebaseMessagingService)
    fun inject(showReferralOptions : ShowReferralOptionsCommon)
    fun inject(priceBreakDownRepository : PriceBreakDownRepository)
    fun inject(repository : RepositoryCommmon)
    fun inject(repositoryHandy : RepositoryHandy)
    fun inject(loginActivity : LoginActivityCommon)
    fun inject(ssSocialDetailsActivity : RegisterActvityCommon)
    fun inject(ssResetPassword : ResetPasswordCommon)
    fun inject(ssPassword : SSPassword)
    fun inject(signin_signup_activity : SigninSignupActivityCommon)
    fun inject(signupNameActivity : SignupNameActivity)
    fun inject(ssotpActivity : SocialSignupActivity)
    fun inject(jobHistoryRepository : JobHistoryRepository)
    fun inject(jobHistoryViewModel : JobHistoryViewModel)
    fun inject(past : Past)
    fun inject(yourTrips : YourTrips)
    fun inject(commonMethods : CommonMethods)
    fun inject(requestCallback : RequestCallback)
    fun inject(commonChatCallViewModel : CommonChatCallViewModel)
    fun inject(commonPageViewModel : CommonPageViewModel)
    fun inject(loginCommonViewModel : CommonViewModel)
    fun inject(editCurrentLocationViewModel : EditCurrentLocationViewModel)
    fun inject(emergencyContactViewModel : EmergencyContactViewModel)
    fun inject(paymentViewModelCommon : PaymentViewModelCommon)
    fun inject(priceBreakdownViewModel : PriceBreakdownViewModel)
    fun inject(profileViewModel : ProfileViewModel)
    fun inject(registerCommonViewModel : RegisterCommonViewModel)
    fun inject(resetPwdViewModel : ResetPwdViewModel)
    fun inject(sosViewModel : SosViewModel)
    fun inject(walletViewModel : WalletViewModel)
    fun inject(addHome : AddHome)
    fun inject(baseFragment : BaseFragment)
    fun inject(cancelYourTripActivity : CancelYourTripActivity)
    fun inject(commonActivity : CommonActivity)
    fun inject(deleteOtpVerification : DeleteOtpVerification)
    fun inject(driverRatingActivity : DriverRatingActivity)
    fun inject(editCurrentLocation : EditCurrentLocationActivity)
    fun inject(maintenanceActivity : MaintenanceActivity)
    fun inject(peakPricingDelivery : PeakPricingDelivery)
    fun inject(priceBreakdownService : PriceBreakdownService)
    fun inject(profileActivity : ProfileActivity)
    fun inject(scheduleDetailsActivity : ScheduleDetailsActivity)
    fun inject(setting : Setting)
    fun inject(splashActivity : SplashActivity)
    fun inject(supportActivityCommon : SupportActivityCommon)
    fun inject(emergencyContact : EmergencyContact)
    fun inject(sos_activity : SosActivity)
    fun inject(addWalletActivity : AddWalletActivity)
    fun inject(paymentMethodAdapter : PaymentMethodAdapter)
    fun inject(paymentPage : PaymentPage)
    fun inject(promoAmountActivity : PromoAmountActivity)
    fun inject(promoAmountAdapter : PromoAmountAdapter)
    fun inject(promoCode : PromoCode)
    fun inject(promoDetailAdapter : PromoDetailAdapter)
    fun inject(promoViewModel : PromoViewModel)
    fun inject(callProcessingActivity: CallProcessingActivity)
    fun inject(goferSinchService: GoferSinchService)
    fun inject(apiExceptionHandler : ApiExceptionHandler)
    fun inject(carDetailsListAdapter : CarDetailsListAdapter)
    fun inject(featuresInVehicleAdapter : FeaturesInVehicleAdapter)
    fun inject(seatsListAdapter : SeatsListAdapter)
    fun inject(goferRepository : GoferRepository)
    fun inject(goferHomeViewModel : GoferHomeViewModel)
    fun inject(goferDriverNotAcceptActivity : GoferDriverNotAcceptActivity)
    fun inject(goferDriverProfileActivity : GoferDriverProfileActivity)
    fun inject(goferFareBreakdown : GoferFareBreakdown)
    fun inject(goferMainActivity : GoferMainActivity)
    fun inject(goferRequestAcceptActivity : GoferRequestAcceptActivity)
    fun inject(goferSendingRequestActivity : GoferSendingRequestActivity)
    fun inject(getDirectionData : GetDirectionData)
    fun inject(trackingService : TrackingService)
    fun inject(trackingServiceListener : TrackingServiceListener)
    fun inject(updateLocations : UpdateLocations)
    fun inject(fetchAddress : FetchAddress)
    fun inject(upcoming : Upcoming)
    fun inject(placeSearchActivity : PlaceSearchActivity)
}
