/*
 * Single-method interface whose show takes the Activity to use.
 */
package ads;

import android.app.Activity;

public interface AdShower {

    void show(Activity activity);


}
