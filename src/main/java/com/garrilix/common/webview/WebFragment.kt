/*
 * Abstract page screen built in code: subclasses give a title and a URL, onCreateView builds the
 * toolbar and a JLWebView with the "android" script bridge, and onViewCreated hooks Back and loads
 * the URL. The toolbar arrow and the system Back both go through the activity's back dispatcher,
 * where this fragment steps back through page history before letting the activity handle the
 * press.
 */
package com.garrilix.common.webview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** A page of the app's own site: a title bar with Back over a JLWebView; Back walks the page history first. */
abstract class WebFragment : Fragment() {
    private var webView: JLWebView? = null

    abstract fun pageTitle(): String

    abstract fun pageUrl(): String?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context).apply {
            title = pageTitle()
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // Routed through the dispatcher rather than finishing, so the toolbar arrow also walks
            // page history first.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val web = JLWebView(context, null)
        // Set explicitly so the file chooser has an activity even when the fragment's context is
        // not an Activity instance.
        web.mActivity = activity
        web.addJavascriptInterface(JsInteraction(activity), "android")
        webView = web
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            fitsSystemWindows = true
            setBackgroundColor(Color.WHITE)
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Zero height with weight 1 lets the page fill whatever space the toolbar leaves.
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and a
        // new one is added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val web = webView
                if (web != null && web.canGoBack()) {
                    web.goBack()
                } else {
                    // Disabling this callback first keeps the re-dispatched press from coming back
                    // here, so it reaches the next handler or the activity's default.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // A null or blank URL loads nothing and leaves the page empty.
        pageUrl()?.takeIf { it.isNotBlank() }?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
