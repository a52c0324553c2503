/*
 * Singleton created on first getInstance call, holding the IPay implementation; getPay returns
 * null until setPay has been called.
 */
package obdeto;

public class PicBookModule {

    IPay iPay;

    private static class HOLDER {
        private static PicBookModule sInstance = new PicBookModule();
    }

    public static PicBookModule getInstance() {
        return HOLDER.sInstance;
    }

    private PicBookModule() {
    }

    public IPay getPay() {
        return iPay;
    }

    public void setPay(IPay iPay) {
        this.iPay = iPay;
    }
}
