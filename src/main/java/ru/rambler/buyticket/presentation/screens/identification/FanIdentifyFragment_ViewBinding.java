/*
 * Connects FanIdentifyFragment to its layout. The constructor looks up each view by ID, fills the
 * fragment's fields and attaches click listeners that call the fragment's handlers. unbind undoes
 * this once, clearing the fragment's fields and the listeners; the view references kept here let
 * unbind detach those listeners.
 */
package ru.rambler.buyticket.presentation.screens.identification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class FanIdentifyFragment_ViewBinding implements Unbinder {
    private FanIdentifyFragment target;

    private View btWithView;
    private View btWithoutView;
    private View tvLoyaltyView;
    private View tvGetIdView;

    /**
     * Each required lookup throws an exception naming the field or method when the ID is missing
     * from the layout or the view has the wrong type, so layout changes must keep these IDs and
     * types.
     */
    public FanIdentifyFragment_ViewBinding(final FanIdentifyFragment target, View source) {
        this.target = target;

        target.etFanId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etFanId'", EditText.class);
        target.etFanPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'etFanPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btWith, "field 'btActionWith' and method 'onBtWithClick'");
        target.btActionWith = Utils.castView(view, R.id.btWith, "field 'btActionWith'", Button.class);
        btWithView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, which blocks quick double taps from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtWithClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btWithout, "field 'btActionWithout' and method 'onBtWithoutClick'");
        target.btActionWithout = Utils.castView(view, R.id.btWithout, "field 'btActionWithout'", Button.class);
        btWithoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtWithoutClick();
            }
        });
        target.textHeaderDescription = Utils.findRequiredViewAsType(source, R.id.tvHeaderDescription, "field 'textHeaderDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLoyalty, "field 'tvLoyalty' and method 'onTvLoyaltyClick'");
        target.tvLoyalty = Utils.castView(view, R.id.tvLoyalty, "field 'tvLoyalty'", TextView.class);
        tvLoyaltyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLoyaltyClick();
            }
        });
        // tvGetId is bound only for its click handler; the fragment keeps no field for it, so only
        // the listener's view reference is stored here.
        view = Utils.findRequiredView(source, R.id.tvGetId, "method 'onTvGetIdClick'");
        tvGetIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGetIdClick();
            }
        });
    }

    @Override
    public void unbind() {
        FanIdentifyFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFanId = null;
        target.etFanPhone = null;
        target.btActionWith = null;
        target.btActionWithout = null;
        target.textHeaderDescription = null;
        target.tvLoyalty = null;

        // Removing the listeners means the views no longer point at the fragment once bindings are
        // cleared.
        btWithView.setOnClickListener(null);
        btWithView = null;
        btWithoutView.setOnClickListener(null);
        btWithoutView = null;
        tvLoyaltyView.setOnClickListener(null);
        tvLoyaltyView = null;
        tvGetIdView.setOnClickListener(null);
        tvGetIdView = null;
    }
}
