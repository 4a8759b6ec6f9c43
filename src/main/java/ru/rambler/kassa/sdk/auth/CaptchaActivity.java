/*
 * Hosts a CaptchaFragment for the Credentials passed in its intent, forwarding them as the
 * fragment's "bundle_user" argument and titling the toolbar "Captcha".
 */
package ru.rambler.kassa.sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.auth.profile.Credentials;
import ru.rambler.kassa.sdk.auth.fragment.CaptchaFragment;

public class CaptchaActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; it is forwarded to the fragment unchanged either way.
        Credentials user = (Credentials) getIntent().getSerializableExtra("bundle_user");

        CaptchaFragment captchaFragment = new CaptchaFragment();
        Bundle args = new Bundle();
        args.putSerializable("bundle_user", user);
        captchaFragment.setArguments(args);
        showFragment(captchaFragment);

        setToolbarTitle("Captcha");
    }

    /**
     * Writes the key that onCreate reads back.
     */
    public static Intent newIntent(Credentials user, Context context) {
        Intent intent = new Intent(context, CaptchaActivity.class);
        intent.putExtra("bundle_user", user);
        return intent;
    }

}
