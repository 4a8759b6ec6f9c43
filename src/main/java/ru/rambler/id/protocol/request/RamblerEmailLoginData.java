/*
 * Email and password login request whose numeric options start with fixed defaults, so they are
 * sent even when the caller leaves them alone.
 */
package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.ApiRequestData;

@JsonObject
public class RamblerEmailLoginData extends ApiRequestData {
   @JsonField(name = {"login"})
   public String login;

   @JsonField(name = {"password"})
   public String password;

   /**
    * Starts at 0 and is written as a number field unless it is set to null.
    */
   @JsonField(name = {"create_web_token"})
   public Integer createWebToken = 0;

   /**
    * A Long defaulting to 2592000, written as "expire" unless it is set to null.
    */
   @JsonField(name = {"expire"})
   public Long expire = 2592000L;

   @JsonField(name = {"link_external_profile"})
   public Integer linkExternalProfile = 0;
}
