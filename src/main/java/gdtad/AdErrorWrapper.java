package gdtad;

import com.qq.e.comm.util.AdError;

// The SDK's error as the mediation layer reads it.
public class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        code = error.getErrorCode();
        message = error.getErrorMsg();
    }
}
