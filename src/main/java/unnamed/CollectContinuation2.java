/*
 * Holds the suspend state for MediaCacheSync.process. The fields keep the loop position and the
 * locals across suspensions. invokeSuspend stores the resumed result, sets the top bit of label
 * and re-enters process with this object so it resumes where it stopped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation2 extends Continuation2 {
    public int index;
    public Object result;
    public int label;
    public MediaCacheSync receiver;
    public MediaFileCacheManager cacheManager;
    public Collection collection;
    public Iterator iterator;
    public HttpRequest2 request;
    public final MediaCacheSync owner;

    public CollectContinuation2(MediaCacheSync owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.process(null, 0, null, this);
    }
}
