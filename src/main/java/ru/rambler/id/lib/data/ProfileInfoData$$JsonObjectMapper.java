/*
 * Maps ProfileInfoData to and from JSON. login, country and photo_url are read as strings, the
 * last into photoUrl, and domain_info, contacts, session and championat are each handed to the
 * mapper of their own type. serialize writes only non-null fields, in a fixed order.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for ProfileInfoData; each section goes through its own mapper.
 */
public final class ProfileInfoData$$JsonObjectMapper extends JsonMapper<ProfileInfoData> {
	/**
	 * The four nested mappers are looked up once, when the class initializes, and every instance
	 * of this mapper shares them.
	 */
	private static final JsonMapper<ProfileInfoData.DomainInfo> PROFILEINFODATA_DOMAININFO_MAPPER = LoganSquare.mapperFor(ProfileInfoData.DomainInfo.class);
	private static final JsonMapper<ProfileInfoData.Contacts> PROFILEINFODATA_CONTACTS_MAPPER = LoganSquare.mapperFor(ProfileInfoData.Contacts.class);
	private static final JsonMapper<ProfileInfoData.Session> PROFILEINFODATA_SESSION_MAPPER = LoganSquare.mapperFor(ProfileInfoData.Session.class);
	private static final JsonMapper<ChampionatData> CHAMPIONATDATA_MAPPER = LoganSquare.mapperFor(ChampionatData.class);

	@Override
	public ProfileInfoData parse(JsonParser jsonParser) throws IOException {
		ProfileInfoData instance = new ProfileInfoData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// For the nested sections, parsing is left to their own mappers, so this skip matters
			// only for unknown keys whose values are objects or arrays.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProfileInfoData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("login".equals(fieldName)) {
			instance.login = jsonParser.getValueAsString((String) null);
		} else if ("country".equals(fieldName)) {
			instance.country = jsonParser.getValueAsString((String) null);
		} else if ("photo_url".equals(fieldName)) {
			instance.photoUrl = jsonParser.getValueAsString((String) null);
		} else if ("domain_info".equals(fieldName)) {
			instance.domainInfo = PROFILEINFODATA_DOMAININFO_MAPPER.parse(jsonParser);
		} else if ("contacts".equals(fieldName)) {
			instance.contacts = PROFILEINFODATA_CONTACTS_MAPPER.parse(jsonParser);
		} else if ("session".equals(fieldName)) {
			instance.session = PROFILEINFODATA_SESSION_MAPPER.parse(jsonParser);
		} else if ("championat".equals(fieldName)) {
			instance.championat = CHAMPIONATDATA_MAPPER.parse(jsonParser);
		}
	}

	@Override
	public void serialize(ProfileInfoData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null fields are left out rather than written as JSON null, so parsing the output leaves
		// those fields unset.
		if (object.login != null) {
			jsonGenerator.writeStringField("login", object.login);
		}
		if (object.country != null) {
			jsonGenerator.writeStringField("country", object.country);
		}
		if (object.photoUrl != null) {
			jsonGenerator.writeStringField("photo_url", object.photoUrl);
		}
		if (object.domainInfo != null) {
			// The key is written first, and then the nested mapper with writeStartAndEnd true
			// opens and closes its own braces, giving for example "domain_info":{...}.
			jsonGenerator.writeFieldName("domain_info");
			PROFILEINFODATA_DOMAININFO_MAPPER.serialize(object.domainInfo, jsonGenerator, true);
		}
		if (object.contacts != null) {
			jsonGenerator.writeFieldName("contacts");
			PROFILEINFODATA_CONTACTS_MAPPER.serialize(object.contacts, jsonGenerator, true);
		}
		if (object.session != null) {
			jsonGenerator.writeFieldName("session");
			PROFILEINFODATA_SESSION_MAPPER.serialize(object.session, jsonGenerator, true);
		}
		if (object.championat != null) {
			jsonGenerator.writeFieldName("championat");
			CHAMPIONATDATA_MAPPER.serialize(object.championat, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
