/*
 * Coroutine continuation for LoginRepository.login that holds the saved loginData, the last result
 * and the resume label. invokeSuspend stores the incoming result, sets the sign bit of label to
 * mark a resume, and calls login again with null arguments and this continuation.
 */
package unnamed;

import ru.valronor.feature.login_page.data.model.LoginData;

public final class LoginContinuation extends Continuation2 {
    public LoginData loginData;
    public Object result;
    public int label;
    public final LoginRepository loginInteractor;

    public LoginContinuation(LoginRepository loginRepository, Continuation2 continuation) {
        super(continuation);
        this.loginInteractor = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginRepository.login(this.loginInteractor, null, null, this);
    }
}
