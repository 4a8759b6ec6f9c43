/*
 * Passes the extra screens from SdkConfig to the attached view.
 */
package ru.rambler.popcorn.sdk.presentation.screens.more;

import ru.rambler.kassa.base.BasePresenter;
import ru.rambler.popcorn.sdk.SdkConfig;

/**
 * Lists the SDK's extra screens.
 */
public class MorePresenter extends BasePresenter<MoreView> {
    private final SdkConfig sdkConfig;

    public MorePresenter(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public void showItems() {
        // A view must be attached, since getView2() supplies the target.
        getView2().showItems(sdkConfig.getExtraItems());
    }
}
