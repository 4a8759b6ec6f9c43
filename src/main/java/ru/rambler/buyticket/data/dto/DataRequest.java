/*
 * Wraps a single string under the JSON key data; the builder fills it, and build returns the
 * instance it created at construction.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRequest {

	@Expose
	@SerializedName("data")
	private String data;

	public static class DataRequestBuilder {
		private DataRequest request;

		public DataRequestBuilder() {
			request = new DataRequest();
		}

		public DataRequestBuilder withData(String data) {
			request.data = data;
			return this;
		}

		public DataRequest build() {
			return request;
		}
	}
}
