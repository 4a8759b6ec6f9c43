/*
 * Response body carrying a full profile object under the key profile, on top of ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.FullProfileData;

@JsonObject
public class GetProfileInfoResult extends ApiResult {

    /**
     * Filled by the FullProfileData mapper. Stays null when the key is absent, and is then not
     * written out.
     */
    @JsonField(name = "profile")
    public FullProfileData profile;

}
