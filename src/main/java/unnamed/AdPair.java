/*
 * Declares access to a pair of dependencies, one primary and one secondary.
 */
package unnamed;

import ads_mobile_sdk.PrimaryDependency;
import ads_mobile_sdk.SecondaryDependency;

public interface AdPair {
    PrimaryDependency first();

    SecondaryDependency second();
}
