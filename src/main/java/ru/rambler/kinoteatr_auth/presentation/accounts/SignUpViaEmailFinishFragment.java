/*
 * Final screen of email sign-up, where the single button's click calls finish on a
 * SignUpViaEmailFinishViewModel. ViewModelProviders obtains the model through
 * SignUpViaEmailFinishViewModelFactory, which takes it from the auth DI component. createViewModel
 * then passes the model to the SocialAuthFragment base. View lookups go through an id cache that
 * is emptied when the view is destroyed.
 */
package ru.rambler.kinoteatr_auth.presentation.accounts;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import ru.rambler.kinoteatr_auth.R;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.base.SocialAuthFragment;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaEmailFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.widgets.AuthButton;

public final class SignUpViaEmailFinishFragment extends SocialAuthFragment {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Id-to-View cache for findCachedViewById; it stays null until the first lookup.
     */
    private HashMap viewCache13;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_finish;
    }

    /**
     * Static accessor for the click listener. The cast relies on createViewModel having supplied
     * this type.
     */
    public static final SignUpViaEmailFinishViewModel getViewModelOf(SignUpViaEmailFinishFragment fragment) {
        return (SignUpViaEmailFinishViewModel) fragment.getViewModel();
    }

    @Override
    public BaseViewModel createViewModel() {
        return (BaseViewModel) provideViewModel();
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so the factory runs only when no
     * instance is stored yet; later calls reuse it.
     */
    public SignUpViaEmailFinishViewModel provideViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, (ViewModelProvider.Factory) new SignUpViaEmailFinishViewModelFactory(SignUpViaEmailFinishViewModel.class, this))
                .get(SignUpViaEmailFinishViewModel.class);
        return (SignUpViaEmailFinishViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AuthButton signUpButton = (AuthButton) findCachedViewById(R.id.signUpButton);

        signUpButton.setOnClickListener((Function0)(new Function0() {
           public java.lang.Object invoke() {
              // The click only forwards to the view model, which decides what finishing does.
              SignUpViaEmailFinishFragment.getViewModelOf(SignUpViaEmailFinishFragment.this).finish();
              return kotlin.Unit.INSTANCE;
           }
        }));

    }

    /**
     * Returns the cached view for the id, or searches getView() and caches what it finds. While
     * there is no view it returns null and stores nothing. A cached null is searched again on the
     * next call, because a null entry counts as a miss.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache13 == null) {
           this.viewCache13 = new HashMap();
        }

        View view;
        View root;
        view = (View)this.viewCache13.get(Integer.valueOf(id));
        if(view == null) {
           root = this.getView();
           if(root == null) {
              view = null;
           } else {
              view = root.findViewById(id);
              this.viewCache13.put(Integer.valueOf(id), view);
           }
        }

        return view;
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache13;
        if(cache != null) {
           cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps later lookups from returning views of the old
        // hierarchy.
        this.clearFindViewByIdCache();
    }

    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
           this();
      }

      /**
       * Builds the fragment with no arguments.
       */
      public final SignUpViaEmailFinishFragment newInstance() {
           return new SignUpViaEmailFinishFragment();
        }
    }
}
