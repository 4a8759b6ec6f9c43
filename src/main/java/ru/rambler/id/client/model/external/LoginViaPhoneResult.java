/*
 * The outer class only nests AccountVariant, a login and domain pair that is parcelled for passing
 * between Android components.
 */
package ru.rambler.id.client.model.external;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginViaPhoneResult {


	public static final class AccountVariant implements Parcelable {

		@Override public int describeContents() {
			return 0;
		}

		/**
		 * Must stay in step with the Parcel constructor below: login is written first, then
		 * domain.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.login);
			dest.writeString(this.domain);
		}

		protected AccountVariant(Parcel in) {
			this.login = in.readString();
			this.domain = in.readString();
		}

		/**
		 * Android rebuilds instances through this CREATOR, which delegates to the protected Parcel
		 * constructor.
		 */
		public static final Parcelable.Creator<AccountVariant> CREATOR =
				new Parcelable.Creator<AccountVariant>() {
					@Override public AccountVariant createFromParcel(Parcel source) {
						return new AccountVariant(source);
					}

					@Override public AccountVariant[] newArray(int size) {
						return new AccountVariant[size];
					}
				};

		private final String login;
		private final String domain;

	}
}
