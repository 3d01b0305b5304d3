/*
 * Value holder for a privacy sheet's title, subtitle, action list and footer strings. equals,
 * hashCode and toString all cover the same five fields, so equal instances hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class PrivacySheetParams {
    public final ArrayList actions;
    public final String footerText;
    public final String footerTitle;
    public final String subtitle;
    public final String title;

    public PrivacySheetParams(String title, String subtitle, ArrayList actions, String footerTitle, String footerText) {
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.footerTitle = footerTitle;
        this.footerText = footerText;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacySheetParams) {
                PrivacySheetParams privacySheetParams = (PrivacySheetParams) obj;
                // Every field is compared with equals, so all five must be non-null. The actions
                // lists match only when they hold equal elements in the same order.
                if (this.title.equals(privacySheetParams.title) && this.subtitle.equals(privacySheetParams.subtitle) && this.actions.equals(privacySheetParams.actions) && this.footerTitle.equals(privacySheetParams.footerTitle) && this.footerText.equals(privacySheetParams.footerText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from title's hash times 31, then folds in subtitle, actions and footerTitle with
        // multiplier 31. footerText's hash is added to the folded value last.
        int hashAppend = HashCodes.hashAppend(this.title.hashCode() * 31, 31, this.subtitle);
        return this.footerText.hashCode() + HashCodes.hashAppend(HashCodes.hashAppendList(this.actions, hashAppend, 31), 31, this.footerTitle);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as PrivacySheetParams(title=..., subtitle=..., actions=[...],
        // footerTitle=..., footerText=...).
        StringBuilder sb = new StringBuilder("PrivacySheetParams(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", footerTitle=");
        sb.append(this.footerTitle);
        sb.append(", footerText=");
        return StringBuilders.appendAndClose(sb, this.footerText, ')');
    }
}
