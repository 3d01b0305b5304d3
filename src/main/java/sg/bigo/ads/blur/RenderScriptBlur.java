/*
 * Blurs one bitmap into another with RenderScript's intrinsic blur. On first use, prepare creates
 * the RenderScript context and blur script through initScript, sets the radius and builds fresh
 * input and output allocations from the given bitmap. blur then copies the source in, runs the
 * script into the output allocation and copies that to the destination. All four native objects
 * live in fields shared by these calls, and release destroys them, so prepare has to run again
 * before blur does any work.
 */
package sg.bigo.ads.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurEngine {
    public Allocation inputAllocation;
    public ScriptIntrinsicBlur blurScript;
    public RenderScript renderScript;
    public final Context context;
    public Allocation outputAllocation;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }

    /**
     * Once the context and script exist, only the radius changes; if creating them throws,
     * everything is released and false is returned. ScriptIntrinsicBlur accepts radii above 0 and
     * up to 25.
     */
    public final boolean initScript(float f2) {
        if (this.renderScript == null || this.blurScript == null) {
            try {
                RenderScript createNBase = RenderScript.create(this.context);
                this.renderScript = createNBase;
                this.blurScript = ScriptIntrinsicBlur.create(createNBase, Element.U8_4(createNBase));
            } catch (Exception unused) {
                release();
                return false;
            }
        }
        this.blurScript.setRadius(f2);
        return true;
    }

    @Override // sg.bigo.ads.blur.BlurEngine
    public final void blur(Bitmap bitmap, Bitmap bitmap2) {
        RenderScript renderScript = this.renderScript;
        if (renderScript != null && this.blurScript != null) {
            // Allocations are built here only when prepare has not made them; existing ones are
            // reused, so the bitmaps should match the size prepare saw.
            if (this.inputAllocation == null) {
                this.inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
            }
            if (this.outputAllocation == null) {
                this.outputAllocation = Allocation.createFromBitmap(this.renderScript, bitmap2);
            }
            // The input is refreshed on every call, since it may have been created from a
            // different bitmap.
            this.inputAllocation.copyFrom(bitmap);
            this.blurScript.setInput(this.inputAllocation);
            this.blurScript.forEach(this.outputAllocation);
            this.outputAllocation.copyTo(bitmap2);
        }
    }

    @Override // sg.bigo.ads.blur.BlurEngine
    public final boolean prepare(Bitmap bitmap, float f2) {
        if (!initScript(f2)) {
            return false;
        }
        // The last argument is USAGE_SCRIPT. Any earlier input and output allocations are
        // destroyed before being replaced.
        if (this.inputAllocation != null) {
            this.inputAllocation.destroy();
            this.inputAllocation = null;
        }
        if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
            this.outputAllocation = null;
        }
        Allocation createFromBitmap = Allocation.createFromBitmap(this.renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        this.inputAllocation = createFromBitmap;
        // The output takes the input's type, so both share its size and pixel element.
        this.outputAllocation = Allocation.createTyped(this.renderScript, createFromBitmap.getType());
        return true;
    }

    @Override // sg.bigo.ads.blur.BlurEngine
    public final void release() {
        ScriptIntrinsicBlur scriptIntrinsicBlur = this.blurScript;
        if (scriptIntrinsicBlur != null) {
            scriptIntrinsicBlur.destroy();
            // Each field is nulled after its destroy so initScript and blur see the object as
            // gone.
            this.blurScript = null;
        }
        RenderScript renderScript = this.renderScript;
        if (renderScript != null) {
            renderScript.destroy();
            this.renderScript = null;
        }
        Allocation allocation = this.inputAllocation;
        if (allocation != null) {
            allocation.destroy();
            this.inputAllocation = null;
        }
        Allocation allocation2 = this.outputAllocation;
        if (allocation2 != null) {
            allocation2.destroy();
            this.outputAllocation = null;
        }
    }
}
