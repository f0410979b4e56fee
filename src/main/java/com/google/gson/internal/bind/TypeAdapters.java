package com.google.gson.internal.bind;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class TypeAdapters {
   private TypeAdapters() {
   }

   public static final TypeAdapter<Class> a = new v();
   public static final TypeAdapterFactory CLASS_FACTORY;
   public static final TypeAdapter<BitSet> c = new ag();
   public static final TypeAdapterFactory BIT_SET_FACTORY;
   public static final TypeAdapter<Boolean> e = new as();
   public static final TypeAdapter<Boolean> f = new av();
   public static final TypeAdapterFactory BOOLEAN_FACTORY;
   public static final TypeAdapter<Number> h = new aw();
   public static final TypeAdapterFactory BYTE_FACTORY;
   public static final TypeAdapter<Number> j = new ax();
   public static final TypeAdapterFactory SHORT_FACTORY;
   public static final TypeAdapter<Number> l = new ay();
   public static final TypeAdapterFactory INTEGER_FACTORY;
   public static final TypeAdapter<Number> n = new az();
   public static final TypeAdapter<Number> o = new ba();
   public static final TypeAdapter<Number> p = new w();
   public static final TypeAdapter<Number> q = new x();
   public static final TypeAdapterFactory NUMBER_FACTORY;
   public static final TypeAdapter<Character> s = new y();
   public static final TypeAdapterFactory CHARACTER_FACTORY;
   public static final TypeAdapter<String> u = new z();
   public static final TypeAdapter<BigDecimal> v = new aa();
   public static final TypeAdapter<BigInteger> w = new ab();
   public static final TypeAdapterFactory STRING_FACTORY;
   public static final TypeAdapter<StringBuilder> y = new ac();
   public static final TypeAdapterFactory STRING_BUILDER_FACTORY;
   public static final TypeAdapter<StringBuffer> A = new ad();
   public static final TypeAdapterFactory STRING_BUFFER_FACTORY;
   public static final TypeAdapter<URL> C = new ae();
   public static final TypeAdapterFactory URL_FACTORY;
   public static final TypeAdapter<URI> E = new af();
   public static final TypeAdapterFactory URI_FACTORY;
   public static final TypeAdapter<InetAddress> G = new ah();
   public static final TypeAdapterFactory INET_ADDRESS_FACTORY;
   public static final TypeAdapter<UUID> I = new ai();
   public static final TypeAdapterFactory UUID_FACTORY;
   public static final TypeAdapterFactory K;
   public static final TypeAdapter<Calendar> L = new al();
   public static final TypeAdapterFactory CALENDAR_FACTORY;
   public static final TypeAdapter<Locale> N = new am();
   public static final TypeAdapterFactory LOCALE_FACTORY;
   public static final TypeAdapter<JsonElement> P;
   public static final TypeAdapterFactory JSON_ELEMENT_FACTORY;
   public static final TypeAdapterFactory ENUM_FACTORY;

   public static <TT> TypeAdapterFactory newFactory(final TypeToken<TT> type, final TypeAdapter<TT> typeAdapter) {
      return new ap(type, typeAdapter);
   }

   public static <TT> TypeAdapterFactory newFactory(final Class<TT> type, final TypeAdapter<TT> typeAdapter) {
      return new aq(type, typeAdapter);
   }

   public static <TT> TypeAdapterFactory newFactory(final Class<TT> unboxed, final Class<TT> boxed, final TypeAdapter<? super TT> typeAdapter) {
      return new ar(unboxed, boxed, typeAdapter);
   }

   public static <TT> TypeAdapterFactory b(final Class<TT> type, final Class<? extends TT> subclass, final TypeAdapter<? super TT> typeAdapter) {
      return new at(type, subclass, typeAdapter);
   }

   public static <T1> TypeAdapterFactory b(final Class<T1> baseType, final TypeAdapter<T1> typeAdapter) {
      return new au(baseType, typeAdapter);
   }

   static {
      CLASS_FACTORY = newFactory(Class.class, a);
      BIT_SET_FACTORY = newFactory(BitSet.class, c);
      BOOLEAN_FACTORY = newFactory(Boolean.TYPE, Boolean.class, e);
      BYTE_FACTORY = newFactory(Byte.TYPE, Byte.class, h);
      SHORT_FACTORY = newFactory(Short.TYPE, Short.class, j);
      INTEGER_FACTORY = newFactory(Integer.TYPE, Integer.class, l);
      NUMBER_FACTORY = newFactory(Number.class, q);
      CHARACTER_FACTORY = newFactory(Character.TYPE, Character.class, s);
      STRING_FACTORY = newFactory(String.class, u);
      STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, y);
      STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, A);
      URL_FACTORY = newFactory(URL.class, C);
      URI_FACTORY = newFactory(URI.class, E);
      INET_ADDRESS_FACTORY = b(InetAddress.class, G);
      UUID_FACTORY = newFactory(UUID.class, I);
      K = new aj();
      CALENDAR_FACTORY = b(Calendar.class, GregorianCalendar.class, L);
      LOCALE_FACTORY = newFactory(Locale.class, N);
      P = new an();
      JSON_ELEMENT_FACTORY = b(JsonElement.class, P);
      ENUM_FACTORY = new ao();
   }

   static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
      private final Map<String, T> nameToConstant = new HashMap();
      private final Map<T, String> constantToName = new HashMap();

      public void write(JsonWriter out, T value) throws IOException {
         out.b(value == null?null:(String)this.constantToName.get(value));
      }

      public T read(JsonReader in) throws IOException {
         if(in.f() == JsonToken.NULL) {
            in.j();
            return null;
         } else {
            String key = in.h();
            return (T) this.nameToConstant.get(key);
         }
      }

      public EnumTypeAdapter(Class<T> classOfT) {
         try {
            T[] constants = classOfT.getEnumConstants();
            int length = constants.length;

            for(int index = 0; index < length; ++index) {
               T constant = constants[index];
               String name = constant.name();
               SerializedName annotation = (SerializedName)classOfT.getField(name).getAnnotation(SerializedName.class);
               if(annotation != null) {
                  name = annotation.a();
               }

               this.nameToConstant.put(name, constant);
               this.constantToName.put(constant, name);
            }

         } catch (NoSuchFieldException e) {
            throw new AssertionError();
         }
      }
   }
}
