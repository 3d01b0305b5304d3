/*
 * Passes one newly computed volume ratio to the observer's listener on its handler.
 */
package com.iab.omid.library.startio.devicevolume;

class d$a$a implements Runnable {

    final d$a b;
    final float a;
    
    public d$a$a (d$a volumeUpdateTask, float v) {
    	b = volumeUpdateTask;
    	a = v;
    }

    @Override
    public void run() {
    	d.d(b.a).a(a);
    }
}
