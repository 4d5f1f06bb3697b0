/*
 * Shows popup HTML in a WebView with rounded corners, links bundled CSS and script assets into the
 * page head, and relays page events to the host through callback properties. The lateinit
 * callbacks must be assigned before applyViewModel loads the page, because both navigation and the
 * JavaScript bridge invoke them. onPageFinished sets isLoaded and runs the page's calculateHeight
 * script. Content sizes come back later as action_resize bridge messages. Link clicks are
 * intercepted only after isLoaded is true, so the initial data load passes through untouched.
 */
package com.garlador.sdk.presentation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class GarladorWebView : WebView {
    private var cornerRadius: Float = 0f
    private val clipPath = Path()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // This makes sure onDraw, which applies the rounded clip, is called for this view.
        setWillNotDraw(false)
        // Disable scrollbars
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        overScrollMode = View.OVER_SCROLL_ALWAYS
    }

    /**
     * This only stores the radius; the clip path picks it up on the next onSizeChanged, so it has
     * to be set before the view is laid out.
     */
    private fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
    }

    private fun updateClipPath() {
        // The path is rebuilt from scratch on each size change so the rounded rectangle matches
        // the current bounds.
        clipPath.reset()
        val width = width.toFloat()
        val height = height.toFloat()
        clipPath.addRoundRect(
            0f,
            0f,
            width,
            height,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        clipPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring around super.onDraw keeps the clip from affecting later drawing on
        // the same canvas.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    internal fun applyViewModel(
        viewModel: GarladorWebViewViewModel,
        containerViewModel: ContentContainerViewModel
    ) {
        // Web contents debugging is enabled only for debuggable app builds.
        // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the process.
        if (0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            setWebContentsDebuggingEnabled(true)
        }

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        configureDisplay(viewModel, containerViewModel)

        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webChromeClient = WebChromeClient()
        // Returning true for move events consumes them, so drags do not scroll the page, while
        // taps still reach the WebView.
        setOnTouchListener { _, motionEvent -> motionEvent.action == MotionEvent.ACTION_MOVE }

        // The view is hidden while the page loads; nothing in this class makes it visible again.
        visibility = View.INVISIBLE
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                Log.v("GarladorWebView", "onPageFinished")
                isLoaded = true
                // Once loaded, this runs calculateHeight in the page; sizes are reported back only
                // through action_resize bridge messages.
                view?.loadUrl("javascript:calculateHeight();")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return handleUri(view, request.url)
            }

            // This overload serves older API levels and routes through the same handleUri as the
            // request-based one.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUri(view, Uri.parse(url))
            }
        }

        // Page scripts reach JSBridge as the global appInterface object and call
        // appInterface.postMessage with a JSON string.
        addJavascriptInterface(JSBridge(), "appInterface")
        val wrappedHtml = injectElneTiaCommands(viewModel.content)
        // This first load happens while isLoaded is false, so handleUri returns false and lets it
        // proceed.
        loadDataWithBaseURL(null, wrappedHtml, "text/html", "utf-8", null)
    }


    private fun configureDisplay(
        model: GarladorWebViewViewModel,
        containerViewModel: ContentContainerViewModel
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        val backgroundDrawable = GradientDrawable()
        // The WebView's own background is transparent so this rounded drawable shows behind it; it
        // is filled only when the background is enabled.
        val backgroundColor = if (model.isBackgroundEnabled) model.backgroundColor else Color.TRANSPARENT
        backgroundDrawable.setColor(backgroundColor)
        backgroundDrawable.cornerRadius = containerViewModel.borderRadius
        background = backgroundDrawable
        setCornerRadius(containerViewModel.borderRadius)
    }

    //region Popup code
    internal lateinit var onTapWebDismiss: () -> Unit
    internal lateinit var onTapWebTrigger: (String) -> Unit
    internal lateinit var onTapWebInternalNavigation: (String) -> Unit
    internal lateinit var onTapWebExternalNavigation: (String) -> Unit
    /**
     * Only onPageFinished sets this, and nothing resets it; it gates both navigation handling and
     * resize callbacks.
     */
    internal var isLoaded: Boolean = false
    internal lateinit var onWebViewContentLoaded: () -> Unit
    internal lateinit var onWebViewHeightUpdated: (Int, Int) -> Unit

    inner class JSBridge {
        @JavascriptInterface
        @Suppress("unused")
        fun postMessage(message: String) {
            // This runs on a WebView background thread, not the UI thread. Non-JSON input, or a
            // message without a type, throws JSONException out of JSONObject or get.
            val json = JSONObject(message)
            if (json.get("type") == "action_dismiss") {
                onTapWebDismiss()
            } else if (json.get("type") == "action_trigger") {
                val url = json.get("message")
                // A non-string message, such as a number, is silently dropped.
                if (url is String) {
                    onTapWebTrigger(url)
                }
            } else if (json.get("type") == "action_navigation") {
                val target = json.get("target")
                if (target is String) {
                    handleUri(this@GarladorWebView, Uri.parse(target))
                }
            } else if (json.get("type") == "action_resize") {
                // Missing sizes default to 0 and fractions are truncated, so a height of 312.8
                // becomes 312.
                val height = json.optDouble("height", 0.0).toInt()
                val width = json.optDouble("width", 0.0).toInt()
                Log.v("TAG", "height: $height, width: $width")
                // The callbacks are posted to the UI thread. Resizes that arrive before
                // onPageFinished are discarded. Each later resize calls onWebViewContentLoaded
                // again before passing height first, then width.
                post {
                    if (isLoaded) {
                        onWebViewContentLoaded.invoke()
                        onWebViewHeightUpdated.invoke(height, width)
                    }
                }
            }
        }
    }


    private fun handleUri(view: WebView, uri: Uri?): Boolean {
        // A null uri returns false and lets the WebView handle it.
        val sdkUri = uri ?: return false

        return if (isLoaded) {
            // The blocked placeholder URL fires no callback but still returns true, so it is
            // swallowed.
            if (sdkUri.toString() != "about:blank#blocked") {
                // Any URI with a scheme, such as https or mailto, counts as external; only
                // scheme-less relative strings go to internal navigation.
                val isExternalPage = sdkUri.scheme != null
                if (isExternalPage) {
                    onTapWebExternalNavigation(sdkUri.toString())
                } else {
                    onTapWebInternalNavigation(sdkUri.toString())
                }
            }
            true
        } else {
            false
        }
    }
