package ru.rambler.popcorn.sdk.presentation.screens.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Activity that hosts a fragment under a toolbar; BaseFragmentToolbarActivity_ViewBinding binds it.
 */
public abstract class BaseFragmentToolbarActivity extends AppCompatActivity {
    /**
     * Package-private rather than private so the binding class in this package can assign it.
     */
    Toolbar toolbar;
}
