package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ElementList extends ChainNodeBase {

    public final ArrayList items;

    public ElementList(ArrayList list) {
        this.items = list;
    }

    @Override
    public final ExecutionResult resolve(CommandContext ctx, CommandInfo entry) {
        ArrayList items = this.items;
        for (Object item : items) {
            Base cmd = (Base) item;
            ExecKey ownerExec;
            if (cmd instanceof ExecKey) {
                ownerExec = (ExecKey) cmd;
            } else if (cmd instanceof BindingCondition) {
                ownerExec = ((BindingCondition) cmd).ownerExec;
            } else {
                ownerExec = null;
            }
            if (ownerExec != null) {
                List<String> keys = Arrays.asList(ownerExec.key);
                if (keys != null) {
                    for (String key : keys) {
                        ctx.storage.put(key, null);
                    }
                }
            }
            cmd.resolve(ctx, entry);
        }
        return new ExecutionResult(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        ElementList ElementList = (ElementList) o;

        return items.equals(ElementList.items);
    }

    @Override
    public final int hashCode() {
        int result = ElementList.class.hashCode();
        result = 31 * result + items.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return TextFormatter.format("Pw==\n", "BHhiKSkBgNQ=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(TextUtils.join(StringFog.decrypt("", ""), items)));
    }
}
