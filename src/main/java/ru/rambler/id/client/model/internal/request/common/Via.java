/*
 * Three optional string values, src, sub_src and extra, each left out of the output when null.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Via {
    @JsonField(name = "extra")
    public String extra;
    @JsonField(name = "src")
    public String src;
    @JsonField(name = "sub_src")
    public String subSrc;

}
