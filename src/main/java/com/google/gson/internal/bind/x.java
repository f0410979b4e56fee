package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class x extends TypeAdapter<Number> {
   public void write(JsonWriter out, Number value) throws IOException {
      out.value(value);
   }

   public Number read(JsonReader in) throws IOException {
      JsonToken jsonToken = in.f();
      switch(jsonToken) {
      case NULL:
         in.j();
         return null;
      case NUMBER:
         return new LazilyParsedNumber(in.h());
      default:
         throw new JsonSyntaxException("Expecting number, got: " + jsonToken);
      }
   }
}
