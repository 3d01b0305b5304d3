/*
 * Checks the premium screen after logging in: the subscription plans and prices it lists, and
 * where its premium status comes from. An account whose server record has premium is shown as
 * active, and so is a confirmed RuStore purchase seeded into testPurchases before launch. A pay
 * click that RuStore refuses leaves premium off and only writes a log. Screen texts are matched
 * through visibleTexts, and the pay button is found by its price text.
 */
package ru.valronor.premium

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import ru.rustore.sdk.billingclient.testPurchases
import ru.valronor.R
import ru.valronor.testing.ProgramTest

/** The premium screen lists the subscriptions, both stores answer unpaid, the server's status is read. */
class PremiumScreenTest : ProgramTest() {

    /**
     * testPurchases is shared static state, so it is cleared after every test to keep seeded
     * purchases from reaching the next test.
     */
    @After
    fun noPurchases() = testPurchases.clear()

    @Test
    fun listsSubscriptionsAndAnUnpaidPurchaseLeavesPremiumOff() {
        launch()
        logIn("tester", "secret1")
        navController.navigate(R.id.premiumFragment)
        idleUntil { "Premium is not active" in visibleTexts() && "459,00" in visibleTexts() }
        // All three plans and their other two prices must show once the first price has appeared.
        assertTrue(visibleTexts().containsAll(listOf("RuStore: 1 месяц", "RuStore: 3 месяца", "RuStore: 6 месяцев", "1229,00", "2100,00")))

        payButton("459,00").performClick()

        // RuStore refuses the payment; the screen only logs it and premium stays off.
        idleUntil { ShadowLog.getLogsForTag("PremiumFragment").isNotEmpty() }
        // Premium must still be off after the refusal, and no purchase may have been recorded.
        assertTrue("Premium is not active" in visibleTexts())
        assertTrue(testPurchases.isEmpty())
    }

    @Test
    fun premiumOfTheAccountIsReadFromTheServer() {
        launch()
        // A different account, whose server record has premium active.
        logIn("valronor", "admin-pass")
        navController.navigate(R.id.premiumFragment)
        idleUntil { "Premium is active on your account" in visibleTexts() }
    }

    @Test
    fun aPaidRuStoreSubscriptionShowsPremium() {
        // Seeded before launch, so the billing client can report it when the screen checks the
        // purchases.
        testPurchases += Purchase("order-1", "fprem", PurchaseState.CONFIRMED, subscriptionToken = "token-1")
        launch()
        logIn("tester", "secret1")
        navController.navigate(R.id.premiumFragment)
        idleUntil { "Premium is active through RuStore" in visibleTexts() }
    }

    /**
     * Searches the window's views depth-first for a Button whose text is the price; checkNotNull
     * fails the test if none is shown.
     */
    private fun payButton(text: String): View {
        fun find(v: View): View? = when {
            v is Button && v.text == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(activity.window.decorView))
    }
}
