/*
 * Obtains a crypto engine for an algorithm through CryptoEngineFactory, with the provider order
 * fixed by type. Type 0 tries two named providers in order and then a call with no provider. Type
 * 1 makes that no-provider call directly. Any other type tries three named providers and throws if
 * none of them works.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;

public final class SecurityProviderChain {
    public final int type;
    public final CryptoEngineFactory factory;

    public SecurityProviderChain(CryptoEngineFactory factory, int type) {
        this.type = type;
        this.factory = factory;
    }

    public final Object getInstance(String algorithm) throws GeneralSecurityException {
        int type = this.type;
        CryptoEngineFactory factory = this.factory;
        switch (type) {
            case 0: {
                String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
                ArrayList<Provider> providers = new ArrayList<>();
                // Providers not installed on the device are skipped, so the list can be empty, and
                // the loop below then does nothing.
                for (int i = 0; i < 2; i++) {
                    Provider provider = Security.getProvider(providerNames[i]);
                    if (provider != null) {
                        providers.add(provider);
                    }
                }
                Exception firstError = null;
                for (Provider provider : providers) {
                    try {
                        // The first provider that succeeds wins; a failure moves on to the next
                        // one.
                        return factory.createInstance(algorithm, provider);
                    } catch (Exception e) {
                        if (firstError == null) {
                            firstError = e;
                        }
                    }
                }
                // Passing null leaves the provider choice to the factory, and any exception it
                // throws reaches the caller.
                return factory.createInstance(algorithm, null);
            }
            case 1:
                return factory.createInstance(algorithm, null);
            default: {
                String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                ArrayList<Provider> providers = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    Provider provider = Security.getProvider(providerNames[i]);
                    if (provider != null) {
                        providers.add(provider);
                    }
                }
                Exception firstError = null;
                for (Provider provider : providers) {
                    try {
                        return factory.createInstance(algorithm, provider);
                    } catch (Exception e) {
                        if (firstError == null) {
                            firstError = e;
                        }
                    }
                }
                // When no named provider is installed, or all of them fail, the exception carries
                // the first failure as its cause, or null if none was installed.
                throw new GeneralSecurityException("No good Provider found.", firstError);
            }
        }
    }
}
