/*
 * Runs one of many unrelated suspend blocks through a single resumable object: caseIndex picks the
 * block in invokeSuspend, and resumeState records how far that block has got. A caller goes
 * through invoke, which builds a fresh instance with create and starts it with q49.a as the
 * initial result. create copies caseIndex and the captured first and second values into that
 * instance. Inside a block, resumeState is set before each suspending call, so that when the call
 * returns ci1.COROUTINE_SUSPENDED the block returns it too. The later resume re-enters the same
 * branch with the call's result. Blocks that must keep a local across a suspension park it in
 * first and read it back on resume.
 */
package unnamed

import android.content.ClipData
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.widget.RelativeLayout
import androidx.compose.ui.R
import androidx.webkit.Profile
import androidx.webkit.WebViewFeature
import com.google.android.gms.ads.AdError
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function2

/**
 * Coroutine body shared by several suspend blocks; [caseIndex] selects the block that runs,
 * [resumeState] is the label of the hand-written state machine.
 */
class SuspendWorkLambda2 : lg8, Function2<Any?, Any?, Any?> {

    /**
     * Step label of the running block. It is 0 on a fresh instance and then holds the value of the
     * step whose suspending call is pending. A value a block does not expect leads to n5b.g with
     * the resume-before-invoke message and a null result. invoke runs a copy made by create, so
     * the label of the object it is called on stays 0.
     */
    @JvmField
    var resumeState: Int = 0

    /**
     * Fixed per instance, and create passes it on unchanged, so a copy runs the same block as its
     * source. Values 0 to 28 have their own branch in invokeSuspend; every other value, 29
     * included, runs the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because blocks 16, 19 and 24 store a local here across a suspension. create also
     * sets it to the invoke argument for blocks 2 and 29. The three-argument constructor leaves it
     * null.
     */
    @JvmField
    var first: Any? = null

    /**
     * Captured input of the block, never changed after construction. Its expected type depends on
     * caseIndex and is checked only by the casts inside each branch.
     */
    @JvmField
    val second: Any?

    constructor(completion: ig1?, listener: zg9?, outcome: m7b?) : super(2, completion) {
        // Block 22 skips its work when the listener stored in first is null.
        caseIndex = 22
        first = listener
        second = outcome
    }

