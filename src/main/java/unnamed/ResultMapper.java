/*
 * Async step of a program loader, chosen by mode. Mode 0 merges metadata entries into the loader's
 * shared state, validates the metadata, then reads program bytecode on the storage executor and
 * hands the future to a ByteArrayDispatcher. Any other mode turns a failure into either a fallback
 * result or an error result.
 */
package unnamed;

public final class ResultMapper implements AsyncTransform {
   public final int mode;
   public final ads_mobile_sdk.ProgramLoader loader;

   public ResultMapper(ads_mobile_sdk.ProgramLoader loader, int mode) {
      this.mode = mode;
      this.loader = loader;
   }

   @Override
   public final AsyncFuture apply(Object input) {
      ads_mobile_sdk.ProgramLoader loader = this.loader;
      switch(this.mode) {
         case 0: {
            ads_mobile_sdk.ProgramMetadata metadata = (ads_mobile_sdk.ProgramMetadata)input;
            // Null metadata skips the merge but still reaches the validation below.
            if (metadata != null) {
               ads_mobile_sdk.EngineState state = loader.state;
               ProtoList entries = metadata.getEntries();
               // The builder is edited under the state's lock, and copyOnWrite runs before the
               // message is touched.
               synchronized(state.lock) {
                  ads_mobile_sdk.StateBuilder builder = state.builder;
                  builder.copyOnWrite();
                  ads_mobile_sdk.StateMessage message = (ads_mobile_sdk.StateMessage)builder.instance;
                  ProtoList current = ads_mobile_sdk.StateMessage.getEntries(message);
                  // replace an immutable list with a larger mutable copy before appending
                  if (!((ads_mobile_sdk.AbstractProtoList)current).isMutable) {
                     ads_mobile_sdk.ProtoArrayList list = (ads_mobile_sdk.ProtoArrayList)current;
                     // For an immutable list of 4 entries the replacement has capacity 8; an empty
                     // list gets capacity 0.
                     ads_mobile_sdk.StateMessage.setEntries(message, list.withCapacity(list.size * 2));
                  }
                  ads_mobile_sdk.StateBuilder.addAll(entries, ads_mobile_sdk.StateMessage.getEntries(message));
               }
            }

            if (!loader.validator.isValid(metadata)) {
               loader.eventLogger.log(ads_mobile_sdk.EventId.EVENT_ID_ORCAS_ENGINE_INIT_SKIP_INVALID_METADATA);
               throw new InvalidMetadataException(1);
            }

            ads_mobile_sdk.ProgramStorage storage = loader.storage;
            ads_mobile_sdk.EventTracer tracer = storage.tracer;
            ads_mobile_sdk.EventId event = ads_mobile_sdk.EventId.EVENT_ID_ORCAS_STORAGE_GET_PROGRAM_BYTECODE;
            ads_mobile_sdk.BytecodeSource source = storage.source;
            IndexedTask task = new IndexedTask(source, 9);
            TaskFuture future = FutureUtils.submit(source.executor, task);
            tracer.trace(event, (TrackedFuture)future);
            return FutureUtils.transformAsync(future, new ByteArrayDispatcher(loader, 0), SameThreadExecutor.INSTANCE);
         }
         default: {
            Throwable error = (Throwable)input;
            Result result;
            // With recoverOnError set, the error is dropped in favor of the loader's fallback.
            // Otherwise a null error throws NullPointerException at getClass before it can be
            // wrapped.
            if (loader.recoverOnError) {
               result = loader.createFallback();
            } else {
               error.getClass();
               result = new ErrorResult();
               result.setException(error);
            }

            return result;
         }
      }
   }
}
