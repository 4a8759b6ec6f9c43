/*
 * Carries a name and value fixed at construction; these fields are separate from the inherited
 * first/second pair that setSecondFactor fills.
 */
package ru.rambler.id.client.model.external.pair;

public class NameValuePair extends BasePair {
    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
