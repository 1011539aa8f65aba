/*
 * ShowcaseComponents subtype holding an ActivityResultRegistry as its serializer, a name and a
 * MathUtils factory. All three fields are final and stored without checks.
 */
package binding;

import app.audio.task.ActivityResultRegistry;


import util.MathUtils;

public final class SerializerEntry extends ShowcaseComponents {
    public final ActivityResultRegistry serializer;
    public final String name;
    public final MathUtils factory;

    public SerializerEntry(ActivityResultRegistry serializer, String name, MathUtils factory) {
        this.serializer = serializer;
        this.name = name;
        this.factory = factory;
    }

}
