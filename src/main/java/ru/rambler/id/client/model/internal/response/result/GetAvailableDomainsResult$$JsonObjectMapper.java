package ru.rambler.id.client.model.internal.response.result;

import com.b.a.a.d_2;
import com.b.a.a.g;
import com.b.a.a.j;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

public final class GetAvailableDomainsResult$$JsonObjectMapper extends JsonMapper<GetAvailableDomainsResult> {
  private static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetAvailableDomainsResult parse(g jp) throws IOException {
    GetAvailableDomainsResult instance = new GetAvailableDomainsResult();
    if (jp.c() == null) {
      jp.a();
    }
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
  public void parseField(GetAvailableDomainsResult instance, String fieldName, g jp) throws IOException {
    if ("domains".equals(fieldName)) {
      // Any non-array value, including JSON null, leaves domains null rather than failing.
      if (jp.c() == j.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jp.a() != j.END_ARRAY) {
          String item1;
          // JSON null elements are kept in the list as null entries.
          item1 = jp.a((String) null);
          collection1.add(item1);
        }
        // A fresh list is assigned, replacing any earlier value if the key repeats.
        instance.domains = collection1;
      } else {
        instance.domains = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GetAvailableDomainsResult object, d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    List<String> collection1 = object.domains;
    if (collection1 != null) {
      jgen.a("domains");
      jgen.a();
      for (String item1 : collection1) {
        // Null entries are dropped on output, so a list with nulls does not survive a round trip
        // unchanged.
        if (item1 != null) {
          jgen.b(item1);
        }
      }
      // Closes the array opened above; the two must stay paired or the output is malformed.
      jgen.b();
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
