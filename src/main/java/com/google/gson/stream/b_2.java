package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;

import java.io.IOException;

final class b_2 extends JsonReaderInternalAccess {
   public void a(JsonReader in) throws IOException {
      if(in instanceof JsonTreeReader) {
         ((JsonTreeReader)in).o();
      } else {
         int p = in.J;
         if(p == 0) {
            p = JsonReader.access$1000(in);
         }

         if(p == 13) {
            in.J = 9;
         } else if(p == 12) {
            in.J = 8;
         } else {
            if(p != 14) {
               throw new IllegalStateException("Expected a name but was " + in.f() + "  " + "at line " + in.v() + " column " + in.w() + " path " + in.q());
            }

            in.J = 10;
         }
      }

   }
}
