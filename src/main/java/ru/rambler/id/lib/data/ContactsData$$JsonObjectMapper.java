/*
 * Converts a ContactsData to and from JSON with Jackson's streaming parser and generator. parse
 * walks the object's keys one at a time and hands each value to parseField, which fills the
 * matching public field. serialize writes the fields back under the same snake_case keys.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContactsData$$JsonObjectMapper extends JsonMapper<ContactsData> {

	@Override
	public ContactsData parse(JsonParser jsonParser) throws IOException {
		ContactsData instance = new ContactsData();
		// A parser that has not been advanced yet has no current token, so it is stepped once onto
		// the first token. A parser already sitting on an object, as when a parent mapper
		// delegates here, is used where it stands.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				jsonParser.nextToken();
				parseField(instance, fieldName, jsonParser);
				// parseField may leave the parser on the START_OBJECT or START_ARRAY of an unknown
				// key's value. skipChildren jumps to the matching end so the next nextToken lands
				// on a key, and it does nothing for scalar values.
				jsonParser.skipChildren();
			}
		} else {
			// Input that is not an object, such as JSON null or an array, is skipped and yields
			// null rather than an empty ContactsData.
			jsonParser.skipChildren();
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(ContactsData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("confirmation_ip".equals(fieldName)) {
			instance.confirmationIp = jsonParser.getValueAsString((String) null);
		} else if ("confirmation_timestamp".equals(fieldName)) {
			// getValueAsLong returns 0 for a null or non-numeric value instead of throwing.
			instance.confirmationTimestamp = jsonParser.getValueAsLong();
		} else if ("contact".equals(fieldName)) {
			instance.contact = jsonParser.getValueAsString((String) null);
		} else if ("creation_ip".equals(fieldName)) {
			instance.creationIp = jsonParser.getValueAsString((String) null);
		} else if ("creation_timestamp".equals(fieldName)) {
			instance.creationTimestamp = jsonParser.getValueAsLong();
		} else if ("type".equals(fieldName)) {
			instance.type = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(ContactsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.confirmationIp != null) {
			jsonGenerator.writeStringField("confirmation_ip", object.confirmationIp);
		}
		// The timestamps are primitive longs, so they are always written, as 0 when never set,
		// unlike the string fields, which are left out when null.
		jsonGenerator.writeNumberField("confirmation_timestamp", object.confirmationTimestamp);
		if (object.contact != null) {
			jsonGenerator.writeStringField("contact", object.contact);
		}
		if (object.creationIp != null) {
			jsonGenerator.writeStringField("creation_ip", object.creationIp);
		}
		jsonGenerator.writeNumberField("creation_timestamp", object.creationTimestamp);
		if (object.type != null) {
			jsonGenerator.writeStringField("type", object.type);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
