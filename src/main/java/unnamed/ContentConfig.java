/*
 * Holds one immutable snapshot of the user's preferences as a screen state, with equality based on
 * field values. The constructor rejects a null theme or language and stores all nine values.
 * equals, hashCode and toString each cover the same nine fields in the same order.
 */
package unnamed;

/**
 * Loaded content state holding the user's preferences.
 */
public final class ContentConfig implements ScreenState {
    public final ThemeOption theme;
    public final boolean isDynamicColorEnabled;
    public final AppLanguage language;
    /**
     * Boxed, so it can hold null as well as true or false. hashCode counts null as 0, and equals
     * compares it through Objects2.equal.
     */
    public final Boolean isNotificationsPermissionGranted;
    public final boolean isNotificationsEnabled;
    /**
     * May be null, because the constructor does not check it. hashCode then adds 0 for it, and
     * equals compares it by reference.
     */
    public final MediaStoreInstallTimeSpec installMethod;
    public final boolean isModdedAPKInstalled;
    public final boolean isSharedServicePermissionsGranted;
    public final boolean isExternalModsEnabled;

    public ContentConfig(ThemeOption theme, boolean isDynamicColorEnabled, AppLanguage language,
            Boolean isNotificationsPermissionGranted, boolean isNotificationsEnabled,
            MediaStoreInstallTimeSpec installMethod, boolean isModdedAPKInstalled,
            boolean isSharedServicePermissionsGranted, boolean isExternalModsEnabled) {
        // getClass() is called only so that a null theme or language throws NullPointerException
        // at construction. The other reference fields may be null.
        theme.getClass();
        language.getClass();
        this.theme = theme;
        this.isDynamicColorEnabled = isDynamicColorEnabled;
        this.language = language;
        this.isNotificationsPermissionGranted = isNotificationsPermissionGranted;
        this.isNotificationsEnabled = isNotificationsEnabled;
        this.installMethod = installMethod;
        this.isModdedAPKInstalled = isModdedAPKInstalled;
        this.isSharedServicePermissionsGranted = isSharedServicePermissionsGranted;
        this.isExternalModsEnabled = isExternalModsEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentConfig)) {
            return false;
        }
        ContentConfig other = (ContentConfig) o;
        // theme, language and installMethod are compared with !=, so they match only when both
        // configs hold the very same instances.
        if (theme != other.theme) {
            return false;
        }
        if (isDynamicColorEnabled != other.isDynamicColorEnabled) {
            return false;
        }
        if (language != other.language) {
            return false;
        }
        // The nullable Boolean goes through Objects2.equal rather than !=, unlike the other
        // reference fields.
        if (!Objects2.equal(isNotificationsPermissionGranted, other.isNotificationsPermissionGranted)) {
            return false;
        }
        if (isNotificationsEnabled != other.isNotificationsEnabled) {
            return false;
        }
        if (installMethod != other.installMethod) {
            return false;
        }
        if (isModdedAPKInstalled != other.isModdedAPKInstalled) {
            return false;
        }
        if (isSharedServicePermissionsGranted != other.isSharedServicePermissionsGranted) {
            return false;
        }
        return isExternalModsEnabled == other.isExternalModsEnabled;
    }

    @Override
    public final int hashCode() {
        // Builds the hash one field at a time, multiplying by 31 between steps and folding
        // booleans in through HashCodes.combine. It follows the order equals uses, and a null in
        // either nullable field contributes 0.
        int hash = HashCodes.combine(theme.hashCode() * 31, 31, isDynamicColorEnabled);
        int withLanguage = (language.hashCode() + hash) * 31;
        Boolean granted = this.isNotificationsPermissionGranted;
        int hash2 = HashCodes.combine((withLanguage + (granted == null ? 0 : granted.hashCode())) * 31, 31, isNotificationsEnabled);
        MediaStoreInstallTimeSpec method = this.installMethod;
        int hash3 = HashCodes.combine(HashCodes.combine((hash2 + (method != null ? method.hashCode() : 0)) * 31, 31, isModdedAPKInstalled), 31, isSharedServicePermissionsGranted);
        return Boolean.hashCode(this.isExternalModsEnabled) + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Content(theme=");
        builder.append(theme);
        builder.append(", isDynamicColorEnabled=");
        builder.append(isDynamicColorEnabled);
        builder.append(", language=");
        builder.append(language);
        builder.append(", isNotificationsPermissionGranted=");
        builder.append(isNotificationsPermissionGranted);
        builder.append(", isNotificationsEnabled=");
        builder.append(isNotificationsEnabled);
        builder.append(", installMethod=");
        builder.append(installMethod);
        builder.append(", isModdedAPKInstalled=");
        // The last three boolean fields and the closing parenthesis are appended through
        // ToStringUtils helpers. The result keeps the "Content(name=value, ...)" layout begun
        // above.
        ToStringUtils.appendTwo(builder, isModdedAPKInstalled, ", isSharedServicePermissionsGranted=", isSharedServicePermissionsGranted, ", isExternalModsEnabled=");
        return ToStringUtils.appendLast(builder, isExternalModsEnabled, ")");
    }
}
