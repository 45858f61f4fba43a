// Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), an ad service that is
// not rebuilt here: only the members this app calls.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
