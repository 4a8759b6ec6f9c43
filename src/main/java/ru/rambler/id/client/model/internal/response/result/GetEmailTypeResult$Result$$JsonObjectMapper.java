package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps the nested Result; only "type" is read.
 */
public final class GetEmailTypeResult$Result$$JsonObjectMapper extends JsonMapper<GetEmailTypeResult.Result> {

  @Override
  public GetEmailTypeResult.Result parse(g jp) throws IOException {
    GetEmailTypeResult.Result instance = new GetEmailTypeResult.Result();
    if (jp.c() == null) {
      jp.a();
    }
    // Non-object input is skipped and yields null.
    if (jp.c() != j.START_OBJECT) {
      jp.b();
      return null;
    }
    while (jp.a() != j.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(GetEmailTypeResult.Result instance, String fieldName, g jp) throws IOException {
    // Other keys are ignored, since there is no parent mapper.
    if ("type".equals(fieldName)) {
      instance.type = jp.a((String) null);
    }
  }

  @Override
  public void serialize(GetEmailTypeResult.Result object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Omitted when null, so an empty Result serializes as {}.
    if (object.type != null) {
      jgen.a("type", object.type);
    }
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
