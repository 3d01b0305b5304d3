/*
 * Decides whether a deeplink string can be handled by validating it before asking a policy object,
 * and checks whether either of two app packages is installed. resolveDeeplink logs the request and
 * turns failures into a FailureResult instead of throwing, so callers get back either a Boolean or
 * a failure object. isSberAppInstalled returns false at once when the config value is null, and
 * otherwise probes the two package names through PackageUtils.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Serializable;

public final class SbolPayDeeplinkResolver {
    public final Logger logger;
    public final SbolDeepLinkPolicy sbolDeepLinkPolicy;
    public final SbolUrlParser sbolUrlParser;
    public final SbolDelegate sbolDelegate;
    public final PackageContext packageContext;
    public final SbolValidator sbolValidator;
    public final Config config;

    public SbolPayDeeplinkResolver(SbolDelegate sbolDelegate, SbolDeepLinkPolicy sbolDeepLinkPolicy, SbolUrlParser sbolUrlParser, PackageContext packageContext, SbolValidator sbolValidator, Config config, LoggerFactory loggerFactory) {
        this.sbolDelegate = sbolDelegate;
        this.sbolDeepLinkPolicy = sbolDeepLinkPolicy;
        this.sbolUrlParser = sbolUrlParser;
        this.packageContext = packageContext;
        this.sbolValidator = sbolValidator;
        this.config = config;
        this.logger = loggerFactory.create("SbolPayDeeplinkResolver");
    }

    /**
     * A string that fails validation resolves to Boolean.FALSE without consulting the policy. A
     * throw from validation or resolution becomes a FailureResult; when
     * ResultSupport.exceptionOrNull reports an error, it is wrapped in DeeplinkResolveException
     * and thrown, and the outer catch turns that into the returned FailureResult. A non-Boolean
     * result from the policy also ends up as a FailureResult, through the ClassCastException from
     * the cast.
     */
    public final Serializable resolveDeeplink(String str) {
        Logger logger = this.logger;
        Serializable result;
        try {
            LoggerUtils.log(logger, new ResolveDeeplink(str, 7));
            Object resolved;
            try {
                resolved = this.sbolValidator.isValid(str) ? sbolDeepLinkPolicy.resolve(str, null) : Boolean.FALSE;
            } catch (Throwable th) {
                resolved = new FailureResult(th);
            }
            Throwable error = ResultSupport.exceptionOrNull(resolved);
            if (error != null) {
                throw new DeeplinkResolveException(error);
            }
            result = (Boolean) resolved;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        if (ResultSupport.exceptionOrNull(result) != null) {
            int errorCode = ErrorCodes.value;
        }
        return result;
    }

    /**
     * Each lookup throws NameNotFoundException when its package is missing, so reaching the final
     * return means one of the two lookups completed without throwing.
     */
    public final boolean isSberAppInstalled() {
        if (this.config.value == null) {
            return false;
        }
        PackageContext packageContext = this.packageContext;
        Context context = packageContext.context;
        String alphaPackage = "ru." + new String(new char[]{'s', 'b', 'e', 'r'}) + "bankmobile_alpha";
        String releasePackage = "ru." + new String(new char[]{'s', 'b', 'e', 'r'}) + "bankmobile";
        // The release build is looked up first, the alpha build only when it is missing.
        try {
            PackageUtils.checkPackage(context, releasePackage);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                PackageUtils.checkPackage(context, alphaPackage);
            } catch (PackageManager.NameNotFoundException e1) {
                return false;
            }
        }
        return true;
    }
}
