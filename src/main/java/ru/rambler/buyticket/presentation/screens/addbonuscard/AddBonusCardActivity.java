/*
 * Screen where the user types a bonus card number and PIN and submits them. It forwards every edit
 * and button press to AddBonusCardPresenter and carries out the view commands the presenter sends
 * back. Moxy builds the presenter through providePresenter, which first fills the injected fields
 * the constructor needs. Views are looked up through findCachedViewById, which remembers each
 * lookup by id. On success the screen finishes with an OK result.
 */
package ru.rambler.buyticket.presentation.screens.addbonuscard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.HashMap;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.di2.MainComponentHolder;
import ru.rambler.buyticket.domain.ErrorMapper;
import ru.rambler.buyticket.domain.ResourceProvider;
import ru.rambler.buyticket.checkout.model.BonusCardUseCase;
import ru.rambler.buyticket.presentation.widget.AddBonusCardButton;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.buyticket.utils.ExtensionsKt;
import ru.rambler.buyticket.utils.SafeLinkMovementMethod;

public final class AddBonusCardActivity extends MvpAppCompatActivity implements AddBonusCardView {
    public static final Companion Companion = new Companion();
    public BonusCardUseCase bonusCardsInteractor;
    public ErrorMapper errorsHandler;
    @InjectPresenter
    public AddBonusCardPresenter presenter;
    public ResourceProvider resourceManager;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            // A null context is ignored, so nothing is launched.
            if (context != null) {
                context.startActivity(new Intent(context, AddBonusCardActivity.class));
            }
        }
    }

    /**
     * Maps a view id to the View found for it; it is created on the first lookup.
     */
    private HashMap viewCache;

    public final AddBonusCardPresenter getPresenter() {
        return this.presenter;
    }

    @ProvidePresenter
    public final AddBonusCardPresenter providePresenter() {
        // Injection must run before the fields are read below, because they stay null until then.
        // Moxy calls this through AddBonusCardPresenterBinder only when it needs a new presenter.
        MainComponentHolder.getMainComponent().injectAddBonusCardActivity(this);
        BonusCardUseCase bonusCardUseCase = this.bonusCardsInteractor;
        ErrorMapper errorMapper = this.errorsHandler;
        ResourceProvider resourceProvider = this.resourceManager;
        return new AddBonusCardPresenter(bonusCardUseCase, errorMapper, resourceProvider);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_bonus_card);
        setupToolbar();
        setupListeners();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void returnResult(String number, String pin) {
        // -1 is Activity.RESULT_OK. The Intent carries no extras, so the caller learns only that a
        // card was added.
        setResult(-1, new Intent());
        finish();
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        AddBonusCardButton addBonusCardButton = (AddBonusCardButton) findCachedViewById(R.id.addButton);
        addBonusCardButton.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.contentLoadingFrameLayout);
        // 0 is View.VISIBLE and 8 is View.GONE, so the overlay takes no space while hidden.
        frameLayout.setVisibility(loading ? 0 : 8);
    }

    @Override
    public void showToast(String message) {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, message, 1).show();
    }

    @Override
    public void showSnackbar(String message) {
        // 0 is Snackbar.LENGTH_LONG. toSpanned parses the message as HTML, and
        // SafeLinkMovementMethod below makes links in the text respond to taps.
        Snackbar snackbar = Snackbar.make((ConstraintLayout) findCachedViewById(R.id.rootConstraintLayout), toSpanned(message), 0);
        TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        // Raises the line limit to five, so longer error messages are not cut off early.
        textView.setMaxLines(5);
        textView.setMovementMethod(SafeLinkMovementMethod.getInstance());
        snackbar.show();
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // Tints only when the toolbar has a navigation icon; without one there is nothing to
            // tint.
            ExtensionsKt.tintWithColorRes(navigationIcon, this, R.color.bonus_card_toolbar_navigation_icon_color);
        }
        ((Toolbar) findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through the presenter, which sends close back to this view.
                AddBonusCardActivity.this.getPresenter().close();
            }
        });
    }

    private final void setupListeners() {
        EditText editText = (EditText) findCachedViewById(R.id.cardNumberEditText);
        // Each text change replaces the presenter's stored number, and the presenter then
        // re-evaluates whether the add button is enabled.
        ExtensionsKt.addAfterTextChangedListener(editText, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object text) {
                AddBonusCardActivity.this.getPresenter().setCardNumber((String) text);
                return Unit.INSTANCE;
            }
        });
        EditText editText2 = (EditText) findCachedViewById(R.id.pinCodeEditText);
        ExtensionsKt.addAfterTextChangedListener(editText2, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object text) {
                AddBonusCardActivity.this.getPresenter().setPinCode((String) text);
                return Unit.INSTANCE;
            }
        });
        ((AddBonusCardButton) findCachedViewById(R.id.addButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddBonusCardActivity.this.getPresenter().addBonusCard();
                // Hides the soft keyboard using the add button's view, after the presenter has
                // started the request.
                DisplayUtils.hideKeyboard((View) (AddBonusCardButton) AddBonusCardActivity.this.findCachedViewById(R.id.addButton), AddBonusCardActivity.this);
            }
        });
    }

    private final Spanned toSpanned(String html) {
        Spanned spanned;
        // The overload that takes flags exists from API 24; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            // 0 is Html.FROM_HTML_MODE_LEGACY
            spanned = Html.fromHtml(html, 0);
        } else {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }

    /**
     * Example: the first call for R.id.toolbar runs findViewById and stores the result, and the
     * second call returns the stored view. A stored null counts as a miss and is looked up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }
}
