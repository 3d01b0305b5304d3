/*
 * Immutable SandboxState holding one flag, with value equality: two instances are equal exactly
 * when their isSandbox flags match.
 */
package unnamed;

public final class NoApps implements SandboxState {
   public final boolean isSandbox;

   public NoApps(boolean isSandbox) {
      this.isSandbox = isSandbox;
   }

   @Override
   public final boolean isSandbox() {
      return this.isSandbox;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoApps)) {
         return false;
      } else {
         NoApps that = (NoApps)other;
         return this.isSandbox == that.isSandbox;
      }
   }

   @Override
   public final int hashCode() {
      // Returns 1 for true and 0 for false, consistent with equals.
      return this.isSandbox ? 1 : 0;
   }

   @Override
   public final String toString() {
      return "NoApps(isSandbox=" + this.isSandbox + ')';
   }
}
