package com.google.gson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class v extends TypeAdapter<Class> {
   public void write(JsonWriter out, Class value) throws IOException {
      if(value != null) {
         throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
      } else {
         out.f();
      }
   }

   public Class read(JsonReader in) throws IOException {
      if(in.f() != JsonToken.NULL) {
         throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
      } else {
         in.j();
         return null;
      }
   }
}
