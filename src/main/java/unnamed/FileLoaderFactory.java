/*
 * Loader whose kind picks its behaviour: kind 0, used by ALWAYS_MATCHING, accepts any model, kind
 * 1 handles File models, and any other kind rejects everything.
 */
package unnamed;

import java.io.File;

public final class FileLoaderFactory implements DataLoader {
   public static final FileLoaderFactory ALWAYS_MATCHING = new FileLoaderFactory(0);
   public final int kind;

   public FileLoaderFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean canLoad(Object model) {
      switch(this.kind) {
      case 0:
         return true;
      case 1:
         // a model that is not a File fails here with a ClassCastException
         File file = (File)model;
         return true;
      default:
         return false;
      }
   }

   @Override
   public final LoadEntry buildLoad(Object model, int width, int height, LoadOptions options) {
      switch(this.kind) {
      case 0:
         // Kind 0 passes the raw model with fetcher mode 1; kind 1 passes the cast File with mode
         // 0.
         return new LoadEntry(new ModelKey(model), new FileFetcher(model, 1));
      case 1:
         File file = (File)model;
         return new LoadEntry(new ModelKey(file), new FileFetcher(file, 0));
      default:
         // Other kinds also return false from canLoad, so no load is built for them.
         return null;
      }
   }
}
