/*
 * Immutable login and domain pair that can be passed between Android components as a Parcelable.
 */
package ru.rambler.id.client.model.external;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailSuggestion implements Parcelable {
  private final String login;
  private final String domain;

  @Override public String toString() {
    return "EmailSuggestion{" + "login='"
        + login
        + '\''
        + ", domain='"
        + domain
        + '\''
        + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes login, then domain. The Parcel constructor must read them back in that same order, or
   * the two values swap.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.login);
    dest.writeString(this.domain);
  }

  protected EmailSuggestion(Parcel in) {
    this.login = in.readString();
    this.domain = in.readString();
  }

  /**
   * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<EmailSuggestion> CREATOR =
      new Parcelable.Creator<EmailSuggestion>() {
        @Override public EmailSuggestion createFromParcel(Parcel source) {
          return new EmailSuggestion(source);
        }

        @Override public EmailSuggestion[] newArray(int size) {
          return new EmailSuggestion[size];
        }
      };
}
