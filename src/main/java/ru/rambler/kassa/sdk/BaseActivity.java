package ru.rambler.kassa.sdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import ru.rambler.kassa.sdk.domain.Item;
import ru.rambler.kassa.sdk.ui3.AppUtils;

/** An SDK screen that shows one fragment at a time in its container, titled by its "title" extra or its item's title. */
public class BaseActivity extends ru.rambler.kassa.base.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kassa_container);
        enableHomeButton();
        // An explicit "title" extra wins over the item's title. With neither, the toolbar keeps
        // its default title.
        if (getIntent().hasExtra("title")) {
            setToolbarTitle(getIntent().getStringExtra("title"));
        } else if (getIntent().getSerializableExtra("data") instanceof Item) {
            // A "data" extra of another type, or no "data" extra at all, is ignored here.
            setToolbarTitle(AppUtils.getItemTitle((Item) getIntent().getSerializableExtra("data"), this));
        }
    }

    public void showFragment(Fragment fragment) {
        replaceFragment(fragment);
    }

    public void setToolbarTitle(CharSequence title) {
        setTitle(title);
    }
}
