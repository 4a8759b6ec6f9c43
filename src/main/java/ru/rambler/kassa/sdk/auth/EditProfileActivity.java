/*
 * Shows an EditProfileFragment through BaseActivity.showFragment on creation, passing on no
 * arguments or intent data.
 */
package ru.rambler.kassa.sdk.auth;

import android.os.Bundle;

import ru.rambler.kassa.sdk.BaseActivity;
import ru.rambler.kassa.sdk.auth.fragment.EditProfileFragment;

public class EditProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new EditProfileFragment());
    }

}
