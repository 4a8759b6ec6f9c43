package ru.rambler.kassa.sdk.domain.dto;

import com.google.gson.annotations.SerializedName;

import ru.rambler.kassa.api.model.ErrorResponse;

/** The main banner: its image (title), its PDF (subtitle) and the page it describes (url). */
public class BannerDto extends ErrorResponse {
    /**
     * The field names do not match the keys: title holds the image, subtitle the PDF and url the
     * description page.
     */
    @SerializedName("banner_image")
    private String title;
    @SerializedName("banner_pdf")
    private String subtitle;
    @SerializedName("description_url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
