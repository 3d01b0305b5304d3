/*
 * Coroutine body that starts the manager's AdSession: invoke builds a fresh instance with create
 * and runs invokeSuspend, which calls start and, on failure, drops the session and logs the error.
 * The body never suspends, so it finishes within one call and returns Unit.
 */
package com.inmobi.media;

import com.iab.omid.library.inmobi.adsession.AdSession;

import kotlin.jvm.functions.Function2;

import unnamed.ArityContinuationLambda;
import unnamed.Continuation;
import unnamed.ResultKt;
import unnamed.Unit;

public final class AdSessionStartAction extends ArityContinuationLambda implements Function2 {
    public final AdSessionManager adSessionManager;

    public AdSessionStartAction(AdSessionManager adSessionManager, Continuation continuation) {
        super(2, continuation);
        this.adSessionManager = adSessionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdSessionStartAction(this.adSessionManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdSessionStartAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work runs.
        ResultKt.throwOnFailure(obj);
        try {
            AdSession session = this.adSessionManager.adSession;
            if (session != null) {
                session.start();
            }
        } catch (Exception e) {
            // Clearing the field means later code sees no session instead of one that failed to
            // start.
            this.adSessionManager.adSession = null;
            Logger logger = this.adSessionManager.logger;
            if (logger != null) {
                String tag = AdSessionManager.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("AdSession start error ");
                sb.append(e);
                logger.log(tag, sb.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
