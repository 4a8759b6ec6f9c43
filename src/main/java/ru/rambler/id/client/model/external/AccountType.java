/*
 * Maps each account kind to the lowercase string the API uses for it, exposed through
 * ApiValue.getApiValue; for example, UNKNOWN maps to "unknown".
 */
package ru.rambler.id.client.model.external;

import ru.rambler.id.client.model.internal.base.ApiValue;

public enum AccountType implements ApiValue {
	GENERAL("general"), EXTERNAL("external"), SERVICE("service"), UNKNOWN("unknown");

	private final String apiValue;

	private AccountType(String apiValue) {
		this.apiValue = apiValue;
	}

	@Override
	public String getApiValue() {
		return this.apiValue;
	}
}
