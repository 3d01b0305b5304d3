/*
 * Value key pairing a URL with an output file path; equality and hash both cover the two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadKey {
   public final String url;
   public final String outputFilePath;

   public DownloadKey(String url, String outputFilePath) {
      this.url = url;
      this.outputFilePath = outputFilePath;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof DownloadKey) {
            DownloadKey key = (DownloadKey)other;
            // url is compared null-tolerantly, but outputFilePath.equals needs this key's path to
            // be non-null.
            if(Intrinsics.areEqual(this.url, key.url) && this.outputFilePath.equals(key.outputFilePath)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced here, so a key with a null url or path throws when hashed.
      // Example: url hash 2 and path hash 5 give 2 * 31 + 5 = 67, with int overflow wrapping.
      int hash = this.url.hashCode();
      return this.outputFilePath.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DownloadKey(url=");
      builder.append(this.url);
      builder.append(", outputFilePath=");
      builder.append(this.outputFilePath);
      builder.append(')');
      return builder.toString();
   }
}
