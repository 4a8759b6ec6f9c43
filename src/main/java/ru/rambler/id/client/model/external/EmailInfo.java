/*
 * Mutable record of one email address: its login, a retry count, whether it is verified and which
 * EmailKind it belongs to. Of these, only the verified flag can be read back.
 */
package ru.rambler.id.client.model.external;

public class EmailInfo {
	private String login;
	private int retryCount;
	private boolean verified;
	private EmailKind emailKind;

	public enum EmailKind {
		RAMBLER,
		EXTERNAL,
		NON_EMAIL
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setEmailKind(EmailKind emailKind) {
		this.emailKind = emailKind;
	}
}
