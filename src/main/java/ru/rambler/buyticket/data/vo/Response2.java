/*
 * Holds a status string that decides whether a response counts as a success.
 */
package ru.rambler.buyticket.data.vo;

public class Response2 {

    private String status;

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // True only for exactly "Success", case-sensitive; a null status throws
        // NullPointerException.
        return status.equals("Success");
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
