/*
 * Turns a thrown error into a message string.
 */
package ru.rambler.buyticket.domain;

public interface ErrorMapper {
    String toMessage(Throwable throwable);
}
