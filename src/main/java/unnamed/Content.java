/*
 * Value holding the active offer source and two offer lists. Equality, hashing and the text form
 * are all built from these three fields.
 */
package unnamed;

import java.util.List;

public final class Content implements OffersState {
   public final OfferSource activeSource;
   public final List ruStoreOffers;
   public final List googlePlayOffers;

   public Content(
         OfferSource activeSource,
           List ruStoreOffers,
           List googlePlayOffers
           ) {
      // getClass() throws NullPointerException on a null list, so both lists must be non-null;
      // activeSource may be null.
      ruStoreOffers.getClass();
      googlePlayOffers.getClass();
      this.activeSource = activeSource;
      this.ruStoreOffers = ruStoreOffers;
      this.googlePlayOffers = googlePlayOffers;
   }

   @Override
   public boolean equals(Object other) {
      if (this ==other) return true;
      if (!(other instanceof Content v)) return false;
      // activeSource is compared by reference, while the lists are compared through
      // Objects2.areEqual.
      if (this.activeSource != v.activeSource) return false;
      if (!Objects2.areEqual(this.ruStoreOffers, v.ruStoreOffers)) return false;
      if (!Objects2.areEqual(this.googlePlayOffers, v.googlePlayOffers)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      OfferSource source = this.activeSource;
      // A null source hashes as 0. The first list is folded in through HashCombiner, and the
      // second list's hash is added last, so a change to any of the three fields can change the
      // result.
      int result = source ==null ? 0 :source.hashCode();
      result = HashCombiner.combine(result * 31, 31, this.ruStoreOffers);
      return this.googlePlayOffers.hashCode() + result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Content(activeSource=");
      sb.append(this.activeSource);
      sb.append(", ruStoreOffers=");
      sb.append(this.ruStoreOffers);
      sb.append(", googlePlayOffers=");
      sb.append(this.googlePlayOffers);
      sb.append(')');
      return sb.toString();
   }
}
