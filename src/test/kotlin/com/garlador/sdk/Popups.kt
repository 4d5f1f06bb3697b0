/*
 * Test helpers shared by the popup tests. A recording delegate answers the SDK from two mutable
 * flags and logs every callback. Other helpers read the popup events held by the backend, wait for
 * a new popup dialog, search its view tree for the web view, and play the page's side of the
 * JavaScript bridge. Before load or post is called, the popup must have a window holding a
 * GarladorWebView.
 */
package com.garlador.sdk

import android.view.View
import android.view.ViewGroup
import com.garlador.sdk.domain.PopupContent
import com.garlador.sdk.presentation.GarladorPopup
import com.garlador.sdk.presentation.GarladorWebView
import com.garlador.standin.StandInBackend
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's popup delegate, recording each call. */
class RecordingDelegate : GarladorPopupDelegate {
    /**
     * Tests clear and read this list while the SDK appends to it; a copy-on-write list lets it be
     * iterated without a ConcurrentModificationException.
     */
    val calls = CopyOnWriteArrayList<String>()
    @Volatile var shouldOpen = true
    @Volatile var shouldDismissForNavigation = true

    /**
     * The flag is read first and then the call is logged with the message id, so a refusal is
     * recorded too.
     */
    override fun popupShouldOpen(message: PopupContent) = shouldOpen.also { calls += "shouldOpen ${message.messageId}" }
    override fun popupShouldDismissForNavigationOnClickTrigger(urlString: String) =
        shouldDismissForNavigation.also { calls += "shouldDismiss $urlString" }
    override fun onPopupOpened() { calls += "opened" }
    override fun onPopupClicked() { calls += "clicked" }
    override fun onPopupClosedForNavigationOnClickTrigger(urlString: String) { calls += "closedForNavigation $urlString" }
    override fun onPopupClosed() { calls += "closed" }
}

/** Popup analytics the backend received, as "opcode contentId". */
fun reports(count: Int = 0): List<String> =
    StandInBackend.await("rest/promotions/events", count).map { "${it.body["opcode"].asString} ${it.body["contentId"].asString}" }

/** Waits for a popup other than previous to show, and returns it. */
internal fun awaitPopup(previous: GarladorPopup? = null): GarladorPopup {
    // previous is compared by identity, so the wait ends only when a different dialog object is
    // the latest and is showing.
    assertTrue(Host.eventually { ShadowDialog.getLatestDialog().let { it is GarladorPopup && it !== previous && it.isShowing } })
    return ShadowDialog.getLatestDialog() as GarladorPopup
}

/**
 * Depth-first search that checks the view itself before its children in order and returns the
 * first match, or null.
 */
fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}

/**
 * Throws if the popup has no window or no web view.
 */
internal val GarladorPopup.page: GarladorWebView get() = window!!.decorView.find(GarladorWebView::class.java)!!

/** Plays the page: it finishes loading and reports its size. */
internal fun GarladorPopup.load() {
    // Calls onPageFinished on the web view's registered client, then posts a resize of 300 high by
    // 360 wide, which is what makes the backdrop visible.
    shadowOf(page).webViewClient.onPageFinished(page, null)
    post("""{"type":"action_resize","height":300,"width":360}""")
}

/** What the page posts through appInterface. */
internal fun GarladorPopup.post(json: String) {
    (shadowOf(page).getJavascriptInterface("appInterface") as GarladorWebView.JSBridge).postMessage(json)
    Host.eventually { true }
}
