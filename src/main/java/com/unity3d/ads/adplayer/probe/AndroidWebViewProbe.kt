/*
 * Measures how quickly a fresh WebView can run a script that calls back into native code. invoke
 * launches runProbe on the main dispatcher, which registers a JavaScript bridge and an
 * error-reporting client, loads inline HTML and waits up to a timeout. The result goes out on the
 * IO dispatcher as a timing or failure event, and the WebView is torn down in a finally block.
 */
package com.unity3d.ads.adplayer.probe

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis

import java.util.concurrent.atomic.AtomicReference

import kotlin.time.TimeSource

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A [WebView] probe that loads a trivial HTML page whose script calls back into the app,
 * then emits a `native_webview_probe_time` diagnostic event with the elapsed time
 * (-1 when the callback does not arrive in time).
 *
 * On failure emits a `native_webview_probe_failure` diagnostic metric with the specific
 * [WebViewClient] error description as the `reason` tag.
 */
class AndroidWebViewProbe(
    private val context: Context,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewProbe {

    override fun invoke() {
        // WebView must be created and driven on the UI thread, hence the main dispatcher; invoke
        // returns without waiting for the probe.
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }

    private suspend fun runProbe() {
        // Shared between the client callbacks and the catch block, so the failure event carries
        // the WebView's own error text rather than a generic exception message.
        val failureReason = AtomicReference<String?>(null)
        val doneCallback = CompletableDeferred<Unit>()
        // Taken before the WebView is constructed, so the reported time includes creating the view
        // as well as loading the page.
        val start = TimeSource.Monotonic.markNow()

        var probeWebView: WebView? = null
        try {
            probeWebView = WebView(context).apply {
                settings.javaScriptEnabled = true
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onSuccess() {
                        doneCallback.complete(Unit)
                    }
                }, "WVProbe")

                webViewClient = object : WebViewClient() {
                    @Suppress("DEPRECATION")
                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String,
                    ) {
                        failureReason.set(description)
                        doneCallback.completeExceptionally(RuntimeException(description))
                    }

                    @SuppressLint("NewApi")
                    override fun onReceivedError(
                        view: android.webkit.WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        // Only main-frame errors fail the probe; subresource errors are ignored.
                        if (request.isForMainFrame) {
                            val reason = error.description.toString()
                            failureReason.set(reason)
                            doneCallback.completeExceptionally(RuntimeException(reason))
                        }
                    }
                }
            }

            val html = "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>"
            probeWebView.loadData(html, "text/html", "UTF-8")

            // A completed callback yields Unit, so non-null means success; a timeout yields null,
            // and an exceptionally completed deferred makes await throw into the catch below.
            val success = withTimeoutOrNull(WEBVIEW_PROBE_TIMEOUT_MS) {
                doneCallback.await()
            } != null

            // Example: a callback after 120 ms reports 120.0; no callback within 5000 ms reports
            // -1.0.
            val elapsed = if (success) {
                start.elapsedMillis()
            } else {
                -1.0
            }
            withContext(ioDispatcher) {
                sendDiagnosticEvent("native_webview_probe_time", elapsed)
            }
        } catch (e: Exception) {
            // Prefers the recorded WebView error, then the exception message, for example from
            // WebView construction failing, then a fixed fallback.
            val reason = failureReason.get() ?: e.message ?: "unknown"
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    "native_webview_probe_failure",
                    tags = mapOf("reason" to reason),
                )
            }
        } finally {
            // probeWebView stays null if construction threw, so these null-checked calls skip
            // cleanup in that case.
            probeWebView?.removeJavascriptInterface("WVProbe")
            probeWebView?.destroy()
        }
    }

    private companion object {
        const val WEBVIEW_PROBE_TIMEOUT_MS = 5_000L
    }
}
