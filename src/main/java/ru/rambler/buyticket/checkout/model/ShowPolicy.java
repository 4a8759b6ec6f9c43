/*
 * Contract for choosing a show's ShowState from its id and its age-restriction text.
 */
package ru.rambler.buyticket.checkout.model;

public interface ShowPolicy {

    ShowState getShowState(int showId, String ageRestriction);

}
