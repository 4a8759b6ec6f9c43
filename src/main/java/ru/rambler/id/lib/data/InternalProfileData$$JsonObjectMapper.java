/*
 * Converts InternalProfileData, a flat profile record with a list of linked external profiles, to
 * and from JSON. parseField matches each key against a chain of string comparisons: it reads
 * strings directly, hands each external_profiles element to the ExternalProfileData mapper, and
 * passes gender and profile_type to their type converters. serialize mirrors this and skips null
 * strings and lists, but it calls the gender and profile type converters every time.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.lib.converter.ExternalTypeConverter;
import ru.rambler.id.lib.converter.RequestTypeConverter;

public final class InternalProfileData$$JsonObjectMapper extends JsonMapper<InternalProfileData> {
	private static final JsonMapper<ExternalProfileData> RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER = LoganSquare
		.mapperFor(ExternalProfileData.class);
	/**
	 * ExternalTypeConverter reads and writes profile_type and RequestTypeConverter reads and
	 * writes gender; each is created once and shared by all calls.
	 */
	protected static final ExternalTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER = new ExternalTypeConverter();
	protected static final RequestTypeConverter RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER = new RequestTypeConverter();

	@Override
	public InternalProfileData parse(JsonParser jsonParser) throws IOException {
		InternalProfileData instance = new InternalProfileData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				// The parser steps from the key to its value before parseField is called, so every
				// branch reads the current token as the value itself.
				jsonParser.nextToken();
				parseField(instance, fieldName, jsonParser);
				// A key that parseField does not match is passed over here, even if its value is
				// an object or array nested several levels deep.
				jsonParser.skipChildren();
			}
		} else {
			// A top-level value that is not an object returns null instead of an empty profile.
			jsonParser.skipChildren();
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(InternalProfileData instance, String fieldName, JsonParser jsonParser) throws IOException {
		// The first match wins, so "oauth_avatar" fills both oauthAvatarSecondary and oauthAvatar
		// here; the branch further down is not reached.
		if ("oauth_avatar".equals(fieldName)) {
			instance.oauthAvatarSecondary = jsonParser.getValueAsString((String) null);
			instance.oauthAvatar = instance.oauthAvatarSecondary;
		} else if ("birthday".equals(fieldName)) {
			instance.birthday = jsonParser.getValueAsString((String) null);
		} else if ("ctime".equals(fieldName)) {
			instance.ctime = jsonParser.getValueAsString((String) null);
		} else if ("display_name".equals(fieldName)) {
			instance.displayName = jsonParser.getValueAsString((String) null);
		} else if ("domain".equals(fieldName)) {
			instance.domain = jsonParser.getValueAsString((String) null);
		} else if ("external_profiles".equals(fieldName)) {
			// Only a JSON array yields a list. A null or scalar value sets externalProfiles to
			// null, and [] gives an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ExternalProfileData> collection1 = new ArrayList<ExternalProfileData>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Each element is parsed by the ExternalProfileData mapper from its current
					// token. That mapper consumes an object up to its END_OBJECT and returns null
					// for an element that is not an object, such as null, so the list can hold
					// null entries.
					collection1.add(RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.externalProfiles = collection1;
			} else {
				instance.externalProfiles = null;
			}
		} else if ("firstname".equals(fieldName)) {
			instance.firstname = jsonParser.getValueAsString((String) null);
		} else if ("gender".equals(fieldName)) {
			instance.gender = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.parse(jsonParser);
		} else if ("lastname".equals(fieldName)) {
			instance.lastname = jsonParser.getValueAsString((String) null);
		} else if ("login".equals(fieldName)) {
			instance.login = jsonParser.getValueAsString((String) null);
		} else if ("oauth_avatar".equals(fieldName)) {
			instance.oauthAvatar = jsonParser.getValueAsString((String) null);
		} else if ("oauth_email".equals(fieldName)) {
			instance.oauthEmail = jsonParser.getValueAsString((String) null);
		} else if ("oauth_phone".equals(fieldName)) {
			instance.oauthPhone = jsonParser.getValueAsString((String) null);
		} else if ("phone".equals(fieldName)) {
			instance.phone = jsonParser.getValueAsString((String) null);
		} else if ("profile_type".equals(fieldName)) {
			// The converter turns profile_type into an AccountType; the same converter class reads
			// "__type" in FullProfileData's mapper.
			instance.profileType = RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.parse(jsonParser);
		} else if ("rsid".equals(fieldName)) {
			instance.rsid = jsonParser.getValueAsString((String) null);
		} else if ("username".equals(fieldName)) {
			instance.username = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(InternalProfileData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.oauthAvatarSecondary != null) {
			jsonGenerator.writeStringField("oauth_avatar", object.oauthAvatarSecondary);
		}
		if (object.birthday != null) {
			jsonGenerator.writeStringField("birthday", object.birthday);
		}
		if (object.ctime != null) {
			jsonGenerator.writeStringField("ctime", object.ctime);
		}
		if (object.displayName != null) {
			jsonGenerator.writeStringField("display_name", object.displayName);
		}
		if (object.domain != null) {
			jsonGenerator.writeStringField("domain", object.domain);
		}
		// A null list leaves the key out, while an empty list writes "external_profiles": []. The
		// two read back differently, as null and as an empty list.
		List<ExternalProfileData> collection1 = object.externalProfiles;
		if (collection1 != null) {
			jsonGenerator.writeFieldName("external_profiles");
			jsonGenerator.writeStartArray();
			for (ExternalProfileData element1 : collection1) {
				// Null elements are skipped, so any null entries produced when parsing elements
				// that are not objects drop out on the next write.
				if (element1 != null) {
					RU_RAMBLER_ID_LIB_DATA_EXTERNALPROFILEDATA__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.firstname != null) {
			jsonGenerator.writeStringField("firstname", object.firstname);
		}
		// gender goes to the converter even when it is null, with true and the key name, which
		// asks the converter to write the key name as well as the value.
		RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_GENDERTYPECONVERTER.serialize(object.gender, "gender", true, jsonGenerator);
		if (object.lastname != null) {
			jsonGenerator.writeStringField("lastname", object.lastname);
		}
		if (object.login != null) {
			jsonGenerator.writeStringField("login", object.login);
		}
		if (object.oauthAvatar != null) {
			jsonGenerator.writeStringField("oauth_avatar", object.oauthAvatar);
		}
		if (object.oauthEmail != null) {
			jsonGenerator.writeStringField("oauth_email", object.oauthEmail);
		}
		if (object.oauthPhone != null) {
			jsonGenerator.writeStringField("oauth_phone", object.oauthPhone);
		}
		if (object.phone != null) {
			jsonGenerator.writeStringField("phone", object.phone);
		}
		// Like gender, profileType goes to its converter with no null check here, placed between
		// phone and rsid in the output order.
		RU_RAMBLER_ID_LIB_PROTOCOL_CONVERTER_PROFILETYPECONVERTER.serialize(object.profileType, "profile_type", true, jsonGenerator);
		if (object.rsid != null) {
			jsonGenerator.writeStringField("rsid", object.rsid);
		}
		if (object.username != null) {
			jsonGenerator.writeStringField("username", object.username);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
