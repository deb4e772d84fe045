package ins.learnerguru.in.pojos.common;

/**
 * Generated-shape subclass named in the manifest; holds the running instance.
 */
public final class Application_
    extends Application
{
    private static Application INSTANCE_;

    public static Application getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }
}
