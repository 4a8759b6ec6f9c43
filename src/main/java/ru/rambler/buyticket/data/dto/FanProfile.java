/*
 * One fan's profile from JSON, with the three parts of the name, two identifiers, and a success
 * flag and message for this entry.
 */
package ru.rambler.buyticket.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FanProfile {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("surname")
    private String surname;
    @Expose
    @SerializedName("patronymic")
    private String patronymic;
    /**
     * fan_id and id come from separate keys, and getFanId and getId return them independently.
     */
    @Expose
    @SerializedName("fan_id")
    private String fanId;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * is_success defaults to false when its key is absent, which reads the same as an explicit
     * false; message stays null then.
     */
    @Expose
    @SerializedName("is_success")
    private boolean isSuccess;
    @Expose
    @SerializedName("message")
    private String message;

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getFanId() {
        return fanId;
    }

    public String getId() {
        return id;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
