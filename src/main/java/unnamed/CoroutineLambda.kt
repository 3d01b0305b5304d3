/*
 * Packs many unrelated suspend lambda bodies into one class that implements suspend (Any?) ->
 * Any?, choosing the body by the variant number fixed at construction. Each constructor stores
 * some of variant, subject, argument and label, and invoke casts those fields, plus the receiver
 * passed at call time, to the types its branch expects. Most branches return Unit, while a few
 * return whatever the delegated call yields. A mismatched cast throws ClassCastException when the
 * branch runs, not at construction.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class CoroutineLambda : suspend (Any?) -> Any? {
    /**
     * Picks the branch in invoke: 0 to 28 have their own bodies, and any other value reaches the
     * else branch.
     */
    val variant: Int
    val argument: Any?
    var subject: Any? = null
    /**
     * Read only by variant 8, where the first constructor fills it with the position.
     */
    var label = 0

    /**
     * Fixes variant 8, so invoke emits xc7(position, text) to the owner's events.
     */
    constructor(owner: PlacementOwner, position: Int, text: String) {
        variant = 8
        subject = owner
        label = position
        argument = text
    }

    /**
     * Leaves subject null and label 0, which suits branches that read only argument or receiver,
     * such as 4, 7, 12 and 13.
     */
    constructor(argument: Any?, variant: Int) {
        this.variant = variant
        this.argument = argument
    }

    constructor(subject: Any?, argument: Any?, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.argument = argument
    }

    /**
     * Branches 4, 5, 7, 12, 13, 25 and 28 cast receiver, and the rest ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            (subject as tp5).a(argument as gl3)
            Unit
        }

        1 -> {
            (subject as tp5).a(argument as hl3)
            Unit
        }

        14 -> {
            CoinsRewards.logEvent(
                "coins_reward",
                Pair(
                    "user_id",
                    (argument as AccountRepository).getUserId()
                )
            )
            Unit
        }

        2 -> {
            val node = subject as ch
            val velocity = (argument as x62).a
            val directed = if (node.j1()) {
                ic9.f(-1f, velocity)
            } else {
                ic9.f(1f, velocity)
            }
            // Orientation r chooses between c for Vertical and b for anything else, applied to the
            // signed value from the step above.
            val fling = if (node.r == f66.Vertical) {
                ic9.c(directed)
            } else {
                ic9.b(directed)
            }
            ch.i1(
                node,
                fling
            )
            Unit
        }

        3 -> {
            // This call runs before the null check, so it happens even when i() returns null and
            // the branch ends with Unit.
            a21.x(coroutineContext).a(sb3(1, el3(27)))
            val flow = (subject as ll).i() ?: return Unit
            y08.k(flow as y08, hl(argument as xv3, 0))
        }

        4 -> {
            val session = receiver as yv3
            val owner = argument as im
            // The block never resumes the continuation, so this branch stays suspended until
            // cancelled, and then hm(0, session, owner) runs as the cancellation handler.
            suspendCancellableCoroutine<Nothing> { continuation ->
                val c = owner.c
                val a = c.a
                a.c()
                val mo = mo8(c, a)
                c.b.set(mo)
                continuation.invokeOnCancellation(hm(0, session, owner))
            }
        }

        5 -> {
            val scope = receiver as bi1
            // Waits a frame at a time and calls p() whenever n has moved on screen while attached.
            while (vj1.z(scope)) {
                val frameCallback = el3(27)
                // When the context holds a w37.k element, the frame callback goes through uz0 and
                // policy.n() instead of a21.x.
                val policy = coroutineContext[w37.k] as ou3?
                if (policy == null) {
                    a21.x(coroutineContext).a(frameCallback)
                } else {
                    uz0(frameCallback, null, 3)
                    policy.n()
                }
                val popup = argument as bo6
                // The array keeps the previous screen position, and getLocationOnScreen overwrites
                // it in place, so each frame compares against the one before.
                val location = popup.D
                if (!popup.isAttachedToWindow) {
                    continue
                }
                val oldX = location[0]
                val oldY = location[1]
                popup.n.getLocationOnScreen(location)
                if (oldX == location[0] && oldY == location[1]) {
                    continue
                }
                popup.p()
            }
            Unit
        }

        6 -> (subject as az).f.a(argument as bc3)

        7 -> {
            val producer = receiver as nv6
            val controller = argument as a90
            val listener = z80(controller, producer)
            val tracker = controller.a
            // The first listener starts tracking; every new listener gets the current state.
            synchronized(tracker.d) {
                // add returns false for a listener already present, so a repeat neither restarts
                // tracking nor receives the state again; size is 1 only after the first add.
                if ((tracker.f as LinkedHashSet<Any?>).add(listener)) {
                    if ((tracker.f as LinkedHashSet<*>).size == 1) {
                        tracker.e = tracker.c()
                        nu4.k().c(sd1.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                        tracker.e()
                    }
                    listener.a(tracker.e)
                }
            }
            pa3.k(producer, ki(6, argument as a90, listener))
            Unit
        }

        8 -> {
            (subject as PlacementOwner).events.g(
                xc7(
                    label,
                    argument as String
                )
            )
            Unit
        }

        9 -> {
            ua3.o(subject as ji0, fm(argument as b57, 8))
            Unit
        }

        10 -> {
            ua3.o(subject as ri0, argument as v50)
            Unit
        }

        11 -> {
            (subject as tp5).a.collect(hl(argument as SnapshotStateList<*>, 2))
            Unit
        }

        12 -> {
            (argument as ks0).c(receiver as nv6)
            Unit
        }

        13 -> {
            (argument as ms0).i(receiver as pu2)
            Unit
        }

        15 -> {
            (subject as m11).h.emit(argument as az0)
            Unit
        }

        16 -> {
            // A null subject makes this branch return null rather than Unit.
            val id = subject as String? ?: return null
            (argument as l61).e.y(id)
        }

        17 -> {
            (subject as l61).l.emit(p41((argument as f51).a))
            Unit
        }

        18 -> {
            val instance = argument as l91
            if (!instance.t()) {
                return Unit
            }
            // The check below throws with its message when completed.b is still false after q
            // returns.
            val completed = f67(0)
            instance.q(xu2(js0(instance.r, true), k91(completed, null)))
            check(completed.b) { "You must collect the progress flow" }
            Unit
        }

        19 -> {
            val owner = subject as o91
            val animatable = owner.f
            // Passes the negation of b, so b = 0.4 gives d(-0.4f).
            animatable.d(0f - animatable.b)
            (owner.c.b as j68).value = false
            (argument as Runnable).run()
            Unit
        }

        // Branches 20, 21 and 27 forward to the wrapped suspend function and return its result.
        20 -> (subject as suspend (tn6) -> Any?)(argument as tn6)

        21 -> (subject as suspend (Any?) -> Any?)((argument as k67).b)

        22 -> {
            val manager = subject as nn8
            val mapping = manager.b
            // The upper 32 bits of the packed n().b value are mapped through s, and coerceIn
            // clamps the result to the text length, so 12 against 10 characters becomes 10.
            val start = mapping.s((manager.n().b shr 32).toInt())
            val layoutResult = manager.d?.d()!!.a
            val bounds = layoutResult.c(start.coerceIn(0, layoutResult.a.a.c.length))
            (argument as ni0).a(bounds)
            Unit
        }

        23 -> {
            kj8.d(subject as an6, null, bh1(argument as nn8, 1))
            Unit
        }

        24 -> {
            val state = argument as yk1
            val job = subject as p84?
            if (job != null) {
                job.e(null)
                job.N()
            }
            // Switches c between 1 and 0 every 500 ms until cancelled, then leaves it at 0.
            try {
                state.c.i(1f)
                if (!state.a) {
                    va3.r()
                }
                // The loop below never ends normally, so the finally block runs only when an
                // exception or cancellation leaves it.
                va3.C(500L)
                while (true) {
                    state.c.i(0f)
                    va3.C(500L)
                    state.c.i(1f)
                    va3.C(500L)
                }
            } finally {
                state.c.i(0f)
            }
        }

        25 -> {
            oa3.e(argument as List<*>, receiver as oo1)
            Unit
        }

        26 -> {
            val update = argument as xb5
            val store = subject as fp1
            // hn1 schedules cp1 at once; x37 and u39 go on only when the current state is the same
            // object as update.c and call fp1.e first; qr2 rethrows its stored b.
            when (val current = store.h.b()) {
                is hn1 -> store.h().b(cp1(store, update.d, update.a, null))

                is x37, is u39 -> {
                    // !== compares references, so an equal but distinct state object still throws.
                    if (current !== update.c) {
                        throw (current as x37).b
                    }
                    fp1.e(store)
                    store.h().b(cp1(store, update.d, update.a, null))
                }

                is qr2 -> throw current.b

                is uy5 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                else -> throw NoWhenBranchMatchedException()
            }
        }

        27 -> (subject as suspend (Any?) -> Any?)((argument as hn1).b)

        28 -> {
            fp1.c(argument as fp1, receiver as xb5)
            Unit
        }

        else -> {
            (subject as ResourceViewModel2).events.emit(argument as StreamItem)
            Unit
        }
    }
}
