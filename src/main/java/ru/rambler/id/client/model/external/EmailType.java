/*
 * Maps the API's email-type strings to constants. getByApiEmailType does an exact, case-sensitive
 * search and returns null for null input or for any unmatched string such as "Rambler".
 */
package ru.rambler.id.client.model.external;

public enum EmailType {
	OTHER("other"), RAMBLER("rambler"), NON_EMAIL("non-email");

	private final String apiEmailType;

	private EmailType(String apiValue) {
		apiEmailType = apiValue;
	}

	public static EmailType getByApiEmailType(String apiEmailType) {
		EmailType[] types;
		if (apiEmailType != null) {
			types = values();
		} else {
			return null;
		}

		for (EmailType emailType : types) {
			if (emailType.apiEmailType.equals(apiEmailType)) {
				return emailType;
			}
		}

		return null;
	}
}
