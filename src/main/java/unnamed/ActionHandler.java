/*
 * Runs one of many unrelated single-argument actions, picked by the kind fixed at construction, so
 * one class can serve as many small callbacks. invoke casts its Object argument to the type its
 * branch expects. It then either performs a side effect and returns the shared UnitValue.INSTANCE,
 * or builds and returns a value such as a Boolean, a string, a filtered activity list or a new
 * state object. Kinds 11 to 14, and any kind without a case, throw.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.valronor.pusher.PusherResult;

public final class ActionHandler implements CoroutineScopeMarker {
   /**
    * Selects the branch that invoke runs; being final, it makes one instance perform the same
    * action on every call.
    */
   public final int kind;

   /**
    * Kind 29 has no case in invoke, so instances built here take the default branch.
    */
   public ActionHandler(HandlerSource source) {
      this.kind = 29;
   }

   public ActionHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue result = UnitValue.INSTANCE;
      switch (kind) {
         case 0:
            PendingTask task = ((TaskOwner)value).task;
            // An owner may hold no task; in that case nothing is cancelled and unit is still
            // returned.
            if (task != null) {
               ((PendingTaskImpl)task).cancel();
            }
            return result;
         case 1:
            AttachableNode node = (AttachableNode)value;
            // Invalidation is requested only while the node is attached; detached nodes are left
            // alone.
            if (node.isAttached()) {
               node.owner.invalidate();
            }
            return result;
         case 2:
            ComposerScope p = (ComposerScope)value;
            int localFlag = LocalFlags.flag;
            LocalKey contextKey = LocalContextHolder.localContext;

            Context propContext = (Context)StateMarker.currentValue(p, contextKey);

            ScopeConfig propConfig = (ScopeConfig)StateMarker.currentValue(p, ConfigLocals.config);

            CallbackPair propCallback = (CallbackPair)StateMarker.currentValue(p, CallbackLocals.callback);

            // With no callback pair in the current scope the branch returns null; otherwise the
            // pair's two parts go into the handle alongside the context and config read from the
            // same scope.
            return propCallback != null ? new ScopeHandle(propContext, propConfig, propCallback.first, propCallback.second) : null;
         case 3:
            SelectionManager copyTarget = (SelectionManager)value;
            // Cases 3 to 9 each do nothing when the manager is inactive; 6 and 7 both deselect,
            // and 8 and 9 both hide the toolbar with the same argument.
            if (copyTarget.isActive()) {
               SelectionManager.copyDefault(copyTarget, false, 7);
            }
            return result;
         case 4:
            SelectionManager cutTarget = (SelectionManager)value;
            if (cutTarget.isActive()) {
               SelectionManager.cutDefault(cutTarget, false, 7);
            }
            return result;
         case 5:
            SelectionManager pasteTarget = (SelectionManager)value;
            if (pasteTarget.isActive()) {
               pasteTarget.paste();
            }
            return result;
         case 6:
            SelectionManager deselectTarget = (SelectionManager)value;
            if (deselectTarget.isActive()) {
               deselectTarget.deselect(false);
            }
            return result;
         case 7:
            SelectionManager deselectOther = (SelectionManager)value;
            if (deselectOther.isActive()) {
               deselectOther.deselect(false);
            }
            return result;
         case 8:
            SelectionManager hideTarget = (SelectionManager)value;
            if (hideTarget.isActive()) {
               hideTarget.hideToolbar(false);
            }
            return result;
         case 9:
            SelectionManager hideOther = (SelectionManager)value;
            if (hideOther.isActive()) {
               hideOther.hideToolbar(false);
            }
            return result;
         case 10:
            // getClass serves only to throw a NullPointerException on a null argument; the branch
            // returns true while the fetcher is not cancelled.
            value.getClass();
            Cancellable fetcher = (Cancellable)value;
            boolean cancelled = fetcher.isCancelled();
            return !cancelled;
         case 11:
            // Kinds 11 to 14 never return normally: each throws the failure built from the
            // argument.
            throw Helpers.castFailure(value);
         case 12:
            throw Helpers.castFailure(value);
         case 13:
            throw Helpers.castFailure(value);
         case 14:
            throw Helpers.castFailure(value);
         case 15:
            NodeElement element = (NodeElement)value;
            ActionHandler defaultHandler = DefaultHandlers.handler;
            return result;
         case 16:
            ScrollView2 scrollView = (ScrollView2)value;
            if (scrollView.isAttachedToWindow()) {
               scrollView.requestUpdate();
            }
            return result;
         case 17:
            value.getClass();
            return new ResultRecord(true);
         case 18:
            ConfigFlags flags = (ConfigFlags)value;
            flags.getClass();
            flags.enabled = true;
            flags.visible = true;
            return result;
         case 19:
            KeyedEntry col = (KeyedEntry)value;

            EntryOwner worker = col.owner;
            String keySuffix = col.key;

            // String concatenation calls the owner's toString and accepts nulls, so an owner
            // printing as A with key b yields A_b, and a null key yields A_null.
            return worker + "_" + keySuffix;
         case 20:
            Context context = (Context)value;
            // Lists activities that accept a PROCESS_TEXT intent for plain text; each one is then
            // filtered below.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            ArrayList<ResolveInfo> filtered = new ArrayList<>(activities.size());
            int size = activities.size();

            // own activities are always kept; foreign ones only if exported and their permission is granted (0)
            for (int index = 0; index < size; index++) {
               ResolveInfo info = activities.get(index);
               if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                  ActivityInfo activityInfo = info.activityInfo;
                  if (!activityInfo.exported) {
                     continue;
                  }
                  String permission = activityInfo.permission;
                  if (permission != null && context.checkSelfPermission(permission) != 0) {
                     continue;
                  }
               }
               filtered.add(info);
            }

            return filtered;
         case 21:
            ScopedContext base = (ChildContext)value;
            ScopedContext reduced = base.minusKey(ContextKeys.primaryKey);
            return (ChildContext)reduced;
         case 22:
            // Builds a 6000 ms cycle of four quarter turns, each reached 300 ms into its quarter
            // and held until the next quarter: 90 at 300 held to 1500, 180 at 1800 held to 3000,
            // 270 at 3300 held to 4500, then 360 at 4800 held to 6000. The cubic easing is set on
            // the keyframe at 300.
            KeyframesBuilder keyframes = (KeyframesBuilder)value;
            ((KeyframesBuilder)keyframes).durationMillis = 6000;
            ((KeyframesBuilder)keyframes).at(300, (Float)90.0F).easing = new CubicEasing(0.05F, 0.7F, 0.1F, 1.0F);
            ((KeyframesBuilder)keyframes).at(1500, (Float)90.0F);
            ((KeyframesBuilder)keyframes).at(1800, (Float)180.0F);
            ((KeyframesBuilder)keyframes).at(3000, (Float)180.0F);
            ((KeyframesBuilder)keyframes).at(3300, (Float)270.0F);
            ((KeyframesBuilder)keyframes).at(4500, (Float)270.0F);
            ((KeyframesBuilder)keyframes).at(4800, (Float)360.0F);
            ((KeyframesBuilder)keyframes).at(6000, (Float)360.0F);
            return result;
         case 23:
            PropertyReceiver receiver = (PropertyReceiver)value;
            PropertySetters.setProperty(receiver, PropertyValues.defaultValue);
            return result;
         case 24:
            DrawingScope scope2 = (DrawingScope)value;
            CanvasContext graphics2 = scope2.drawContext.context;
            long layerId = graphics2.getSize();
            // Saving first lets the restore in the finally block undo the clip.
            graphics2.getCanvas().save();

            try {
               // clip away everything above the top edge while the content is drawn
               ((CanvasContext)((EventRequestBuilder)graphics2.transform).owner).getCanvas().clipRect(-3.4028235E38F, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE, 1);
               scope2.drawContent();
            } finally {
               // Because this runs in finally, the canvas is restored even if drawContent throws,
               // so later drawing is not left clipped.
               DrawHelpers.restore(graphics2, layerId);
            }

            return result;

         case 25:
            Float rate = (Float)value;

            TickerScheduler sched = new TickerScheduler(rate, Converters.floatConverter, null, 12);

            return new SchedulerState(sched);

         case 26:
            PusherResult code = (PusherResult)value;

            // Push results are only logged: at debug level on success, or as a warning with the
            // code and body on failure; the branch returns unit either way.
            if (code.getSuccess()) {
               Log.d("PushManager", "сброс привязки к пользователю: успешно");
            } else {
               Log.w("PushManager", "сброс привязки к пользователю: ошибка code=" + code.getCode() + " " + code.getBody());
            }

            return result;
         case 27:
            PusherResult marker = (PusherResult)value;

            if (marker.getSuccess()) {
               Log.d("PushManager", "отписка: успешно");
            } else {
               Log.w("PushManager", "отписка: ошибка code=" + marker.getCode() + " " + marker.getBody());
            }

            return result;
         case 28:
            ComposerScope builder = (ComposerScope)value;
            return new ScopeState();
         // A mismatched or null argument fails at the cast or getClass before the HandlerFailure
         // is thrown.
         default:
            ((FailureSource)value).getClass();
            throw new HandlerFailure(0);
      }
   }
}
