package ellax.base.helper;

import com.ellabook.project.base.util.ToastUtils;

/**
 * The same short toast as ToastUtils.showToast.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(String text) {
        ToastUtils.showToast(text);
    }
}
