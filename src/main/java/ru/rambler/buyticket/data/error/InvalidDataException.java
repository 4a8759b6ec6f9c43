/*
 * Unchecked marker exception; it holds no message, so only its type matters.
 */
package ru.rambler.buyticket.data.error;

public class InvalidDataException extends RuntimeException {
}
