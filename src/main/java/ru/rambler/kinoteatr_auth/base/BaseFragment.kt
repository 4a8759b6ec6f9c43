/*
 * Gives auth fragments a shared lifecycle: onCreate injects through the shared component before
 * asking the subclass for its view model, onCreateView inflates the subclass layout, and onDestroy
 * disposes collected subscriptions.
 */
package ru.rambler.kinoteatr_auth.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import ru.rambler.kinoteatr_auth.di.KinoteatrAuthComponentHolder

/**
 *  Базовый Fragment
 *
 */

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    protected lateinit var viewModel: VM
    protected val disposables = CompositeDisposable()

    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast lets one inject method serve every subclass, whatever its view model type.
        @Suppress("UNCHECKED_CAST")
        KinoteatrAuthComponentHolder.INSTANCE.component.inject(this as BaseFragment<BaseViewModel>)

        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Because this runs in onDestroy rather than onDestroyView, subscriptions outlive view
        // recreation; anything added after disposal is disposed at once.
        disposables.dispose()
    }

    abstract fun createViewModel(): VM
}
