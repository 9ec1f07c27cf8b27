package gdtad;

import android.util.SparseArray;

import java.util.function.Function;

// Holds the mediation callback that result packs go to.
public class CallbackHolder {
    public Function<SparseArray<Object>, Object> callback;
}
