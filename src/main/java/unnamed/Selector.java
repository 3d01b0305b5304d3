/*
 * Immutable value describing a selection dialog: icon, title, variant list, disabled indexes, and
 * button, checkbox and cancel callbacks. The constructor fills defaults chosen by a bit mask.
 * equals and hashCode both cover the nine stored fields, so equal selectors hash alike. toString
 * prints the stored fields together with fixed values for options the class does not store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class Selector implements SelectorItem {
   public final Integer icon;
   public final String title;
   /**
    * Compared with a direct equals call in equals and hashed directly, so it must not be null; the
    * same holds for disabledItemsIndexes and positiveButtonAction.
    */
   public final ArrayList variants;
   public final Set disabledItemsIndexes;
   public final Function2 positiveButtonAction;
   public final Function2 negativeButtonAction;
   /**
    * Set only from mask bit 0x4000, since the constructor takes no argument for it.
    */
   public final boolean checkBox;
   public final CoroutineScopeMarker checkBoxMethod;
   public final Function2 onCancelAction;

   // Bits in mask select the default for the matching argument.
   public Selector(Integer icon, String title, ArrayList variants, LinkedHashSet disabledItemsIndexes, Function2 positiveButtonAction, Function2 negativeButtonAction, CoroutineScopeMarker checkBoxMethod, CancelCallback onCancelAction, int mask) {
      // Title, variants and the positive action are always kept as given. Example: mask 0x2021
      // gives a null icon, an empty disabled set and a null negative action, while checkBox stays
      // true.
      Set disabled = (mask & 0x20) != 0 ? EmptySetHolder.INSTANCE : disabledItemsIndexes;
      Integer icon1 = (mask & 1) != 0 ? null : icon;
      Function2 negativeAction = (mask & 0x2000) != 0 ? null : negativeButtonAction;
      boolean checkBox = (mask & 0x4000) == 0;
      CoroutineScopeMarker method = (0x8000 & mask) != 0 ? null : checkBoxMethod;
      CancelCallback cancelAction = (mask & 0x20000) != 0 ? null : onCancelAction;
      this.icon = icon1;
      this.title = title;
      this.variants = variants;
      this.disabledItemsIndexes = disabled;
      this.positiveButtonAction = positiveButtonAction;
      this.negativeButtonAction = negativeAction;
      this.checkBox = checkBox;
      this.checkBoxMethod = method;
      this.onCancelAction = cancelAction;
   }

   @Override
   public final int hashCode() {
      int empty = 0;
      Integer icon = this.icon;
      int result = (icon == null ? 0 : icon.hashCode()) * 31;
      String title = this.title;
      result = (result + (title == null ? 0 : title.hashCode())) * 961;
      result = HashCombiner.mix(0, StringUtils.hashList(this.variants, result, 31), 31);
      result = HashCombiner.mix(android.R.string.ok, HashUtil.mixBoolean((this.disabledItemsIndexes.hashCode() + result) * 31, 961, true), 31);
      result = HashCombiner.mix(android.R.string.cancel, HashUtil.mixBoolean((this.positiveButtonAction.hashCode() + result) * 31, 961, true), 31);
      Function2 negativeAction = this.negativeButtonAction;
      result = HashUtil.mixBoolean((result + (negativeAction == null ? 0 : negativeAction.hashCode())) * 31, 31, this.checkBox);
      CoroutineScopeMarker method = this.checkBoxMethod;
      result = HashUtil.mixBoolean((result + (method == null ? 0 : method.hashCode())) * 31, 31, true);
      Function2 cancelAction = this.onCancelAction;
      return result + (cancelAction != null ? cancelAction.hashCode() : empty);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Selector) {
            Selector selector = (Selector) other;
            if (Equality.areEqual(this.icon, selector.icon) && Equality.areEqual(this.title, selector.title)
                  && this.variants.equals(selector.variants) && this.disabledItemsIndexes.equals(selector.disabledItemsIndexes)
                  && this.positiveButtonAction.equals(selector.positiveButtonAction)
                  && Equality.areEqual(this.negativeButtonAction, selector.negativeButtonAction)
                  && this.checkBox == selector.checkBox && Equality.areEqual(this.checkBoxMethod, selector.checkBoxMethod)
                  && Equality.areEqual(this.onCancelAction, selector.onCancelAction)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final String toString() {
      return "Selector(icon=" + icon + ", title=" + title + ", message=null, variants=" + variants
            + ", initialIndex=0, disabledItemsIndexes=" + disabledItemsIndexes
            + ", enablePositiveButton=true, positiveButtonText=null, positiveButtonTextId=17039370, positiveButtonAction="
            + positiveButtonAction
            + ", enableNegativeButton=true, negativeButtonText=null, negativeButtonTextId=17039360, negativeButtonAction="
            + negativeButtonAction + ", checkBox=" + checkBox + ", checkBoxMethod=" + checkBoxMethod
            + ", cancelable=true, onCancelAction=" + onCancelAction + ")";
   }
}
