package com.garlador.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garlador.sdk.domain.Event
import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.domain.PopupContent
import com.garlador.sdk.domain.PopupDismissActionType
import com.garlador.sdk.domain.ReportContentType
import com.garlador.sdk.domain.ReportEvent
import com.garlador.sdk.domain.ReportEventType
import com.garlador.sdk.domain.hearbeat.HeartbeatController
import com.garlador.sdk.notification.APNAnalyticsData
import com.garlador.sdk.notification.APNParserFirebase
import com.garlador.sdk.notification.APNParserOneSignal
import com.garlador.sdk.notification.APNParserProtocol
import com.garlador.sdk.old_sdk.api.IMobileApi
import com.garlador.sdk.old_sdk.domain.analytics.IAnalyticsHandler
import com.garlador.sdk.old_sdk.domain.connection.NetworkManager
import com.garlador.sdk.old_sdk.domain.mapper.IPopUpMessageMapper
import com.garlador.sdk.old_sdk.domain.mapper.PopUpMessageMapper
import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp
import com.garlador.sdk.old_sdk.domain.server.ISocketServer
import com.garlador.sdk.old_sdk.domain.server.ISocketServerLogEventListener
import com.garlador.sdk.old_sdk.domain.useCase.LogOutUseCase
import com.garlador.sdk.old_sdk.domain.useCase.LoginUseCase
import com.garlador.sdk.old_sdk.domain.useCase.SendEventUseCase
import com.garlador.sdk.old_sdk.domain.useCase.SendHeartBeatUseCase
import com.garlador.sdk.old_sdk.domain.useCase.SendReportEventUseCase
import com.garlador.sdk.old_sdk.provider.LoginInfoRepositoryProvider
import com.garlador.sdk.old_sdk.provider.MobileApiProvider
import com.garlador.sdk.old_sdk.provider.SocketServerProvider
import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository
import com.garlador.sdk.old_sdkwv.data.PopUpMessage
import com.garlador.sdk.old_sdkwv.domain.IShowPopUpMessageUseCase
import com.garlador.sdk.old_sdkwv.domain.InMainThreadShowPopUpMessageUseCase
import com.garlador.sdk.old_sdkwv.domain.ShowPopUpMessageUseCase
import com.garlador.sdk.presentation.DialogViewBuilder
import com.garlador.sdk.presentation.IDialogView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Garlador SDK 핵심 매니저 클래스
 * 
 * 이 클래스는 Garlador SDK의 모든 기능을 관리하는 핵심 클래스입니다.
 * 로그인/로그아웃, 팝업 표시, 이벤트 전송, 푸시 알림 처리 등의 기능을 제공합니다.
 * 
 * Singleton 패턴으로 구현되어 있습니다.
 * 
 * 사용법:
 * 1. getInstance(context)로 인스턴스 생성
 * 2. login()로 사용자 로그인
 * 3. 필요에 따라 각종 기능 호출
 */
class GarladorManager private constructor() : GarladorManagerInterface {

    lateinit var context: Context

    constructor(context: Context) : this() {
        this.context = context
    }
    
