/*
 * Checked exception with no fields and only the implicit default constructor.
 */
package ru.rambler.id.client.error;

public class ClientException extends java.lang.Exception {
}
