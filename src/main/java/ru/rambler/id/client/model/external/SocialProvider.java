/*
 * Names each supported social login provider and the identifier string getProvider returns for it.
 * Constant name and string differ for some; for example, GOSUSLUGI maps to "pgumosru".
 */
package ru.rambler.id.client.model.external;

public enum SocialProvider {
	VKONTAKTE("vkontakte"),
	FACEBOOK("facebook"),
	ODNOKLASSNIKI("odnoklassniki"),
	MAILRU("mailru"),
	GOOGLE("google"),
	TWITTER("twitter"),
	INSTAGRAM("instagram"),
	GOSUSLUGI("pgumosru"),
	LIVEJOURNAL("livejournal"),
	VKONTAKTE_STANDALONE("vkontakte-afisha-standalone"),
	VKONTAKTE_RID_STANDALONE("vkontakte-standalone"),
	FACEBOOK_STANDALONE("facebook-standalone"),
	SBERBANK("sberbank");

	private final String provider;

	private SocialProvider(String provider) {
		this.provider = provider;
	}

	public String getProvider() {
		return this.provider;
	}
}
