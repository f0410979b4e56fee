package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class w extends TypeAdapter<Number> {
   public void write(JsonWriter out, Number value) throws IOException {
      out.value(value);
   }

   public Number read(JsonReader in) throws IOException {
      if(in.f() == JsonToken.NULL) {
         in.j();
         return null;
      } else {
         return Double.valueOf(in.k());
      }
   }
}
