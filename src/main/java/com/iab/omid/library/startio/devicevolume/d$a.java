package com.iab.omid.library.startio.devicevolume;

class d$a implements Runnable {

    final d a; // synthetic access
    
    public d$a(d volumeObserver) {
        a = volumeObserver;
    }

    @Override
    public void run() {
        // The flag is cleared before the volume is read, so a change that lands after this point
        // schedules another task.
        d.b(a).set(false);
    	// compute the current volume ratio
    	float newVolume = d.a(a);
        // The listener is called only when the value differs from the previous one, and repeated
        // equal readings are not reported.
        if(((Float)d.c(a).getAndSet(Float.valueOf(newVolume))).floatValue() != newVolume) {
        	// new volume value
            d.e(a).post(new d$a$a(this, newVolume));
        }
    }
}
