/*
 * A Gson response holding one integer from the "balance" key, beside the inherited ErrorResponse
 * content.
 */
package ru.rambler.popcorn.sdk.data.dto.bonus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class BalanceDto extends ErrorResponse {
	/**
	 * A missing key leaves the primitive at 0, which looks the same as a real zero balance.
	 */
	@Expose
	@SerializedName("balance")
	private int balance;

	public int getBalance() {
		return balance;
	}
}
