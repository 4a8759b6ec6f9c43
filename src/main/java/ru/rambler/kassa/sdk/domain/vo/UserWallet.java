package ru.rambler.kassa.sdk.domain.vo;

import java.util.List;

/**
 * Wallet view that pairs a RamblerUser with their stored cards and an enabled flag. It is built
 * through the Builder, which keeps the given list and user by reference.
 */
public class UserWallet {

    private List<StoredCard> cards;
    private RamblerUser user;
    private boolean enabled;

    public List<StoredCard> getCards() {
        return cards;
    }

    public RamblerUser getUser() {
        return user;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each with-method assigns onto the same UserWallet, and build returns it without copying the
     * card list.
     */
    public static class Builder {

        private UserWallet wallet = new UserWallet();

        public Builder withCards(List<StoredCard> cards) {
            wallet.cards = cards;
            return this;
        }

        public Builder withUser(RamblerUser user) {
            wallet.user = user;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            wallet.enabled = enabled;
            return this;
        }

        public UserWallet build() {
            return wallet;
        }
    }

}
