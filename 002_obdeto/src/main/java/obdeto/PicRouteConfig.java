/*
 * Holds the picbook route paths and one process-wide slot for an IRouter, written by setRouter and
 * read by getRouter.
 */
package obdeto;

public class PicRouteConfig {

    public static final String PICBOOK_DETAIL = "/picbook/detail";
    public static final String PICBOOK_JUGE_LIST = "/picbook/jugelist";
    public static final String PICBOOK_WRITE_JUGE = "/picbook/jugewrite";
    private IRouter iRouter;

    private PicRouteConfig() {
    }

    private static class HOLDER {
        /**
         * Created when HOLDER is first loaded, which happens on the first getInstance call.
         */
        static PicRouteConfig sInstance = new PicRouteConfig();
    }

    ;

    public IRouter getRouter() {
        return iRouter;
    }

    public static PicRouteConfig getInstance() {
        return HOLDER.sInstance;
    }

    public void setRouter(IRouter router) {
        this.iRouter = router;
    }
}
