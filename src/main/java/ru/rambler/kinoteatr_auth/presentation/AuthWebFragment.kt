/*
 * Runs a social network sign-in page in a WebView and hands each visited URL to AuthWebViewModel,
 * which publishes the resulting state. newInstance stores the SocialAuthUrl in arguments, and
 * onViewCreated reads it, initializes the view model, configures the WebView and observes the
 * state. The first state loads the start page. When isCodeExists is true, the page gives way to a
 * progress bar. A non-empty message is shown, cookies are cleared and the activity finishes.
 */
package ru.rambler.kinoteatr_auth.presentation

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import ru.rambler.kinoteatr_auth.R
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder
import ru.rambler.kinoteatr_auth.remote.SocialAuthUrl
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthWebViewModel
import ru.rambler.kinoteatr_auth.util.LiveDataUtils.observeNonNull

/**
 *  Фрагмент для работы с авторизацией через веб
 *
 */

@SuppressLint("SetJavaScriptEnabled")
class AuthWebFragment : SocialAuthFragment<AuthWebViewModel>() {

    override val layoutId = R.layout.fragment_auth_web

    // The factory only accepts the requested class and takes the instance from the DI component
    override fun createViewModel(): AuthWebViewModel =
        AuthWebViewModel::class.java.let { classT ->
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass != classT) {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                    // ViewModelProviders calls create only when this fragment's store has no
                    // instance yet, so a retained view model is reused across recreation.
                    return KinoteatrAuthComponentHolder.INSTANCE.component.authWebViewModel as T
                }
            }).get(classT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without newInstance the argument is null and this non-null cast throws.
        val socialNetworkAuth = arguments?.getSerializable("AuthWeb") as SocialAuthUrl

        // This runs on every view creation, including when a retained view model already exists.
        viewModel.initialize(socialNetworkAuth)

        val authWebView = view.findViewById<WebView>(R.id.webViewAuthWebView)
        val progressBarAuthWebView = view.findViewById<ProgressBar>(R.id.progressBarAuthWebView)
        val textViewAuthWebView = view.findViewById<TextView>(R.id.textViewAuthWebView)

        authWebView.settings.javaScriptEnabled = true
        authWebView.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL here keeps every navigation of the sign-in flow
            // inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // The view model receives the WebView's current URL after each history update,
                // which is how redirects reach it.
                viewModel.handleRedirect(view?.url)
            }
        }

        observeNonNull(viewModel.state, this) { state ->
            if (state.isFirstLoad) {
                authWebView.loadUrl(state.socialNetwork.url)
            }

            // For example, when isCodeExists is true the WebView is hidden and the progress bar is
            // shown, and when it is false the reverse happens.
            authWebView.visibility = if (state.isCodeExists) View.GONE else View.VISIBLE
            progressBarAuthWebView.visibility = if (state.isCodeExists) View.VISIBLE else View.GONE

            // A non-empty message ends the flow regardless of the other flags.
            if (!TextUtils.isEmpty(state.message)) {
                progressBarAuthWebView.visibility = View.GONE

                textViewAuthWebView.text = state.message

                // Clearing cookies keeps a later sign-in page in this WebView from reusing this
                // session's web login.
                clearCookies()

                requireActivity().finish()
            }
        }
    }

    private fun clearCookies() {
        // removeAllCookies with a callback is available from API 21, and older devices use the
        // deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies { }
        }
        else {
            @Suppress("DEPRECATION")
            CookieManager.getInstance().removeAllCookie()
        }
    }

    companion object {
        /**
         * The URL travels in arguments under the same key that onViewCreated reads, so it survives
         * fragment recreation.
         */
        fun newInstance(socialNetworkAuth: SocialAuthUrl) = AuthWebFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("AuthWeb", socialNetworkAuth)
            arguments = bundle
        }
    }
}
