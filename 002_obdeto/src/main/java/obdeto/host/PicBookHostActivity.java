package obdeto.host;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import obdeto.PicbookFragmnet;

/**
 * Start screen of the shortest host: the picture-book shelf.
 */
public class PicBookHostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PicbookFragmnet()).commitNow();
        }
    }
}