//endregion

    // region Garlador JSBridge inject helpers
    private fun injectElneTiaCommands(document: String): String {
        // The CSS link is inserted before </head> first and the scripts second, so the stylesheet
        // tag ends up ahead of the script tags.
        var finalDocument = document

        finalDocument = injectHeadCSSCommands(
            document = finalDocument,
            filesToLink = listOf( // Inject default CSS styles
                "css/GarladorStyle.css"
            )
        )

        finalDocument = injectHeadJavaScriptCommands(
            document = finalDocument,
            filesToLink = listOf(// Inject basic Garlador JS functionality
                "js/Garlador_Nexus.js",
                "js/Garlador_Helpers.js",
                "js/Garlador_Communication.js",
                "js/Garlador_Monitor_tags.js"
            )
        )
        return finalDocument
    }

    private fun injectHeadCSSCommands(document: String, filesToLink: List<String>): String {
        val commandElementFormat =
            """<link rel="stylesheet" type="text/css" href="%s">
"""

        return injectHeadCommands(document, commandElementFormat, filesToLink)
    }

    private fun injectHeadJavaScriptCommands(document: String, filesToLink: List<String>): String {
        val commandElementFormat =
            """<script type="text/javascript" src="%s"></script>
"""

        return injectHeadCommands(document, commandElementFormat, filesToLink)
    }


    private fun injectHeadCommands(
        document: String,
        commandElementFormat: String,
        filesToLink: List<String>
    ): String {
        val commands = filesToLink.joinToString(separator = "") { fileToLink ->
            String.format(commandElementFormat, "file:///$ANDROID_ASSET/$fileToLink")
        }

        // An empty file list returns the document unchanged. replace inserts the block before
        // every </head>, and a page with no </head> gets no assets.
        return if (commands.isNotEmpty()) {
            document.replace(
                "</head>",
                """
$commands
</head>""",
            )
        } else {
            document
        }
    }
    // endregion

    companion object {
        const val GARLADOR_DEEPLINK_SCHEME = "garlador_deeplink://"
        const val ANDROID_ASSET = "android_asset"
    }
}
