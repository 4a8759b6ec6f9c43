/*
 * Static conversions between server data and client models. Name/value pairs become login request
 * objects. A FullProfileData is flattened into an AccountProfile, skipping each null sub-object so
 * those fields are left unset. An email-info result becomes an EmailInfo whose kind is matched by
 * name. Birth dates are parsed as Unix seconds, or as yyyy-MM-dd when that fails.
 */
package ru.rambler.id.client.mapper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import ru.rambler.id.client.model.external.AccountProfile;
import ru.rambler.id.client.model.external.ChampionatProfile;
import ru.rambler.id.client.model.external.EmailInfo;
import ru.rambler.id.client.model.external.pair.NameValuePair;
import ru.rambler.id.client.model.internal.request.ExternalEmailLoginData;
import ru.rambler.id.client.model.internal.request.RamblerEmailLoginData;
import ru.rambler.id.client.model.internal.response.result.GetEmailAccountInfoResult;
import ru.rambler.id.lib.data.ChampionatData;
import ru.rambler.id.lib.data.ChampionatDetailData;
import ru.rambler.id.lib.data.FullProfileData;

public final class AccountMapper {
    private static final String logTag = AccountMapper.class.getSimpleName();

    /**
     * A private constructor allows no instances, so the class is used only through its static
     * methods.
     */
    private AccountMapper() {}

    public static RamblerEmailLoginData toRamblerLoginData(NameValuePair pair) {
        RamblerEmailLoginData loginData = new RamblerEmailLoginData();
        loginData.login = pair.getName();
        loginData.password = pair.getValue();
        return loginData;
    }

    public static ExternalEmailLoginData toExternalLoginData(NameValuePair pair) {
        ExternalEmailLoginData externalLoginData = new ExternalEmailLoginData();
        // Every '@' in the name becomes '#', so "name@host" is sent as "name#host".
        externalLoginData.accountId = pair.getName().replace("@", "#");
        externalLoginData.password = pair.getValue();
        return externalLoginData;
    }

    /**
     * The profile must be non-null. Login and domain can be set more than once, and the last write
     * wins. Login comes from infoData.login, then the default championat's account id, then
     * profileNames.login. Domain comes from domainInfo.domain, then the default championat's
     * provider.
     */
    public static AccountProfile toUserProfile(FullProfileData profile){
        final AccountProfile targetProfile = new AccountProfile();
        targetProfile.setAccountType(profile.type);
        if (profile.displayData != null) {
            targetProfile.setPatronymic(profile.displayData.patronymic);
            if (profile.displayData.location != null) {
                targetProfile.setCity(profile.displayData.location.city);
            }
        }
        if (profile.infoData != null) {
            targetProfile.setPhotoUrl(profile.infoData.photoUrl);
            if (profile.infoData.domainInfo != null) {
                targetProfile.setDomain(profile.infoData.domainInfo.domain);
            }
            targetProfile.setCountry(profile.infoData.country);
            targetProfile.setLogin(profile.infoData.login);
            if (profile.infoData.contacts != null) {
                targetProfile.setContactInfo(profile.infoData.contacts.getContactInfo());
                targetProfile.setPhone(profile.infoData.contacts.getPhone());
            }
            if (profile.infoData.session != null) {
                if (profile.infoData.session.token != null) {
                    targetProfile.setSessionToken(profile.infoData.session.token.value);
                }
            }
            if (profile.infoData.championat != null) {
                ChampionatData championatData = profile.infoData.championat;
                Set<ChampionatProfile> championatProfiles = new HashSet<ChampionatProfile>();
                // getChampionats() must not return null, or the loop throws NullPointerException.
                // The HashSet keeps one entry for profiles that ChampionatProfile.equals treats as
                // equal.
                for (ChampionatDetailData detailData : championatData.getChampionats()) {
                    championatProfiles.add(new ChampionatProfile(detailData.accountId,
                            detailData.accountType,
                            detailData.getCreationTime(),
                            detailData.passwordType,
                            detailData.provider));
                }
                if (championatData.getDefaultChampionat() != null) {
                    targetProfile.setDomain(championatData.getDefaultChampionat().getProvider());
                    targetProfile.setLogin(championatData.getDefaultChampionat().getAccountId());
                }
                targetProfile.setChampionatProfiles(championatProfiles);
            }
        }
        if (profile.profileNames != null) {
            targetProfile.setLastName(profile.profileNames.lastName);
            targetProfile.setFirstName(profile.profileNames.firstName);
            // setLogin runs again here, so whenever profileNames is present its login is the value
            // passed last.
            targetProfile.setLogin(profile.profileNames.login);
            targetProfile.setBirthDate(parseDateOrTimestamp(profile.profileNames.birthDate));
        }
        return targetProfile;
    }

    public static EmailInfo toEmailAccountInfo(GetEmailAccountInfoResult result) {
        EmailInfo emailAccountInfo;
        EmailInfo.EmailKind kind;
        // The match is case-insensitive against the enum's toString(); any other type, null
        // included, because equalsIgnoreCase(null) is false, maps to NON_EMAIL.
        if (EmailInfo.EmailKind.EXTERNAL.toString().equalsIgnoreCase(result.type)) {
            kind = EmailInfo.EmailKind.EXTERNAL;
        } else if (EmailInfo.EmailKind.RAMBLER.toString().equalsIgnoreCase(result.type)) {
            kind = EmailInfo.EmailKind.RAMBLER;
        } else {
            kind = EmailInfo.EmailKind.NON_EMAIL;
        }
        emailAccountInfo = new EmailInfo();
        emailAccountInfo.setVerified(result.exists);
        emailAccountInfo.setLogin(result.error);
        emailAccountInfo.setRetryCount(result.domainIsTrusted);
        emailAccountInfo.setEmailKind(kind);
        return emailAccountInfo;
    }

    private static Date parseDateOrTimestamp(String dateString) {
        Date date;
        // TextUtils.isEmpty is true for both null and "", so neither reaches the parsers and both
        // give a null date.
        if (TextUtils.isEmpty(dateString)) {
            date = null;
        } else {
            Long timestamp = parseTimestamp(dateString);
            if (timestamp != null) {
                // The number is read as seconds and scaled to milliseconds in long arithmetic, so
                // "86400" becomes 86,400,000 ms, one day after the epoch.
                date = new Date(timestamp*1000);
            } else {
                // fall back to the yyyy-MM-dd date format
                date = parseIsoDate(dateString);
            }
        }
        return date;
    }

    /**
     * Non-numeric input, such as a yyyy-MM-dd string, makes Long.valueOf throw; that is swallowed
     * and null returned, which sends the caller to the date parser.
     */
    private static Long parseTimestamp(String date) {
        Long result = null;
        try {
            result = Long.valueOf(date);
        } catch (NumberFormatException ignore) {
        }
        return result;
    }

    private static Date parseIsoDate(String date) {
        Date result = null;
        // A new formatter per call means no SimpleDateFormat state is shared between threads.
        // parse reads from the start of the string, uses the default time zone, and returns null
        // here when nothing can be parsed.
        SimpleDateFormat iso8061format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            result = iso8061format.parse(date);
        } catch (ParseException ignore) {
        }
        return result;
    }
}
