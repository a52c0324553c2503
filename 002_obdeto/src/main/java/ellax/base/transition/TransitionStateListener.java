package ellax.base.transition;

import android.view.View;

/**
 * Told when a screen's state page changes; changeState is TransitionHelper's state, target the
 * page now shown (null for the content).
 */
public interface TransitionStateListener {

    void onViewStateChanged(int changeState, View target);
}
