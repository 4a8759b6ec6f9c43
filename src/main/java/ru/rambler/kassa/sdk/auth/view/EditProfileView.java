/*
 * Profile-editing view contract: reports the start, failure and success of a stored-card sync and
 * supplies the cards to sync.
 */
package ru.rambler.kassa.sdk.auth.view;

import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.StoredCard;
import ru.rambler.kassa.sdk.domain.vo.UserWallet;
import ru.rambler.kassa.sdk.ui2.DataView;

public interface EditProfileView extends DataView<UserWallet> {
    void onSyncStarted();

    List<StoredCard> getStoredCards();

    void onSyncError(final Throwable error);

    void onSyncSuccess();
}
