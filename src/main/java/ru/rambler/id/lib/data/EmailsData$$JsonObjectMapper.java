/*
 * Converts EmailsData to and from JSON, where both fields are arrays of strings. parse steps
 * through the object's keys and lets parseField build each list. serialize writes each non-null
 * list as a JSON array under its key.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EmailsData$$JsonObjectMapper extends JsonMapper<EmailsData> {

	@Override
	public EmailsData parse(JsonParser jsonParser) throws IOException {
		EmailsData instance = new EmailsData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jsonParser.getCurrentName();
				jsonParser.nextToken();
				parseField(instance, fieldName, jsonParser);
				// After an array branch the parser already sits on END_ARRAY, so skipChildren does
				// nothing here; it only skips nested values of keys that parseField does not know.
				jsonParser.skipChildren();
			}
		} else {
			jsonParser.skipChildren();
			instance = null;
		}
		return instance;
	}

	@Override
	public void parseField(EmailsData instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("confirmed".equals(fieldName)) {
			// Only a value that is an array produces a list. Any other token, including JSON null,
			// sets the field to null, and an empty array gives an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> collection1 = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Each element is read as text; a JSON null element adds a null entry, because
					// getValueAsString falls back to the null default it is given.
					collection1.add(jsonParser.getValueAsString((String) null));
				}
				instance.confirmedEmails = collection1;
			} else {
				instance.confirmedEmails = null;
			}
		} else if ("unconfirmed".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> collection1 = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection1.add(jsonParser.getValueAsString((String) null));
				}
				instance.unconfirmedEmails = collection1;
			} else {
				instance.unconfirmedEmails = null;
			}
		}
	}

	@Override
	public void serialize(EmailsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		List<String> collection1 = object.confirmedEmails;
		if (collection1 != null) {
			jsonGenerator.writeFieldName("confirmed");
			jsonGenerator.writeStartArray();
			for (String element1 : collection1) {
				// Null entries are dropped rather than written, so after a round trip a list can
				// come back shorter than it was, for example three entries with one null read back
				// as two.
				if (element1 != null) {
					jsonGenerator.writeString(element1);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<String> collection2 = object.unconfirmedEmails;
		if (collection2 != null) {
			jsonGenerator.writeFieldName("unconfirmed");
			jsonGenerator.writeStartArray();
			for (String element2 : collection2) {
				if (element2 != null) {
					jsonGenerator.writeString(element2);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
