/*
 * Decides whether a feature is enabled from cached config, choosing which cache by whether either
 * of two store packages is installed. One branch reads the whitelist cache and the other reads the
 * force-install store, each under that holder's lock. With no config cached yet, the result is
 * false.
 */
package unnamed;

import android.content.Context;

public final class StoreAppChecker {
    public final AppContextProvider contextProvider;
    public final WhitelistProvider whitelistConfigProvider;
    public final FlowHolder forceInstallConfigProvider;

    public StoreAppChecker(AppContextProvider contextProvider, WhitelistProvider whitelistConfigProvider, FlowHolder forceInstallConfigProvider) {
        contextProvider.getClass();
        whitelistConfigProvider.getClass();
        forceInstallConfigProvider.getClass();
        this.contextProvider = contextProvider;
        this.whitelistConfigProvider = whitelistConfigProvider;
        this.forceInstallConfigProvider = forceInstallConfigProvider;
    }

    public final boolean isEnabled() {
        CheckResult result = null;
        Context context = this.contextProvider.app.context;
        // 2 is passed when neither package is installed and 1 otherwise. StoreTypes.ordinal maps
        // that value to the branch taken below.
        int storeType = StoreTypes.ordinal(!LoggerUtils.isPackageInstalled(context, "ru.vk.store.qa") && !LoggerUtils.isPackageInstalled(context, "ru.vk.store") ? 2 : 1);
        if (storeType != 0) {
            if (storeType == 1) {
                SynchronizedValue store = this.forceInstallConfigProvider.store;
                ForceInstallConfig config;
                synchronized (store) {
                    config = (ForceInstallConfig) store.value;
                }
                if (config != null) {
                    result = new CheckResult(config.enabled);
                }
            } else {
                // Any other mapped value goes to ErrorReporter2.unexpectedBranch, and if that call
                // returns, the result stays false.
                ErrorReporter2.unexpectedBranch();
            }
        } else {
            ConfigCache configCache = this.whitelistConfigProvider.configCache;
            WhitelistConfig config;
            synchronized (configCache) {
                config = configCache.value;
            }
            if (config != null) {
                result = new CheckResult(config.enabled);
            }
        }
        // A null result means the chosen cache held no config, which gives false.
        if (result != null) {
            return result.allowed;
        }
        return false;
    }
}
