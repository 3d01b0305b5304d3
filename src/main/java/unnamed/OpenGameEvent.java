/*
 * Value object for a request to open one game. Equality and hash depend only on gameId, so two
 * events with the same id count as equal in sets and maps.
 */
package unnamed;

public final class OpenGameEvent implements UiAction {
   public final int gameId;

   public OpenGameEvent(int gameId) {
      this.gameId = gameId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenGameEvent)) {
         return false;
      } else {
         return this.gameId == ((OpenGameEvent)other).gameId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.gameId);
   }

   @Override
   public final String toString() {
      return TextUtil.surround(this.gameId, "OpenGame(gameId=", ")");
   }
}
