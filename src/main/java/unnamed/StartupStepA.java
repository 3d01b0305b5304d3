/*
 * A startup step that only stores the RequestParams it was built with.
 */
package unnamed;

public final class StartupStepA implements StartupStep {
    public final RequestParams provider;

    public StartupStepA(RequestParams requestParams) {
        this.provider = requestParams;
    }
}
