/*
 * Shows the referral invite supplied by InvitePresenter and forwards taps on the share button to
 * it.
 */
package ru.rambler.popcorn.sdk.presentation.screens.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ru.rambler.kassa.base.MvpActivity;
import ru.rambler.popcorn.sdk.R;
import ru.rambler.popcorn.sdk.data.metrics.Slot;
import ru.rambler.popcorn.sdk.di.ComponentHolder;

/**
 * Invite a friend: the referral code, its conditions and a share button.
 */
public class InviteActivity extends MvpActivity<InvitePresenter> implements InviteView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteActivity.class));
    }

    @Override
    protected InvitePresenter createPresenter() {
        // The presenter comes from the DI component rather than being built here.
        return ComponentHolder.getComponent().getInvitePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The layout's toolbar becomes the support action bar before the home button is enabled.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        enableHomeButton();
        findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity as the context the share helper works with.
                getPresenter().share(InviteActivity.this);
            }
        });
    }

    /**
     * Views are looked up on each call, so this must not run before setContentView in onCreate.
     */
    @Override
    public void showInvite(Slot invite) {
        ((TextView) findViewById(R.id.text_title)).setText(invite.getTitle());
        ((TextView) findViewById(R.id.text_description)).setText(invite.getSubtitle());
    }
}