    /**
     * SDK 초기화 (internal)
     * 
     * SDK의 초기화 작업을 수행합니다.
     * 네트워크 연결 초기화, 생명주기 콜백 등록, 소켓 서버 연결,
     * 하트비트 시작 등의 작업을 수행합니다.
     */
    internal fun activate() {
        NetworkManager(context).initialize()

        val application = (context.applicationContext as Application)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // The listeners are attached before connect is scheduled, so events from the first
        // connection reach the queue.
        socketServer.addEventListener(socketEventListener)
        socketServer.addLogEventListener(socketLogListener)

        try {
            // The heartbeat and socket start only when a stored login is valid. A failure here is
            // printed and swallowed, and the listeners registered above stay in place.
            if (userRepository.current().isValid()) {

                heartbeatController.startHeartBeat()
                executor.execute(Runnable {
                    socketServer.connect()
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Properties for delegation to other handlers
    private val socketEventListener: GarladorEventListener by lazy {
        GarladorEventListener()
    }
    private val socketLogListener: GarladorLogEventListener by lazy {
        GarladorLogEventListener()
    }

    // Core SDK components - initialized lazily
    private val socketServer: ISocketServer by lazy { SocketServerProvider.get(context) }
    private val userRepository: ILoginInfoRepository by lazy { LoginInfoRepositoryProvider.get(context) }
    private val restfulServer: IMobileApi by lazy { MobileApiProvider.get() }
    
    // UseCase instances - initialized lazily
    private val lifecycleCallbacks: GarladorActivityLifecycleCallbacks by lazy {
        GarladorActivityLifecycleCallbacks()
    }
    private val informationListener: IPopupInformationListener by lazy {
        GarladorManagerPopupInformationListener()
    }
    private val analyticsHandler: GarladorAnalyticsHandler by lazy {
        GarladorAnalyticsHandler()
    }
    private val executor: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }
    private val showPopUpMessageUseCase: IShowPopUpMessageUseCase by lazy {
        InMainThreadShowPopUpMessageUseCase(
            Handler(Looper.getMainLooper()),
            ShowPopUpMessageUseCase(
                DialogViewBuilder()
            )
        )
    }
    private val heartbeatController: HeartbeatController by lazy {
        HeartbeatController(SendHeartBeatUseCase(restfulServer), userRepository)
    }

    // 팝업 관련 상태 관리 (Thread-Safe 리스트 사용)
    private val popupMessageList: MutableList<PopUpMessage> = Collections.synchronizedList(mutableListOf())
    /**
     * This is the single gate for displaying popups. Every close path resets it so the next queued
     * message can show.
     */
    @Volatile
    private var isPopupShowing = false
    private var popupEventDelegateWeakReference: WeakReference<GarladorPopupDelegate?>? = null
    /**
     * The delegate is held only weakly. The caller must keep its own strong reference, or the
     * callbacks silently stop. Passing null stores a reference to null.
     */
    private var popupEventDelegate: GarladorPopupDelegate?
        get() = popupEventDelegateWeakReference?.get()
        set(value) { popupEventDelegateWeakReference = WeakReference(value) }

    // Garlador 로그 리스너 리스트
    private val garladorLogListenerList = CopyOnWriteArrayList<GarladorLogListener>()

    /**
     * 사용자 로그인 (Interface 메서드)
     * 
     * @param loginMetadata 로그인할 사용자의 정보
     * @return 로그인 결과 정보
     */
    override fun login(loginMetadata: ILoginMetadata): ILoginResult {
        // The heartbeat is started after onLogin returns, whatever result it gives.
        return LoginUseCase(userRepository, restfulServer, socketServer)
            .onLogin(loginMetadata)
            .also { heartbeatController.startHeartBeat() }// 로그인 후 하트비트 시작
    }

    /**
     * 사용자 로그아웃 (Interface 메서드)
     * 
     * 현재 로그인된 사용자를 로그아웃하고 관련된 모든 연결을 정리합니다.
     */
    override fun logout() {
        // The popup is closed before the login data is cleared by the logout use case.
        forceDismissGarladorPopup()
        LogOutUseCase(userRepository, socketServer).onLogout().also {
            heartbeatController.stopHeartBeat()
        } // 로그아웃 시 하트비트 중지
    }

    /**
     * 이벤트 전송 (Interface 메서드)
     * 
     * 사용자의 행동 이벤트를 서버로 전송합니다.
     * 
     * @param txType 트랜잭션 타입
     * @param txAmount 트랜잭션 금액 (선택사항)
     * @param customFields 사용자 정의 필드
     */
    override fun emitEvent(txType : String, txAmount : Double?, customFields : String) {
        // The event is sent only with a valid login and is otherwise dropped. Each call gets a
        // fresh random UUID, so repeated calls are separate events.
        SendEventUseCase(restfulServer).apply {
            currentLoginInfo().apply {
                if (isValid()) {
                    sendEvent(
                        Event(
                            txType = txType,
                            customFields = customFields,
                            brand = this.brand,
                            branch = this.branch,
                            keyValue = this.keyValue,
                            keyType = this.keyType,
                            txId = UUID.randomUUID().toString(),
                            token = this.popupToken,
                            email = this.email,
                            txAmount = txAmount,
                            memberId = this.memberId
                        )
                    )
                }
            }
        }
    }

    /**
     * 현재 로그인 정보 조회 (Interface 메서드)
     * 
     * @return 현재 로그인된 사용자의 정보
     */
    override fun currentLoginInfo() = userRepository.current()

    /**
     * Garlador 팝업 닫기 (Interface 메서드)
     * 
     * 현재 표시 중인 Garlador 팝업을 닫습니다.
     * 큐에 다른 팝업이 있다면 다음 팝업을 표시합니다.
     */
    override fun dismissGarladorPopup() {
        val dialogService = showPopUpMessageUseCase.dialogPopup()
        dialogService.dialogPopup()?.let {
            val popupMessage = it.message()
            // If no popup is marked as showing, this call does nothing, and the queue is left
            // untouched.
            if (isPopupShowing) {
                it.dismissInCode()
                popupEventDelegate?.onPopupClosed()
                // The message is removed only after the dialog is dismissed and the delegate is
                // told. Then the next queued popup is tried.
                popupMessageList.remove(popupMessage)
                isPopupShowing = false
                showNextPopup(popupMessageList)
            }
        }
    }

    /**
     * 팝업 강제 닫기 (private 메서드)
     * 
     * 로그아웃 시 팝업을 강제로 닫습니다.
     * 큐를 완전히 비우고 팝업 표시 상태를 초기화합니다.
     */
    private fun forceDismissGarladorPopup() {
        val dialogService = showPopUpMessageUseCase.dialogPopup()
        dialogService.dialogPopup()?.let {
            if (isPopupShowing) {
                it.dismissInCode()
                popupMessageList.clear()
                isPopupShowing = false
                popupEventDelegate?.onPopupClosed()
            } else {
                popupMessageList.clear()
            }
        } ?: popupMessageList.clear() // no popup built yet: the queue is emptied all the same
    }

    /**
     * 푸시 전송 분석 이벤트 전송 (Interface 메서드)
     * 
     * @param intent 푸시 알림 전송 인텐트
     */
    override fun sendPushDeliveredAnalyticsEvent(intent: Intent?) {
        intent ?: return
        
        // Only the C2DM receive action is reported as DELIVERED. Any other action is ignored.
        when (intent.action) {
            PushReceived -> {
                analyticsHandler.sendPushAnalyticsEvent(intent, ReportEventType.DELIVERED)
            }
        }
    }

    /**
     * Garlador 로그 리스너 등록 (Interface 메서드)
     * 
     * @param garladorLogListener 등록할 로그 리스너
     */
    override fun registerGarladorLogListener(garladorLogListener: GarladorLogListener) {
        garladorLogListenerList.add(garladorLogListener)
    }

    /**
     * Garlador 로그 리스너 제거 (Interface 메서드)
     * 
     * @param garladorLogListener 제거할 로그 리스너
     */
    override fun removeGarladorLogListener(garladorLogListener: GarladorLogListener) {
        garladorLogListenerList.remove(garladorLogListener)
    }

    /**
     * Garlador 팝업 델리게이트 설정 (Interface 메서드)
     * 
     * @param garladorPopupDelegate 설정할 팝업 델리게이트
     */
    override fun setGarladorPopupDelegate(garladorPopupDelegate: GarladorPopupDelegate?) {
        popupEventDelegate = garladorPopupDelegate
    }

    /**
     * 새로운 인텐트 처리 (Interface 메서드)
     * 
     * @param intent 처리할 인텐트
     */
    override fun onNewIntent(intent: Intent?) {
        onNewIntent(intent, null)
    }

    private fun onNewIntent(intent: Intent?, activity: Activity?) {
        if (isLogEnabled) {
            Log.d(TAG, "onNewIntent - $intent, activity - $activity")
        }

        intent ?: return
        // Without an activity, only ACTION_MAIN intents count as a push click. With an activity,
        // only OneSignal's two opened-activity classes in that package count, and the package name
        // is compared ignoring case.
        if (activity == null) {
            if (intent.action == Intent.ACTION_MAIN) {
                analyticsHandler.sendPushAnalyticsEvent(intent, ReportEventType.CLICK)
            }
        } else {
            val activityClass = activity.javaClass
            val activityPackage = activityClass.`package`
            if (activityPackage?.name.equals(ONESIGNAL_PACKAGE_NAME, true)) {
                val activityClassName = activityClass.simpleName
                when (activityClassName) {
                    ONESIGNAL_ACTIVITY_CLASS_NAME ->
                        analyticsHandler.sendPushAnalyticsEvent(intent, ReportEventType.CLICK)
                    ONESIGNAL_ACTIVITY_CLASS_NAME_ANDROID_22_AND_OLDER ->
                        analyticsHandler.sendPushAnalyticsEvent(intent, ReportEventType.CLICK)
                }
            }
        }
    }

    /**
     * 팝업 메시지 표시 (private 메서드)
     * 
     * 실제로 팝업을 표시하는 내부 메서드입니다.
     * 백그라운드 스레드에서 처리합니다.
     * 
     * @param popupMessage 표시할 팝업 메시지
     */
    private fun showPopupDisplay(popupMessage: PopUpMessage) {
        // 팝업 표시 전에 델리게이트에게 표시 가능 여부 확인
        val popupEventDelegate = popupEventDelegate
        if (popupEventDelegate != null) {
            val popupContent = PopupContent(popupMessage)
            // The delegate is asked on the calling thread, before any worker thread starts.
            val popupShouldOpen = popupEventDelegate.popupShouldOpen(popupContent)
            if (!popupShouldOpen) {
                // 팝업을 큐에서 제거하고 다음 팝업 처리
                popupMessageList.remove(popupMessage)
                showNextPopup(popupMessageList)
                return
            }
        }
        
        Executors.newCachedThreadPool().execute {
            val activity = lifecycleCallbacks.current
            // A popup is shown only while an activity is visible and no other popup is up.
            // Otherwise the message stays in popupMessageList, and onActivityResumed or the next
            // close retries it. isPopupShowing is checked and set under one lock, so of two
            // concurrent attempts only one shows.
            if (activity != null && lifecycleCallbacks.isActivityVisible &&
                synchronized(this@GarladorManager) { !isPopupShowing.also { isPopupShowing = true } }
            ) {
                // OPEN is reported before the dialog is shown. Then isPopupShowing is already
                // true, so a concurrent attempt skips.
                analyticsHandler.sendPopupAnalyticsEvent(popupMessage, ReportEventType.OPEN)
                showPopUpMessageUseCase.show(
                    activity,
                    popupMessage,
                    informationListener
                )
                // Popup이 성공적으로 표시되었을 때 알림
                this@GarladorManager.popupEventDelegate?.onPopupOpened()
            }
        }
    }

    /**
     * 다음 팝업 표시 (private 메서드)
     * 
     * 큐에서 다음 팝업을 가져와서 표시합니다.
     * 
     * @param popupMessageList 팝업 메시지 리스트
     */
    private fun showNextPopup(popupMessageList: MutableList<PopUpMessage>) {
        if (popupMessageList.isEmpty()) return // 빈 리스트면 종료

        // 큐의 첫 번째 팝업 메시지 가져오기
        val popupMessage = popupMessageList.first()
        showPopupDisplay(popupMessage) // 팝업 메시지 표시
    }
    
    /**
     * Context 초기화 확인 (private 메서드)
     * 
     * @return Context가 초기화되었는지 여부
     */
    private fun hasContext(): Boolean {
        return ::context.isInitialized
    }

    // Activity 생명주기 관리 콜백
    inner class GarladorActivityLifecycleCallbacks :
        Application.ActivityLifecycleCallbacks {

        private var currentBox: WeakReference<Activity>? = null
        internal var isActivityVisible = false // Activity의 가시성 상태

        private var mActivityTransitionTimer: Timer? = null // Timer 객체
        private var mActivityTransitionTimerTask: TimerTask? = null // Timer Task 객체
        /**
         * This is the grace period in milliseconds between a pause and a resume before the app
         * counts as backgrounded.
         */
        private val MAX_ACTIVITY_TRANSITION_TIME_MS: Long = 2000 // 전환 시간 제한 (ms)
        internal var wasInBackground = false // 백그라운드 여부 플래그

        internal val current: Activity?
            get() {
                return currentBox?.get() // 현재 Activity 객체 반환
            }

        //Activity 생명주기 콜백 메서드 구현
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentBox = WeakReference(activity)
        }

        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            // onActivityCreated 이전에 호출됩니다.
            super.onActivityPreCreated(activity, savedInstanceState)
            // onActivityPreCreated is invoked by the platform only on API 29 and later. On older
            // devices, clicks on OneSignal's opened activity are not reported from here.
            onNewIntent(activity.intent, activity)
        }

        override fun onActivityStarted(activity: Activity) {
            currentBox = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            currentBox = WeakReference(activity)
            isActivityVisible = true // Activity가 재개될 때 가시성 true 설정

            // Resuming drains the queue. Messages that arrived while no activity was visible are
            // first shown here.
            showNextPopup(popupMessageList) // 다음 팝업 메시지 표시

            stopActivityTransitionTimer() // 타이머 중지
        }

        override fun onActivityPaused(activity: Activity) {
            currentBox = WeakReference(activity)
            isActivityVisible = false // Activity가 일시 중지될 때 가시성 false 설정

            startActivityTransitionTimer() // 타이머 시작
        }

        override fun onActivityPreDestroyed(activity: Activity) {
            // onActivityDestroyed 이전에 호출됩니다.
            val dialogService = showPopUpMessageUseCase.dialogPopup()
            dialogService.dialogPopup()?.let {
                // Only the popup attached to the activity being destroyed is closed, and it is
                // reported as INCODE. No next popup is started here. The next resume does that.
                if (activity == it.activity && isPopupShowing) {
                    val popupMessage = it.message()
                    it.dismissInCode()
                    analyticsHandler.sendPopupAnalyticsEvent(
                        popupMessage,
                        ReportEventType.INCODE
                    )
                    popupEventDelegate?.onPopupClosed()
                    popupMessageList.remove(popupMessage)
                    isPopupShowing = false
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // 현재 비어 있음
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The reference is cleared only if the destroyed activity is the current one. A newer
            // activity that was already recorded is kept.
            if (current == activity) {
                currentBox?.clear() // WeakReference 클리어
                currentBox = null
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // 현재 비어 있음
        }

        /**
         * 앱이 백그라운드로 이동 시 호출
         */
        internal fun onGoToBackground() {
            heartbeatController.stopHeartBeat()
        }

        private fun onGoToForeground() {
            heartbeatController.startHeartBeat()
        }


        // 타이머 시작 메서드
        private fun startActivityTransitionTimer() {
            mActivityTransitionTimer = Timer()
            mActivityTransitionTimerTask = object : TimerTask() {
                override fun run() {
                    wasInBackground = true
                    onGoToBackground() // 백그라운드로 전환
                }
            }

            // The task fires only if no activity resumes within MAX_ACTIVITY_TRANSITION_TIME_MS.
            // For example, if the app is paused and the next activity resumes 500 ms later,
            // onActivityResumed cancels the task, and the heartbeat keeps running through the
            // screen change.
            mActivityTransitionTimer?.schedule(
                mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS
            )
        }

        // 타이머 중지 메서드
        private fun stopActivityTransitionTimer() {
            mActivityTransitionTimerTask?.cancel() // 타이머 태스크 취소

            mActivityTransitionTimer?.cancel() // 타이머 취소

            // wasInBackground becomes true only when the timer task actually ran. The heartbeat is
            // therefore restarted only after a real trip to the background, not after every
            // resume.
            if (wasInBackground) {
                onGoToForeground() // 포그라운드로 전환
            }

            wasInBackground = false // 플래그 초기화
        }
    }

    // SocketServer 이벤트 리스너 구현
    inner class GarladorEventListener : ISocketServer.OnSocketEventListener {
        private val mapper : IPopUpMessageMapper by lazy {
            PopUpMessageMapper()
        }

        override fun onEventReceived(eventPopUp: IEventPopUp) {
            val popupMessage = mapper.map(eventPopUp)
            // DELIVERED is reported as soon as the message arrives, even if it is never shown.
            analyticsHandler.sendPopupAnalyticsEvent(popupMessage, ReportEventType.DELIVERED)

            // The message is queued before display is attempted. If a popup is already showing, it
            // simply waits its turn.
            popupMessageList.add(popupMessage) // 팝업 메시지 추가
            showNextPopup(popupMessageList) // 다음 팝업 메시지 표시
        }
    }

    // SocketServer 로그 이벤트 리스너 구현
    inner class GarladorLogEventListener : ISocketServerLogEventListener {
        override fun onEmittedEvent(event: String) {
            for (logListener in garladorLogListenerList) {
                logListener.onMessage(event)
            }
        }
    }

    // 팝업 관련 정보 리스너 구현
    internal inner class GarladorManagerPopupInformationListener : IPopupInformationListener {
        override fun onTapWebTrigger(dialog: IDialogView, message: String) {
            super.onTapWebTrigger(dialog, message)
            val popupMessage = dialog.message()

            if (popupMessage != null) {
                analyticsHandler.sendPopupAnalyticsEvent(
                    popupMessage,
                    ReportEventType.CLICK
                )
            }

            popupEventDelegate?.onPopupClicked()
        }

        override fun onTapWebInternalNavigation(dialog: IDialogView, link: String) {
            super.onTapWebInternalNavigation(dialog, link)
            
            // Internal navigation 처리 여부 확인 (델리게이트가 없으면 팝업 종료)
            val popupEventDelegate = popupEventDelegate
            // With no delegate the Elvis default is true, so the popup is dismissed on internal
            // navigation. A delegate that returns false keeps the popup open, and the tap is
            // reported only as a click.
            if (popupEventDelegate?.popupShouldDismissForNavigationOnClickTrigger(link) ?: true) {
                // 팝업을 종료하고 Delegate에게 알림
                dialog.dismissPopup()
                popupEventDelegate?.onPopupClosedForNavigationOnClickTrigger(link)
            } else {
                // 일반적인 클릭 처리
                popupEventDelegate?.onPopupClicked()
            }
        }

        override fun onTapWebExternalNavigation(dialog: IDialogView, link: String) {
            super.onTapWebExternalNavigation(dialog, link)
            // The popup is closed even when no app can handle the link.
            dialog.dismissPopup()

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))

            val activity = lifecycleCallbacks.current
            activity ?: return

            if (intent.resolveActivity(activity.applicationContext.packageManager) != null) {
                activity.startActivity(intent) // 외부 링크 열기
                // The queue is cleared only when an activity resolves the link and is started.
                popupMessageList.clear() // 팝업 메시지 리스트 초기화
            }
        }

        override fun onTapDismissAction(dialog: IDialogView, popupInfoEventDismissType: PopupDismissActionType) {
            super.onTapDismissAction(dialog, popupInfoEventDismissType)

            val message = dialog.message()
            message?.let {
                analyticsHandler.sendPopupAnalyticsEvent(
                    it,
                    ReportEventType.CLOSE
                )
                popupEventDelegate?.onPopupClosed()
                popupMessageList.remove(it)
                isPopupShowing = false
            }
            // The queue is advanced even when the dialog carries no message.
            showNextPopup(popupMessageList) // 다음 팝업 메시지 표시
        }
    }

    // 분석 이벤트 핸들러 구현
    internal inner class GarladorAnalyticsHandler : IAnalyticsHandler {
        private val analyticsExecutor : ExecutorService by lazy {
            Executors.newSingleThreadExecutor()
        }

        override fun sendPopupAnalyticsEvent(message: PopUpMessage, action : ReportEventType) {
            val contentIdStr = message.webhookParams["content_id"] as String?
            val promotionIdStr = message.webhookParams["promotion_id"] as String?
            val memberIdStr = message.webhookParams["subscriberId"] as String?

            if (!contentIdStr.isNullOrEmpty() && !promotionIdStr.isNullOrEmpty() && !memberIdStr.isNullOrEmpty()) {

                val analyticsEvent = createReportEvent(memberIdStr, promotionIdStr, contentIdStr, action, ReportContentType.POPUP)

                reportAnalyticsEvent(analyticsEvent)
            }
        }

        override fun sendPushAnalyticsEvent(intent: Intent, action : ReportEventType) {
            if (isLogEnabled) {
                if (intent.extras != null) {
                    Log.d(TAG, "intent extras:")
                    for (key in intent.extras!!.keySet()) {
                        Log.d(TAG, "key: $key")
                        Log.d(TAG, "value: ${intent.extras!![key]}")
                    }
                    Log.d(TAG,
                        "------------------------------------------------------"
                    )
                }
            }

            val pushData : APNAnalyticsData?
            val apnParsers = listOf<APNParserProtocol>(
                APNParserOneSignal(), // OneSignal 처리기 추가
                APNParserFirebase(), // Firebase 처리기 추가
            )
            // The first parser that accepts the intent wins, and OneSignal is checked before
            // Firebase.
            val parser = apnParsers.firstOrNull { it.canHandleNotification(intent) }
            if (parser != null) {
                pushData = parser.extractPushAnalyticsData(intent)

                pushData?.let {
                    val analyticsEvent = createReportEvent(it.subscriberId, it.promotionId, it.contentId, action, ReportContentType.PUSH)

                    reportAnalyticsEvent(analyticsEvent)
                }
            }

            val additionalPushData : APNAnalyticsData?
            val additionalParser = apnParsers.firstOrNull { it.shouldSendAdditionalNotificationEvent(intent, context) }
            if (additionalParser != null) {
                additionalPushData = additionalParser.extractAdditionalPushAnalyticsData(intent)

                additionalPushData?.let {
                    val analyticsEvent = createReportEvent(it.subscriberId, it.promotionId, it.contentId, ReportEventType.CLICK, ReportContentType.PUSH)

                    reportAnalyticsEvent(analyticsEvent)
                }
            }
        }

        // 분석 이벤트 전송 메서드
        private fun reportAnalyticsEvent(analyticsEvent : ReportEvent) {
            // A single worker thread keeps reports in submission order. A failed send is swallowed
            // and is logged only when isLogEnabled is set.
            analyticsExecutor.execute {
                val sendReportEventUseCase = SendReportEventUseCase(restfulServer)
                try {
                    if (isLogEnabled) {
                        Log.d(TAG, "sending analytics event: ${analyticsEvent.opcode}")
                    }
                    sendReportEventUseCase.sendReportEvent(analyticsEvent)
                } catch (e : Exception) {
                    if (isLogEnabled) {
                        Log.d(TAG, "can't sending analytics event: $e")
                    }
                }
            }
        }

        // ReportEvent 객체 생성 함수
        private fun createReportEvent(userId : String, promotionId : String, contentId : String, action : ReportEventType, contentType : ReportContentType) : ReportEvent {
            val contentTypeStr = when (contentType) {
                ReportContentType.POPUP -> "POPUP"
                ReportContentType.PUSH -> "PUSH"
            }

            return ReportEvent(
                action,
                userId,
                promotionId,
                contentId,
                contentTypeStr,
                "android" // OS 정보
            )
        }
    }

    companion object {
        private const val ONESIGNAL_PACKAGE_NAME =
            "com.onesignal.notifications.activities" // OneSignal 패키지 이름
        private const val ONESIGNAL_ACTIVITY_CLASS_NAME = "NotificationOpenedActivity" // OneSignal 액티비티 클래스 이름
        private const val ONESIGNAL_ACTIVITY_CLASS_NAME_ANDROID_22_AND_OLDER =
            "NotificationOpenedActivityAndroid22AndOlder" // 구형 OneSignal 액티비티 클래스 이름
        private const val PushReceived =
            "com.google.android.c2dm.intent.RECEIVE" // 푸시 알림 수신을 나타내는 액션 문자열
        private const val TAG = "GarladorManager" // 로그 태그
        /**
         * Garlador 로그 활성화 여부
         */
        private const val isLogEnabled = false

        // Singleton 인스턴스 (Thread-Safe)
        @Volatile
        private var mInstance: GarladorManager? = null

        /**
         * GarladorManager 인스턴스 조회
         * 
         * 이미 초기화된 인스턴스를 반환합니다.
         * Context가 필요하지만 제공되지 않은 경우 예외가 발생합니다.
         * 
         * @return GarladorManager 인스턴스
         * @throws RuntimeException Context가 없거나 초기화되지 않은 경우
         */
        fun getInstance(): GarladorManager {
            // This overload never creates the instance. It throws unless getInstance(context) ran
            // first. @Volatile makes the published instance visible across threads.
            return mInstance ?: synchronized(this) {
                mInstance ?: throw RuntimeException("Garlador SDK has not initialized properly")
            }.apply {
                    if (!hasContext()) {
                        throw RuntimeException("Garlador SDK can not work without Context and proper initialization")
                    }
                }
        }

        /**
         * GarladorManager 인스턴스 조회 또는 생성
         * 
         * 인스턴스가 존재하면 기존 인스턴스를 반환하고, 
         * 없으면 새로운 인스턴스를 생성합니다.
         * 
         * @param context SDK 사용을 위한 Context
         * @return GarladorManager 인스턴스
         */
        fun getInstance(context: Context): GarladorManager {
            return mInstance ?: synchronized(this) {
                // The first context wins. Later calls return the existing instance and ignore
                // their argument.
                mInstance ?: GarladorManager(context).apply {
                    mInstance = this
                    activate()
                }
            }
        }
        
    }

}
