package gdtad;

// An ad being loaded; its wrapper is made on the first load report and handed out again after.
public class AdHolderBase<A, W> extends AdWrapperBase<A> {
    public W wrapper;
}
