/*
 * Implements Mapper with two behaviours chosen by kind. Kind 0 accepts an entry point whose
 * ordinal is 1 to 5, returning 0, and throws InvalidEntryPointException otherwise. Any other kind
 * asks a GassClient for a program, waits up to 50 seconds on its response queue, parses the
 * returned bytes, checks them, verifies a signature when the result asks for it, and returns an
 * fm0 built through FetchResponseBuilder. Each failure or no-change path passes an event ID to
 * deps.d.b or an error to deps.d.a.a, then returns a response carrying only a status number.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ProgramFetcher implements Mapper {
    public final int kind;
    public final ads_mobile_sdk.cl2 deps;

    @Override
    public final Object apply(Object arg) {
        // kind is fixed at construction; every value other than 0 takes the fetch path.
        switch (kind) {
            case 0: {
                ads_mobile_sdk.mk betterSignals = (ads_mobile_sdk.mk) arg;
                // only entry points with ordinals 1 to 5 are supported
                int ordinal = betterSignals.ordinal();
                if (ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5) {
                    return 0;
                }

                // Any other ordinal, including 0, passes the entry point's name and 15203 to
                // deps.d.a.a and then throws, so no value is returned for it.
                deps.d.a.a(betterSignals.name(), null, 15203, -1L);
                throw new InvalidEntryPointException();
            }

            default: {
                ads_mobile_sdk.jl2 otherSignals = (ads_mobile_sdk.jl2) arg;

                ValueProvider betterSignals = deps.b;
                // These two keys are passed to the client and later compared with the fetched
                // program's p() keys to spot an unchanged program.
                String hirKey = otherSignals.r().r();
                String asrKey = otherSignals.r().o();

                ads_mobile_sdk.th3 reporter = deps.d;
                ads_mobile_sdk.fl0 reportingCode = ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_GASS_CLIENT_INVOCATION;

                ads_mobile_sdk.qg3 reporterWrapper = new ads_mobile_sdk.qg3(reportingCode, reporter.b, reporter.a);

                ads_mobile_sdk.nl2 cgCallResult;
                try {
                    // b() runs before the client call and a() after it on every path: the catch
                    // calls a(throwable) then a() in finally, and the normal path calls a() once
                    // the result code is read.
                    reporterWrapper.b();

                    Context context = deps.a;
                    ads_mobile_sdk.mk entryPoint = (ads_mobile_sdk.mk) betterSignals.get();
                    String mainKey = hirKey;
                    String auxiliaryKey = asrKey;

                    ads_mobile_sdk.z6 contextWrapper = deps.g;
                    GassClient gassClient = new GassClient(context, entryPoint, mainKey, auxiliaryKey, contextWrapper);
                    long startTime = gassClient.startTime;
                    try {
                        // LinkedBlockingQueue.poll returns null if nothing arrives within the 50
                        // seconds.
                        cgCallResult = (ads_mobile_sdk.nl2) ((LinkedBlockingQueue) gassClient.responseQueue)
                                .poll(50000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException error) {
                        // Interruption is passed to reportEvent with 2009 and then treated like a
                        // timeout.
                        gassClient.reportEvent(2009, startTime, error);
                        cgCallResult = null;
                    }
                    // Runs after every wait, whether it timed out, was interrupted or got a
                    // result.
                    gassClient.reportEvent(3004, startTime, null);
                    if (cgCallResult == null) {
                        // Replacing null with nl2(null, 1, 1) means cgCallResult.c below is never
                        // read from a null reference.
                        cgCallResult = new ads_mobile_sdk.nl2(null, 1, 1);
                    }
                } catch (Throwable sneakyThrowable) {
                    try {
                        reporterWrapper.a(sneakyThrowable);
                        throw sneakyThrowable;
                    } finally {
                        reporterWrapper.a();
                    }
                }

                final int cgResult = cgCallResult.c;

                reporterWrapper.a();

                ads_mobile_sdk.fm0 fetchResponse;

                // Result 2 skips parsing entirely and returns status 4 without any program.
                if (cgResult == 2) {
                    deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_PROGRAM_NO_UPDATE);

                    FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                    hirBuilder.setStatus(4);
                    fetchResponse = (ads_mobile_sdk.fm0) hirBuilder.a();
                } else {
                    byte[] vmProgram = cgCallResult.b;

                    if (vmProgram != null && vmProgram.length != 0) {
                        ads_mobile_sdk.bu0 hirFetchedProgram;

                        try {
                            // Both parse failures return early with their own status: a
                            // NullPointerException gives 10, a bj1 error is passed to deps.d.a.a
                            // with 15204 and gives 9.
                            hirFetchedProgram = ads_mobile_sdk.bu0.a(
                                    vmProgram,
                                    ads_mobile_sdk.ul0.b()
                            );
                        } catch (NullPointerException error) {
                            deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_NPE_PARSING_GASS_PROGRAM);

                            FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                            hirBuilder.setStatus(10);
                            return (ads_mobile_sdk.fm0) hirBuilder.a();
                        } catch (ads_mobile_sdk.bj1 error) {
                            deps.d.a.a(null, error, 15204, -1L);

                            FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                            hirBuilder.setStatus(9);
                            return (ads_mobile_sdk.fm0) hirBuilder.a();
                        }

                        // Passes only when both p() key strings are non-empty and o()'s byte array
                        // is non-empty; otherwise status 11 is returned with the empty-bytecode
                        // event.
                        boolean hirValidatedProgram = !(hirFetchedProgram.p()
                                .r()
                                .isEmpty())
                                && !(hirFetchedProgram.p()
                                .o()
                                .isEmpty())
                                && !(hirFetchedProgram.o()
                                .c()
                                .length == 0);

                        if (hirValidatedProgram) {
                            ads_mobile_sdk.jl2 dgParams = ads_mobile_sdk.jl2.q();

                            // Goes on when the incoming params equal jl2.q() or either key differs
                            // from the fetched program's. Example: incoming keys "a" and "b",
                            // fetched keys "a" and "b", params not equal to jl2.q(), so the else
                            // branch returns status 11 with the same-checksum event.
                            if (otherSignals.equals(dgParams)
                                    || !TextUtils.equals(otherSignals.r().r(), hirFetchedProgram.p().r())
                                    || !TextUtils.equals(otherSignals.r().o(), hirFetchedProgram.p().o())) {
                                if (cgResult == 4) { // result requires signature verification
                                    // Verification writes the q() bytes to programVerifier.a and
                                    // checks that file with rn3.a; a GeneralSecurityException or
                                    // IOException goes to programVerifier.c.a.a with 2026 and
                                    // counts as failure. The file is deleted afterwards whatever
                                    // the outcome, ignoring a SecurityException, and a failed
                                    // check returns status 12.
                                    ads_mobile_sdk.pl2 programVerifier = deps.f;
                                    byte[] programBytes = hirFetchedProgram.q().c();
                                    File programFile = programVerifier.a;
                                    boolean verifySignature;
                                    try {
                                        FileOps.prepareFile(programFile);
                                        FileOps.writeBytes(programFile, programBytes);
                                        verifySignature = ads_mobile_sdk.rn3.a(programFile);
                                    } catch (GeneralSecurityException | IOException error) {
                                        programVerifier.c.a.a(null, error, 2026, -1L);
                                        verifySignature = false;
                                    }
                                    try {
                                        programFile.delete();
                                    } catch (SecurityException ignored) {
                                    }

                                    if (!verifySignature) {
                                        deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_PROGRAM_SIGNATURE_VERIFICATION_FAILURE);

                                        FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                                        hirBuilder.setStatus(12);
                                        return (ads_mobile_sdk.fm0) hirBuilder.a();
                                    }
                                }

                                FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();

                                int msgType = 1;

                                // Result codes map to statuses as 3 to 2, 4 to 3 and 6 to 5, with
                                // any other code staying at 1. Example: cgResult 3 sets status 2.
                                switch (cgResult) {
                                    case 2:
                                        msgType = 4;
                                        break;
                                    case 3:
                                        msgType = 2;
                                        break;
                                    case 4:
                                        msgType = 3;
                                        break;
                                    case 6:
                                        msgType = 5;
                                        break;
                                }

                                hirBuilder.setStatus(msgType);

                                // The new params combine the fetched program's p() with the entry
                                // point betterSignals supplies at this moment, read again rather
                                // than reused from the client call. Every direct write to a
                                // builder's b field is preceded by b$1().
                                ads_mobile_sdk.iu0 dgParamsBuilder = ads_mobile_sdk.jl2.t();
                                ads_mobile_sdk.kl2 programKeys = hirFetchedProgram.p();
                                dgParamsBuilder.b$1();
                                ((ads_mobile_sdk.jl2) dgParamsBuilder.b).a(programKeys);
                                ads_mobile_sdk.mk currentEntryPoint = (ads_mobile_sdk.mk) betterSignals.get();
                                dgParamsBuilder.b$1();
                                ads_mobile_sdk.jl2 paramsInstance = (ads_mobile_sdk.jl2) dgParamsBuilder.b;
                                ads_mobile_sdk.jl2.g(paramsInstance, currentEntryPoint.a);
                                ads_mobile_sdk.jl2.h(paramsInstance, ads_mobile_sdk.jl2.d(paramsInstance) | 1);
                                ads_mobile_sdk.jl2 builtParams = (ads_mobile_sdk.jl2) dgParamsBuilder.a();
                                hirBuilder.b$1();
                                ((ads_mobile_sdk.fm0) hirBuilder.b).a(builtParams);
                                // The response carries the rebuilt params, the q() payload, which
                                // holds the same bytes written out for verification above, and the
                                // o() bytecode.
                                ads_mobile_sdk.hr verifiedPayload = hirFetchedProgram.q();
                                hirBuilder.b$1();
                                ((ads_mobile_sdk.fm0) hirBuilder.b).b(verifiedPayload);
                                ads_mobile_sdk.hr bytecode = hirFetchedProgram.o();
                                hirBuilder.b$1();
                                ((ads_mobile_sdk.fm0) hirBuilder.b).a(bytecode);
                                fetchResponse = (ads_mobile_sdk.fm0) hirBuilder.a();
                            } else {
                                deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_PROGRAM_SAME_CHECKSUM);

                                FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                                hirBuilder.setStatus(11);
                                fetchResponse = (ads_mobile_sdk.fm0) hirBuilder.a();
                            }
                        } else {
                            deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_FETCHER_PROGRAM_EMPTY_BYTECODE);

                            FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                            hirBuilder.setStatus(11);
                            fetchResponse = (ads_mobile_sdk.fm0) hirBuilder.a();
                        }
                    } else {
                        // A null or zero-length program from the client gives status 8.
                        deps.d.b(ads_mobile_sdk.fl0.EVENT_ID_GET_EMPTY_PROGRAM_FROM_GASS);

                        FetchResponseBuilder hirBuilder = ads_mobile_sdk.fm0.s();
                        hirBuilder.setStatus(8);
                        fetchResponse = (ads_mobile_sdk.fm0) hirBuilder.a();
                    }
                }

                return fetchResponse;
            }
        }
    }

    public ProgramFetcher(ads_mobile_sdk.cl2 deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }
}
