/*
 * Swallows any message passed to it; one-argument calls forward to the two-argument form.
 */
package ru.rambler.buyticket.utils.noop;

public class Logger {

    public static void consume(Object msg0, Object msg1){}

    public static void consume(Object msg0){
        consume(null, msg0);
    }
}
