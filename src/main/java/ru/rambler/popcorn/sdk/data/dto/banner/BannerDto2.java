/*
 * A Gson response model for a banner. It carries an image reference, a PDF reference and a
 * description link, along with what it inherits from ErrorResponse.
 */
package ru.rambler.popcorn.sdk.data.dto.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

public class BannerDto2 extends ErrorResponse {
	@Expose
	@SerializedName("banner_image")
	private String bannerImage;

	@Expose
	@SerializedName("banner_pdf")
	private String bannerPdf;

	@Expose
	@SerializedName("description_url")
	private String descriptionUrl;

	public String getBannerImage() {
		return bannerImage;
	}

	public String getBannerPdf() {
		return bannerPdf;
	}

	public String getDescriptionUrl() {
		return descriptionUrl;
	}
}
