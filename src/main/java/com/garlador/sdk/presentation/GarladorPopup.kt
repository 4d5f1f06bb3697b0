/*
 * Shows a full-screen popup dialog whose content is a web view, and reports to a listener how the
 * popup was closed. onCreate builds a view tree from view models supplied by viewModelFactory: the
 * web view sits in a content container, and a shadow box holds that container plus an exit button.
 * The shadow box stays hidden until the web page reports it has loaded, then fades in. Each close
 * path records a PopupDismissActionType before calling dismiss(), and the dismiss listener passes
 * that type on. The web view is destroyed whenever the dialog is dismissed.
 */
package com.garlador.sdk.presentation

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import com.garlador.sdk.domain.IPopupInformationListener
import com.garlador.sdk.domain.PopupDismissActionType
import com.garlador.sdk.old_sdkwv.data.PopUpMessage

internal class GarladorPopup(
    val activity: Activity,
    theme: Int
) : AppCompatDialog(activity, theme), IDialogView {

    /**
     * Holds the last recorded close reason. A close that does not go through dismissPopup(type)
     * reports whatever value is stored, which is NATIVE unless something changed it.
     */
    private var dismissType: PopupDismissActionType = PopupDismissActionType.NATIVE
    private var informationListener: IPopupInformationListener? = null

    /**
     * Must be assigned before the dialog is shown, because both onCreate and message() read it.
     */
    internal lateinit var viewModelFactory: GarladorPopupViewModelFactory

    private val mainThreadHandler = Handler(Looper.getMainLooper())
    private lateinit var shadowBoxContainer: ShadowBoxContainer
    private lateinit var exitButtonContainer: ExitButtonContainer
    private lateinit var contentContainer: ContentContainer
    private lateinit var garladorWebView: GarladorWebView
    private lateinit var constraintsHandler: PopupConstraintsHandler

    override fun message(): PopUpMessage {
        return viewModelFactory.message
    }

    override fun displayPopup() {
        this.show()
    }

    override fun dismissPopup() {
        this.dismiss()
    }

    fun dismissInCode() {
        // Clearing the dismiss listener first means onTapDismissAction is not reported for closes
        // made from code.
        setOnDismissListener(null)
        dismissPopup()
    }

    override fun dismiss() {
        super.dismiss()
        // WebView calls must run on the main thread, so destroy is posted there when dismiss() is
        // called from another thread.
        runOnUiThread { garladorWebView.destroy() }
    }

    private fun runOnUiThread(runnable: Runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainThreadHandler.post(runnable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureDisplayElements()
    }

    private fun configureDisplayElements() {
        viewModelFactory.apply {
            val garladorPopupViewModel = createGarladorPopupViewModel()
            val shadowBoxContainerViewModel = createShadowBoxContainerViewModel()
            val contentContainerViewModel = createContentContainerViewModel()
            val exitButtonContainerViewModel = createExitButtonContainerViewModel()
            val webViewViewModel = createWebViewContainerViewModel()

            // This is the dialog's own setting, not the one on the factory receiver, so it is
            // called through super@GarladorPopup.
            super@GarladorPopup.setCanceledOnTouchOutside(garladorPopupViewModel.shouldCloseByOutsideClick)

            // The window has no background or dim, so the shadow box alone supplies the backdrop.
            setTransparentBackground()

            garladorWebView = GarladorWebView(this@GarladorPopup.context)
            garladorWebView.applyViewModel(webViewViewModel, contentContainerViewModel)

            // A close requested by the page's script is reported as JS, not NATIVE.
            garladorWebView.onTapWebDismiss = { dismissPopup(PopupDismissActionType.JS) }

            garladorWebView.onTapWebTrigger = { triggerId ->
                informationListener?.onTapWebTrigger(this@GarladorPopup, triggerId)
            }

            garladorWebView.onTapWebExternalNavigation = { url ->
                informationListener?.onTapWebExternalNavigation(this@GarladorPopup, url)
            }

            garladorWebView.onTapWebInternalNavigation = { url ->
                informationListener?.onTapWebInternalNavigation(this@GarladorPopup, url)
            }

            contentContainer = ContentContainer(this@GarladorPopup.context).apply {
                // Each view gets a generated id before PopupConstraintsHandler positions it.
                id = ViewCompat.generateViewId()
                applyViewModel(contentContainerViewModel)
            }

            exitButtonContainer = ExitButtonContainer(this@GarladorPopup.context).apply {
                id = ViewCompat.generateViewId()
                applyViewModel(exitButtonContainerViewModel)
                setOnClickListener { dismissPopup(PopupDismissActionType.NATIVE) }
            }

            shadowBoxContainer = ShadowBoxContainer(this@GarladorPopup.context).apply {
                // The shadow box starts hidden and fully transparent; displayPopup reveals it with
                // a fade once the content is ready.
                visibility = View.GONE
                alpha = 0f
                applyViewModel(shadowBoxContainerViewModel)

                // Taps on the shadow box close the popup only when closing by outside click is
                // allowed.
                if (garladorPopupViewModel.shouldCloseByOutsideClick) {
                    setOnClickListener { dismissPopup(PopupDismissActionType.NATIVE) }
                }
            }

            contentContainer.addView(garladorWebView)
            shadowBoxContainer.addView(contentContainer)
            shadowBoxContainer.addView(exitButtonContainer)

            constraintsHandler = PopupConstraintsHandler(
                shadowBoxContainer,
                contentContainer,
                exitButtonContainer
            )

            if (exitButtonContainerViewModel.isInsideDialog) {
                // The inset clears the content border; for example, a borderWidth of 4 gives a
                // padding of 19.
                val padding = contentContainerViewModel.borderWidth + 15
                constraintsHandler.positionExitButtonInside(padding)
            } else {
                constraintsHandler.positionExitButtonOutside()
            }

            super@GarladorPopup.setContentView(shadowBoxContainer)
            // Called after setContentView so the window fills the screen and the shadow box covers
            // it.
            setDialogSizeMatchScreen()

            val displayPopup = {
                shadowBoxContainer.apply {
                    visibility = View.VISIBLE
                    animate().alpha(1f)
                }
            }

            // If the page finished loading before this point, the popup is shown at once;
            // otherwise showing waits for the load callback.
            if (garladorWebView.isLoaded) {
                displayPopup()
            } else {
                garladorWebView.onWebViewContentLoaded = { displayPopup() }
            }

            this@GarladorPopup.setOnDismissListener {
                // Reports the dismissType recorded by dismissPopup(type), or the stored value for
                // any other close.
                informationListener?.onTapDismissAction(this@GarladorPopup, dismissType)
            }

            garladorWebView.onWebViewHeightUpdated = heightUpdated@{ newHeight: Int?, pageWidth: Int? ->
                if (pageWidth == null) return@heightUpdated
                if (pageWidth <= 0) {
                    // Page width not known yet; ask the page to measure itself again
                    garladorWebView.loadUrl("javascript:calculateHeight();")
                } else {
                    // Page height is scaled by the ratio of view width to page width. For example,
                    // a view 1080 wide showing a page 360 wide gives a scale of 3.0, so a page
                    // height of 200 becomes 600.
                    val scale = garladorWebView.width.toFloat() / pageWidth
                    newHeight?.let { height ->
                        garladorWebView.visibility = View.VISIBLE
                        val contentContainerLayoutParams =
                            contentContainer.layoutParams.apply {
                                this.height = (scale * height).toInt()
                            }
                        contentContainer.layoutParams = contentContainerLayoutParams
                        contentContainer.requestLayout()
                        // Calls the current load callback, which is displayPopup if the page had
                        // not loaded earlier, so the popup is revealed only after it has been
                        // resized.
                        garladorWebView.onWebViewContentLoaded.invoke()
                    }
                }
            }
        }
    }

    private fun setDialogSizeMatchScreen() {
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun setTransparentBackground() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    private fun dismissPopup(dismissType: PopupDismissActionType) {
        // The reason is stored before dismiss() so that the dismiss listener sees it.
        this@GarladorPopup.dismissType = dismissType

        dismiss()
    }

    override fun setPopupInformationListener(popupInfoEventListener: IPopupInformationListener) {
        informationListener = popupInfoEventListener
    }
}
