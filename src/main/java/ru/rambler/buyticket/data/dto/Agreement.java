/*
 * Holds one agreement entry read from JSON by Gson. Each field is bound by @SerializedName to its
 * snake_case key and exposed only through a read-only getter.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.SerializedName;

public class Agreement {

    /**
     * A primitive int, so an absent "id" key leaves it at 0, and that reads the same as a real id
     * of 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("checkbox_text")
    private String checkboxText;
    @SerializedName("cut_link_text")
    private String cutLinkText;
    /**
     * The link URL, link texts and descriptions are kept as plain strings; nothing here checks
     * that the URL is well formed.
     */
    @SerializedName("rules_link_url")
    private String rulesLinkUrl;
    @SerializedName("rules_link_text")
    private String rulesLinkText;
    @SerializedName("rules_link_description")
    private String rulesLinkDescription;
    @SerializedName("full_description")
    private String fullDescription;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCheckboxText() {
        return checkboxText;
    }

    public String getCutLinkText() {
        return cutLinkText;
    }

    public String getRulesLinkUrl() {
        return rulesLinkUrl;
    }

    public String getRulesLinkText() {
        return rulesLinkText;
    }

    public String getRulesLinkDescription() {
        return rulesLinkDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }
}
