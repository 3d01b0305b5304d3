/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. An activity start
 * marks it foreground, while a stop re-checks process importance and the overridable d() check.
 * After e() enables reporting, each change goes first to the b(boolean) hook, then to the
 * listener. Callers register with a(Context), set a listener, then call e(); f() turns reporting
 * off and drops the listener.
 */
package com.iab.omid.library.startio.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class d implements Application.ActivityLifecycleCallbacks {
	
    private d$a c_3;
    /**
     * Current foreground state.
     */
    protected boolean b;
    /**
     * Whether changes are reported; e() turns it on and f() turns it off.
     */
    private boolean a = false;
    
    private void a(boolean newForeground) {
        // Repeated values are dropped, so the hook and listener see only real changes.
        if (this.b == newForeground) { 
        	return; 
        }
        this.b = newForeground;
        // While reporting is off the state is still stored, so c() stays current.
        if (this.a) {
        	this.b(newForeground);
        	if (this.c_3 != null) {
        		this.c_3.a(newForeground);
        	}
        }
    }
    
    public boolean c() {
        return b;
    }
    
    public void e() {
    	this.a = true;
    	// Sets the state directly instead of through a(boolean), so the listener is not called
    	// here and only the hook gets the starting value.
    	this.b = this.a();
    	this.b(this.b);
    }
    
    public ActivityManager.RunningAppProcessInfo b() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info;
    }
    
    // foreground if the process has foreground importance or a view has focus
    private boolean a() {
        ActivityManager.RunningAppProcessInfo info = this.b();
        boolean foreground = false;
        if(info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        	foreground = true;
        } else if (this.d()){
            foreground = true;
        }
        return foreground;
    }
    
    /**
     * Always false here; b overrides it to check session view focus.
     */
    public boolean d() {
        return false;
    }
    
    public void a(Context context) {
        // Other context types register nothing, so no lifecycle callbacks arrive.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }
    
    public void b(boolean flag) {
    }
    
    public void a(d$a appStateListener) {
    	this.c_3 = appStateListener;
    }
    public void f() {
        this.a = false;
        this.c_3 = null;
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
    }
    
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        this.a(true);
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        // Another activity may still be visible after a stop, so the state is recomputed rather
        // than set to background.
        this.a(this.a());
    }
}
