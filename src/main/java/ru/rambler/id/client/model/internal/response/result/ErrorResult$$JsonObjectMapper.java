package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps ErrorResult; only "errno" and "strerror" are read.
 */
public final class ErrorResult$$JsonObjectMapper extends JsonMapper<ErrorResult> {

  @Override
  public ErrorResult parse(g jp) throws IOException {
    ErrorResult instance = new ErrorResult();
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
  public void parseField(ErrorResult instance, String fieldName, g jp) throws IOException {
    // Any other key is ignored, since there is no parent mapper to hand it to.
    if ("errno".equals(fieldName)) {
      instance.errorNumber = jp.c() == j.VALUE_NULL ? null : Integer.valueOf(jp.m());
    } else if ("strerror".equals(fieldName)) {
      instance.errorText = jp.a((String) null);
    }
  }

  @Override
  public void serialize(ErrorResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Each field is written only when non-null, so an empty instance serializes as {}.
    if (object.errorNumber != null) {
      jgen.a("errno", object.errorNumber.intValue());
    }
    if (object.errorText != null) {
      jgen.a("strerror", object.errorText);
    }
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
