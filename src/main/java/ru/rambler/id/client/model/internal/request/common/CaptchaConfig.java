/*
 * Holds three optional integer captcha settings; each one stays null when absent and is then left
 * out of the output.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@Deprecated
@JsonObject
public class CaptchaConfig {
    @JsonField
    public Integer height;

    @JsonField(name = "ptsize")
    public Integer ptSize;

    @JsonField
    public Integer width;

}
