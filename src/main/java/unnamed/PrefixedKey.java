/*
 * Holds a key's name, parameters, format, prefix type, an output prefix derived from the name and
 * an optional id requirement. create checks the id rule before building an instance, while the
 * public constructor accepts any combination.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrefixedKey implements KeyEntry {
   public final KeyParameters channelContext;
   public final KeyFormat direction;
   public final String firstName;
   public final Integer idRequirement;
   public final OutputPrefix operation;
   public final PrefixType subject;

   public PrefixedKey(String name, OutputPrefix level, KeyParameters content, KeyFormat format, PrefixType prefixType, Integer idRequirement) {
      this.firstName = name;
      this.operation = level;
      this.channelContext = content;
      this.direction = format;
      this.subject = prefixType;
      this.idRequirement = idRequirement;
   }

   public static PrefixedKey create(String name, KeyParameters parameters, KeyFormat format, PrefixType prefixType, Integer result) throws GeneralSecurityException {
      // A RAW key must have a null id requirement and every other prefix type a non-null one, so
      // RAW with 5, or a non-RAW type with null, goes to SecurityErrors.raise.
      if (prefixType == PrefixType.RAW) {
         if (result != null) {
            SecurityErrors.raise("Keys with output prefix type raw should not have an id requirement.");
            return null;
         }
      } else if (result == null) {
         SecurityErrors.raise("Keys with output prefix type different from raw should have an id requirement.");
         return null;
      }

      OutputPrefix prefix = OutputPrefixes.of(name);
      return new PrefixedKey(name, prefix, parameters, format, prefixType, result);
   }
}
