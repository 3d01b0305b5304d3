package com.iab.omid.library.startio.attestation;

import java.util.List;

public interface b {

    /**
     * Sets the parameter list (see {@link com.iab.omid.library.startio.attestation.a}).
     */
    void a(a params);

    /**
     * The interface gives no meaning for the returned string.
     */
    String a();

    h b();

    List c();

}
