/*
 * A Runnable that carries a test-suite activity and a banner view, and when run passes both to
 * Jf.c or Jf.d depending on kind.
 */
package unnamed;

import com.ironsource.Jf;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public final class TestSuiteActionRunnable implements Runnable {
    /**
     * A kind of 0 selects Jf.c. Every other value, negatives included, falls to the default branch
     * and Jf.d.
     */
    public final int kind;
    public final LevelPlayBannerAdView bannerView;
    public final TestSuiteActivity activity;

    public TestSuiteActionRunnable(TestSuiteActivity testSuiteActivity, LevelPlayBannerAdView levelPlayBannerAdView, int i) {
        this.kind = i;
        this.activity = testSuiteActivity;
        this.bannerView = levelPlayBannerAdView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LevelPlayBannerAdView levelPlayBannerAdView = this.bannerView;
        TestSuiteActivity testSuiteActivity = this.activity;
        switch (i) {
            case 0:
                Jf.c(testSuiteActivity, levelPlayBannerAdView);
                return;
            default:
                Jf.d(testSuiteActivity, levelPlayBannerAdView);
                return;
        }
    }
}
