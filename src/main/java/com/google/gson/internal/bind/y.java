package com.google.gson.internal.bind;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class y extends TypeAdapter<Character> {
   public void write(JsonWriter out, Character value) throws IOException {
      out.b(value == null?null:String.valueOf(value));
   }

   public Character read(JsonReader in) throws IOException {
      if(in.f() == JsonToken.NULL) {
         in.j();
         return null;
      } else {
         String str = in.h();
         if(str.length() != 1) {
            throw new JsonSyntaxException("Expecting character, got: " + str);
         } else {
            return Character.valueOf(str.charAt(0));
         }
      }
   }
}
