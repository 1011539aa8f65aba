/*
 * Contract for startup components: dependencies lists classes AppInitializer creates before
 * calling create.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
