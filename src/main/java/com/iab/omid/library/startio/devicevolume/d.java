/*
 * Watches system settings and reports the music stream's volume ratio to a listener whenever it
 * differs from the last value computed. A settings change sets a pending flag and submits a task
 * to a single background thread. That task clears the flag, computes the ratio, swaps it into the
 * last-value slot and, only if it changed, posts delivery on the constructor's handler. b() starts
 * watching and c() stops it.
 */
package com.iab.omid.library.startio.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class d extends ContentObserver {
	
    private final AudioManager c;
    private final Context b;
    private final a d;
    /**
     * Last computed ratio, starting at -1F; the task compares each new value against it.
     */
    private final AtomicReference f = new AtomicReference(Float.valueOf(-1F));
    /**
     * True while an update task is pending; onChange sets it and the task clears it.
     */
    private final AtomicBoolean g = new AtomicBoolean(false);
    private final c e;
    private final Handler a;
    private final ExecutorService h;

    public d(Handler handler1, Context context1, a calculator, c listener) {
        super(handler1);
        h = Executors.newSingleThreadExecutor();
        a = handler1;
        b = context1;
        c = (AudioManager) context1.getSystemService("audio");
        d = calculator;
        e = listener;
    }
    
    // volume of the music stream relative to its maximum
    private float a() {
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        int i = c.getStreamVolume(3);
        int j = c.getStreamMaxVolume(3);
        return d.a(i, j);
    }
    
    private void d() {
        h.submit(new d$a(this));
    }
    
    // changes arriving while an update is still pending are skipped
    @Override
    public final void onChange(boolean flag) {
        if(g.getAndSet(true)) {
        	return;
        }
        d();
    }
    
    public final void b() {
        // Reports the current volume once before registering, so the listener gets a starting
        // value without waiting for a settings change.
        d();
        b.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, this);
    }
    
    public final void c() 
    { 
    	b.getContentResolver().unregisterContentObserver(this); 
    } 
    
    // Synthetic accessor methods
    public static Handler e(d volumeObserver) { 
    	return volumeObserver.a;
    }
    public static float a(d volumeObserver) { 
    	return volumeObserver.a(); 
    }
    public static AtomicBoolean b(d volumeObserver) { 
    	return volumeObserver.g;
    }
    public static AtomicReference c(d volumeObserver) { 
    	return volumeObserver.f;
    }
    public static c d(d volumeObserver) 
    { 
    	return volumeObserver.e; 
    }    
}
