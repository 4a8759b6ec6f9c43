/*
 * Adds the common top bar and social sign-in buttons to auth fragments. onAttach takes the host as
 * the social network listener. Once the view exists, close and back act on the activity, and the
 * social buttons call that listener. Subclasses may override hasBackButton and use showFieldState
 * to display validation results.
 */
package ru.rambler.kinoteatr_auth.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.rambler.kinoteatr_auth.R
import ru.rambler.kinoteatr_auth.presentation.SocialNetworkListener
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthEditText

/**
 *  Базовый Fragment с социальными кнопками
 *
 */

abstract class SocialAuthFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    private var showBackButton: Boolean = true
    private lateinit var socialNetworkListener: SocialNetworkListener

    protected open fun hasBackButton(): Boolean {
        return showBackButton
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host context must implement SocialNetworkListener, or this cast throws
        // ClassCastException on attach.
        socialNetworkListener = context as SocialNetworkListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    /**
     * The pair is validity first, then a string resource id: (false, id) shows that message as the
     * error, and (true, id) clears the error and ignores the id.
     */
    protected fun showFieldState(editText: AuthEditText, pair: Pair<Boolean, Int>) {
        if (pair.first) {
            editText.resetState()
        }
        else {
            editText.setErrorState(editText.context.getString(pair.second))
        }
    }

    private fun setupClickListeners() {
        // Close and back views must exist in every layout, since these lookups are used without
        // null checks, while the social buttons below are optional through the safe calls.
        view!!.findViewById<TextView>(R.id.signInClose).setOnClickListener {
            activity?.finish()
        }

        val signInBack = view!!.findViewById<TextView>(R.id.signInBack)
        if (hasBackButton()) {
            signInBack.visibility = View.VISIBLE

            signInBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        else {
            signInBack.visibility = View.GONE
        }

        view!!.findViewById<ImageView>(R.id.btnSocialFb)?.setOnClickListener {
            socialNetworkListener.openFacebookLogin()
        }

        view!!.findViewById<ImageView>(R.id.btnSocialVk)?.setOnClickListener {
            socialNetworkListener.openVkLogin()
        }

        view!!.findViewById<ImageView>(R.id.btnSocialGmail)?.setOnClickListener {
            socialNetworkListener.startGoogleSignIn()
        }
    }
}
