/*
 * Handles Gson reads and writes for one type: reads always go to the adapter Gson finds after
 * skipping factory, while writes use that same delegate only when annotation is null. With an
 * annotation, a value is written as a JSON string of its CodedEnum name followed by its code in
 * parentheses, so a constant RED with code 3 becomes "RED (3)". The delegate is looked up on first
 * need by read, write or nullSafe and kept in cachedDelegate.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class DelegatingTypeAdapter extends SerializationDelegatingAdapter {
   public final ValueSerializer annotation;
   public final Gson gson;
   public final TypeReference typeToken;
   public final AdapterFactory factory;
   public final boolean nullSafe;
   /**
    * Starts null and is filled by whichever method first needs the delegate; the field is volatile
    * with no lock, so concurrent first calls may each look up and store a delegate.
    */
   public volatile JsonAdapter cachedDelegate;

   public DelegatingTypeAdapter(ValueSerializer annotation, Gson gson, TypeReference typeToken, AdapterFactory factory, boolean nullSafe) {
      this.annotation = annotation;
      this.gson = gson;
      this.typeToken = typeToken;
      this.factory = factory;
      this.nullSafe = nullSafe;
   }

   @Override
   public final Object read(JsonReader in) throws IOException {
      JsonAdapter delegate;
      if ((delegate = this.cachedDelegate) == null) {
         // Passing factory as the skip point makes Gson return the next adapter in its chain
         // instead of this one again.
         delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
         this.cachedDelegate = delegate;
      }

      return delegate.read(in);
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (this.annotation == null) {
         JsonAdapter delegate;
         if ((delegate = this.cachedDelegate) == null) {
            delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
            this.cachedDelegate = delegate;
         }

         delegate.write(out, value);
      } else if (this.nullSafe && value == null) {
         out.nullValue();
      } else {
         value = (CodedEnum)value;
         StringBuilder text = new StringBuilder();
         int code = ((CodedEnum)value).code;
         text.append(((CodedEnum)value).name());
         text.append(" (");
         text.append(code);
         text.append(')');
         Type type = this.typeToken.type;
         // The built text is wrapped as a JSON string element and emitted through the shared
         // element writer.
         JsonAdapters.JSON_ELEMENT.writeElement(new JsonStringPrimitive(text.toString()), out);
      }
   }

   @Override
   public final JsonAdapter nullSafe() {
      // An annotated adapter returns itself, because write already has its own null check;
      // otherwise callers get the plain delegate.
      if (this.annotation != null) {
         return this;
      } else {
         JsonAdapter delegate;
         if ((delegate = this.cachedDelegate) == null) {
            delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
            this.cachedDelegate = delegate;
         }

         return delegate;
      }
   }
}
