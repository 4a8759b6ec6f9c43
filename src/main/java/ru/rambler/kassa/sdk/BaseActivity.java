package ru.rambler.kassa.sdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** An SDK screen that shows one fragment at a time in its container. */
public class BaseActivity extends ru.rambler.kassa.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kassa_container);
        enableHomeButton();
        if (getIntent().hasExtra("title")) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        }
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    public void setToolbarTitle(CharSequence title) {
        setTitle(title);
    }
}
