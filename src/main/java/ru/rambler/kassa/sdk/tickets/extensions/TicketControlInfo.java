/*
 * Immutable, serializable holder of a virtual ticket's control look and pass code. The constructor
 * fixes all four values, and the getters only read them back.
 */
package ru.rambler.kassa.sdk.tickets.extensions;

import java.io.Serializable;

/** How a virtual ticket's control looks (colour and icon codes) and the pass code it shows. */
public class TicketControlInfo implements Serializable {
    /**
     * The three indexes are stored as raw ints with no range check, so any value, negative
     * included, comes back unchanged from its getter.
     */
    private final int colorIndex;
    private final int secondaryColorIndex;
    private final int iconIndex;
    /**
     * Kept exactly as passed, null included; nothing here checks or changes it.
     */
    private final String secretKey;

    public TicketControlInfo(int colorIndex, int secondaryColorIndex, int iconIndex, String secretKey) {
        this.colorIndex = colorIndex;
        this.secondaryColorIndex = secondaryColorIndex;
        this.iconIndex = iconIndex;
        this.secretKey = secretKey;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getSecondaryColorIndex() {
        return secondaryColorIndex;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
