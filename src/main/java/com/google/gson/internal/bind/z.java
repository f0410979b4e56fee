package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class z extends TypeAdapter<String> {
   public void write(JsonWriter out, String value) throws IOException {
      out.b(value);
   }

   public String read(JsonReader in) throws IOException {
      JsonToken peek = in.f();
      if(peek == JsonToken.NULL) {
         in.j();
         return null;
      } else {
         return peek == JsonToken.BOOLEAN?Boolean.toString(in.i()):in.h();
      }
   }
}
