package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ToggleState {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean quaternaryFlag;
    public final boolean tertiaryFlag;
    public final List entries;

    public ToggleState(boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag, boolean quaternaryFlag, ArrayList entries) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
        this.quaternaryFlag = quaternaryFlag;
        this.entries = Collections.unmodifiableList(new ArrayList(entries));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToggleState.class != obj.getClass()) {
            return false;
        }
        ToggleState toggleState = (ToggleState) obj;
        if (this.primaryFlag != toggleState.primaryFlag || this.secondaryFlag != toggleState.secondaryFlag || this.tertiaryFlag != toggleState.tertiaryFlag || this.quaternaryFlag != toggleState.quaternaryFlag) {
            return false;
        }
        return this.entries.equals(toggleState.entries);
    }

    @Override
    public final int hashCode() {
        return ((((((((this.primaryFlag ? 1 : 0) * 31) + (this.secondaryFlag ? 1 : 0)) * 31) + (this.tertiaryFlag ? 1 : 0)) * 31) + (this.quaternaryFlag ? 1 : 0)) * 31) + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.primaryFlag);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.secondaryFlag);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.tertiaryFlag);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.quaternaryFlag);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.entries);
        sb.append('}');
        return sb.toString();
    }
}
