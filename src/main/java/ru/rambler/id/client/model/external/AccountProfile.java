/*
 * Mutable holder for a user account's profile: names, contact data, birth date, location,
 * interests, skills, photo, session token, account type and linked Championat profiles. Callers
 * fill it through setters. emails, domain, login, phone and championatProfiles are also public
 * fields, so code can set or read them directly without going through the accessors.
 */
package ru.rambler.id.client.model.external;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.rambler.id.client.model.internal.request.common.Gender;

public class AccountProfile {
	/**
	 * Collections are stored by reference. setEmails, setInterests, setSkills and
	 * setChampionatProfiles keep the caller's own instance, and the getters return that same
	 * instance. Later changes made by either side show through on the other.
	 */
	public Set<String> emails;
	/**
	 * Typed as Gender; it is written only through setContactInfo.
	 */
	private Gender contactInfo;
	public String domain;
	public String login;
	public String phone;

	private String firstName;
	private String lastName;
	private String patronymic;
	private Date birthDate;
	private String city;
	private String country;
	private List<String> interests;
	private String photoUrl;
	private List<String> skills;
	private String sessionToken;
	private AccountType accountType;
	/**
	 * Each element is a ChampionatProfile, itself an AccountProfile subclass. Set membership
	 * relies on its equals and hashCode, which look only at the five Championat fields.
	 */
	public Set<ChampionatProfile> championatProfiles;

	public void setLogin(String login) {
		this.login = login;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPatronymic() {
		return this.patronymic;
	}

	public void setPatronymic(String patronymic) {
		this.patronymic = patronymic;
	}

	public void setContactInfo(Gender contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public List<String> getInterests() {
		return this.interests;
	}

	public void setInterests(List<String> interests) {
		this.interests = interests;
	}

	public String getPhotoUrl() {
		return this.photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public List<String> getSkills() {
		return this.skills;
	}

	public void setSkills(List<String> skills) {
		this.skills = skills;
	}

	public void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	public Set<String> getEmails() {
		return this.emails;
	}

	public void setEmails(Set<String> emails) {
		this.emails = emails;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public void setChampionatProfiles(Set<ChampionatProfile> championatProfiles) {
		this.championatProfiles = championatProfiles;
	}
}