    /**
     * General form used by create for every index without a special case; both values keep their
     * positions.
     */
    constructor(first: Any?, second: Any?, completion: ig1?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * first stays null here. create uses this form for blocks whose first is set afterwards, or is
     * used only to park a local.
     */
    constructor(second: Any?, completion: ig1?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
    }

    /**
     * Argument order differs from field order: the profile goes to second and the holder to first.
     * create for block 27 passes them back in the same swapped order.
     */
    constructor(profile: Profile?, webViewHolder: ads_mobile_sdk.yq3?, completion: ig1?) : super(2, completion) {
        caseIndex = 27
        first = webViewHolder
        second = profile
    }

    /**
     * Builds the instance that actually runs; value is the first invoke argument, and only blocks
     * 2 and 29 keep it. Blocks 16, 19 and 24 start with first null because each writes first
     * before reading it. Every other block gets the captured first copied over.
     */
    override fun create(value: Any?, completion: ig1): ig1 = when (caseIndex) {
        // These blocks receive their scope as the first value
        2, 29 -> SuspendWorkLambda2(second, completion, caseIndex).also { it.first = value }
        16, 19, 24 -> SuspendWorkLambda2(second, completion, caseIndex)
        // These casts restore the types the dedicated constructors declare. A first or second of
        // another non-null type throws ClassCastException here.
        22 -> SuspendWorkLambda2(completion, first as zg9?, second as m7b?)
        27 -> SuspendWorkLambda2(second as Profile?, first as ads_mobile_sdk.yq3?, completion)
        else -> SuspendWorkLambda2(first, second, completion, caseIndex)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument must be the completion; any other type throws ClassCastException
        // before the block starts.
        val lambda = create(p1, p2 as ig1) as SuspendWorkLambda2
        // For block 26 the block's own return value is dropped. The caller therefore gets the
        // suspension marker even when invokeSuspend returned null.
        if (caseIndex == 26) {
            // Collecting this flow never completes normally
            lambda.invokeSuspend(q49.a)
            return ci1.COROUTINE_SUSPENDED
        }
        // Every other block returns whatever invokeSuspend returns: the suspension marker, a final
        // value, or null after the n5b.g path.
        return lambda.invokeSuspend(q49.a)
    }

    /**
     * Re-entered once per resume with the awaited call's result. Each branch hands result to s19.X
     * before anything else, both on first entry and on resume. Blocks 10 and 24 return the value
     * of a suspending call directly, so any marker passes through without a check.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val unit = q49.a
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val clipboard = first as bx0
                        val entry = second as f86
                        // ClipData.newPlainText takes the label first, so entry.b becomes the clip
                        // label and entry.a the copied text.
                        val clip = ClipData.newPlainText(entry.b, entry.a)
                        // The label moves to 1 although setPrimaryClip is not a suspending call.
                        // The branch falls through to the unit result at once, and state 1 only
                        // serves a repeated resume.
                        resumeState = 1
                        (clipboard as ei).a.a().setPrimaryClip(clip)
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            1 -> {
                val unit = q49.a
                // context is compared by identity with the view's composition-context tag. The tag
                // is cleared only while it still refers to this same object, so a tag replaced by
                // another context is left alone.
                val context = first as w47
                val view = second as View
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        try {
                            resumeState = 1
                            // If su2.w suspends, the tag stays in place until the resume reaches
                            // state 1. Cleanup runs only once the call has finished or failed.
                            if (su2.w(context.u, ro1(2, 5, null), this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            if (lr9.a(view) === context) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw e
                        }
                    }
                    // A failure delivered on resume takes the same cleanup path before rethrowing.
                    1 -> try {
                        s19.X(result)
                    } catch (e: Throwable) {
                        if (lr9.a(view) === context) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Normal completion, with or without a suspension, clears the tag the same way.
                if (lr9.a(view) === context) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                unit
            }

            2 -> {
                // The view model is the captured second; the first that create stores for this
                // block is not read here.
                val viewModel = second as bc9
                val suspended = ci1.COROUTINE_SUSPENDED
                if (resumeState != 0 && resumeState != 1) {
                    n5b.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The try covers both the request and the cast to t70. A thrown exception, or a
                // response of another type, becomes a zd7 value instead of escaping.
                var outcome: Any? = try {
                    val response = if (resumeState != 0) {
                        s19.X(result)
                        result
                    } else {
                        s19.X(result)
                        val repository = viewModel.b as y4a
                        resumeState = 1
                        val api = repository.a
                        val request = v69(repository, 12)
                        val loaded = api.a(cp1(api, request, null, 6), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded
                    }
                    response as t70
                } catch (e: Throwable) {
                    zd7(e)
                }
                // gj9.b sees the raw outcome, a wrapped failure included, before any mapping.
                gj9.b(outcome)
                // Only a success is mapped; a zd7 passes through unchanged and is wrapped in ae7
                // as well.
                if (outcome !is zd7) {
                    val entries = (outcome as t70).c
                    // The capacity comes from a21.n(entries, 10), and the new list replaces the
                    // response in outcome.
                    val items = ArrayList<Any?>(a21.n(entries, 10))
                    outcome = items
                    val size = entries.size
                    var i = 0
                    while (i < size) {
                        val entry = entries[i] as l70
                        i++
                        val selected = ((viewModel.e as dh8).value as Set<*>).contains(entry.d)
                        items.add(am7(entry.a, entry.b.toString(), entry.d, entry.c, selected))
                    }
                }
                ae7(outcome)
            }

            3 -> {
                val session = first as k3a
                val suspended = ci1.COROUTINE_SUSPENDED
                val response: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // Without an invoice id the block stops with n5b.g and returns null before
                        // any request is sent.
                        val invoiceId = session.a.h
                        if (invoiceId == null) {
                            n5b.g("There is no invoice id in current paylib state.")
                            return null
                        }
                        val client = session.b
                        val phone = second as String
                        // Keep only digits and '+' of the phone number
                        val builder = StringBuilder()
                        // Example: "+1 (555) 010-0000" becomes "+15550100000"; spaces, brackets
                        // and dashes are dropped.
                        for (i in 0 until phone.length) {
                            val c = phone[i]
                            if (Character.isDigit(c) || c == '+') {
                                builder.append(c)
                            }
                        }
                        resumeState = 1
                        // The request takes the invoice id and the filtered number wrapped in we6.
                        response = client.b(invoiceId, we6(builder.toString()), this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        s19.X(result)
                        response = result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val confirmation = response as no6
                // A non-null d is the only normal result; every other response ends in an
                // exception.
                val constraints = confirmation.d
                if (constraints != null) {
                    return constraints
                }
                val error = confirmation.c
                val meta = confirmation.b
                val codes = k3a.c
                // error.c is tested against each range in k3a.c through kz3.d. A null error or a
                // null code never matches.
                val matched = codes.any { range ->
                    val code = error?.c
                    code != null && (range as kz3).d(code)
                }
                if (!matched) {
                    // Codes outside every range, and missing codes, throw the exception that i3a.f
                    // builds from the error and meta.
                    throw i3a.f(error, meta)
                }
                // A code inside a range throws wc6, built from the error's a, c and b and from
                // meta.a.
                throw wc6(error?.a, error?.c, error?.b, meta.a)
            }

            4 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                val outcome: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // The cache manager is the current value of k2a.d. When it is null, the
                        // block returns a wrapped IllegalStateException without suspending.
                        val cacheManager = (first as k2a).d.value as g75?
                        if (cacheManager == null) {
                            outcome = zd7(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
                        } else {
                            val files = (second as f79).n
                            resumeState = 1
                            // When this call does not suspend, its return value becomes the
                            // outcome as it is.
                            outcome = cacheManager.e(files, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        s19.X(result)
                        // On resume the result is cast to ae7 and its b is taken out, so the block
                        // returns a fresh ae7 around that inner value.
                        outcome = (result as ae7).b
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                ae7(outcome)
            }

            5 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // The renderer is given the captured layout, and the block returns q49.a
                        // once the call completes.
                        val renderer = first as ads_mobile_sdk.mt0
                        val layout = second as RelativeLayout
                        resumeState = 1
                        if (renderer.a(layout, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            6 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // adLoader is the d member of the captured vs2. Block 9 sends the same
                        // kind of bv0, built with a CancellationException in place of this event.
                        val adLoader = (first as ads_mobile_sdk.vs2).d
                        val event = second as ads_mobile_sdk.cp2
                        val action = ads_mobile_sdk.bv0(17, 4, null, event)
                        resumeState = 1
                        if (adLoader.a(action, null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            7 -> {
                val unit = q49.a
                val message = second as ConsoleMessage
                val suspended = ci1.COROUTINE_SUSPENDED
                val enabled: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // A null b on the captured gx0 ends the block at once with q49.a, with no
                        // flag check and no logging.
                        val flags = (first as ads_mobile_sdk.gx0).b ?: return unit
                        resumeState = 1
                        // d91.a decides whether console output is forwarded. Its result must be a
                        // Boolean, as the cast below requires.
                        enabled = ads_mobile_sdk.d91.a(flags, this)
                        if (enabled === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        s19.X(result)
                        enabled = result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (enabled as Boolean) {
                    val text = message.message()
                    // Messages whose text is null are dropped even when forwarding is on.
                    if (text != null) {
                        val trimmed = wc8.a1(1000, text)
                        val level = message.messageLevel()
                        val line = trimmed + " -- From line " + message.lineNumber() + " of " + message.sourceId()
                        // A null level gives -1; otherwise the index comes from the vma switch
                        // table at the level's ordinal.
                        val levelIndex = if (level == null) {
                            -1
                        } else {
                            vma.`$SwitchMap$android$webkit$ConsoleMessage$MessageLevel`[level.ordinal]
                        }
                        // Index 1 goes to nw.a(line, null), 2 to nw.c, and 3 to nw.b. Every other
                        // index, -1 included, goes to nw.a with the extra argument 6.
                        if (levelIndex != 1) {
                            if (levelIndex != 2) {
                                if (levelIndex != 3) {
                                    ads_mobile_sdk.nw.a(line, null, 6)
                                } else {
                                    ads_mobile_sdk.nw.b(line, null)
                                }
                            } else {
                                ads_mobile_sdk.nw.c(line, null)
                            }
                        } else {
                            ads_mobile_sdk.nw.a(line, null)
                        }
                    }
                }
                unit
            }

            8 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val tracker = first as ads_mobile_sdk.sb
                        // The captured set is passed as it is to sb.a$1 together with the tracker.
                        val values = second as Set<*>
                        resumeState = 1
                        if (ads_mobile_sdk.sb.`a$1`(tracker, values, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            9 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val adLoader = (first as ads_mobile_sdk.vs2).d
                        // Same dispatch as block 6, carrying a CancellationException as the
                        // payload.
                        val cause = second as CancellationException
                        val action = ads_mobile_sdk.bv0(17, 4, null, cause)
                        resumeState = 1
                        if (adLoader.a(action, null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            // No suspension check here: the result of loader.a, marker or value, is returned as it
            // is. A later resume returns the awaited result unchanged.
            10 -> when (resumeState) {
                0 -> {
                    s19.X(result)
                    val loader = first as ads_mobile_sdk.jx1
                    // The request is built from the captured da4 by bw2.a, and false is passed as
                    // the loader's second argument.
                    val request = ads_mobile_sdk.bw2.a(second as da4)
                    resumeState = 1
                    loader.a(request, false, this)
                }
                1 -> {
                    s19.X(result)
                    result
                }
                else -> {
                    n5b.g("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            11 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                val response: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val client = (first as ads_mobile_sdk.hr1).c
                        val request = second as ads_mobile_sdk.h21
                        resumeState = 1
                        // fnb.b gets the client and the request, with null and 30 as extra
                        // arguments; its result must be an m7b.
                        response = fnb.b(client, request, null, this, 30)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        s19.X(result)
                        response = result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = response as m7b
                // A success with a non-null body d returns that body converted by gv2.a. A success
                // without a body, and an av0, both give null.
                if (outcome is ads_mobile_sdk.hv0) {
                    val body = (outcome.b as ads_mobile_sdk.j21).d
                    if (body != null) {
                        return ads_mobile_sdk.gv2.a(body)
                    }
                } else if (outcome !is ads_mobile_sdk.av0) {
                    // Any other m7b subtype calls kw9.c; if that returns, the block returns null
                    // as well.
                    kw9.c()
                }
                null
            }

            12 -> {
                val unit = q49.a
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val controller = first as ads_mobile_sdk.iw1
                        // Only whether the container is present matters; the group itself is not
                        // used.
                        val hasContainer = (second as ViewGroup?) != null
                        resumeState = 1
                        // Work happens only when state.j is non-null, state.a equals 6 and g.k()
                        // yields an identifier. Otherwise the block ends with q49.a, although the
                        // label was already set to 1.
                        val state = controller.c
                        if (state.j != null && state.a == 6) {
                            val identifier = controller.g.k()
                            if (identifier != null && controller.f.a(this, identifier, hasContainer) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            13 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val handler = first as ads_mobile_sdk.cg0
                        val value = (second as x7).I
                        resumeState = 1
                        if (ads_mobile_sdk.cg0.a(handler, value, null, false, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            14 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val dispatcher = (first as ads_mobile_sdk.ks0).F
                        val target = second as ads_mobile_sdk.xu
                        // The dispatcher is asked to perform CLOSE_AD on the captured target.
                        val action = ads_mobile_sdk.fs0.CLOSE_AD
                        resumeState = 1
                        if (dispatcher.a(target, action, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            15 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val loader = first as ads_mobile_sdk.ry0
                        // The ry0's a handles the captured string together with the ry0's own b.
                        val handler = loader.a
                        val source = loader.b
                        val value = second as String
                        resumeState = 1
                        if (handler.a(source, value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            16 -> {
                // session is a var because state 3 reads it back from first. tracker is taken from
                // session.g again on every entry.
                var session = second as ads_mobile_sdk.r62
                val tracker = session.g
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    // States 0 and 1 share one decision: state 0 asks f72.a whether tracking is
                    // active, and state 1 receives that answer from a resume.
                    0, 1 -> {
                        val active: Any?
                        if (resumeState == 0) {
                            s19.X(result)
                            resumeState = 1
                            active = ads_mobile_sdk.f72.a(tracker, this)
                            if (active === suspended) {
                                return suspended
                            }
                        } else {
                            s19.X(result)
                            active = result
                        }
                        // When active, a p3b event for the session is sent and the block ends in
                        // state 2, without touching the OMID session or the cache.
                        if (active as Boolean) {
                            val event = p3b(session)
                            resumeState = 2
                            if (ads_mobile_sdk.f72.a(tracker, event, this) === suspended) {
                                return suspended
                            }
                            return q49.a
                        }
                        val omidSession = session.i
                        // Without an OMID session, the cache step runs directly under state 5.
                        // With one, the session is finished, the delay is awaited, and the cache
                        // step runs under state 4.
                        if (omidSession == null) {
                            val cache = session.f.a
                            resumeState = 5
                            if (cache.a(this) === suspended) {
                                return suspended
                            }
                            return q49.a
                        }
                        // Finish the OMID session, then wait before the web view is destroyed
                        val omidManager = session.e
                        val errorReporter = omidManager.f
                        val finish = ads_mobile_sdk.h52(omidSession, 0)
                        // Only Exception is caught, and it is reported as "FinishOmidSession".
                        // After a caught failure the session is still cleared below, so it is not
                        // finished a second time.
                        try {
                            finish.invoke()
                        } catch (e: Exception) {
                            errorReporter.a("FinishOmidSession", e)
                        }
                        session.i = null
                        val flags: ads_mobile_sdk.ov = session.b as ads_mobile_sdk.qr0
                        // The default is 2 seconds, and the value read under the flag key replaces
                        // it. Its b is the duration handed to va3.D.
                        val defaultDelay = ch0.m0(2, ia2.SECONDS)
                        val delay = (flags.a(ea2(defaultDelay), "gads:omid:destroy_webview_delay", ads_mobile_sdk.fo.`a$18`) as ea2).b
                        // The session is parked in first because locals are rebuilt on each entry;
                        // state 3 reads it back from there.
                        first = session
                        resumeState = 3
                        if (va3.D(delay, this) === suspended) {
                            return suspended
                        }
                    }
                    3 -> {
                        session = first as ads_mobile_sdk.r62
                        s19.X(result)
                    }
                    // Final resumes of the three paths: 2 after the tracker event, 4 after the
                    // cache step that follows the delay, and 5 after the cache step when there was
                    // no OMID session.
                    2, 4, 5 -> {
                        s19.X(result)
                        return q49.a
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after the delay, either straight from state 0 when va3.D did not
                // suspend, or from state 3. first is cleared because the session no longer has to
                // outlive a suspension.
                val cache = session.f.a
                first = null
                resumeState = 4
                if (cache.a(this) === suspended) {
                    return suspended
                }
                q49.a
            }

            17 -> {
                val unit = q49.a
                // The AdError's code, message and domain are copied into ha5 and wrapped in w33
                // together with a fixed 4 and a fixed description.
                val error = second as AdError
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val reporter = (first as ads_mobile_sdk.ae3).c
                        val failure = w33(
                            4, "Error occurred to show a mediation Ad.",
                            ha5(error.code, error.message, error.domain)
                        )
                        resumeState = 1
                        // If the reporter suspends, the block suspends too and returns Unit once
                        // the report completes.
                        if (reporter.a(failure, this) === ci1.COROUTINE_SUSPENDED) {
                            return ci1.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            18 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val listener = first as zg9
                        // The payload is the a of the captured qn2, which must be a jrb.
                        val payload = (second as ads_mobile_sdk.qn2).a as jrb
                        resumeState = 1
                        if (listener.a(payload, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            19 -> {
                val unit = q49.a
                var holder = second as ads_mobile_sdk.yq3
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // Without multi-profile support the block only logs and ends, leaving
                        // holder.l as it was.
                        if (!WebViewFeature.isFeatureSupported("MULTI_PROFILE")) {
                            ads_mobile_sdk.xh3.a("MultiProfile is not supported", null, 6)
                        } else {
                            // The profile name depends on the current Boolean value of holder.r:
                            // true selects "GMA_WEBVIEW_PROFILE" and false selects "Default".
                            val profileName = if ((holder.r.value as Boolean)) "GMA_WEBVIEW_PROFILE" else "Default"
                            val context = holder.d
                            val block = ads_mobile_sdk.iq3(holder, profileName, null, 0)
                            // holder is parked in first so that state 1 can assign the profile
                            // after a resume. The same assignment happens just below when va3.j0
                            // returns without suspending.
                            first = holder
                            resumeState = 1
                            val profile = va3.j0(context, block, this)
                            if (profile === suspended) {
                                return suspended
                            }
                            holder.l = profile as Profile
                        }
                    }
                    1 -> {
                        holder = first as ads_mobile_sdk.yq3
                        s19.X(result)
                        holder.l = result as Profile
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                unit
            }

            20 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val dispatcher = (first as ads_mobile_sdk.ks0).F
                        val view = second as View
                        resumeState = 1
                        // Same dispatcher as block 14, here given the captured view and no action.
                        if (dispatcher.a(view, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            21 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                val response: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val client = (first as ads_mobile_sdk.n5).d
                        val address = second as String
                        // A malformed address makes the URL constructor throw
                        // MalformedURLException before the label changes or any request starts.
                        val url = URL(address)
                        resumeState = 1
                        // The result must be an m7b. It is inspected but not returned, since the
                        // block ends with q49.a once the call completes.
                        response = client.a(url, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        s19.X(result)
                        response = result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = response as m7b
                if (outcome is ads_mobile_sdk.hv0) {
                    // Only the type of a successful response is checked
                    outcome.b as ads_mobile_sdk.j21
                }
                q49.a
            }

            22 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // A null listener makes the block finish at once with q49.a, without
                        // casting second.
                        val listener = first as zg9?
                        if (listener != null) {
                            // The payload is the b of the captured hv0, cast to jrb, so second
                            // must be an hv0 whenever a listener is present.
                            val payload = (second as ads_mobile_sdk.hv0).b as jrb
                            resumeState = 1
                            if (listener.a(payload, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            23 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                val response: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val provider = first as nx1
                        resumeState = 1
                        // provider.L yields a nullable cy0. A null result, or a null loader from
                        // b(), leaves everything unchanged.
                        response = provider.L(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        s19.X(result)
                        response = result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val cached = response as ads_mobile_sdk.cy0?
                val loader = cached?.b()
                if (loader != null) {
                    // The loader's u is overwritten with h of the captured b82.
                    loader.u = (second as ads_mobile_sdk.b82).h
                }
                q49.a
            }

            24 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                val handler: ads_mobile_sdk.xa2
                val response: Any?
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val config = second as ads_mobile_sdk.qc1
                        // handler is read from config before the fetch and parked in first,
                        // because state 1 needs it after the fetch resumes.
                        handler = config.g
                        val fetcher = config.f
                        first = handler
                        resumeState = 1
                        response = fetcher.a(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        handler = first as ads_mobile_sdk.xa2
                        s19.X(result)
                        response = result
                    }
                    2 -> {
                        s19.X(result)
                        return result
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = response as m7b
                // A failure av0 is returned unchanged, without calling the handler.
                if (outcome is ads_mobile_sdk.av0) {
                    return outcome
                }
                // Any other result must be an hv0 whose b is an n13, or the casts throw.
                val payload = (outcome as ads_mobile_sdk.hv0).b as ads_mobile_sdk.n13
                // first is cleared before the last call. The handler's result, marker or value, is
                // returned directly, and a resume in state 2 returns the awaited result as it is.
                first = null
                resumeState = 2
                handler.a(payload, this)
            }

            25 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // Two steps run in order: first N on the z member of the captured rf1,
                        // then the captured b43 action. They wait under labels 1 and 2.
                        val loader = (first as ads_mobile_sdk.rf1).z
                        resumeState = 1
                        if (loader.N(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    2 -> {
                        s19.X(result)
                        return q49.a
                    }
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached straight from state 0 when N did not suspend, or from state 1 after it
                // resumed.
                val action = second as b43
                resumeState = 2
                if (action.invoke(this) === suspended) {
                    return suspended
                }
                q49.a
            }

            26 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // The captured u08 is used as an nu2 flow and collected into an os2 that
                        // wraps the captured target.
                        val flow: nu2 = first as u08
                        val target = second as p84
                        val collector = ads_mobile_sdk.os2(target, 0)
                        resumeState = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If collection ever returns, n5b.d is called and the block's value is null.
                n5b.d()
                null
            }

            27 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val holder = first as ads_mobile_sdk.yq3
                        val profile = second as Profile
                        resumeState = 1
                        // The profile goes to the holder's a; this block pairs with the
                        // constructor that fixes index 27.
                        if (holder.a(profile, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            28 -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        val client = first as ads_mobile_sdk.s01
                        val item = second as itb
                        resumeState = 1
                        // A uo0 is built over ta3.z(this), r() is called on it, and it is handed
                        // to the o01 callback together with the AtomicBoolean. Its q() below
                        // decides the outcome: the marker makes the block suspend, anything else
                        // ends it with q49.a.
                        val continuation = uo0(1, ta3.z(this))
                        continuation.r()
                        val resumed = AtomicBoolean(false)
                        val callback = ads_mobile_sdk.o01(resumed, continuation)
                        // The lock is the current value of client.c, and the same value is read
                        // again inside to reach the connection. The l84 task carries the
                        // connection, a list made from the item by a21.J, the callback, false and
                        // 9. It is passed to connection.b.g while the lock is held.
                        synchronized(client.c.value as sl3) {
                            val service = client.c.value as sl3
                            val items = a21.J(item)
                            val connection = (service as xsb).c.zza() as rsb
                            val task = l84(connection, items, callback, false, 9)
                            connection.b.g(task)
                        }
                        if (continuation.q() === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }

            else -> {
                val suspended = ci1.COROUTINE_SUSPENDED
                when (resumeState) {
                    0 -> {
                        s19.X(result)
                        // Block 29 and any index without its own branch land here. For 29 the
                        // handler in first is the invoke argument that create stored.
                        val handler = first as ads_mobile_sdk.ue1
                        val request = second as za4
                        resumeState = 1
                        if (handler.a(request, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> s19.X(result)
                    else -> {
                        n5b.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                q49.a
            }
        }
    }
}
