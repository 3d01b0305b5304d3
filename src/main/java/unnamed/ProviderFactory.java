/*
 * Supplies one value per id when get is called: most ids construct a new object on each call, some
 * return static fields, fixed numbers or a string, and ids 19 and 21 return device build fields.
 * Id 9 assembles an ImmutableSequence of sixteen f63 specs. Any id outside 0 to 28, negatives
 * included, falls to the default and gets a new rn3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class ProviderFactory implements ValueProvider {
   public final int id;

   public ProviderFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object get() {
      // The id never changes after construction, so one instance always yields the same kind of
      // value, though usually a fresh object each time.
      switch(this.id) {
      case 0:
         return new ads_mobile_sdk.y61();
      case 1:
         return BufferDefaults.create(0, 7, null);
      case 2:
         return new RequestTracker();
      case 3:
         return new SizedCache(12, (byte)0);
      case 4:
         return new StateRecorder();
      case 5:
         return new ads_mobile_sdk.cu2();
      case 6:
         return new ads_mobile_sdk.da3();
      case 7:
         return new TaskQueue();
      case 8:
         return new ConfigStore();
      // Each f63 takes two opaque strings followed by zero or more parameter classes; spec2 and
      // moreSpecs[1] take no classes at all.
      case 9: {
         // encoded method specs, each with its parameter types
         ads_mobile_sdk.f63 spec1 = new ads_mobile_sdk.f63("/iMqhEhGXqRFUB6tlaqkbw8fgrzL02gzpuaKYB0YqinLbD7/pI7KNSPLwe1kV575",
                 "oI2WdFU6aSQ0jAdezU/3uobYZiLYjSeOo3ACPhWOoc0=", Context.class);
         ads_mobile_sdk.f63 spec2 = new ads_mobile_sdk.f63("sc8Bez6OR+wtQU/l20HkcfvStLzmjjrfDJM83BLx85VppsAnAcuz0C3l6+Ld18N+",
                 "vHXW/dSNdGkprR7WWryIiCJGgCJC5eTyWz74hmOfCus=");
         ads_mobile_sdk.f63 spec3 = new ads_mobile_sdk.f63("AoI/Z1AdRTmkZhHgQdCx9xdvfkDUOPi26yIXcx1xOv9TG/TmYyTMAoSdqyjbZzHB",
                 "byYQXHis65N3i8ZY05dRF/B0kaQP/zoN28E2U3JVMEQ=", NetworkCapabilities.class, Long.class,
                 Long.class);
         ads_mobile_sdk.f63 spec4 = new ads_mobile_sdk.f63("flYKralSDFqrRQO7iCseLUSngIfrMPrE07Auw8bg/ih5aJ5YheovFgLv1WzZw31d",
                 "vaggVj55BLTKAuDNTTgMoC8yC5OGqMdr68hF5XvBUbY=", String.class);
         ads_mobile_sdk.f63 spec5 = new ads_mobile_sdk.f63("6ospyh+s/Rzj7FVk9THHK45V9fv0794aNJLqV+xJi38vgWKpr1ZoKQVLakg37QSX",
                 "1ExyR2oTF6Ux+udrYUlSWEz3JeelMdHmBTiSNdbn51Q=", View.class, Activity.class);
         ads_mobile_sdk.f63 spec6 = new ads_mobile_sdk.f63("v/irW0JOyXD/mgFkMr68MElV0JpFxnoDMa9ohg95Q1JFQvzlC8wSHXLkBGDSaXL/",
                 "tRM5lgPNXwmAtAF1ahatYBi/sel0tUco4QGeNc9xm+g=", DisplayMetrics.class, View.class);
         // Varargs tail for ImmutableSequence.of, which takes six specs directly; this array holds
         // the remaining ten.
         ads_mobile_sdk.f63[] moreSpecs = new ads_mobile_sdk.f63[10];
         moreSpecs[0] = new ads_mobile_sdk.f63("TlDc8nGtV5i5HLtPSTRJviuqBPbfp6YFJtKasN+vglL4IkmXAW00ftijBOYzNaJ9",
                 "OrOtbczTm0jp216XUC1bCWnJ0fFhOYiqucfFtvMIiTI=", Long[].class, Integer.class);
         moreSpecs[1] = new ads_mobile_sdk.f63("G6Es0C77g6rlx90GgPV25hU/jS3WgavngEbxtM18ivLw+X7boN/DJqXCKHQG44x4",
                 "BgoyTVd7WzR8QYmovcWsLtEUDZPnIv4UXk4pKz+qedY=");
         moreSpecs[2] = new ads_mobile_sdk.f63("HFc9BfkGwwCxSl17z8Xf3cf2TUnMHgP5eSASCpydW9nFzd4arlfxcAo0sAT36UxF",
                 "H0PKak+hIwStb/HAK6S7HUT5lpxKWax30+Bi4se5kNl=", Context.class, Integer.class);
         moreSpecs[3] = new ads_mobile_sdk.f63("ee1jc+8NBSVAl9OExJcVRTwv+plL0Iy69FCE6Yx8F+GjR+v4lDH+ocizPm8vmx4v",
                 "FZSVTnku4RuPrCRfw5BEpEB9NajIzKnpSVrmD7jH22A=", Integer.class, Context.class, Boolean.class);
         ads_mobile_sdk.f63 spec11 = new ads_mobile_sdk.f63("LXAGrDyq8uBR9lvZJYWAysh5P0qouDBaMfI0xZ70q2YxRm2wvGpCcvFr+c6FaGMk",
                 "eGJT9CdMpeNLCsYGnC6x8Hz6Uym+8x0ExZW22Gs8DPI=", Context.class);
         ads_mobile_sdk.f63 spec12 = new ads_mobile_sdk.f63("qCo/Wqxl7L9zwjc0iM9amQg7zL9u8rjs8rcGhazq0fnwv1K9VuI+/bqLo++GPZQs",
                 "m1l/Ed/czZ2L6IAC8XfOYpXQABjunb65PtxULj01E/Y=", Context.class);
         ads_mobile_sdk.f63 spec13 = new ads_mobile_sdk.f63("IXorfg+Nbx0hDwqbWRiYwLgrt4YXfpamKgZy1XpkECay8DfCcoGadxEJireDy0DN",
                 "Xwuf3PUSNKlxF2v17wyqCRsfRPS4OX+Ly1fwvUUAmiw=", MotionEvent.class, DisplayMetrics.class);
         // Slots 4 to 9 are filled after spec11 to spec16 are built, so the final sequence runs
         // spec1 to spec6, moreSpecs[0] to [3], then spec11 to spec16.
         moreSpecs[4] = spec11;
         ads_mobile_sdk.f63 spec14 = new ads_mobile_sdk.f63("VdziiBjAZXOVT0kD+N4+c4vQx7ti0Laa7nbvPHN+ohyV2LUCcHCx4QQavv/ahO4h",
                 "t14stIcIGMDoWrbZ8CjaBf4GZLucaYzz/xYRv6GCoW8=", MotionEvent.class, DisplayMetrics.class);
         ads_mobile_sdk.f63 spec15 = new ads_mobile_sdk.f63("hAPW52eA+Q+21GuTwHXaFupeb4PnI7icl5OS1y3Pn06Lz9BKFIk5ds7+iDRHGOxl",
                 "duR+H1wgA0YWLJgdOGYRSayhDFzswd/BKm9o2SVq6DM=", List.class);
         ads_mobile_sdk.f63 spec16 = new ads_mobile_sdk.f63("mle2s8YAwMmQf4ngMkrNv0n99qiagpWzxikCcE7aaWHYwRVzM54GnfvPzkiigYyj",
                 "Ug1NA4QrRZAF3GQfFl+pbhBu4qPKOT6uv37whxHsnbt=", InputEvent.class, Context.class);
         moreSpecs[5] = spec12;
         moreSpecs[6] = spec13;
         moreSpecs[7] = spec14;
         moreSpecs[8] = spec15;
         moreSpecs[9] = spec16;
         // Sixteen entries in the order above; changing the slot assignments changes the sequence
         // order.
         ImmutableSequence specs = ImmutableSequence.of(spec1, spec2, spec3, spec4, spec5, spec6, moreSpecs);
         // The sequence is checked before returning, as the build fields are for ids 19 and 21.
         Checks.requireProvided(specs);
         return specs;
      }
      case 10:
         return new ads_mobile_sdk.gp3();
      case 11:
         // Returned boxed, as is 1 for id 22; these ids yield numbers rather than objects.
         return Integer.valueOf(300000000);
      case 12:
         return new ads_mobile_sdk.i41();
      case 13:
         return new SignalCollector();
      case 14:
         // A fixed string literal, the same reference on every call.
         return "1.3.0";
      case 15:
         return new ads_mobile_sdk.k13();
      case 16:
         return new ads_mobile_sdk.g9();
      case 17:
         return new ads_mobile_sdk.kv2();
      case 18:
         return new SessionTracker();
      case 19: {
         // Read from the platform Build class at call time and passed through requireProvided
         // before returning.
         String fingerprint = Build.FINGERPRINT;
         Checks.requireProvided(fingerprint);
         return fingerprint;
      }
      case 20:
         // Ids 20, 24 and 25 return static fields of io0 instead of constructing anything.
         return ads_mobile_sdk.io0.a$1;
      case 21: {
         String host = Build.HOST;
         Checks.requireProvided(host);
         return host;
      }
      case 22:
         return Integer.valueOf(1);
      case 23:
         return new ClockSource();
      case 24:
         return ads_mobile_sdk.io0.a$2;
      case 25:
         return ads_mobile_sdk.io0.a;
      case 26:
         return new ads_mobile_sdk.ql2();
      case 27:
         // Built by a factory method instead of a constructor, like id 1.
         return DefaultsFactory.create();
      case 28:
         return new ads_mobile_sdk.rh0();
      default:
         // Reached for id 29 and every other unmatched id.
         return new ads_mobile_sdk.rn3();
      }
   }
}
